/*
 * Converts the resume tips model to and from a JSON object of ten string keys with Moshi, mapping
 * snake_case keys such as main_experience to camelCase properties. toJson writes all ten keys in a
 * fixed order. fromJson reads keys in any order and clears one mask bit per key read. At the end
 * it calls the plain constructor if all ten keys were read; otherwise it calls the Kotlin defaults
 * constructor, which it looks up by reflection once and caches in constructorRef.
 */
package com.quavoro.resume.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_TipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResumeDetailResponse2.Tips>() {
    /**
     * Order matters here. Each name's index selects its branch in fromJson and the mask bit that
     * branch clears, from edu at bit 0 to works at bit 9, so adding or moving a name means
     * updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("edu", "interest",
        "internship", "main_experience", "org", "prize_experience", "science", "skill", "summary",
        "works")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "edu")

    /**
     * Cached on first use; it is volatile so the constructor is visible across threads, and a race
     * between threads only causes a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResumeDetailResponse2.Tips>? = null

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(48,
            "GeneratedJsonAdapter(ResumeDetailResponse2.Tips)")

    /**
     * A null value throws rather than writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResumeDetailResponse2.Tips?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edu")
        stringAdapter.toJson(writer, value_.edu)

        writer.name("interest")
        stringAdapter.toJson(writer, value_.interest)

        writer.name("internship")
        stringAdapter.toJson(writer, value_.internship)

        writer.name("main_experience")
        stringAdapter.toJson(writer, value_.mainExperience)

        writer.name("org")
        stringAdapter.toJson(writer, value_.org)

        writer.name("prize_experience")
        stringAdapter.toJson(writer, value_.prizeExperience)

        writer.name("science")
        stringAdapter.toJson(writer, value_.science)

        writer.name("skill")
        stringAdapter.toJson(writer, value_.skill)

        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)

        writer.name("works")
        stringAdapter.toJson(writer, value_.works)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Tips {
        var edu: String? = null
        var interest: String? = null
        var internship: String? = null
        var mainExperience: String? = null
        var org: String? = null
        var prizeExperience: String? = null
        var science: String? = null
        var skill: String? = null
        var summary: String? = null
        var works: String? = null
        // Starts with every bit set; a bit still set after the loop marks a parameter that was
        // never read and must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values; a key repeated in the
            // object overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    edu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edu", "edu", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    interest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interest",
                        "interest", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    internship = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internship",
                        "internship", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // unexpectedNull takes the Kotlin property name first and the JSON key second;
                    // the two differ only for main_experience and prize_experience.
                    mainExperience = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mainExperience", "main_experience", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    prizeExperience = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("prizeExperience", "prize_experience", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    science = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("science", "science", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    skill = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("skill", "skill", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    summary = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("summary", "summary", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    works = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("works", "works",
                        reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 9 turns -1 into -1024, so this holds only when all ten keys were
        // read and each variable is non-null. For example, an object with just edu and works
        // clears bits 0 and 9, giving -514, and the else branch runs.
        if (mask0 == -1024) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResumeDetailResponse2.Tips(
                edu = edu as String,
                interest = interest as String,
                internship = internship as String,
                mainExperience = mainExperience as String,
                org = org as String,
                prizeExperience = prizeExperience as String,
                science = science as String,
                skill = skill as String,
                summary = summary as String,
                works = works as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ResumeDetailResponse2.Tips> =
                this.constructorRef ?:
            ResumeDetailResponse2.Tips::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The set bits of the mask tell the defaults constructor which of the null arguments
            // to replace with defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(edu, interest, internship, mainExperience, org,
                    prizeExperience, science, skill, summary, works, mask0, null)
        }
    }
}
