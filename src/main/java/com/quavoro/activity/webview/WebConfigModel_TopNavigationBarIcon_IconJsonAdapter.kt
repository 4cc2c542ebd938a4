/*
 * Converts one navigation bar icon between its object form and a JSON object with the string keys
 * type, icon and action_name, all three read and written through a single String adapter. fromJson
 * marks each key it sees by clearing a bit in a mask and skips unknown keys. When the object ends,
 * it picks the full constructor or a cached reflective defaults constructor. toJson emits the
 * three keys in a fixed order.
 */
package com.quavoro.activity.webview

import com.quavoro.activity.webview.WebConfigModel.TopNavigationBarIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebConfigModel_TopNavigationBarIcon_IconJsonAdapter(moshi: Moshi) : JsonAdapter<TopNavigationBarIcon.Icon>() {
    @Volatile
    private var constructorRef: Constructor<TopNavigationBarIcon.Icon>? = null

    /**
     * Index order here fixes the bit each key clears: type clears bit 0, icon bit 1 and
     * action_name bit 2.
     */
    private val options = JsonReader.Options.of("type", "icon", "action_name")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(${"WebConfigModel.TopNavigationBarIcon.Icon"})"

    override fun fromJson(reader: JsonReader): TopNavigationBarIcon.Icon {
        var mask0 = -1
        var type: String? = null
        var icon: String? = null
        var actionName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, while its bit simply stays
                    // cleared.
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    actionName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Names outside options yield -1; both the name and its value must be skipped
                    // so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all three low bits are cleared. For example, {"type":"x"} alone leaves
        // 0xfffffffe, so icon and action_name take their declared defaults via the mask.
        if (mask0 == 0xfffffff8.toInt()) {
            return TopNavigationBarIcon.Icon(type, icon, actionName)
        } else {
            // Missing properties: use the synthetic defaults constructor with the mask of absent fields
            val localConstructor = this.constructorRef ?: TopNavigationBarIcon.Icon::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(type, icon, actionName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopNavigationBarIcon.Icon?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.typeValue)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.iconValue)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_.actionNameValue)
        writer.endObject()
    }
}
