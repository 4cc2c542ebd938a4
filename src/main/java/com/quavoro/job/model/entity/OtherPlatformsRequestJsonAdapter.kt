/*
 * Reads and writes OtherPlatformsRequest as JSON through String, nullable String and nullable Int
 * adapters that are taken from Moshi once, when the adapter is built. fromJson matches each key
 * against a fixed option table and fails on a required key that is null or absent. It also records
 * in a bit mask which optional keys appeared. If all of them appeared it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, looked up reflectively
 * and cached, so absent properties get their declared defaults.
 */
package com.quavoro.job.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherPlatformsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OtherPlatformsRequest>() {
    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * branches in fromJson; an unknown key yields -1.
     */
    private val options = JsonReader.Options.of(
        "uuid",
        "group_uuid",
        "mxa_data",
        "position",
        "report_time",
        "internship_time",
        "days")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "internUuid")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "eventData")
    private val nullableIntegerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "days")
    /**
     * Holds the cached defaults constructor; volatile makes a reference stored by one thread
     * visible to others, and two threads doing the first lookup at once only repeat the
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<OtherPlatformsRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(OtherPlatformsRequest)"
    }

    override fun fromJson(reader: JsonReader): OtherPlatformsRequest? {
        reader.beginObject()
        // Starts with every bit set; bit n stands for constructor parameter n and is cleared when
        // that optional key is read, so a cleared bit means use the given value and a set bit
        // means use the default.
        var mask = -1
        var internUuid: String? = null
        var groupUUid: String? = null
        var eventData: String? = null
        var position: String? = null
        var reportTime: String? = null
        var internshipTime: String? = null
        var days: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    internUuid = stringAdapter.fromJson(reader)
                    // A uuid present as JSON null is rejected here, while a missing uuid is caught
                    // only after the whole object has been read.
                    if (internUuid == null) {
                        throw Util.unexpectedNull("internUuid", "uuid", reader)
                    }
                }
                1 -> {
                    groupUUid = stringAdapter.fromJson(reader)
                    if (groupUUid == null) {
                        throw Util.unexpectedNull("groupUUid", "group_uuid", reader)
                    }
                }
                2 -> {
                    eventData = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    position = stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                4 -> {
                    reportTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    internshipTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    days = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -117 is -1 with bits 2, 4, 5 and 6 cleared (0x04 + 0x10 + 0x20 + 0x40 = 116), meaning
        // every optional key appeared, possibly as null, so no default is needed.
        return if (mask == -117) {
            OtherPlatformsRequest(
                internUuid = internUuid
                    ?: throw Util.missingProperty("internUuid", "uuid", reader),
                groupUUid = groupUUid
                    ?: throw Util.missingProperty("groupUUid", "group_uuid", reader),
                eventData = eventData,
                position = position
                    ?: throw Util.missingProperty("position", "position", reader),
                reportTime = reportTime,
                internshipTime = internshipTime,
                days = days)
        } else {
            // Example: input with only uuid, group_uuid and position leaves mask at -1, so this
            // path runs and the four optional parameters, passed as null with their bits still
            // set, get their defaults; the parameter types mirror the seven properties plus the
            // Int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OtherPlatformsRequest> =
                this.constructorRef ?: OtherPlatformsRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            val groupUUid1 = groupUUid
            localConstructor.newInstance(
                internUuid
                    ?: throw Util.missingProperty("internUuid", "uuid", reader),
                groupUUid1
                    ?: throw Util.missingProperty("groupUUid", "group_uuid", reader),
                eventData,
                position
                    ?: throw Util.missingProperty("position", "position", reader),
                reportTime,
                internshipTime,
                days,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OtherPlatformsRequest?) {
        // Null is rejected here, and callers that need null output wrap the adapter with nullSafe;
        // null optional properties go to the writer as null, so whether their keys appear depends
        // on its serializeNulls setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.internUuid)
        writer.name("group_uuid")
        stringAdapter.toJson(writer, value.groupUUid)
        writer.name("mxa_data")
        nullableStringAdapter.toJson(writer, value.eventData)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("report_time")
        nullableStringAdapter.toJson(writer, value.reportTime)
        writer.name("internship_time")
        nullableStringAdapter.toJson(writer, value.internshipTime)
        writer.name("days")
        nullableIntegerAdapter.toJson(writer, value.days)
        writer.endObject()
    }
}
