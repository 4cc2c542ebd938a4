/*
 * Converts JSON objects with keys course, date, degree, gpa, major, rank, school and warning to
 * and from ResumeDetailResponse2.Info.Education through Moshi; date is a list of strings and the
 * rest are strings. fromJson reads the keys in any order, rejects JSON nulls, and clears one mask
 * bit for each key it sees. A full set of keys builds the object directly. A partial set goes
 * through the default-argument constructor, which is resolved once by reflection and held in
 * constructorCache. toJson writes every key in a fixed order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_EducationJsonAdapter(
    moshi: Moshi) : JsonAdapter<ResumeDetailResponse2.Info.Education>() {
    /**
     * Each key's index in this list is both its selectName result and its mask bit, from course at
     * bit 0 through warning at bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("course", "date", "degree", "gpa", "major", "rank", "school", "warning")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "course")

    /**
     * The element type has to be passed as a parameterized type because List<String> is erased at
     * runtime; only date uses this adapter.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi
            .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "date")

    /**
     * Volatile, so a constructor stored by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ResumeDetailResponse2.Info.Education>? = null

    override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Info.Education {
        var course: String? = null
        var date: List<String>? = null
        var degree: String? = null
        var gpa: String? = null
        var major: String? = null
        var rank: String? = null
        var school: String? = null
        var warning: String? = null
        // Eight keys clear bits 0 to 7, so a complete object leaves 0xffffff00.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    course = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("course", "course", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null date throws, while an empty array is accepted and stored as an
                    // empty list.
                    date = listAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    degree = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("degree", "degree", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    gpa = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gpa", "gpa", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    major = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("major", "major", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    rank = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rank", "rank", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    school = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("school", "school", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    warning = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("warning", "warning", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only school and date clears bits 6 and 1, giving 0xffffffbd, so
        // the reflective branch supplies defaults for the other six.
        return if (mask == 0xffffff00.toInt()) {
            ResumeDetailResponse2.Info.Education(
                course = course as String,
                date = date as List<String>,
                degree = degree as String,
                gpa = gpa as String,
                major = major as String,
                rank = rank as String,
                school = school as String,
                warning = warning as String,
            )
        } else {
            // This parameter list mirrors the default-argument constructor: the eight property
            // types with List erased to List::class.java, then the int mask and the marker.
            val constructorRef = constructorCache
                ?: ResumeDetailResponse2.Info.Education::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The nulls for absent keys are replaced by defaults because their mask bits remain
            // set, and the final null is the marker argument.
            constructorRef.newInstance(
                course,
                date,
                degree,
                gpa,
                major,
                rank,
                school,
                warning,
                mask,
                null
            )
        }
    }

    /**
     * Throws on null input; wrap the adapter with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2.Info.Education?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course")
        stringAdapter.toJson(writer, value.course)
        writer.name("date")
        // date goes through the list adapter, which produces a JSON array of strings.
        listAdapter.toJson(writer, value.date)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("gpa")
        stringAdapter.toJson(writer, value.gpa)
        writer.name("major")
        stringAdapter.toJson(writer, value.major)
        writer.name("rank")
        stringAdapter.toJson(writer, value.rank)
        writer.name("school")
        stringAdapter.toJson(writer, value.school)
        writer.name("warning")
        stringAdapter.toJson(writer, value.warning)
        writer.endObject()
    }

    /**
     * 58 matches the exact length of the built text.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("ResumeDetailResponse2.Info.Education")
        append(')')
    }
}
