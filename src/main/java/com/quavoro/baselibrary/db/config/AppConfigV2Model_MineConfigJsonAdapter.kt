/*
 * Converts MineConfig objects to and from a JSON object whose only key read or written is items, a
 * list of Item values handled by a parameterized List adapter from the supplied Moshi. fromJson
 * skips every other key. Whenever items is absent, it builds the result through the reflective
 * defaults constructor cached in constructorRef.
 */
package com.quavoro.baselibrary.db.config

import com.quavoro.baselibrary.db.config.AppConfigV2Model.MineConfig
import com.quavoro.baselibrary.db.config.AppConfigV2Model.MineConfig.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigV2Model_MineConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MineConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Item::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<MineConfig>? = null

    override fun fromJson(reader: JsonReader): MineConfig {
        var items: List<Item>? = null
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
                    // A JSON null is accepted and stored as a null list. The mask is set by
                    // assignment, which gives the same value as clearing bit 0 because this is the
                    // only flag.
                    items = itemsAdapter.fromJson(reader)
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // An empty object leaves mask at -1, so the else branch passes -1 and the constructor uses
        // its default for items.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MineConfig(
                items = items
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor as a last resort
            val localConstructor: Constructor<MineConfig> = this.constructorRef ?:
                MineConfig::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            localConstructor.newInstance(
                items,
                    mask, /* DefaultConstructorMarker */null)
        }
    }

    /**
     * Writes items even when it is null, but throws rather than writing JSON null when the
     * MineConfig itself is null.
     */
    override fun toJson(writer: JsonWriter, value_: MineConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length: 21 prefix characters, 27 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("AppConfigV2Model.MineConfig").append(')') }
}
