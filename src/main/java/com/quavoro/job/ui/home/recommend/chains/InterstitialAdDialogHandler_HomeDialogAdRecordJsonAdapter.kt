/*
 * Converts a HomeDialogAdRecord to and from a JSON object whose short keys are "d" for the date
 * string and "s" for the list of ad strings. Both nested adapters come from the Moshi instance
 * passed in at construction. fromJson accepts the two keys in any order, ignores other keys, and
 * rejects a null value or a missing key. toJson always writes "d" and then "s".
 */
package com.quavoro.job.ui.home.recommend.chains

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 首页弹窗广告记录的 JSON 适配器
 * d 日期
 * s 广告列表
 */
class InterstitialAdDialogHandler_HomeDialogAdRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialAdDialogHandler.HomeDialogAdRecord>() {

    /**
     * The position of each name here is the index that selectName returns, so "d" maps to branch 0
     * and "s" to branch 1 in fromJson, and reordering this list would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "d", "s"
    )

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "date"
    )

    private val adsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ads"
    )

    override fun fromJson(reader: JsonReader): InterstitialAdDialogHandler.HomeDialogAdRecord {
        reader.beginObject()
        var date: String? = null
        var ads: List<String>? = null

        while (reader.hasNext()) {
            // Any key not in options yields -1 and is skipped with its value, so extra keys do not
            // fail parsing. A key repeated in one object overwrites the earlier value.
            when (reader.selectName(this.options)) {
                // An explicit "d":null fails here with unexpectedNull instead of being treated as
                // absent.
                0 -> date = this.dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "date", "d", reader
                    )

                1 -> ads = this.adsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ads", "s", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked only after the whole object is read, so {"d":"x"} fails with
        // missingProperty for ads, naming the JSON key "s".
        return InterstitialAdDialogHandler.HomeDialogAdRecord(
            date ?: throw Util.missingProperty("date", "d", reader),
            ads ?: throw Util.missingProperty("ads", "s", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: InterstitialAdDialogHandler.HomeDialogAdRecord?) {
        // Null is refused instead of written as JSON null. Moshi's nullSafe() wrapper handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("d")
        this.dateAdapter.toJson(writer, value.date)
        writer.name("s")
        this.adsAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(")
        append("InterstitialAdDialogHandler.HomeDialogAdRecord")
        append(')')
    }
}
