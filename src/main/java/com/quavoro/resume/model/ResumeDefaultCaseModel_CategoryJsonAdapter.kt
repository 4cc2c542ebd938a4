/*
 * Converts a JSON object with "industry" and "job" keys into ResumeDefaultCaseModel.Category and
 * back. fromJson records in a bit mask which keys it read. If both keys arrived, it calls the
 * constructor directly. Otherwise it calls the cached defaults constructor and passes the mask, so
 * absent parameters take their declared defaults.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDefaultCaseModel_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeDefaultCaseModel.Category>() {

    /**
     * selectName returns positions in this list, so index 0 (industry) and index 1 (job) fix the
     * branches and mask bits below.
     */
    private val options = JsonReader.Options.of("industry", "job")
    private val industryAdapter = moshi.adapter<String>(String::class.java, emptySet(), "industry")
    private val jobAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "job")

    // Synthetic defaults constructor, looked up once and cached
    @Volatile
    private var constructorCache: Constructor<ResumeDefaultCaseModel.Category>? = null

    override fun fromJson(reader: JsonReader): ResumeDefaultCaseModel.Category {
        var industry: String? = null
        var job: List<String>? = null

        // Starts with every bit set; reading industry clears bit 0 and reading job clears bit 1,
        // so a bit that is still set marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key overwrites the earlier value.
                    industry = industryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("industry", "industry", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    job = jobAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("job", "job", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with its low two bits cleared. Example: {"job":["a"]} leaves mask0 at
        // 0xfffffffd, so bit 0 stays set and the reflective branch fills industry from its
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ResumeDefaultCaseModel.Category(
                industry = industry as String,
                job = job as List<String>
            )
        } else {
                    (this.constructorCache ?: ResumeDefaultCaseModel.Category::class.java.getDeclaredConstructor(String::class.java,
                                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorCache = it })
                        .newInstance(
                            industry,
                            job,
                            mask0,
                            null
                        )
        }
    }

    /**
     * Writes both keys under the names fromJson reads; a null value throws rather than writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDefaultCaseModel.Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("industry")
        industryAdapter.toJson(writer, value.industry)
        writer.name("job")
        jobAdapter.toJson(writer, value.job)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResumeDefaultCaseModel.Category)"
    }
}
