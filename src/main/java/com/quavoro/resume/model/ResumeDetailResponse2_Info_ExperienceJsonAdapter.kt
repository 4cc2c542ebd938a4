/*
 * Reads and writes Experience values as JSON objects with the fields company, date, desc, industry
 * and post. fromJson matches names through options, stores each value in a local and clears that
 * field's bit in mask0. The final mask chooses between the primary constructor and a reflective
 * one that applies Kotlin defaults. toJson writes all five fields in a fixed order through the
 * same two adapters.
 */
package com.quavoro.resume.model

import com.quavoro.resume.model.ResumeDetailResponse2.Info.Experience
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_ExperienceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Experience>() {
    /**
     * selectName returns a name's position in this list, so this order fixes the indices 0 to 4 in
     * fromJson and the bit that each index clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company", "date", "desc",
        "industry", "post")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "company")

    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "date")

    /**
     * fromJson fills this on first need. Two threads may both look it up, and each stores a
     * constructor for the same signature.
     */
    @Volatile
    private var cachedConstructor: Constructor<Experience>? = null

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.Info.Experience")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Experience {
        var company: String? = null
        var date: List<String>? = null
        var desc: String? = null
        var industry: String? = null
        var post: String? = null
        // All bits start set. Bit n is cleared once the field with index n is read, so a bit still
        // set marks a field absent from the JSON.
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
                    // An explicit JSON null is rejected here rather than stored, because the
                    // primary constructor takes a non-null company.
                    company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
                        "company", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    date = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
                        reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry",
                        "industry", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    post = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post",
                        reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used.
        if (mask0 == -32) {
            // -32 is -1 with bits 0 to 4 cleared, so every local was assigned and none of the !!
            // checks can fail.
            return Experience(company!!, date!!, desc!!, industry!!, post!!)
        } else {
            // Example: JSON with only company and date leaves mask0 at -4. Bits 2 to 4 are still
            // set, so the Kotlin default-argument constructor uses defaults for desc, industry and
            // post.
            val localConstructor: Constructor<Experience> = this.cachedConstructor ?:
            Experience::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(company, date, desc, industry, post, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Experience?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company")
        stringAdapter.toJson(writer, value.company)
        writer.name("date")
        listAdapter.toJson(writer, value.date)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("post")
        stringAdapter.toJson(writer, value.post)
        writer.endObject()
    }
}
