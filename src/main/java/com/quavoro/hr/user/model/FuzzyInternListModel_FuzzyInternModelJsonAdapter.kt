/*
 * Reads and writes FuzzyInternModel as a JSON object with "id" and "name", using one Moshi adapter
 * for the Int and one for the String. fromJson collects both values in any order and skips other
 * keys. It constructs the model only once the object is closed, so both keys are required. toJson
 * writes id and then name, throwing on a null value.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FuzzyInternListModel_FuzzyInternModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<FuzzyInternListModel.FuzzyInternModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(59) {
                        append("GeneratedJsonAdapter(").append("FuzzyInternListModel.FuzzyInternModel").append(')') }

    override fun fromJson(reader: JsonReader): FuzzyInternListModel.FuzzyInternModel {
        // Nullable locals let a key that never appeared be told apart from one that was read.
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->                 {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here, before the missing-key check below
                    // can apply.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 ->                 {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3} reaches this point with name still null, so missingProperty for name
        // is thrown; {"name":"a","id":3} succeeds because key order does not matter.
        return FuzzyInternListModel.FuzzyInternModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FuzzyInternListModel.FuzzyInternModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
