/*
 * Converts between JSON and CareerObjectiveResponse, whose seven properties are all nullable and
 * have defaults. fromJson reads each known key through one of three shared adapters and clears a
 * bit in mask0 for every key it sees. After the object ends it picks the plain constructor when
 * all seven keys were present, and otherwise the reflective default-argument constructor cached in
 * constructorCache. Because of the mask, an absent key yields the property's declared default,
 * while a key present with a JSON null yields null. toJson visits all seven properties in the same
 * order as options.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CareerObjectiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CareerObjectiveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cities",
        "industries",
        "jobs",
        "nature",
        "internshipTime",
        "reportTime",
        "dayperweek"
    )
    
    /**
     * Shared by cities, industries and jobs because all three are List<String>; the "cities" name
     * passed to moshi.adapter is only a descriptive field name, not a JSON key.
     */
    private val citiesAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "cities")
    
    /**
     * A nullable String adapter shared by nature, internshipTime and reportTime, so JSON nulls for
     * these keys pass through without error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nature")
    
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null becomes null
     * instead of failing as a primitive int would.
     */
    private val dayperweekAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dayperweek")

    @Volatile
    private var constructorCache: Constructor<CareerObjectiveResponse>? = null

    override fun fromJson(reader: JsonReader): CareerObjectiveResponse {
        var cities: List<String>? =  null
        var industries: List<String>? =  null
        var jobs: List<String>? =  null
        var nature: String? = null
        var internshipTime: String? = null
        var reportTime: String? = null
        var dayperweek: Int? = null

        // Bits 0 to 6 follow the order of options; all start set, and each key read clears its own
        // bit. For example, {"nature":"x"} leaves -1 and ~8 = -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cities = citiesAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    industries = citiesAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    jobs = citiesAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    nature = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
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
                    // A key present with a JSON null still clears its bit, so dayperweek ends up
                    // null rather than its default of 0.
                    dayperweek = dayperweekAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x7f.inv() is -128, which is reached only when all seven keys were read, so every
        // argument comes straight from the JSON.
        when (mask0) {
            0x7f.inv() ->  return CareerObjectiveResponse (
                cities,
                industries,
                jobs,
                nature,
                internshipTime,
                reportTime,
                dayperweek
            )
            else -> {
                // The cache is read once into a local, so the null check and the use see the same
                // value even if another thread writes to it.
                val localConstructor: Constructor<CareerObjectiveResponse> = run {
                    var tmpCache = constructorCache
                    if (tmpCache != null) {
                        tmpCache
                    } else {
                        // The parameter types must match the default-argument constructor exactly:
                        // the seven property types, then a primitive int mask and the marker. Any
                        // mismatch throws NoSuchMethodException.
                        val tmp = CareerObjectiveResponse::class.java
                            .getDeclaredConstructor(List::class.java, List::class.java,List::class.java,
                                String::class.java,String::class.java,String::class.java,
                                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                        constructorCache = tmp
                        tmp
                    }
                }

                // In the -9 example only nature comes from the JSON, and the other six arguments
                // take the defaults declared on CareerObjectiveResponse, such as emptyList() for
                // the lists and 0 for dayperweek.
                return localConstructor.newInstance(cities, industries, jobs, nature, internshipTime,
                    reportTime, dayperweek, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: CareerObjectiveResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cities")
        citiesAdapter.toJson(writer, value.cities)
        writer.name("industries")
        citiesAdapter.toJson(writer, value.industries)
        writer.name("jobs")
        citiesAdapter.toJson(writer, value.jobs)
        writer.name("nature")
        stringAdapter.toJson(writer, value.nature)
        writer.name("internshipTime")
        stringAdapter.toJson(writer, value.internshipTime)
        writer.name("reportTime")
        stringAdapter.toJson(writer, value.reportTime)
        writer.name("dayperweek")
        dayperweekAdapter.toJson(writer, value.dayperweek)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CareerObjectiveResponse)"
}
