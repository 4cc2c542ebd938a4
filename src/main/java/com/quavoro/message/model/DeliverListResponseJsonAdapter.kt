/*
 * Converts DeliverListResponse to and from JSON under snake_case keys. fromJson reads the object
 * once, matches each key to an index in options, decodes the value with a typed adapter, and
 * clears one mask bit for each key it sees. If every key appeared, it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor, cached in
 * constructorRef, so absent keys get the class defaults.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST")
public class DeliverListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliverListResponse>() {
    /**
     * Capacity 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeliverListResponse").append(')')
    }

    /**
     * Key order fixes the index selectName returns and the bit that key clears: key i clears bit
     * i, so uuid at index 5 clears 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "deliver_status", 
    "intern", 
    "is_unread", 
    "latest_time", 
    "time", 
    "uuid", 
    "appointment_deliver_status",
    "appointment_deliver_time", 
    )

    /**
     * Each adapter is looked up once per instance; latestTimeAdapter also serves time, and
     * uuidAdapter also serves appointment_deliver_time.
     */
    private val deliverStatusAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "deliverStatus")

    private val internAdapter: JsonAdapter<DeliverListResponse.InternBean?> =
        moshi.adapter<DeliverListResponse.InternBean?>(DeliverListResponse.InternBean::class.java,
        emptySet(), "intern")

    private val isUnreadAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isUnread")

    private val latestTimeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "latestTime")

    private val uuidAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "uuid")

    private val appointmentDeliverStatusAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "appointmentDeliverStatus")

    /**
     * Cached default-arguments constructor; concurrent first calls may each look it up and store
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<DeliverListResponse>? = null

    public override fun fromJson(reader: JsonReader): DeliverListResponse {
        // Absent keys keep these placeholders, which the default-constructor path replaces because
        // their mask bits stay set.
        var deliverStatus: String? = null
        var intern: DeliverListResponse.InternBean? = null
        var isUnread: Boolean = false

        var latestTime: Long? = null
        var time: Long? = null
         var uuid: String? = null
        var appointmentDeliverStatus: Int? = 0
        var appointmentDeliverTime: String? = null
        // All bits set (value -1); a set bit tells the default constructor to use that parameter's
        // default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {

                0 -> {
                    deliverStatus = this.deliverStatusAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    intern = this.internAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null for a non-null property throws the exception from
                    // Util.unexpectedNull, naming the property and the JSON key.
                    isUnread = this.isUnreadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isUnread", "is_unread", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    // A nullable field accepts JSON null and still clears its bit, so an explicit
                    // null stays null instead of becoming 0L.
                    latestTime = this.latestTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    time = this.latestTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    uuid = this.uuidAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uuid", "uuid", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    appointmentDeliverStatus = this.appointmentDeliverStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointmentDeliverStatus", "appointment_deliver_status", reader)

                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    // Uses the non-null String adapter, so a JSON null fails here as it does for
                    // uuid.
                    appointmentDeliverTime = this.uuidAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appointmentDeliverTime", "appointment_deliver_time", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff00 only when all eight low bits are cleared. The non-null keys
        // then either received a value or threw, so the !! calls hold.
        if (mask == 0xffffff00.toInt()) {
            return DeliverListResponse(
                deliverStatus = deliverStatus,
                intern = intern,
                isUnread = isUnread,
                latestTime = latestTime,
                time = time,
                uuid = uuid!!,
                appointmentDeliverStatus = appointmentDeliverStatus!!,
                appointmentDeliverTime = appointmentDeliverTime!!,
            )
        }
        // Parameter types are the eight properties in order, then the int mask and the marker type
        // that Kotlin appends.
        val localConstructor: Constructor<DeliverListResponse> = this.constructorRef ?:
        DeliverListResponse::class.java.getDeclaredConstructor(String::class.java,
                DeliverListResponse.InternBean::class.java,
                Boolean::class.javaPrimitiveType!!, Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType!!,
            String::class.java,
            Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Example: JSON with only uuid and is_unread clears bits 5 and 2, so mask is 0xffffffdb
        // and the other six fields take their defaults. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            deliverStatus,
            intern,
            isUnread,
            latestTime,
            time,
            uuid,
            appointmentDeliverStatus,
            appointmentDeliverTime,
            mask,
            null
        )
    }

    /**
     * Writes all eight keys in options order; a null value_ throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: DeliverListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliver_status")
        this.deliverStatusAdapter.toJson(writer, value_.deliverStatus)
        writer.name("intern")
        this.internAdapter.toJson(writer, value_.intern)
        writer.name("is_unread")
        this.isUnreadAdapter.toJson(writer, value_.isUnread)
        writer.name("latest_time")
        this.latestTimeAdapter.toJson(writer, value_.latestTime)
        writer.name("time")
        this.latestTimeAdapter.toJson(writer, value_.time)
        writer.name("uuid")
        this.uuidAdapter.toJson(writer, value_.uuid)
        writer.name("appointment_deliver_status")
        this.appointmentDeliverStatusAdapter.toJson(writer, value_.appointmentDeliverStatus)
        writer.name("appointment_deliver_time")
        this.uuidAdapter.toJson(writer, value_.appointmentDeliverTime)
        writer.endObject()
    }
}
