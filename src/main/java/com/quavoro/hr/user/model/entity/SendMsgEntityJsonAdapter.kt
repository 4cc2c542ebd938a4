/*
 * Converts SendMsgEntity to and from JSON with Moshi, mapping the keys tel, area_code, stype,
 * randstr, ticket and isVoice onto the entity's properties. fromJson reads the object once and
 * stores each known field. For each of the four optional fields it reads, it also clears a bit in
 * a mask. It then builds the entity directly, or through the Kotlin constructor that fills in
 * defaults. toJson writes all six keys back in a fixed order.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendMsgEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendMsgEntity>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches in
     * fromJson (0 for tel up to 5 for isVoice) must follow this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tel", "area_code", "stype",
            "randstr", "ticket", "isVoice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isVoice")

    /**
     * Filled on the first read that lacks an optional key and reused afterwards; it is volatile so
     * a constructor found on one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<SendMsgEntity>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SendMsgEntity").append(')') }

    override fun fromJson(reader: JsonReader): SendMsgEntity {
        var tel: String? = null
        var areaCode: String? = null
        var stype: String? = null
        var randStr: String? = null
        var ticket: String? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, which reflection cannot pass as null; when the key is absent, the mask tells
        // the constructor to ignore this value.
        var isVoice: Boolean? = false
        // All 32 bits start set, and a set bit means use the default for that parameter; bits 2 to
        // 5 belong to stype, randStr, ticket and isVoice.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any known key throws here, whereas a missing key is
                // only handled after the loop.
                0 -> tel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tel", "tel", reader)
                1 -> areaCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("areaCode", "area_code", reader)
                2 -> {
                    stype = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stype", "stype", reader)
                    // 0xfffffffb is all ones except the value 4, so this clears bit 2 to mark
                    // stype as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    randStr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("randStr", "randstr", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    ticket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isVoice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVoice", "isVoice", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 is -1 with bits 2 to 5 cleared, reached only when all four optional keys were
        // read; for example, JSON with only tel, area_code and stype leaves mask0 at 0xfffffffb,
        // so the reflective path runs and randStr, ticket and isVoice take their defaults.
        if (mask0 == 0xffffffc3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SendMsgEntity(
                    tel = tel ?: throw Util.missingProperty("tel", "tel", reader),
                    areaCode = areaCode ?: throw Util.missingProperty("areaCode", "area_code",
                            reader),
                    stype = stype as String,
                    randStr = randStr as String,
                    ticket = ticket as String,
                    isVoice = isVoice as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    SendMsgEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The mask and a trailing null fill the two extra parameters of the defaults
            // constructor; tel and area_code are still required and throw missingProperty when
            // absent.
            return localConstructor.newInstance(
                tel ?: throw Util.missingProperty("tel", "tel", reader),
                areaCode ?: throw Util.missingProperty("areaCode", "area_code", reader),
                stype,
                randStr,
                ticket,
                isVoice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SendMsgEntity?) {
        // Nulls are rejected outright; callers that need them must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, whether default or not, under the same keys fromJson reads,
        // so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("tel")
        stringAdapter.toJson(writer, value.tel)
        writer.name("area_code")
        stringAdapter.toJson(writer, value.areaCode)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.name("randstr")
        stringAdapter.toJson(writer, value.randStr)
        writer.name("ticket")
        stringAdapter.toJson(writer, value.ticket)
        writer.name("isVoice")
        booleanAdapter.toJson(writer, value.isVoice)
        writer.endObject()
    }
}
