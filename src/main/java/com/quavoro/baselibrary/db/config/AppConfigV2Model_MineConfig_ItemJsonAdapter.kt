/*
 * Converts MineConfig.Item objects to and from JSON objects with two keys: data, a list of Data
 * values, and name, a string. fromJson rejects JSON null for either key and records which keys
 * appeared in a two-bit mask. When one key is missing, it falls back to the cached reflective
 * defaults constructor. toJson writes both keys in a fixed order.
 */
package com.quavoro.baselibrary.db.config

import com.quavoro.baselibrary.db.config.AppConfigV2Model.MineConfig.Item
import com.quavoro.baselibrary.db.config.AppConfigV2Model.MineConfig.Item.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigV2Model_MineConfig_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Item>() {

    /**
     * Index 0 is data and index 1 is name; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "name")

    private val dataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Data::class.java), emptySet(), "data")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun fromJson(reader: JsonReader): Item {
        var data_: List<Data>? = null
        var name: String? = null
        // Bit 0 tracks data and bit 1 tracks name; both bits start set.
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
                    // A null list throws here, so the cast to List in the direct constructor call
                    // cannot fail.
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both keys are read, the mask is 0xfffffffc. With only name present, the mask is
        // 0xfffffffe, so the reflective constructor supplies the default for data and keeps the
        // parsed name.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Item(
                data = data_ as List<Data>,
                name = name as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor as a last resort
            val localConstructor: Constructor<Item> = this.constructorRef ?:
                Item::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // A missing value is passed as null here, and its set mask bit tells the constructor
            // to replace it with the default.
            localConstructor.newInstance(
                data_,
                name,
                mask, /* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 54 matches the output: 21 prefix characters, 32 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("AppConfigV2Model.MineConfig.Item").append(')') }
}
