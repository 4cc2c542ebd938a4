/*
 * Converts PositionResponse.AppointmentInfo to and from a JSON object with the keys
 * can_appointment, is_appointment, appointment_time and related_url. fromJson reads the keys in
 * any order, skips unknown ones, and rejects a JSON null for any of the four properties. It clears
 * one mask bit per property it reads. It then builds the object directly when all four are
 * present, or through the cached defaults constructor when any is missing. toJson writes all four
 * keys in the order listed in options.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_AppointmentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PositionResponse.AppointmentInfo>() {
    /**
     * selectName returns the index in this list: 0 through 3, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_appointment",
        "is_appointment", "appointment_time", "related_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "canAppointment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "isAppointment")

    /**
     * This one String adapter reads and writes both appointment_time and related_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "appointmentTime")

    @Volatile
    private var constructorRef: Constructor<PositionResponse.AppointmentInfo>? = null

    override fun fromJson(reader: JsonReader): PositionResponse.AppointmentInfo {
        // These starting values only fill argument slots for absent keys. The defaults constructor
        // replaces every parameter whose mask bit is still set with that parameter's declared
        // default.
        var canAppointment: Boolean? = false
        var isAppointment: Int? = 0
        var appointmentTime: String? = null
        var relatedUrl: String? = null
        // Bits 0 to 3 map to can_appointment, is_appointment, appointment_time and related_url, in
        // the same order as options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canAppointment = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("canAppointment", "can_appointment", reader)
                    // Non-null value `canAppointment` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isAppointment = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isAppointment", "is_appointment", reader)
                    // Non-null value `isAppointment` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    appointmentTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appointmentTime", "appointment_time", reader)
                    // Non-null value `appointmentTime` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    relatedUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("relatedUrl", "related_url", reader)
                    // Non-null value `relatedUrl` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared gives 0xfffffff0. For example, an object with only can_appointment
        // and related_url clears bits 0 and 3, giving 0xfffffff6, so isAppointment and
        // appointmentTime come from their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            PositionResponse.AppointmentInfo(
                canAppointment = canAppointment as Boolean,
                isAppointment = isAppointment as Int,
                appointmentTime = appointmentTime as String,
                relatedUrl = relatedUrl as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PositionResponse.AppointmentInfo::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                canAppointment,
                isAppointment,
                appointmentTime,
                relatedUrl,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws NullPointerException. Wrapping the adapter with nullSafe() lets nulls
     * through before this check.
     */
    override fun toJson(writer: JsonWriter, `value_`: PositionResponse.AppointmentInfo?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_appointment")
        booleanAdapter.toJson(writer, `value_`.canAppointment)
        writer.name("is_appointment")
        intAdapter.toJson(writer, `value_`.isAppointment)
        writer.name("appointment_time")
        stringAdapter.toJson(writer, `value_`.appointmentTime)
        writer.name("related_url")
        stringAdapter.toJson(writer, `value_`.relatedUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PositionResponse.AppointmentInfo").append(')')
    }
}
