/*
 * Reads and writes the nested schedule info model as JSON with Moshi, mapping the three string
 * keys "icon", "key" and "value" to the constructor arguments of the same names. fromJson walks
 * the object once, keeping each non-null string and clearing one bit of an int mask per key seen.
 * When all three keys arrived it calls the plain constructor; otherwise it passes the mask to a
 * reflected synthetic constructor, which it looks up once and caches. toJson writes all three
 * fields in a fixed order and rejects a null model.
 */
package com.quavoro.job.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_Xiaozhao_Schedule_InfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyInfoResponse.Xiaozhao.Schedule.Info>() {

    /**
     * The index of each name in this list is the branch number that selectName returns in
     * fromJson, so the order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Volatile so a constructor cached on one thread is visible to others; a race between threads
     * only repeats the reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<CompanyInfoResponse.Xiaozhao.Schedule.Info>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.Xiaozhao.Schedule.Info {
        reader.beginObject()
        var icon: String? = null
        var key: String? = null
        var value: String? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared as icon, key and value are read.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val icon_: String? = stringAdapter.fromJson(reader)
                    // A JSON null for a present key throws instead of leaving the field unset.
                    if (icon_ != null) icon = icon_ else throw Util.unexpectedNull("icon", "icon", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    val key_: String? = stringAdapter.fromJson(reader)
                    if (key_ != null) key = key_ else throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    val value_: String? = stringAdapter.fromJson(reader)
                    if (value_ != null) value = value_ else throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Names not in options return -1 and are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives 0xfffffff8, so every field is known to be non-null here.
        // With only icon and key read the mask is 0xfffffffc and the synthetic-constructor branch
        // runs.
        if (mask == 0xfffffff8.toInt()) {
            return CompanyInfoResponse.Xiaozhao.Schedule.Info(icon!!, key!!, value!!)
        } else {
            val localConstructor: Constructor<CompanyInfoResponse.Xiaozhao.Schedule.Info> = this.cachedConstructor
                ?: CompanyInfoResponse.Xiaozhao.Schedule.Info::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The set bits left in mask tell the synthetic constructor which arguments were
            // missing from the JSON.
            return localConstructor.newInstance(
                icon,
                key,
                value,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyInfoResponse.Xiaozhao.Schedule.Info?) {
        if (value_ == null) {
            // A null model is refused here; nullSafe() must wrap this adapter to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(64, "GeneratedJsonAdapter(CompanyInfoResponse.Xiaozhao.Schedule.Info)")
    }
}
