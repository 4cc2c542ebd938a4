/*
 * Converts RecommendTrackingBean to and from JSON with Moshi, where property names differ from
 * JSON keys (userId is user_uuid, deviceId is mid). platform is the only property handled as
 * having a constructor default: mask0 records whether its key was read, and fromJson then picks
 * either the plain constructor or a reflectively found defaults constructor that fills in the
 * missing value. pageFrom may be null; every other field must be present and non-null.
 */
package com.quavoro.dalibrary.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendTrackingBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendTrackingBean>() {

    /**
     * Branch numbers in fromJson follow this order, and toJson writes the same spellings,
     * including platfrom and mxa_Data, so its output reads back through this adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_uuid", "mid", "version", "platfrom", "page", "page_from", "event_type", "event_id", "mxa_Data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pageFrom")

    @Volatile
    private var constructorRef: Constructor<RecommendTrackingBean>? = null

    override fun fromJson(reader: JsonReader): RecommendTrackingBean {
        var userId: String? = null
        var deviceId: String? = null
        var version: String? = null
        var platform: String? = null
        var page: String? = null
        var pageFrom: String? = null
        var eventType: String? = null
        var eventId: String? = null
        var mxaData: String? = null

        reader.beginObject()
        // All 32 bits start set; bit 3 stands for platform, and a set bit tells the defaults
        // constructor to use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_uuid", reader)
                1 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "mid", reader)
                2 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version",
                        reader)
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platfrom", reader)
                    // Clearing bit 3 (-9 is every bit but 8) turns -1 into 0xfffffff7, the value
                    // tested after the loop.
                    mask0 = mask0 and -9
                }
                4 -> page = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)
                // No null check: page_from may be JSON null or missing entirely.
                5 -> pageFrom = nullableStringAdapter.fromJson(reader)
                6 -> eventType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventType", "event_type", reader)
                7 -> eventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                8 -> mxaData = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mxaData", "mxa_Data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds exactly when platform was read; with no platfrom key mask0 is still -1
        // and the else branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (userId == null) {
                throw Util.missingProperty("userId", "user_uuid", reader)
            }
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "mid", reader)
            }
            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }
            // The cast cannot fail, because bit 3 is cleared only right after a non-null value was
            // assigned.
            platform = platform as String
            if (page == null) {
                throw Util.missingProperty("page", "page", reader)
            }
            if (eventType == null) {
                throw Util.missingProperty("eventType", "event_type", reader)
            }
            if (eventId == null) {
                throw Util.missingProperty("eventId", "event_id", reader)
            }
            if (mxaData == null) {
                throw Util.missingProperty("mxaData", "mxa_Data", reader)
            }
            return RecommendTrackingBean(
                userId = userId,
                deviceId = deviceId,
                version = version,
                platform = platform,
                page = page,
                pageFrom = pageFrom,
                eventType = eventType,
                eventId = eventId,
                mxaData = mxaData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the nine declared parameters, then
                // an Int bitmask of defaulted parameters, then a marker argument.
                localConstructor = RecommendTrackingBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required fields are checked after the lookup, so even a malformed object triggers
            // the reflective lookup on first use.
            if (userId == null) {
                throw Util.missingProperty("userId", "user_uuid", reader)
            }
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "mid", reader)
            }
            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }
            if (page == null) {
                throw Util.missingProperty("page", "page", reader)
            }
            if (eventType == null) {
                throw Util.missingProperty("eventType", "event_type", reader)
            }
            if (eventId == null) {
                throw Util.missingProperty("eventId", "event_id", reader)
            }
            if (mxaData == null) {
                throw Util.missingProperty("mxaData", "mxa_Data", reader)
            }
            // Example: input lacking platfrom passes platform as null with mask0 = -1, and bit 3
            // being set tells the constructor to substitute platform's default value instead.
            return localConstructor.newInstance(
                userId, // 0
                deviceId, // 1
                version, // 2
                platform, // 3
                page, // 4
                pageFrom, // 5
                eventType, // 6
                eventId, // 7
                mxaData, // 8
                mask0, // 9
                null // constructor marker
            )
        }
    }

    /**
     * Writes all nine keys in options order; pageFrom goes through the nullable adapter, so a null
     * pageFrom does not throw.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendTrackingBean?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("mid")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("platfrom")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("page")
        stringAdapter.toJson(writer, value_.page)
        writer.name("page_from")
        nullableStringAdapter.toJson(writer, value_.pageFrom)
        writer.name("event_type")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("mxa_Data")
        stringAdapter.toJson(writer, value_.mxaData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendTrackingBean)".toString()
    }
}
