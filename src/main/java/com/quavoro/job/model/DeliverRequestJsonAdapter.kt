/*
 * Converts DeliverRequest to and from JSON with Moshi's streaming reader and writer. fromJson
 * reads keys in any order into local variables and rejects null or absent values for the four
 * required properties. It also records in a bit mask which of the defaulted properties were seen.
 * If all of them appeared it calls the constructor directly; otherwise it calls the Kotlin
 * synthetic defaults constructor through reflection and caches the looked-up Constructor in a
 * volatile field. toJson writes all eleven keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliverRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverRequest>() {
    /**
     * Filled on the first decode that lacks a defaulted key. Later decodes reuse it and skip the
     * getDeclaredConstructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeliverRequest>? = null

    /**
     * selectName returns the position of a matched key in this list, or -1, so the order here must
     * match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "inuuid", "group_uuid", "stype", "report_time", "internship_time", "days", "email", "act",
        "mxa_data", "position", "deliver_type")

    /**
     * One non-null String adapter serves all three required string properties, although the name
     * passed is only that of the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "internUuid")

    /**
     * Shared by all seven nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reportTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "deliverType")

    /**
     * The capacity of 36 is the exact length of the text: 21 characters for the prefix, 14 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeliverRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliverRequest {
        var internUuid: String? = null
        var groupUuid: String? = null
        var sType: String? = null
        var reportTime: String? = null
        var internshipTime: String? = null
        var days: String? = null
        var email: String? = null
        var activity: String? = null
        var eventData: String? = null
        var position: String? = null
        var deliverType: Int? = null
        // Each bit stands for one constructor parameter by position and starts set. A bit is
        // cleared when the JSON supplies that defaulted parameter; any bit still set tells the
        // defaults constructor to use the declared default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    internUuid = stringAdapter.fromJson(reader)
                    // A value that is present but null is rejected here. An absent key is caught
                    // later by missingProperty when the object is built.
                    if (internUuid == null) {
                        throw Util.unexpectedNull("internUuid", "inuuid", reader)
                    }
                }
                1 -> {
                    groupUuid = stringAdapter.fromJson(reader)
                    if (groupUuid == null) {
                        throw Util.unexpectedNull("groupUuid", "group_uuid", reader)
                    }
                }
                2 -> {
                    sType = stringAdapter.fromJson(reader)
                    if (sType == null) {
                        throw Util.unexpectedNull("sType", "stype", reader)
                    }
                }
                3 -> {
                    reportTime = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (0x8), which belongs to the fourth constructor parameter. Each
                    // later branch clears the bit of its own parameter index; for example,
                    // position at index 9 clears 0x200.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    internshipTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    days = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // activity has no default, so no mask bit is cleared, and a missing or null
                    // act key just leaves it null.
                    activity = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    eventData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // Follows the same rule as the required strings: a null value is rejected here
                    // and an absent key is rejected at construction.
                    deliverType = intAdapter.fromJson(reader)
                    if (deliverType == null) {
                        throw Util.unexpectedNull("deliverType", "deliver_type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName above, this drops an unknown key and its whole value
                    // so that the reader stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 3, 4, 5, 6, 8 and 9 (0x8+0x10+0x20+0x40+0x100+0x200 = 0x378) from all ones
        // gives 0xfffffc87, so this test is true only when all six defaulted keys were read. Bits
        // 0 to 2, 7 and 10 are never cleared because those parameters have no default. For
        // example, a body without email leaves 0x40 set, the mask becomes 0xfffffcc7, and the
        // reflective branch is taken.
        return if (mask0 == 0xfffffc87.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeliverRequest(
                    internUuid = internUuid ?: throw Util.missingProperty("internUuid", "inuuid", reader),
                    groupUuid = groupUuid ?: throw Util.missingProperty("groupUuid", "group_uuid", reader),
                    sType = sType ?: throw Util.missingProperty("sType", "stype", reader),
                    reportTime = reportTime,
                    internshipTime = internshipTime,
                    days = days,
                    email = email,
                    activity = activity,
                    eventData = eventData,
                    position = position,
                    deliverType = deliverType ?: throw Util.missingProperty("deliverType", "deliver_type", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (marker class is trailing argument)
            val localConstructor: Constructor<DeliverRequest> = this.constructorRef
                    ?: DeliverRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the eleven properties, then the mask, then a null marker. Required
            // values are still checked here, so a missing key throws the same error as in the
            // direct branch.
            localConstructor.newInstance(
                    internUuid ?: throw Util.missingProperty("internUuid", "inuuid", reader),
                    groupUuid ?: throw Util.missingProperty("groupUuid", "group_uuid", reader),
                    sType ?: throw Util.missingProperty("sType", "stype", reader),
                    reportTime, internshipTime, days, email, activity, eventData, position,
                    deliverType ?: throw Util.missingProperty("deliverType", "deliver_type", reader),
                    mask0,
                    null)
        }
    }

    /**
     * Passing null throws, so callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DeliverRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inuuid")
        stringAdapter.toJson(writer, value.internUuid)
        writer.name("group_uuid")
        stringAdapter.toJson(writer, value.groupUuid)
        writer.name("stype")
        stringAdapter.toJson(writer, value.sType)
        // Nullable properties are handed to the writer as null values, which Moshi's JsonWriter
        // leaves out unless serializeNulls is on.
        writer.name("report_time")
        nullableStringAdapter.toJson(writer, value.reportTime)
        writer.name("internship_time")
        nullableStringAdapter.toJson(writer, value.internshipTime)
        writer.name("days")
        nullableStringAdapter.toJson(writer, value.days)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("act")
        nullableStringAdapter.toJson(writer, value.activity)
        writer.name("mxa_data")
        nullableStringAdapter.toJson(writer, value.eventData)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        writer.name("deliver_type")
        intAdapter.toJson(writer, value.deliverType)
        writer.endObject()
    }
}
