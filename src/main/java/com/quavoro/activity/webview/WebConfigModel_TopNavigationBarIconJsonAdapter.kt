/*
 * Reads and writes a navigation bar icon set as a JSON object with two optional arrays, left_icons
 * and right_icons, both decoded through one shared list adapter. fromJson walks the keys and
 * records each one it sees by clearing a bit in an int mask. It then calls either the plain
 * constructor or, when a key was absent, a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes both keys back in a fixed order.
 */
package com.quavoro.activity.webview

import com.quavoro.activity.webview.WebConfigModel.TopNavigationBarIcon
import com.quavoro.activity.webview.WebConfigModel.TopNavigationBarIcon.Icon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebConfigModel_TopNavigationBarIconJsonAdapter(moshi: Moshi) : JsonAdapter<TopNavigationBarIcon>() {
    /**
     * One adapter serves both keys, since both hold a nullable list of Icon.
     */
    private val nullableListOfIconAdapter: JsonAdapter<List<Icon>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Icon::class.java), emptySet(), "leftIcons")

    /**
     * Volatile, so a constructor looked up on one thread is seen by the others; two threads may
     * both do the lookup, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<TopNavigationBarIcon>? = null

    private val options = JsonReader.Options.of("left_icons", "right_icons")

    override fun toString(): String = "GeneratedJsonAdapter(${"WebConfigModel.TopNavigationBarIcon"})"

    override fun fromJson(reader: JsonReader): TopNavigationBarIcon {
        // All 32 bits start set: left_icons clears bit 0 and right_icons clears bit 1, and any bit
        // still set later means that parameter takes its declared default.
        var mask0 = -1
        var leftIcons: List<Icon>? = null
        var rightIcons: List<Icon>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    leftIcons = nullableListOfIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rightIcons = nullableListOfIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when both keys were present. For example, {"left_icons":[]} alone leaves
        // 0xfffffffe, so right_icons falls back to its default through the mask.
        if (mask0 == 0xfffffffc.toInt()) {
            return TopNavigationBarIcon(leftIcons, rightIcons)
        } else {
            // Missing properties: use the synthetic defaults constructor with the mask of absent fields
            val localConstructor = this.constructorRef ?: TopNavigationBarIcon::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(leftIcons, rightIcons, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopNavigationBarIcon?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("left_icons")
        nullableListOfIconAdapter.toJson(writer, value_.leftIconsValue)
        writer.name("right_icons")
        nullableListOfIconAdapter.toJson(writer, value_.rightIconsValue)
        writer.endObject()
    }
}
