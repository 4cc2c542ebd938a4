/*
 * Converts between a JSON object holding the string arrays "added" and "deleted" and
 * H5PackInfo.Project.UpdateFilesInfo. Unlike the other adapters beside it, it enforces nothing.
 * Either list may be absent or JSON null, and the object is then built with null in its place.
 */
package com.quavoro.baselibrary.h5

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class H5PackInfo_Project_UpdateFilesInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<H5PackInfo.Project.UpdateFilesInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("added", "deleted")

    /**
     * One list adapter serves both keys, because both hold arrays of strings.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "added")

    /**
     * The capacity 56 is the length of "GeneratedJsonAdapter(H5PackInfo.Project.UpdateFilesInfo)":
     * 21 + 34 + 1.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("H5PackInfo.Project.UpdateFilesInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): H5PackInfo.Project.UpdateFilesInfo {
        var added: List<String>? = null
        var deleted: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so both {"added":null} and a missing "added" leave
                // added as null.
                0 -> added = listAdapter.fromJson(reader)
                1 -> deleted = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"added":["a.js"]} yields added = ["a.js"] and deleted = null.
        return H5PackInfo.Project.UpdateFilesInfo(added, deleted)
    }

    override fun toJson(writer: JsonWriter, value: H5PackInfo.Project.UpdateFilesInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("added")
        listAdapter.toJson(writer, value.added)
        writer.name("deleted")
        listAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }
}
