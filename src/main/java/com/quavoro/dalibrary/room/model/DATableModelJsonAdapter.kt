/*
 * Converts DATableModel objects to and from JSON objects with nineteen snake_case keys, using
 * Moshi's streaming reader and writer. Reading matches each key against a fixed option table,
 * keeps the value in a local variable, and clears one bit of an int mask to record that the key
 * was seen. When the object ends, the mask decides between the plain constructor and a Kotlin
 * defaults constructor found by reflection. Writing emits the same keys in the same order. One
 * string adapter and one long adapter serve every value, and the reflective constructor is looked
 * up on first need and kept in a volatile field that later calls reuse.
 */
package com.quavoro.dalibrary.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve many reads
 * and writes.
 */
internal class DATableModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DATableModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mid", "user_uuid", "version", "version_code", "channel", "event_type", "event_id", "page", "time", "content_id", "from", "ext_value", "ext_value1", "ext_value2", "utm_source", "utm_campaign", "platform", "ab_test_id", "ab_group_id")

    /**
     * Every String property shares this adapter; the "mid" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mid")

    /**
     * Uses the primitive long type, and serves both version_code and time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "versionCode")

    /**
     * Written without a lock, so two threads calling at the same time may both do the lookup and
     * store it; later calls read the stored value.
     */
    @Volatile
    private var cachedConstructor: Constructor<DATableModel>? = null

    /**
     * Duplicate keys overwrite the earlier value, and a JSON null for any known key throws the
     * exception built by Util.unexpectedNull, naming both the property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): DATableModel {
        var mMid: String? = null
        var mUserUUID: String? = null
        var version: String? = null
        // Starting at zero matters only on the reflective path. There a missing key leaves its
        // mask bit set, so the constructor uses the property default instead of this zero.
        var mVersionCode = 0L
        var mChannel: String? = null
        var mEventType: String? = null
        var mEventId: String? = null
        var mPage: String? = null
        var mTime = 0L
        var mContentId: String? = null
        var from: String? = null
        var extValue: String? = null
        var extValue1: String? = null
        var extValue2: String? = null
        var utmSource: String? = null
        var utmCampaign: String? = null
        var platform: String? = null
        var abTestId: String? = null
        var abGroupId: String? = null
        // Bit i stands for constructor parameter i of the defaults constructor. Bit 0 belongs to
        // the leading Long parameter and is never cleared, and bits 20 to 31 are never touched.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader in step for nested objects or
                    // arrays under unknown keys.
                    reader.skipValue()
                }
                0 -> {
                    mMid = stringAdapter.fromJson(reader)
                    if (mMid == null) {
                        throw Util.unexpectedNull("mid", "mid", reader)
                    }
                    // 0xfffffffd has only bit 1 clear, marking parameter 1 (mid) as supplied. Each
                    // later branch clears the next bit, up to bit 19 for ab_group_id.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                1 -> {
                    mUserUUID = stringAdapter.fromJson(reader)
                    if (mUserUUID == null) {
                        throw Util.unexpectedNull("userUUID", "user_uuid", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    // The elvis throw turns a null from the adapter into the same error the string
                    // branches raise.
                    mVersionCode = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode", "version_code", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    mChannel = stringAdapter.fromJson(reader)
                    if (mChannel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                5 -> {
                    mEventType = stringAdapter.fromJson(reader)
                    if (mEventType == null) {
                        throw Util.unexpectedNull("eventType", "event_type", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    mEventId = stringAdapter.fromJson(reader)
                    if (mEventId == null) {
                        throw Util.unexpectedNull("eventId", "event_id", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                7 -> {
                    mPage = stringAdapter.fromJson(reader)
                    if (mPage == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                8 -> {
                    mTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                9 -> {
                    mContentId = stringAdapter.fromJson(reader)
                    if (mContentId == null) {
                        throw Util.unexpectedNull("contentId", "content_id", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                10 -> {
                    from = stringAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                11 -> {
                    extValue = stringAdapter.fromJson(reader)
                    if (extValue == null) {
                        throw Util.unexpectedNull("extValue", "ext_value", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                12 -> {
                    extValue1 = stringAdapter.fromJson(reader)
                    if (extValue1 == null) {
                        throw Util.unexpectedNull("extValue1", "ext_value1", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                13 -> {
                    extValue2 = stringAdapter.fromJson(reader)
                    if (extValue2 == null) {
                        throw Util.unexpectedNull("extValue2", "ext_value2", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                14 -> {
                    utmSource = stringAdapter.fromJson(reader)
                    if (utmSource == null) {
                        throw Util.unexpectedNull("utmSource", "utm_source", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                15 -> {
                    utmCampaign = stringAdapter.fromJson(reader)
                    if (utmCampaign == null) {
                        throw Util.unexpectedNull("utmCampaign", "utm_campaign", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                16 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                17 -> {
                    abTestId = stringAdapter.fromJson(reader)
                    if (abTestId == null) {
                        throw Util.unexpectedNull("abTestId", "ab_test_id", reader)
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                18 -> {
                    abGroupId = stringAdapter.fromJson(reader)
                    if (abGroupId == null) {
                        throw Util.unexpectedNull("abGroupId", "ab_group_id", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff00001 is the value left when bits 1 to 19 are all cleared, meaning every key was
        // present and non-null, so the casts below cannot fail. For example, JSON holding only mid
        // and time leaves mask0 = 0xfffffdfd, which fails this test and takes the reflective path.
        if (mask0 == 0xfff00001.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DATableModel(
                    mid = mMid as String,
                    userUUID = mUserUUID as String,
                    version = version as String,
                    versionCode = mVersionCode,
                    channel = mChannel as String,
                    eventType = mEventType as String,
                    eventId = mEventId as String,
                    page = mPage as String,
                    time = mTime,
                    contentId = mContentId as String,
                    from = from as String,
                    extValue = extValue as String,
                    extValue1 = extValue1 as String,
                    extValue2 = extValue2 as String,
                    utmSource = utmSource as String,
                    utmCampaign = utmCampaign as String,
                    platform = platform as String,
                    abTestId = abTestId as String,
                    abGroupId = abGroupId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DATableModel> = this.cachedConstructor ?: DATableModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The parameter list mirrors the values passed below: twenty constructor
                // arguments, then the Int mask, then Moshi's marker class.
                this.cachedConstructor = it
            }
            // For every bit still set in mask0, the defaults constructor replaces the passed value
            // with the property default. Because bit 0 is always set, the leading 0L is never
            // used.
            val result: DATableModel = localConstructor.newInstance(
                    0L,
                    mMid,
                    mUserUUID,
                    version,
                    mVersionCode,
                    mChannel,
                    mEventType,
                    mEventId,
                    mPage,
                    mTime,
                    mContentId,
                    from,
                    extValue,
                    extValue1,
                    extValue2,
                    utmSource,
                    utmCampaign,
                    platform,
                    abTestId,
                    abGroupId,
                    mask0,
                    null
            )
            // Reflection failures from getDeclaredConstructor or newInstance are not caught here
            // and reach the caller.
            return result
        }
    }

    /**
     * Writes all nineteen keys unconditionally and never writes the leading Long constructor
     * argument. After a round trip, that argument therefore comes back as its default.
     */
    override fun toJson(writer: JsonWriter, value: DATableModel?) {
        // Only a non-null value can be written. Wrapping the adapter with nullSafe() makes a null
        // value write as JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mid")
        stringAdapter.toJson(writer, value.mid)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUUID)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        longAdapter.toJson(writer, value.versionCode)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("event_type")
        stringAdapter.toJson(writer, value.eventType)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("page")
        stringAdapter.toJson(writer, value.page)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("content_id")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("ext_value")
        stringAdapter.toJson(writer, value.extValue)
        writer.name("ext_value1")
        stringAdapter.toJson(writer, value.extValue1)
        writer.name("ext_value2")
        stringAdapter.toJson(writer, value.extValue2)
        writer.name("utm_source")
        stringAdapter.toJson(writer, value.utmSource)
        writer.name("utm_campaign")
        stringAdapter.toJson(writer, value.utmCampaign)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("ab_test_id")
        stringAdapter.toJson(writer, value.abTestId)
        writer.name("ab_group_id")
        stringAdapter.toJson(writer, value.abGroupId)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(" (21), plus "DATableModel"
     * (12), plus ")" (1).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DATableModel").append(')')
    }
}
