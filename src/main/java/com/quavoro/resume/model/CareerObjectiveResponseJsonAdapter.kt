/*
 * Reads and writes CareerObjectiveResponse as a JSON object with seven keys, all optional and all
 * allowed to be null. fromJson collects the values into locals and records which keys appeared in
 * a bitmask. If every key appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, and the mask tells that constructor which
 * properties should get their declared defaults. toJson always writes all seven keys in options
 * order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CareerObjectiveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CareerObjectiveResponse>() {
    /**
     * The order here fixes the selectName index, and index n corresponds to mask bit 1 shl n, from
     * 0x01 for cities up to 0x40 for dayperweek.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cities", "exp_industry", "exp_job", "nature",
            "month_num", "report_way", "dayperweek"
    )
    /**
     * One list adapter is shared by cities, industries and jobs.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "cities")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "nature")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "dayperweek")

    @Volatile
    private var constructor: Constructor<CareerObjectiveResponse>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CareerObjectiveResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): CareerObjectiveResponse {
        var cities: List<String>? = emptyList()
        var industries: List<String>? = emptyList()
        var jobs: List<String>? = emptyList()
        var nature: String? = ""
        var internshipTime: String? = ""
        var reportTime: String? = ""
        var dayperweek: Int? = 0
        // Every bit starts set, meaning "use the default", and reading a key clears that key's
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and stored as null, which replaces the emptyList
                    // default; its bit is still cleared, so the null is kept.
                    cities = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    industries = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    jobs = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    nature = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    internshipTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    reportTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    dayperweek = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: primary constructor; otherwise the defaults constructor fills the missing ones
        if (mask0 == -128) {
            return CareerObjectiveResponse(
                cities = cities,
                industries = industries,
                jobs = jobs,
                nature = nature,
                internshipTime = internshipTime,
                reportTime = reportTime,
                dayperweek = dayperweek
            )
        }
        // The parameter list must match the synthetic constructor exactly: the seven property
        // types, then the int mask, then the marker type. Example: if only cities and nature
        // arrive, mask0 is -1 with 0x01 and 0x08 cleared, which is -10, so the other five
        // properties take their defaults.
        val localConstructor: Constructor<CareerObjectiveResponse> = this.constructor ?:
            CareerObjectiveResponse::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
        // The trailing null fills the marker parameter, and locals whose bit is still set are
        // ignored in favour of defaults.
        return localConstructor.newInstance(
            cities,
            industries,
            jobs,
            nature,
            internshipTime,
            reportTime,
            dayperweek,
            mask0,
            null
        )
    }

    /**
     * Null values are rejected rather than written; callers who need null output wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CareerObjectiveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cities")
        listOfStringAdapter.toJson(writer, value_.cities)
        writer.name("exp_industry")
        listOfStringAdapter.toJson(writer, value_.industries)
        writer.name("exp_job")
        listOfStringAdapter.toJson(writer, value_.jobs)
        writer.name("nature")
        stringAdapter.toJson(writer, value_.nature)
        writer.name("month_num")
        stringAdapter.toJson(writer, value_.internshipTime)
        writer.name("report_way")
        stringAdapter.toJson(writer, value_.reportTime)
        writer.name("dayperweek")
        nullableIntAdapter.toJson(writer, value_.dayperweek)
        writer.endObject()
    }
}
