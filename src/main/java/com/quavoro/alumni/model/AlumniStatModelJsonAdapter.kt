/*
 * Reads and writes the top-level alumni statistics object, mapping the JSON keys data, school_name
 * and zdqy_unlocked onto the statType, schoolName and zdqyUnlocked properties of AlumniStatModel.
 * The constructor asks the given Moshi for one delegate adapter per property type. fromJson and
 * toJson then route each value through those delegates, so the nested StatType list goes through
 * whatever adapter Moshi supplies for that type. All three properties are required: reading fails
 * with an exception if any key is absent or holds null.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlumniStatModelJsonAdapter(moshi: Moshi) : JsonAdapter<AlumniStatModel>() {

    /**
     * Key order here fixes the indices that selectName returns below: 0 is data, 1 is school_name
     * and 2 is zdqy_unlocked.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "data",
            "school_name",
            "zdqy_unlocked")

    private val statTypeAdapter: JsonAdapter<List<AlumniStatModel.StatType>> = moshi.adapter(Types.newParameterizedType(List::class.java, AlumniStatModel.StatType::class.java), emptySet(), "statType")

    private val schoolNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "schoolName")

    private val zdqyUnlockedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "zdqyUnlocked")

    override fun fromJson(reader: JsonReader): AlumniStatModel {
        var statType: List<AlumniStatModel.StatType>? = null
        var schoolName: String? = null
        var zdqyUnlocked: Boolean? = null
        reader.beginObject()
        // Keys may arrive in any order, and a key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statType = statTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statType", "data", reader)
                1 -> schoolName = schoolNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schoolName", "school_name", reader)
                2 -> zdqyUnlocked = zdqyUnlockedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zdqyUnlocked", "zdqy_unlocked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so each missing key raises
        // an error naming both the property and its JSON key.
        return AlumniStatModel(
                statType = statType ?: throw Util.missingProperty("statType", "data", reader),
                schoolName = schoolName ?: throw Util.missingProperty("schoolName", "school_name",
                        reader),
                zdqyUnlocked = zdqyUnlocked ?: throw Util.missingProperty("zdqyUnlocked",
                        "zdqy_unlocked", reader)
                )
    }

    /**
     * Always writes all three keys in the same fixed order, and refuses a null model instead of
     * writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AlumniStatModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        statTypeAdapter.toJson(writer, value.statType)
        writer.name("school_name")
        schoolNameAdapter.toJson(writer, value.schoolName)
        writer.name("zdqy_unlocked")
        zdqyUnlockedAdapter.toJson(writer, value.zdqyUnlocked)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AlumniStatModel").append(')')
    }
}
