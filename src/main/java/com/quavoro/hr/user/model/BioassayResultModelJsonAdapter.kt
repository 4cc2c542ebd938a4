/*
 * Converts BioassayResultModel to and from JSON with Moshi. fromJson matches each key against
 * options by index, decodes the value with the boolean or string adapter, and clears that
 * property's bit in a mask. When both bits are cleared it calls the primary constructor. Otherwise
 * the mask goes to the Kotlin default-argument constructor, which is looked up by reflection and
 * cached, so any missing property takes its declared default. toJson writes both fields in a fixed
 * order.
 */
package com.quavoro.hr.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BioassayResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BioassayResultModel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is success and 1 is msg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "msg")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "msg")

    @Volatile
    private var cachedConstructor: Constructor<BioassayResultModel>? = null

    override fun fromJson(reader: JsonReader): BioassayResultModel {
        var success: Boolean? = false
        var msg: String? = null
        // All bits start set, with bit 0 standing for success and bit 1 for msg. Any bit still set
        // makes the default constructor use that parameter's default. For example, JSON holding
        // only msg leaves the mask at 0xfffffffd, so success takes its default of false.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws through Util.unexpectedNull instead of being
                    // stored. If the same key appears twice, the later value overwrites the
                    // earlier one.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            // Every property was read, so no defaults are needed
            return BioassayResultModel(
                success = success as Boolean,
                msg = msg as String
            )
        }
        val localConstructor: Constructor<BioassayResultModel>? = cachedConstructor
        val constructor: Constructor<BioassayResultModel> =
            localConstructor
            ?: BioassayResultModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        // Call the synthetic constructor with the positional arguments and mask.
        return constructor.newInstance(success, msg, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BioassayResultModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(41,
        "GeneratedJsonAdapter(BioassayResultModel)")}
