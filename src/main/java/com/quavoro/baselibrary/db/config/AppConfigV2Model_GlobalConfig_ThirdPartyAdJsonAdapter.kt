/*
 * Reads and writes the ThirdPartyAd config object as a JSON object with the keys free_day (an Int)
 * and open (a Boolean). Each value is delegated to an adapter fetched from the Moshi instance at
 * construction. fromJson matches each name against a precomputed options table, so key order in
 * the JSON does not matter, and it builds the object only after both keys have been seen.
 */
package com.quavoro.baselibrary.db.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfigV2Model_GlobalConfig_ThirdPartyAdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigV2Model.GlobalConfig.ThirdPartyAd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("free_day", "open")

    private val freeDayAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "freeDay")

    private val openAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "open")

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("AppConfigV2Model.GlobalConfig.ThirdPartyAd")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AppConfigV2Model.GlobalConfig.ThirdPartyAd {
        var freeDay: Int? = null
        var open: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 for free_day, 1 for open, or -1 for
            // any other key, whose name and value are then skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once rather than counting as an
                // absent key.
                0 -> freeDay = freeDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeDay",
                        "free_day", reader)
                1 -> open = openAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_", "open",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error; with duplicate keys the last value read wins.
        return AppConfigV2Model.GlobalConfig.ThirdPartyAd(
            freeDay = freeDay ?: throw Util.missingProperty("freeDay", "free_day", reader),
            open = open ?: throw Util.missingProperty("open_", "open", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigV2Model.GlobalConfig.ThirdPartyAd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_day")
        freeDayAdapter.toJson(writer, value_.freeDay)
        writer.name("open")
        openAdapter.toJson(writer, value_.open)
        writer.endObject()
    }
}
