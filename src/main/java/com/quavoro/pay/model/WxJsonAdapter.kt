/*
 * Converts Wx to and from JSON with Moshi's streaming reader and writer. fromJson matches each key
 * by index against a fixed name table, reads every value through one shared String adapter and
 * skips unknown keys, then builds Wx once the object closes. toJson writes the seven keys in a
 * fixed order and rejects a null Wx.
 */
package com.quavoro.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WxJsonAdapter(moshi: Moshi) : JsonAdapter<Wx>() {
    /**
     * Index order must match the when branches in fromJson (appId is 0, timeStamp is 6);
     * reordering names without the branches puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "nonceStr", "packageValue",
        "partnerId", "prepayId", "sign", "timeStamp")
    /**
     * One String adapter serves all seven fields; "appId" is just the field name passed with the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    override fun fromJson(reader: JsonReader): Wx {
        // Locals start null so the final build can tell a key that never appeared from one that
        // was read.
        var appId: String? = null
        var nonceStr: String? = null
        var packageValue: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var sign: String? = null
        var timeStamp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1 for an unlisted key, e.g. "sign"
            // gives 5; a repeated key overwrites the earlier value, and an explicit JSON null
            // throws at once.
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                1 -> nonceStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonceStr", "nonceStr", reader)
                2 -> packageValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageValue", "packageValue", reader)
                3 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId", "partnerId", reader)
                4 -> prepayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepayId", "prepayId", reader)
                5 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
                6 -> timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue the whole value,
                    // nested objects or arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so with several keys absent the error names the first
        // of them, appId before nonceStr.
        return Wx(
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
            nonceStr = nonceStr ?: throw Util.missingProperty("nonceStr", "nonceStr", reader),
            packageValue = packageValue ?: throw Util.missingProperty("packageValue", "packageValue", reader),
            partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
            prepayId = prepayId ?: throw Util.missingProperty("prepayId", "prepayId", reader),
            sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
            timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Wx?) {
        // A null Wx is refused; writing null requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value.nonceStr)
        writer.name("packageValue")
        stringAdapter.toJson(writer, value.packageValue)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value.prepayId)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value.timeStamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(24) { append("GeneratedJsonAdapter(Wx)") }
}
