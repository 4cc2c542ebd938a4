/*
 * Converts ModifyUserInfoRequest to and from a JSON object holding a single "name" string. Reading
 * skips unrecognised keys and throws if name is null or never appears. Writing rejects a null
 * request and always emits name.
 */
package com.quavoro.authentication.model

class ModifyUserInfoRequestJsonAdapter(moshi: com.squareup.moshi.Moshi)
    : com.squareup.moshi.JsonAdapter<ModifyUserInfoRequest>() {

    private val options = com.squareup.moshi.JsonReader.Options.of("name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ModifyUserInfoRequest {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "name" repeats, the last value wins.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The check runs after the whole object is consumed. For example, {"other":1} fails here
        // with a missing-property error that names both the property and its JSON key.
        return ModifyUserInfoRequest(
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ModifyUserInfoRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ModifyUserInfoRequest)"
}
