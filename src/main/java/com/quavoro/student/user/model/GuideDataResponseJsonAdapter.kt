/*
 * Converts GuideDataResponse to and from JSON using delegate adapters built once from the Moshi
 * instance. fromJson reads keys in any order and records in a bit mask which ones it saw. If all
 * eleven keys were present, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, cached in constructorRef, so that absent keys take the class
 * defaults. toJson writes the same eleven keys in a fixed order and never writes
 * isCustomMajorType.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuideDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuideDataResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns: is_complete is 0 and
     * major_type is 10, matching the when branches and the bit positions in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_complete", "oversea",
            "school", "degree", "graduate_time", "major", "intention", "exp_city", "exp_job",
            "nature", "major_type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isComplete")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "oversea")

    /**
     * This adapter is shared by the five nullable String properties, whose reads store a null
     * result instead of rejecting it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "school")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "expCity")

    /**
     * This adapter covers the same String type as stringAdapter but is typed non-null, so the
     * majorType branch throws on a null result instead of storing it.
     */
    private val majorTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "majorType")

    @Volatile
    private var constructorRef: Constructor<GuideDataResponse>? = null

    /**
     * The capacity of 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for "GuideDataResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("GuideDataResponse").append(')') }

    override fun fromJson(reader: JsonReader): GuideDataResponse {
        // Locals backed by primitives start at their defaults rather than null, because
        // newInstance must unbox them even when the key is absent and the mask tells the
        // constructor to ignore them.
        var isComplete: Boolean? = false
        var oversea: Int? = 0
        var school: String? = null
        var degree: String? = null
        var graduateTime: String? = null
        var major: String? = null
        var intention: Int? = 0
        var expCity: List<String>? = null
        var expJob: List<String>? = null
        var nature: String? = null
        var majorType: String? = null
        // Every bit starts set, and branch i clears bit i when key i is read, so a set bit among
        // the low eleven marks a key missing from the JSON. A repeated key clears the same bit
        // again, and its last value wins.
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
                    // isComplete won't be null
                    isComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isComplete", "is_complete", reader)
                    // Clears bit 0; each later branch clears its own bit, for example 0xfffffffd
                    // clears bit 1 for oversea.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // oversea won't be null
                    oversea = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oversea",
                            "oversea", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    school = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    degree = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    graduateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    major = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // intention won't be null
                    intention = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intention", "intention", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    expCity = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    expJob = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    nature = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // majorType won't be null
                    majorType = majorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "majorType", "major_type", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffff800 only when all eleven low bits are cleared, meaning every key
        // arrived. The !! and the cast cannot fail here, because the non-null branches throw
        // before clearing their bits.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GuideDataResponse(
                isComplete = isComplete!!,
                oversea = oversea!!,
                school = school,
                degree = degree,
                graduateTime = graduateTime,
                major = major,
                intention = intention!!,
                expCity = expCity,
                expJobs = expJob,
                nature = nature,
                majorType = majorType as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (defaults are specified)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    GuideDataResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, List::class.java,
                    List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // In the trailing arguments, false fills isCustomMajorType, whose bit 11 is never
            // cleared so the class default applies, and mask0 tells the constructor which
            // arguments to replace with defaults. For JSON holding only school, mask0 is
            // 0xfffffffb and every field except school takes its default.
            return localConstructor.newInstance(
                isComplete,
                oversea,
                school,
                degree,
                graduateTime,
                major,
                intention,
                expCity,
                expJob,
                nature,
                majorType,
                false,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every one of the eleven keys in a fixed order, with null values passed to the
     * adapters. isCustomMajorType is omitted, so a round trip through JSON resets it to false.
     */
    override fun toJson(writer: JsonWriter, value: GuideDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_complete")
        booleanAdapter.toJson(writer, value.isComplete)
        writer.name("oversea")
        intAdapter.toJson(writer, value.oversea)
        writer.name("school")
        stringAdapter.toJson(writer, value.school)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("graduate_time")
        stringAdapter.toJson(writer, value.graduateTime)
        writer.name("major")
        stringAdapter.toJson(writer, value.major)
        writer.name("intention")
        intAdapter.toJson(writer, value.intention)
        writer.name("exp_city")
        listOfStringAdapter.toJson(writer, value.expCity)
        writer.name("exp_job")
        listOfStringAdapter.toJson(writer, value.expJobs)
        writer.name("nature")
        stringAdapter.toJson(writer, value.nature)
        writer.name("major_type")
        majorTypeAdapter.toJson(writer, value.majorType)
        writer.endObject()
    }
}
