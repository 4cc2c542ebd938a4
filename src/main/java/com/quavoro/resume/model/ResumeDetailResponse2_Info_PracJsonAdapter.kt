/*
 * Reads and writes Prac values as JSON objects with a string-list date and the strings desc, job
 * and project. fromJson walks the names through options, rejects explicit nulls and clears one bit
 * of mask0 per field seen. When all four bits are clear, the primary constructor builds the
 * result. Otherwise a reflective constructor cached in cachedConstructor receives the mask, so
 * Kotlin defaults replace the missing fields. toJson writes the four fields in the same order as
 * options.
 */
package com.quavoro.resume.model

import com.quavoro.resume.model.ResumeDetailResponse2.Info.Prac
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_PracJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prac>() {
    /**
     * Indices follow this order: date 0, desc 1, job 2, project 3. They match the bit values 1, 2,
     * 4 and 8 cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "desc",
        "job", "project")

    /**
     * Requested as List<String> via Types.newParameterizedType, because a plain List class would
     * carry no element type.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    @Volatile
    private var cachedConstructor: Constructor<Prac>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.Info.Prac").append(')')
    }

    override fun fromJson(reader: JsonReader): Prac {
        var date: List<String>? = null
        var desc: String? = null
        var job: String? = null
        var project: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null list throws from unexpectedNull, while an empty array is
                    // accepted as an empty list.
                    date = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job",
                        reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project",
                        "project", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used.
        if (mask0 == -16) {
            // -16 is -1 with the low four bits cleared, meaning all four fields were read and
            // assigned.
            return Prac(date!!, desc!!, job!!, project!!)
        } else {
            // Example: JSON with only date and job gives -1 with bits 1 and 4 cleared, which is
            // -6. The bits for desc and project stay set, so those two take their defaults.
            val localConstructor: Constructor<Prac> = this.cachedConstructor ?:
            Prac::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            return localConstructor.newInstance(date, desc, job, project, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Prac?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        listAdapter.toJson(writer, value.date)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("job")
        stringAdapter.toJson(writer, value.job)
        writer.name("project")
        stringAdapter.toJson(writer, value.project)
        writer.endObject()
    }
}
