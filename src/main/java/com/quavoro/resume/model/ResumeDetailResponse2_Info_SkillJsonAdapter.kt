/*
 * Reads and writes the nested resume skill model as a JSON object with three string keys through
 * Moshi. toJson writes every key in a fixed order. fromJson accepts keys in any order and clears
 * one mask bit for each key it reads. It then calls the plain constructor when all three keys were
 * read, or otherwise the Kotlin defaults constructor so the missing keys get their defaults; that
 * constructor is found by reflection once and cached.
 */
package com.quavoro.resume.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_SkillJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResumeDetailResponse2.Info.Skill>() {
    /**
     * The position of each name is what selectName returns, and it picks the mask bit that
     * fromJson clears: desc is bit 0, name is bit 1 and stype is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "name", "stype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    /**
     * Set on the first read that lacks a key; it is volatile so the cached constructor is seen
     * across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResumeDetailResponse2.Info.Skill>? = null

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(54,
            "GeneratedJsonAdapter(ResumeDetailResponse2.Info.Skill)")

    override fun toJson(writer: JsonWriter, value_: ResumeDetailResponse2.Info.Skill?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Info.Skill {
        var desc: String? = null
        var name: String? = null
        var stype: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 marks a key not listed in options, whose name and value are skipped;
            // a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    stype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype", "stype",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // With all three keys read, only bits 0 to 2 are cleared, which gives -8. For example, an
        // object with only name leaves -3, so desc and stype go in as null with bits 0 and 2 still
        // set, meaning they take their defaults.
        if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResumeDetailResponse2.Info.Skill(
                desc = desc as String,
                name = name as String,
                stype = stype as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ResumeDetailResponse2.Info.Skill> =
                this.constructorRef ?:
            ResumeDetailResponse2.Info.Skill::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(desc, name, stype, mask0, null)
        }
    }
}
