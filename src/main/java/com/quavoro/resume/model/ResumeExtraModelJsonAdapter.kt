/*
 * Converts ResumeExtraModel to and from JSON by hand. fromJson walks the object's keys and matches
 * each to its index in options. It collects title and tips into nullable locals and builds the
 * model only after endObject, failing if either is absent or null. The click field has no JSON
 * form, so clickAdapter writes it as null and discards any stored value. clickSet records whether
 * the key appeared, so the model's default is overwritten only then.
 */
package com.quavoro.resume.model

import android.view.View
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResumeExtraModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeExtraModel>() {

    /**
     * The key order fixes the indices that selectName returns: 0 is title, 1 is tips, 2 is click.
     */
    private val options = JsonReader.Options.of("title", "tips", "click")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Suppress("UNCHECKED_CAST")
    private val clickAdapter: JsonAdapter<((View) -> Unit)?> =
        object : JsonAdapter<((View) -> Unit)?>() {
            // A function value has no JSON form: any stored value is skipped and read as null.
            override fun fromJson(reader: JsonReader): ((View) -> Unit)? {
                reader.skipValue()
                return null
            }

            override fun toJson(writer: JsonWriter, value: ((View) -> Unit)?) {
                writer.nullValue()
            }
        }

    override fun fromJson(reader: JsonReader): ResumeExtraModel {
        var title: String? = null
        var tips: String? = null
        var click: ((View) -> Unit)? = null
        var clickSet = false

        reader.beginObject() // beginObject

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Name and value of an unknown key are both consumed, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    tips = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tips", "tips", reader)
                }
                2 -> {
                    click = clickAdapter.fromJson(reader)
                    clickSet = true
                }
            }
        }

        reader.endObject() // endObject

        val model = ResumeExtraModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
        )
        // clickAdapter only ever yields null, so this reassigns null; it runs only when the key
        // was present, e.g. {"title":"a","tips":"b","click":1}.
        if (clickSet) model.click = click
        return model
    }

    override fun toJson(writer: JsonWriter, value: ResumeExtraModel?) {
        if (value == null) {
            // A null model is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() allows it.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject() // beginObject
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.name("click")
        // Always written as "click": null, so reading the output back gives a model whose click is
        // null.
        clickAdapter.toJson(writer, value.click)
        writer.endObject() // endObject
    }

    override fun toString() = "GeneratedJsonAdapter(ResumeExtraModel)"
}
