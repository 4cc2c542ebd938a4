/*
 * Converts MineConfig.Item.Data objects to and from JSON objects with four string keys (hot_img,
 * icon, name, url) and two integer keys (ab_test_id, ab_test_group_id). One shared string adapter
 * and one int adapter handle all six values. fromJson refuses JSON null for every key and tracks
 * each key read in its own mask bit. It builds the result directly when all six keys appeared, and
 * otherwise through the reflective defaults constructor cached in constructorRef.
 */
package com.quavoro.baselibrary.db.config

import com.quavoro.baselibrary.db.config.AppConfigV2Model.MineConfig.Item.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigV2Model_MineConfig_Item_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {

    /**
     * This order defines selectName's indices 0 through 5, which map to the when branches and to
     * mask bits 0 through 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hot_img", "icon", "name",
        "url", "ab_test_id", "ab_test_group_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hotImg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "abTestId")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        var hotImg: String? = null
        var icon: String? = null
        var name: String? = null
        var url: String? = null
        // Both int holders start at 0 instead of null because the reflective path passes them to
        // primitive int parameters, and reflection cannot unbox null. The value is ignored when
        // its key was missing.
        var abTestId: Int? = 0
        var abTestGroupId: Int? = 0
        // A repeated key replaces the earlier value and clears the same bit again, so duplicate
        // keys leave the mask unchanged.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hotImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotImg",
                        "hot_img", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    abTestId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abTestId",
                        "ab_test_id", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    abTestGroupId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("abTestGroupId", "ab_test_group_id", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared. For an object holding only name and url, bits
        // 2 and 3 are cleared, giving 0xfffffff3. The reflective constructor then fills hotImg,
        // icon, abTestId and abTestGroupId from its defaults.
        return if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Data(
                hotImg = hotImg as String,
                icon = icon as String,
                name = name as String,
                url = url as String,
                abTestId = abTestId!!,
                abTestGroupId = abTestGroupId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor as a last resort
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The arguments mirror the lookup types: four strings and two ints, then the mask (the
            // third int type in the lookup) and a null marker.
            localConstructor.newInstance(
                hotImg,
                icon,
                name,
                url,
                abTestId,
                abTestGroupId,
                mask, /* DefaultConstructorMarker */null)
        }
    }

    /**
     * Throws on a null Data. Otherwise it writes all six keys, passing each value through the same
     * adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hot_img")
        stringAdapter.toJson(writer, value_.hotImg)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("ab_test_id")
        intAdapter.toJson(writer, value_.abTestId)
        writer.name("ab_test_group_id")
        intAdapter.toJson(writer, value_.abTestGroupId)
        writer.endObject()
    }

    /**
     * Capacity 59 equals 21 prefix characters plus 37 for the type name plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("AppConfigV2Model.MineConfig.Item.Data").append(')') }
}
