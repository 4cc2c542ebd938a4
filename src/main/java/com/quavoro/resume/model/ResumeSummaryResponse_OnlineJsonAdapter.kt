/*
 * Converts ResumeSummaryResponse.Online to and from a six-field JSON object with Moshi. The nested
 * "chinese" and "english" objects are handed to whatever adapters Moshi supplies for
 * ResumeSummaryResponse.Online.Chinese and ResumeSummaryResponse.Online.English. fromJson clears
 * one mask bit for each key it reads. At the end it calls the primary constructor if all six keys
 * were present, and otherwise calls Kotlin's default-argument constructor, which is looked up by
 * reflection once and kept in constructorRef. toJson writes every property back, including the
 * nested objects.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_OnlineJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeSummaryResponse.Online>() {

    /**
     * Keys here are matched exactly as written, including camelCase "canDel" and "updateTime".
     * Each key's index is also its when branch and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canDel", "chinese", "english",
            "guuid", "name", "updateTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "canDel")

    /**
     * The nested adapters are obtained from moshi at construction, so reading and writing the
     * nested objects follows whatever adapters are registered for those types.
     */
    private val chineseAdapter: JsonAdapter<ResumeSummaryResponse.Online.Chinese> = moshi.adapter(ResumeSummaryResponse.Online.Chinese::class.java,
            emptySet(), "chinese")

    private val englishAdapter: JsonAdapter<ResumeSummaryResponse.Online.English> = moshi.adapter(ResumeSummaryResponse.Online.English::class.java,
            emptySet(), "english")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "guuid")

    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Online>? = null

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online {
        // Starts as false rather than null, so that when "canDel" is missing the reflective call
        // never passes null into the primitive boolean parameter.
        var canDel: Boolean? = false
        var chinese: ResumeSummaryResponse.Online.Chinese? = null
        var english: ResumeSummaryResponse.Online.English? = null
        var guuid: String? = null
        var name: String? = null
        var updateTime: String? = null
        // All bits start set. Each key read clears bit 1 shl index, so the set bits that remain
        // mark the absent keys.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canDel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDel",
                            "canDel", reader)
                    mask = mask and (0x1u.inv().toInt()) // 0xfffffffe
                }
                1 -> {
                    // A JSON null for a nested object throws just as it does for scalar fields. A
                    // repeated key keeps the last value.
                    chinese = chineseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chinese",
                            "chinese", reader)
                    mask = mask and (0x2u.inv().toInt()) // 0xfffffffd
                }
                2 -> {
                    english = englishAdapter.fromJson(reader) ?: throw Util.unexpectedNull("english",
                            "english", reader)
                    mask = mask and (0x4u.inv().toInt()) // 0xfffffffb
                }
                3 -> {
                    guuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guuid",
                            "guuid", reader)
                    mask = mask and (0x8u.inv().toInt()) // 0xfffffff7
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and (0x10u.inv().toInt()) // 0xffffffef
                }
                5 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                            "updateTime", reader)
                    mask = mask and (0x20u.inv().toInt()) // 0xffffffdf
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 5 leaves 0xffffffc0. For example, JSON without "canDel" keeps bit 0
        // set, which gives 0xffffffc1, so the reflective branch runs with canDel at its default.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters present - invoke the constructor
            return ResumeSummaryResponse.Online(
                canDel = canDel!!,
                chinese = chinese!!,
                english = english!!,
                guuid = guuid!!,
                name = name!!,
                updateTime = updateTime!!
            )
        } else {
            // Some parameters are absent - reflectively invoke the synthetic constructor
            val localConstructor = constructorRef ?: 
                    ResumeSummaryResponse.Online::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    ResumeSummaryResponse.Online.Chinese::class.java, ResumeSummaryResponse.Online.English::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The arguments follow the constructor's parameter order, mask names the positions
            // that take defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(canDel, chinese, english, guuid, name, updateTime,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResumeSummaryResponse.Online?) {
        // A null value throws here; the adapter must be wrapped with nullSafe() to write JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in options order, with chinese and english written as nested
        // JSON objects.
        writer.beginObject()
        writer.name("canDel")
        booleanAdapter.toJson(writer, value.canDel)
        writer.name("chinese")
        chineseAdapter.toJson(writer, value.chinese)
        writer.name("english")
        englishAdapter.toJson(writer, value.english)
        writer.name("guuid")
        stringAdapter.toJson(writer, value.guuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResumeSummaryResponse.Online)"
}
