/*
 * Converts CompanyCodeInfoModel to and from JSON with Moshi, mapping company_name to companyName
 * and code to code. fromJson reads both values through one shared string adapter and clears a mask
 * bit for each. It then builds the model directly when both were found, or else through the cached
 * Kotlin default-argument constructor, which fills any unread field with its default. toJson
 * writes both keys in the same order as options.
 */
package com.quavoro.hr.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyCodeInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyCodeInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("company_name", "code")

    /**
     * One adapter serves both properties because both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "companyName")

    @Volatile
    private var cachedConstructor: Constructor<CompanyCodeInfoModel>? = null

    override fun fromJson(reader: JsonReader): CompanyCodeInfoModel {
        var companyName: String? = null
        var code: String? = null
        // Bit 0 is companyName and bit 1 is code. If only code is present, the mask ends as
        // 0xfffffffd and companyName falls back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The null error gives both the Kotlin name and the JSON key, so a failure can
                    // be traced to company_name.
                    companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
                            "company_name", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            // Every property was read, so no defaults are needed
            return CompanyCodeInfoModel(
                companyName = companyName as String,
                code = code as String
            )
        }
        val localConstructor: Constructor<CompanyCodeInfoModel>? = cachedConstructor
        val constructor: Constructor<CompanyCodeInfoModel> =
            localConstructor
            ?: CompanyCodeInfoModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        // Call the synthetic constructor with the positional arguments and mask.
        return constructor.newInstance(companyName, code, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CompanyCodeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the length of the label.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(42,
        "GeneratedJsonAdapter(CompanyCodeInfoModel)")}
