/*
 * Converts EmailBind to and from a JSON object with the keys "tel" and "area_code", and one shared
 * String adapter handles both values. Reading scans the object once, matches each key against a
 * prebuilt option list and skips unknown keys. It throws if either value is null or absent.
 * Writing rejects a null EmailBind and always emits both keys in fixed order.
 */
package com.quavoro.authentication.model

class EmailBindJsonAdapter(moshi: com.squareup.moshi.Moshi)
    : com.squareup.moshi.JsonAdapter<EmailBind>() {

    private val options = com.squareup.moshi.JsonReader.Options.of("tel", "area_code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tel")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): EmailBind {
        var tel: String? = null
        var areaCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "tel", 1 for "area_code" and -1 for any other key. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> tel      = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("tel", "tel", reader)
                1 -> areaCode = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("areaCode", "area_code", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The absence checks run only after the whole object is read, so key order does not
        // matter. For example, {"area_code":"1"} fails here, naming tel.
        return EmailBind(
            tel      ?: throw com.squareup.moshi.internal.Util.missingProperty("tel", "tel", reader),
            areaCode ?: throw com.squareup.moshi.internal.Util.missingProperty("areaCode", "area_code", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: EmailBind?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tel"); stringAdapter.toJson(writer, value.tel)
        writer.name("area_code"); stringAdapter.toJson(writer, value.areaCode)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EmailBind)"
}
