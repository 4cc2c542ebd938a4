/*
 * Converts CareerObjectiveResponse to and from JSON with Moshi: fromJson matches each key to an
 * index, reads its value through one of three shared adapters and clears a mask bit for that key.
 * With all seven keys present it calls the primary constructor; otherwise the cached defaults
 * constructor gives absent keys their declared defaults. toJson writes all seven keys back.
 */
package com.quavoro.student.user.ui.mine.careerobjective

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
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cities", "industries", "jobs", "nature", "internshipTime", "reportTime", "dayperweek"
    )
    /**
     * One list adapter is shared by cities, industries and jobs, as the string adapter below is by
     * the three text fields.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "cities"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "nature"
    )
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "dayperweek"
    )

    /**
     * Cached defaults constructor, looked up reflectively on the first partial read; concurrent
     * first calls may each look it up, with the last write kept.
     */
    @Volatile
    private var constructorRef: Constructor<CareerObjectiveResponse>? = null
    override fun fromJson(reader: JsonReader): CareerObjectiveResponse {
        var cities: List<String>? = null
        var industries: List<String>? = null
        var jobs: List<String>? = null
        var nature: String? = null
        var internshipTime: String? = null
        var reportTime: String? = null
        var dayperweek: Int? = null
        // Each bit is cleared when its field is read; set bits take the constructor's default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored: both name and value are skipped so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of its default.
                    cities = stringListAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    industries = stringListAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    jobs = stringListAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    nature = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    internshipTime = stringAdapter.fromJson(reader)

                    mask = mask and (0x10.inv())
                }
                5 -> {
                    reportTime = stringAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    dayperweek = integerAdapter.fromJson(reader)

                    mask = mask and (0x40.inv())
                }
            }
        }
        reader.endObject()
        // Seven fields clear bits 0 to 6, so a read that saw every key leaves -1 with the low
        // seven bits cleared, which is -128.
        if (mask == -128) {
            return CareerObjectiveResponse(
                cities = cities,
                industries = industries,
                jobs = jobs,
                nature = nature,
                internshipTime = internshipTime,
                reportTime = reportTime,
                dayperweek = dayperweek,
            )
        }
        // Example: only cities and jobs present gives mask -1 & ~1 & ~4 = -6, so this path runs
        // and the five set bits make the other properties take their defaults.
        val localConstructor: Constructor<CareerObjectiveResponse> =
            constructorRef ?: CareerObjectiveResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        // The trailing null fills the defaults-marker parameter the constructor signature
        // requires.
        return localConstructor.newInstance(
            cities,
            industries,
            jobs,
            nature,
            internshipTime,
            reportTime,
            dayperweek,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CareerObjectiveResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in the same order as options, each value passed to its adapter even
        // when null.
        writer.name("cities")
        stringListAdapter.toJson(writer, value.cities)

        writer.name("industries")
        stringListAdapter.toJson(writer, value.industries)

        writer.name("jobs")
        stringListAdapter.toJson(writer, value.jobs)

        writer.name("nature")
        stringAdapter.toJson(writer, value.nature)

        writer.name("internshipTime")
        stringAdapter.toJson(writer, value.internshipTime)

        writer.name("reportTime")
        stringAdapter.toJson(writer, value.reportTime)

        writer.name("dayperweek")
        integerAdapter.toJson(writer, value.dayperweek)

        writer.endObject()
    }

    /**
     * 45 is only an initial buffer capacity for the builder.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CareerObjectiveResponse").append(')')
    }
}
