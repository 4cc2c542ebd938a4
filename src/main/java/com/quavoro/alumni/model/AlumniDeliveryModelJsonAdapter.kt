/*
 * Converts AlumniDeliveryModel to and from JSON with Moshi. It matches the five top-level keys by
 * index through a JsonReader.Options table, and hands lists and strings to child adapters fetched
 * from the Moshi instance once, at construction. fromJson records in a bitmask which keys it has
 * read. When all five were read it calls the plain constructor; otherwise it reflectively calls
 * Kotlin's defaults constructor, so the class's own defaults fill the gaps. toJson always writes
 * all five keys in one fixed order.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
        "RedundantVisibilityModifier", "RedundantModifier")
public class AlumniDeliveryModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<AlumniDeliveryModel>() {
    /**
     * Order matters: selectName returns the position in this list, so company is 0 through school
     * is 4, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company",
            "industry", "job", "major", "school")

    private val listOfCompanyAdapter: JsonAdapter<List<AlumniDeliveryModel.Company>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AlumniDeliveryModel.Company::class.java),
            emptySet(), "company")

    private val listOfIndustryAdapter: JsonAdapter<List<AlumniDeliveryModel.Industry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AlumniDeliveryModel.Industry::class.java), emptySet(), "industry")

    private val listOfJobAdapter: JsonAdapter<List<AlumniDeliveryModel.Job>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AlumniDeliveryModel.Job::class.java),
            emptySet(), "job")

    /**
     * One adapter serves both major and school.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "major")

    /**
     * Caches the reflective constructor lookup. It is volatile so a value stored by one thread is
     * seen by others. Two threads reaching a partial object at the same moment may each look it up
     * and store an equal Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlumniDeliveryModel>? = null

    /**
     * A capacity of 41 is exactly the length of the appended text.
     */
    override public fun toString(): String =
            buildString(41) { append("GeneratedJsonAdapter(AlumniDeliveryModel)") }

    override fun fromJson(reader: JsonReader): AlumniDeliveryModel {
        var company: List<AlumniDeliveryModel.Company>? = null
        var industry: List<AlumniDeliveryModel.Industry>? = null
        var job: List<AlumniDeliveryModel.Job>? = null
        var major: String? = null
        var school: String? = null
        // Starts with all 32 bits set. Each key read clears its own bit, company bit 0 through
        // school bit 4, so a bit still set means that value was never read.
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
                    company = listOfCompanyAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than defaulted; only an absent
                    // key gets the default value.
                    if (company == null) {
                        throw Util.unexpectedNull("company", "company", reader)
                    }
                    // 0xfffffffe clears bit 0. A repeated key overwrites company and clears the
                    // same bit again, so the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    industry = listOfIndustryAdapter.fromJson(reader)
                    if (industry == null) {
                        throw Util.unexpectedNull("industry", "industry", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    job = listOfJobAdapter.fromJson(reader)
                    if (job == null) {
                        throw Util.unexpectedNull("job", "job", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    major = stringAdapter.fromJson(reader)
                    if (major == null) {
                        throw Util.unexpectedNull("major", "major", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    school = stringAdapter.fromJson(reader)
                    if (school == null) {
                        throw Util.unexpectedNull("school", "school", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has every bit set except the low five, which is the state once each key has
        // been read at least once.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters present, invoke the constructor.
            AlumniDeliveryModel(
                company = company!!,
                industry = industry!!,
                job = job!!,
                major = major!!,
                school = school!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<AlumniDeliveryModel> = this.constructorRef ?:
                    AlumniDeliveryModel::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor takes the five values, the mask and a marker argument
            // passed as null. Each set bit makes it ignore the passed null and use the default
            // instead. For example, if only company and school were read, mask0 is 0xffffffee, so
            // bits 1, 2 and 3 pick the defaults for industry, job and major.
            localConstructor.newInstance(
                company,
                industry,
                job,
                major,
                school,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlumniDeliveryModel?) {
        // A null value is refused; to write JSON null, callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, empty lists and empty strings included, so the output always
        // carries all five keys in this order; fromJson accepts them in any order.
        writer.beginObject()
        writer.name("company")
        listOfCompanyAdapter.toJson(writer, value_.company)
        writer.name("industry")
        listOfIndustryAdapter.toJson(writer, value_.industry)
        writer.name("job")
        listOfJobAdapter.toJson(writer, value_.job)
        writer.name("major")
        stringAdapter.toJson(writer, value_.major)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.endObject()
    }
}
