/*
 * Converts CompanyInfoModel to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed option list, stores each value in a local variable, and records in a bit mask
 * which defaulted properties it saw. When both defaulted keys were present it calls the primary
 * constructor; otherwise it calls a cached synthetic constructor that fills in defaults for the
 * bits still set. toJson writes every property back under its JSON key in one fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfoModel>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "is_follow",
        "industry",
        "nature",
        "job_cities",
        "law_name",
        "pull_stream_url",
        "logo_url",
        "name",
        "tag",
        "uuid"
    )

    /**
     * One adapter serves every String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "isFollow"
    )

    /**
     * Null values are allowed here, because fromJson stores an explicit JSON null for job_cities
     * without a check.
     */
    private val jobCitiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "jobCities"
    )

    private val pullStreamUrlAdapter: JsonAdapter<PullStreamUrl?> = moshi.adapter(
        PullStreamUrl::class.java,
        emptySet(),
        "pullStreamUrl"
    )

    /**
     * This has the same element type as the jobCities adapter, but fromJson rejects a null tag.
     */
    private val tagAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tag"
    )

    // Cached synthetic constructor that applies the defaults of pullStreamUrl and name.
    @Volatile
    private var constructorRef: Constructor<CompanyInfoModel>? = null

    /**
     * Required properties that are null in the JSON throw unexpectedNull while reading, and
     * required properties that are missing throw missingProperty after the object ends. Unknown
     * keys are skipped. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): CompanyInfoModel {
        reader.beginObject()

        // A bit is cleared once the property with a default value has been read.
        var mask = -1
        var description: String? = null
        var isFollow: Int? = null
        var industry: String? = null
        var nature: String? = null
        var jobCities: List<String>? = null
        var lawName: String? = null
        var pullStreamUrl: PullStreamUrl? = null
        var logoUrl: String? = null
        var name: String? = null
        var tag: List<String>? = null
        var uuid: String? = null


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }

                1 -> {
                    isFollow = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFollow", "is_follow", reader)
                }

                2 -> {
                    industry =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry", "industry", reader)
                }

                3 -> {
                    nature =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nature", "nature", reader)
                }

                4 -> {
                    jobCities = jobCitiesAdapter.fromJson(reader)
                }

                5 -> {
                    lawName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lawName", "law_name", reader)
                }

                6 -> {
                    pullStreamUrl = pullStreamUrlAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as present and the default is not applied.
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    logoUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logo_url", reader)
                }

                8 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // The bit is cleared only after a non-null string is assigned, which is why
                    // the later cast of name to String cannot fail.
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    tag =
                        tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                }

                10 -> {
                    uuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }

                -1 -> {
                    // The name must be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x40 and 0x100 cleared is -1 - 64 - 256 = -321, so this branch runs only when
        // both defaulted keys were read.
        if (mask == -321) {
            return CompanyInfoModel(
                description = description
                    ?: throw Util.missingProperty("description", "description", reader),
                isFollow = isFollow
                    ?: throw Util.missingProperty("isFollow", "is_follow", reader),
                industry = industry
                    ?: throw Util.missingProperty("industry", "industry", reader),
                nature = nature
                    ?: throw Util.missingProperty("nature", "nature", reader),
                jobCities = jobCities,
                lawName = lawName
                    ?: throw Util.missingProperty("lawName", "law_name", reader),
                pullStreamUrl = pullStreamUrl,
                logoUrl = logoUrl
                    ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
                name = name as String,
                tag = tag
                    ?: throw Util.missingProperty("tag", "tag", reader),
                uuid = uuid
                    ?: throw Util.missingProperty("uuid", "uuid", reader)
            )
        }
        // The first call looks up the synthetic constructor, whose extra int parameter takes the
        // mask and whose marker parameter comes last, and stores it for reuse.
        val constructor: Constructor<CompanyInfoModel> = constructorRef
            ?: CompanyInfoModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                PullStreamUrl::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // For each bit still set in the mask, the constructor uses the declared default and
        // ignores the argument. For example, if name is absent but pull_stream_url is present, the
        // mask is -1 & ~0x40 = -65, so bit 8 stays set and name gets its default.
        return constructor.newInstance(
            description
                ?: throw Util.missingProperty("description", "description", reader),
            isFollow
                ?: throw Util.missingProperty("isFollow", "is_follow", reader),
            industry
                ?: throw Util.missingProperty("industry", "industry", reader),
            nature
                ?: throw Util.missingProperty("nature", "nature", reader),
            jobCities,
            lawName
                ?: throw Util.missingProperty("lawName", "law_name", reader),
            pullStreamUrl,
            logoUrl
                ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
            name,
            tag
                ?: throw Util.missingProperty("tag", "tag", reader),
            uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader),
            mask,
            null
        )
    }

    /**
     * A null model throws. Nullable jobCities and pullStreamUrl are handed to their adapters as
     * they are, so a null value is written as JSON null rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("is_follow")
        intAdapter.toJson(writer, value_.isFollow)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("nature")
        stringAdapter.toJson(writer, value_.nature)
        writer.name("job_cities")
        jobCitiesAdapter.toJson(writer, value_.jobCities)
        writer.name("law_name")
        stringAdapter.toJson(writer, value_.lawName)
        writer.name("pull_stream_url")
        pullStreamUrlAdapter.toJson(writer, value_.pullStreamUrl)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly the length of the finished string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("CompanyInfoModel")
        append(')')
    }

}
