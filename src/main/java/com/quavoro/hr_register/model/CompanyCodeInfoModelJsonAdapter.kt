/*
 * Converts between JSON objects with "company_name" and "code" string keys and
 * CompanyCodeInfoModel. fromJson skips unknown keys and throws on a JSON null for either known
 * key. It clears bit 0 or bit 1 of a mask as each field arrives. A complete object goes to the
 * plain constructor. A partial one goes to a cached default-argument constructor that receives the
 * mask. toJson writes both fields under the same keys, in a fixed order.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyCodeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyCodeInfoModel>() {
    /**
     * Index 0 is "company_name" and index 1 is "code", matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_name", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyName")
    @Volatile
    private var constructorRef: Constructor<CompanyCodeInfoModel>? = null

    override fun fromJson(reader: JsonReader): CompanyCodeInfoModel {
        var companyName: String? = null
        var code: String? = null
        // With only "code" present, bit 0 stays set and the mask ends at -3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is required because the local variable named code does not shadow it,
            // but the field is kept explicit in the same way as in the sibling adapters.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // Only -4, with both bits cleared, reaches the direct call, so the !! operators cannot
        // fail there.
        return if (mask == -4) {
            CompanyCodeInfoModel(companyName!!, code!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: CompanyCodeInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Absent fields are passed as null, and their set mask bits tell the synthetic
            // constructor to use defaults.
            localConstructor.newInstance(companyName, code, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyCodeInfoModel?) {
        if (value_ == null) {
            // Nullable input is rejected here; callers must wrap the adapter with nullSafe() to
            // write null.
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.endObject()
    }

    /**
     * 42 is 21 + 20 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CompanyCodeInfoModel").append(')') }
}
