/*
 * Converts ResumeSearchResultItemResponse to and from JSON. The model declares no defaults, so
 * fromJson needs no mask and no reflection. It gathers each key into a nullable local and then
 * calls the constructor directly. Any key that never appeared makes it throw Util.missingProperty.
 * Two adapters cover all four properties: an int adapter for id and parent, and a String adapter
 * for name and stype.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResumeSearchResultItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResumeSearchResultItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "parent", "stype")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ResumeSearchResultItemResponse)"
    override fun fromJson(reader: JsonReader): ResumeSearchResultItemResponse {
        // Null here means the key has not been seen yet. A JSON null value never reaches these
        // locals because each branch throws unexpectedNull first.
        var id: Int? = null
        var name: String? = null
        var parent: Int? = null
        var stype: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name =
                    nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> parent =
                    idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent", reader)
                3 -> stype =
                    nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype", "stype", reader)
            }
        }
        reader.endObject()
        // Example: {"id":1,"name":"a","parent":0} ends with stype still null, so construction
        // stops at missingProperty for stype.
        return ResumeSearchResultItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            parent = parent ?: throw Util.missingProperty("parent", "parent", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader)
        )
    }

    /**
     * Writes the four names in the order of options, reusing the int and String adapters for
     * parent and stype.
     */
    override fun toJson(writer: JsonWriter, value: ResumeSearchResultItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("parent")
        idAdapter.toJson(writer, value.parent)
        writer.name("stype")
        nameAdapter.toJson(writer, value.stype)
        writer.endObject()
    }
}
