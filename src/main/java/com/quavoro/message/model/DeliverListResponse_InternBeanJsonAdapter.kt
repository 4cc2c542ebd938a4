/*
 * Reads an InternBean key by key into local arrays and variables, then builds it in one call to
 * the class's constructor that takes a default mask, which gives every field whose key was absent
 * its declared default. selectName maps each key to its position in options, and that one index
 * picks the slot in strings or flags, the name in NAMES and the bit in the mask. The constructor
 * is found by reflection once and cached. toJson writes all thirteen keys in the same order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The generated adapter of DeliverListResponse.InternBean (the application list's position), which Moshi looks up
 * by this name; a key that is absent keeps the field's declared default.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
public class DeliverListResponse_InternBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliverListResponse.InternBean>() {
    /**
     * The order of these keys fixes the indices used in fromJson and fromValues, and NAMES must
     * list the property names in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "company_name", "company_uuid",
        "intern_name", "is_interview_info", "is_written_info", "is_xz", "logo", "maxsalary", "minsalary",
        "salary_desc", "status", "uuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isInterviewInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxsalary")

    @Volatile
    private var constructorRef: Constructor<DeliverListResponse.InternBean>? = null

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("DeliverListResponse.InternBean").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeliverListResponse.InternBean {
        // Sized 13 so an index can be used directly; strings fills only indices 0 to 3, 7 and 10
        // to 12, and flags only 4 to 6.
        val strings = arrayOfNulls<String>(13)
        val flags = arrayOfNulls<Boolean>(13)
        var maxsalary = 0
        var minsalary = 0
        // A field's bit is cleared once its key is read; the set bits take the declared defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Example: {"city":"Beijing","uuid":"a1"} clears bits 0 and 12, so mask goes from -1
            // to -2 to -4098 and the other eleven fields take their defaults.
            if (index >= 0) mask = mask and (1 shl index).inv()
            when (index) {
                // city, logo, salary_desc and status accept a JSON null and pass it on as null,
                // while company_name, company_uuid, intern_name and uuid throw, naming both the
                // property and the JSON key.
                0, 7, 10, 11 -> strings[index] = stringAdapter.fromJson(reader)
                1, 2, 3, 12 -> strings[index] = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(NAMES[index], options.strings()[index], reader)
                4, 5, 6 -> flags[index] = booleanAdapter.fromJson(reader)
                // The salaries are primitive ints, so a JSON null ends in an exception rather than
                // 0.
                8 -> maxsalary = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxsalary", "maxsalary", reader)
                9 -> minsalary = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minsalary", "minsalary", reader)
                -1 -> {
                    // Any key not in options gives -1 and is skipped, name and value, so extra
                    // keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return fromValues(strings, flags, maxsalary, minsalary, mask)
    }

    private fun fromValues(strings: Array<String?>, flags: Array<Boolean?>, maxsalary: Int, minsalary: Int, mask: Int): DeliverListResponse.InternBean {
        // The parameter types are the thirteen fields in options order, then the int mask and the
        // marker; with the cached reference a race between threads only repeats the lookup of the
        // same constructor.
        val constructor = constructorRef ?: DeliverListResponse.InternBean::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker; for each bit still set in mask the constructor
        // ignores the passed value, such as the 0 held for an absent maxsalary, and uses the
        // default.
        return constructor.newInstance(strings[0], strings[1], strings[2], strings[3], flags[4], flags[5], flags[6],
            strings[7], maxsalary, minsalary, strings[10], strings[11], strings[12], mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: DeliverListResponse.InternBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city"); stringAdapter.toJson(writer, value_.city)
        writer.name("company_name"); stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_uuid"); stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("intern_name"); stringAdapter.toJson(writer, value_.internName)
        writer.name("is_interview_info"); booleanAdapter.toJson(writer, value_.isInterviewInfo)
        writer.name("is_written_info"); booleanAdapter.toJson(writer, value_.isWrittenInfo)
        writer.name("is_xz"); booleanAdapter.toJson(writer, value_.isXz)
        writer.name("logo"); stringAdapter.toJson(writer, value_.logo)
        writer.name("maxsalary"); intAdapter.toJson(writer, value_.maxsalary)
        writer.name("minsalary"); intAdapter.toJson(writer, value_.minsalary)
        writer.name("salary_desc"); stringAdapter.toJson(writer, value_.salaryDesc)
        writer.name("status"); stringAdapter.toJson(writer, value_.status)
        writer.name("uuid"); stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    private companion object {
        val NAMES = arrayOf("city", "companyName", "companyUuid", "internName", "isInterviewInfo", "isWrittenInfo",
            "isXz", "logo", "maxsalary", "minsalary", "salaryDesc", "status", "uuid")
    }
}
