/*
 * Reads and writes AlumniDeliveryModel.Industry as a JSON object with the keys "industry_name",
 * "interns" and "nums"; its interns list holds untyped elements, decoded by Moshi's adapter for
 * List<Any>. fromJson records in a bitmask which of the three keys arrived. It uses the primary
 * constructor when all of them did, and a reflected constructor for default arguments otherwise.
 * toJson writes all three keys in order.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlumniDeliveryModel_IndustryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlumniDeliveryModel.Industry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("industry_name",
        "interns", "nums")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "industryName")

    /**
     * Built from a runtime List<Object> type, so each element comes back as whatever Moshi's
     * default adapters produce for untyped JSON.
     */
    private val internsAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "interns")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nums")

    @Volatile
    private var cachedConstructor: Constructor<AlumniDeliveryModel.Industry>? = null

    /**
     * The result is 21 + 28 + 1 = 50 characters, which is exactly this capacity.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AlumniDeliveryModel.Industry").append(')') }

    public override fun fromJson(reader: JsonReader): AlumniDeliveryModel.Industry {
        var industryName: String? = null
        var interns: List<Any>? = null
        var nums: Int? = 0
        // Bits 0 to 2 track industry_name, interns and nums in that order. A bit still set after
        // the loop means that key never appeared, and a repeated key just overwrites the local.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    industryName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("industryName", "industry_name", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    interns = internsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interns",
                        "interns", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    nums = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nums", "nums", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // When all three keys were seen, only bits 0 to 2 are cleared, so the mask equals
        // 0xfffffff8. The casts are unchecked because the locals are nullable and interns is
        // generic.
        @Suppress("UNCHECKED_CAST")
        if (mask == 0xfffffff8.toInt()) {
            return AlumniDeliveryModel.Industry(industryName as String, interns as List<Any>,
                nums!!)
        }
        // For example, {"industry_name":"x","nums":3} clears bits 0 and 2, which leaves
        // 0xfffffffa. That is not 0xfffffff8, so this constructor is used: interns takes its
        // declared default and the null passed for it is ignored.
        val localConstructor: Constructor<AlumniDeliveryModel.Industry> = this.cachedConstructor
            ?: AlumniDeliveryModel.Industry::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it }
        return localConstructor.newInstance(industryName, interns, nums, mask, null)
    }

    /**
     * Throws on a null value instead of writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: AlumniDeliveryModel.Industry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("industry_name")
        stringAdapter.toJson(writer, value.industryName)
        writer.name("interns")
        internsAdapter.toJson(writer, value.interns)
        writer.name("nums")
        intAdapter.toJson(writer, value.nums)
        writer.endObject()
    }
}
