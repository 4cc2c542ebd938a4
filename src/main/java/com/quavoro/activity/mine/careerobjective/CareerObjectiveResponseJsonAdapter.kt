/*
 * Converts CareerObjectiveResponse to and from JSON with Moshi. fromJson matches each key against
 * options, reads the value through the list, string or integer adapter and clears that field's bit
 * in a mask. The mask then decides whether the primary constructor builds the object or the
 * synthetic constructor that fills in defaults; the synthetic one is found once by reflection and
 * cached. toJson writes all seven keys in a fixed order through the same adapters.
 */
package com.quavoro.activity.mine.careerobjective

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * CareerObjectiveResponse的JSON适配器。
 *
 * @property options JsonReader.Options选项，用于读取JSON数据。
 * @property citiesAdapter JsonAdapter<List<String>?>适配器，用于读写城市、行业和职位列表数据。
 * @property stringAdapter JsonAdapter<String?>适配器，用于解析字符串数据。
 * @property integerAdapter JsonAdapter<Int?>适配器，用于解析整数数据。
 */
class CareerObjectiveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CareerObjectiveResponse>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches and the bit each branch clears.
     */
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
     * All three list fields share this one adapter because they have the same type.
     */
    private val citiesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cities")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nature")

    /**
     * A boxed Integer, so a JSON null reads as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "dayperweek")


    override fun fromJson(reader: JsonReader): CareerObjectiveResponse {
        // Starts with every bit set; bit n (value 1 shl n) stays set until field n is seen. A
        // repeated key is read again and overwrites the earlier value.
        var mask0 = -1
        var cities: List<String>? = null
        var industries: List<String>? = null
        var jobs: List<String>? = null
        var nature: String? = null
        var internshipTime: String? = null
        var reportTime: String? = null
        var dayperweek: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cities = citiesAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    industries = citiesAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    jobs = citiesAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    nature = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    internshipTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    reportTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                6 -> {
                    dayperweek = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
            }

        }
        reader.endObject()
        // 全部字段都已读取时直接调用主构造函数，否则通过带默认值的合成构造函数创建
        return if (mask0 == -128) {
            CareerObjectiveResponse(
                cities = cities,
                industries = industries,
                jobs = jobs,
                nature = nature,
                internshipTime = internshipTime,
                reportTime = reportTime,
                dayperweek = dayperweek
            )
        } else {
            // The parameter types are the seven fields, then the primitive int mask, then the
            // default-constructor marker; they must match the synthetic constructor exactly or the
            // lookup throws.
            val constructor =
                constructorCache ?: CareerObjectiveResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The mask goes in the slot after the fields, and null fills the marker slot.
            constructor.newInstance(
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
    }

    override fun toJson(writer: JsonWriter, value: CareerObjectiveResponse?) {
        // Only a non-null value can be written here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such keys appear in the output
        // depends on the writer's serializeNulls setting.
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
        integerAdapter.toJson(writer, value.dayperweek)
        writer.endObject()
    }

    /**
     * Volatile so a constructor found on one thread is visible to others; two threads may each
     * look it up, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<CareerObjectiveResponse>? = null

    override fun toString() =
        buildString(45) { append("GeneratedJsonAdapter(").append("CareerObjectiveResponse").append(')') }
}
