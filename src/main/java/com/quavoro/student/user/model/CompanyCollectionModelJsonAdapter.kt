/*
 * Reads and writes CompanyCollectionModel as a JSON object using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option list by index, decodes the value with
 * one of three delegate adapters, and clears one bit in an int mask for each field it sets. When
 * every field was present, the model is built through its normal constructor. Otherwise the Kotlin
 * default-arguments constructor is found once by reflection, cached, and given the mask so that
 * absent fields take their declared defaults. toJson writes every field back under the same keys
 * and in the same order.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are fetched from the given Moshi instance once, at construction, and are
 * reused on every call.
 */
class CompanyCollectionModelJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyCollectionModel>() {
    // Cached synthetic default-arguments constructor, used when some fields are absent
    @Volatile
    private var constructorRef: Constructor<CompanyCollectionModel>? = null

    /**
     * Order matters here: selectName returns the index of the matched key, and fromJson maps index
     * n to field n and to mask bit 1 shl n. Adding, removing or reordering a key must therefore be
     * mirrored in the when branches, the bit values and the constructor parameter list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_status",
        "company_type",
        "description",
        "end_time",
        "industry",
        "intern_num",
        "is_financing",
        "job_label",
        "keyjob",
        "name",
        "scale",
        "sort_uuid_build_time",
        "start_time",
        "url",
        "uuid",
        "uuid_build_time"
    )

    /**
     * One String adapter serves all fourteen String fields, so the field name given as the last
     * argument does not limit where it is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyStatus")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "internNum")
    /**
     * The type is nullable, so a JSON null under job_label is accepted and kept, unlike for the
     * String and Int fields.
     */
    private val jobLabelAdapter: JsonAdapter<JobLabel?> = moshi.adapter(JobLabel::class.java, emptySet(), "jobLabel")

    /**
     * Consumes exactly one JSON object. Unknown keys are skipped, and a JSON null for any field
     * except job_label throws through Util.unexpectedNull. A repeated key overwrites the earlier
     * value, and its bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): CompanyCollectionModel {
        var companyStatus: String? = null
        var companyType: String? = null
        var description: String? = null
        var endTime: String? = null
        var industry: String? = null
        // Starts at 0 rather than null. This value only reaches the constructor when intern_num is
        // absent, and then its mask bit is set, so the default 0 is used instead.
        var internNum: Int? = 0
        var isFinancing: String? = null
        var jobLabel: JobLabel? = null
        var keyJob: String? = null
        var name: String? = null
        var scale: String? = null
        var sortUuidBuildTime: String? = null
        var startTime: String? = null
        var url: String? = null
        var uuid: String? = null
        var uuidBuildTime: String? = null
        // With all bits set, every parameter still defaults; bit n is cleared once field n has
        // been read. Only the low 16 bits correspond to parameters.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companyStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyStatus", "company_status", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    companyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyType", "company_type", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry", "industry", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    internNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internNum", "intern_num", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isFinancing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinancing", "is_financing", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // There is no null check here: a present job_label of null stores null and
                    // clears the bit, so the result has jobLabel null rather than the default
                    // JobLabel().
                    jobLabel = jobLabelAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    keyJob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyJob", "keyjob", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    sortUuidBuildTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortUuidBuildTime", "sort_uuid_build_time", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    uuidBuildTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuidBuildTime", "uuid_build_time", reader)
                    mask = mask and 32768.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key that is not in options, so both the name
                    // and its whole value, including any nested object or array, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -65536 is 0xFFFF0000, the mask after all 16 low bits were cleared. Every key was seen,
        // so each variable other than jobLabel holds a non-null value and the casts below hold.
        if (mask == -65536) {
            return CompanyCollectionModel(
                companyStatus = companyStatus as String,
                companyType = companyType as String,
                description = description as String,
                endTime = endTime as String,
                industry = industry as String,
                internNum = internNum as Int,
                isFinancing = isFinancing as String,
                jobLabel = jobLabel,
                keyJob = keyJob as String,
                name = name as String,
                scale = scale as String,
                sortUuidBuildTime = sortUuidBuildTime as String,
                startTime = startTime as String,
                url = url as String,
                uuid = uuid as String,
                uuidBuildTime = uuidBuildTime as String
            )
        } else {
            // Example: with only url missing, bit 13 stays set and mask is -65536 + 8192 = -57344.
            // The lookup asks for the synthetic constructor, which takes the 16 field types, an
            // int mask and the default-constructor marker. It runs only until constructorRef is
            // set; two threads racing here just look it up twice.
            val localConstructor = constructorRef ?: CompanyCollectionModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, JobLabel::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes the mask and a null marker. For each set bit, the constructor ignores the
            // passed value (null, or the 0 above) and uses the property's default, for example an
            // empty string for url.
            return localConstructor.newInstance(
                companyStatus, companyType, description, endTime, industry, internNum,
                isFinancing, jobLabel, keyJob, name, scale, sortUuidBuildTime,
                startTime, url, uuid, uuidBuildTime, mask, null
            )
        }
    }

    /**
     * Always writes all sixteen keys in the order of options, including empty or default values. A
     * null model throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CompanyCollectionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("company_status")
        stringAdapter.toJson(writer, value.companyStatus)

        writer.name("company_type")
        stringAdapter.toJson(writer, value.companyType)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("end_time")
        stringAdapter.toJson(writer, value.endTime)

        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)

        writer.name("intern_num")
        intAdapter.toJson(writer, value.internNum)

        writer.name("is_financing")
        stringAdapter.toJson(writer, value.isFinancing)

        writer.name("job_label")
        // jobLabel may be null here, and it is handed unchanged to the nullable JobLabel adapter.
        jobLabelAdapter.toJson(writer, value.jobLabel)

        writer.name("keyjob")
        stringAdapter.toJson(writer, value.keyJob)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)

        writer.name("sort_uuid_build_time")
        stringAdapter.toJson(writer, value.sortUuidBuildTime)

        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)

        writer.name("uuid_build_time")
        stringAdapter.toJson(writer, value.uuidBuildTime)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CompanyCollectionModel)"
    }
}
