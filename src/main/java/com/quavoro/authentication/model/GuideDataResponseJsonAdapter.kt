/*
 * Converts GuideDataResponse objects to and from JSON objects with snake_case keys, using Moshi.
 * The init block builds one key table and the delegate adapters once. fromJson routes each known
 * key, by its index in that table, to a delegate and records each key it saw in a bit mask. When
 * every key appeared it calls the constructor directly; otherwise it passes the mask to a
 * reflectively found constructor, cached after first use, so absent properties get their defaults.
 * toJson writes all eleven keys in table order.
 */
package com.quavoro.authentication.model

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
     * The index order must match the when branches in fromJson, from 0 for is_complete to 10 for
     * major_type. Reordering the names without the branches would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options
    private val booleanAdapter: JsonAdapter<Boolean>
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String>
    private val stringListAdapter: JsonAdapter<List<String>>
    /**
     * Resolved for String like stringAdapter but kept separate for major_type, the only string
     * property whose null fromJson rejects.
     */
    private val majorTypeAdapter: JsonAdapter<String>
    init {
        val options = JsonReader.Options.of("is_complete",
        "oversea",
        "school",
        "degree",
        "graduate_time",
        "major",
        "intention",
        "exp_city",
        "exp_job",
        "nature",
        "major_type")
        this.options = options
        val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
            "isComplete")
        this.booleanAdapter = booleanAdapter
        val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "oversea")
        this.intAdapter = intAdapter
        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "school")
        this.stringAdapter = stringAdapter
        // One list adapter serves both exp_city and exp_job, since they share the List<String>
        // type.
        val stringListAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "expCity")
        this.stringListAdapter = stringListAdapter
        val majorTypeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "majorType")
        this.majorTypeAdapter = majorTypeAdapter
    }

    /**
     * Set on the first reflective fallback. A race can only repeat the lookup, since every lookup
     * finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GuideDataResponse>? = null

    /**
     * 39 is the exact length of the resulting text, used as the builder's capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GuideDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GuideDataResponse {
        // Each cleared bit marks a property that was present in the JSON
        var bitCount = -1
        reader.beginObject()
        var isComplete: Boolean = false
        var oversea: Int = 0
        var school: String? = null
        var degree: String? = null
        var graduateTime: String? = null
        var major: String? = null
        var intention: Int = 0
        var expCity: List<String>? = null
        var expJob: List<String>? = null
        var nature: String? = null
        var majorType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws a JsonDataException naming both the
                    // property and the key. The same holds for oversea, intention and major_type,
                    // while the string and list properties accept null.
                    isComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isComplete",
                            "is_complete", reader)
                    // Branch n clears bit n, so a key repeated in the JSON overwrites the value
                    // and clears the same bit again.
                    bitCount = bitCount and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    oversea = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oversea",
                            "oversea", reader)
                    bitCount = bitCount and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    school = stringAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    degree = stringAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    graduateTime = stringAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    major = stringAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    intention = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intention",
                            "intention", reader)
                    bitCount = bitCount and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    expCity = stringListAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    expJob = stringListAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    nature = stringAdapter.fromJson(reader)
                    bitCount = bitCount and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    majorType = majorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("majorType",
                            "major_type", reader)
                    bitCount = bitCount and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // This value has all eleven low bits cleared, which means every key was present. Example:
        // a body with only is_complete and school clears bits 0 and 2, leaving 0xFFFFFFFA, so it
        // falls through to the reflective path.
        if (bitCount == 0xFFFFF800.toInt()) {
            // The cast on majorType cannot fail here, because its key was present and a null value
            // would already have thrown.
            return GuideDataResponse(
                isComplete = isComplete,
                oversea = oversea,
                school = school,
                degree = degree,
                graduateTime = graduateTime,
                major = major,
                intention = intention,
                expCity = expCity,
                expJobs = expJob,
                nature = nature,
                majorType = majorType as String
            )
        }
        // The parameter types must match the declared constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<GuideDataResponse> = this.constructorRef ?:
                GuideDataResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, List::class.java, List::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Bits still set in bitCount mark absent properties whose defaults the constructor
        // substitutes. The final null fills the marker slot.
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
                bitCount,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuideDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even for null properties. expJobs goes out under
        // exp_job.
        writer.beginObject()
        writer.name("is_complete")
        booleanAdapter.toJson(writer, value_.isComplete)
        writer.name("oversea")
        intAdapter.toJson(writer, value_.oversea)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("graduate_time")
        stringAdapter.toJson(writer, value_.graduateTime)
        writer.name("major")
        stringAdapter.toJson(writer, value_.major)
        writer.name("intention")
        intAdapter.toJson(writer, value_.intention)
        writer.name("exp_city")
        stringListAdapter.toJson(writer, value_.expCity)
        writer.name("exp_job")
        stringListAdapter.toJson(writer, value_.expJobs)
        writer.name("nature")
        stringAdapter.toJson(writer, value_.nature)
        writer.name("major_type")
        majorTypeAdapter.toJson(writer, value_.majorType)
        writer.endObject()
    }
}
