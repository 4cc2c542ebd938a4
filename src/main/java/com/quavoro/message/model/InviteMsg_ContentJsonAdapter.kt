/*
 * Converts InviteMsg.Content, a thirteen-property object, to and from JSON with Moshi. fromJson
 * reads keys into local holders and clears one bit of mask0 for each key it reads. When the object
 * closes, the mask chooses the path: if all thirteen keys arrived, the primary constructor is
 * called directly; otherwise the defaults constructor is called by reflection with the mask, so
 * missing parameters take their declared defaults. That reflective constructor is looked up once
 * and cached in constructorRef, and toJson writes every property in the same order as options
 * through three shared delegate adapters.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteMsg_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteMsg.Content>() {
    @Volatile
    private var constructorRef: Constructor<InviteMsg.Content>? = null

    /**
     * The position of each name fixes both its when branch and its mask bit: index n clears bit 1
     * shl n. For example, "month" is index 10 and clears 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c_tags", "city", "company_name",
            "day", "degree", "hope_you", "intern_name", "intern_status", "intern_type",
            "invite_time", "month", "salary", "title")

    /**
     * This adapter is shared by c_tags and hope_you; stringAdapter serves the eight string
     * properties, and intAdapter serves day, invite_time and month.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cTags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "city")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "day")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): InviteMsg.Content {
        var cTags: List<String>? = null
        var city: String? = null
        var companyName: String? = null
        // The Int holders start at 0 rather than null because newInstance unboxes them into int
        // parameters, and a null there would make reflection throw IllegalArgumentException. When
        // the key is missing, the defaults constructor ignores this placeholder.
        var day: Int? = 0
        var degree: String? = null
        var hopeYou: List<String>? = null
        var internName: String? = null
        var internStatus: String? = null
        var internType: String? = null
        var inviteTime: Int? = 0
        var month: Int? = 0
        var salary: String? = null
        var title: String? = null
        // One bit per property; a cleared bit means the property was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cTags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTags",
                            "c_tags", reader)
                    // The bit is cleared only after a non-null value was read, because a JSON null
                    // throws first. A repeated key overwrites the holder, and its bit stays
                    // cleared.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                            reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
                            "company_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    degree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree",
                            "degree", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    hopeYou = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hopeYou", "hope_you", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    internName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internName",
                            "intern_name", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    internStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "internStatus", "intern_status", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    internType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internType",
                            "intern_type", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    inviteTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteTime",
                            "invite_time", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
                            reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    salary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salary",
                            "salary", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Skipped keys never touch mask0, so unknown fields cannot make an object look
                    // complete.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1fff covers the low thirteen bits, so its inverse, -8192, is reached only when every
        // one of those bits has been cleared. If only "salary" is missing, bit 11 (0x800) stays
        // set, mask0 is -6144, and the else branch runs.
        if (mask0 == 0x1fff.inv()) {
            // Every property was present, so the primary constructor can be used
            return InviteMsg.Content(
                    cTags = cTags as List<String>,
                    city = city as String,
                    companyName = companyName as String,
                    day = day as Int,
                    degree = degree as String,
                    hopeYou = hopeYou as List<String>,
                    internName = internName as String,
                    internStatus = internStatus as String,
                    internType = internType as String,
                    inviteTime = inviteTime as Int,
                    month = month as Int,
                    salary = salary as String,
                    title = title as String
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<InviteMsg.Content> = this.constructorRef
                    ?: InviteMsg.Content::class.java.getDeclaredConstructor(List::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            String::class.java, List::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the thirteen values in declaration order, then mask0, then null
            // for the marker parameter, matching the parameter list passed to
            // getDeclaredConstructor. A set bit at position i makes the constructor use the
            // declared default for parameter i instead of the placeholder passed here.
            return localConstructor.newInstance(
                    cTags,
                    city,
                    companyName,
                    day,
                    degree,
                    hopeYou,
                    internName,
                    internStatus,
                    internType,
                    inviteTime,
                    month,
                    salary,
                    title,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InviteMsg.Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written unconditionally in options order, so the output always
        // carries every property, even when the object was built from partial JSON.
        writer.beginObject()
        writer.name("c_tags")
        listOfStringAdapter.toJson(writer, value.cTags)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("hope_you")
        listOfStringAdapter.toJson(writer, value.hopeYou)
        writer.name("intern_name")
        stringAdapter.toJson(writer, value.internName)
        writer.name("intern_status")
        stringAdapter.toJson(writer, value.internStatus)
        writer.name("intern_type")
        stringAdapter.toJson(writer, value.internType)
        writer.name("invite_time")
        intAdapter.toJson(writer, value.inviteTime)
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.name("salary")
        stringAdapter.toJson(writer, value.salary)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InviteMsg.Content)"
}
