/*
 * Reads and writes CompanyInfoModel JSON in the shape of a Moshi-generated adapter. fromJson
 * matches each key against a fixed option list, hands each value to a per-type adapter taken from
 * the Moshi instance, and clears one mask bit per key it reads. If all three keys were seen, it
 * calls the primary constructor directly. Otherwise it calls the Kotlin defaults constructor by
 * reflection, cached in a field, so omitted properties get their declared defaults. toJson always
 * writes all three keys in a fixed order.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoModel>() {
    /**
     * Index order here is what selectName returns and what the when branches below switch on;
     * unknown keys give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_info",
        "exists", "company_type")

    private val companyInfoAdapter: JsonAdapter<CompanyInfoResponse?> =
            moshi.adapter(CompanyInfoResponse::class.java, emptySet(), "companyInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "exists")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "companyType")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyInfoModel>? = null
    override fun fromJson(reader: JsonReader): CompanyInfoModel {
        var exists: Boolean? = false
        var companyType: String? = null
        reader.beginObject()
        // All bits start set, and bits 0, 1 and 2 are cleared for company_info, exists and
        // company_type; for example, reading only exists gives -1 and not 2 = -3.
        var mask = -1
        var companyInfo: CompanyInfoResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyInfo = companyInfoAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    // An explicit JSON null throws for exists or company_type, while a null
                    // company_info is accepted because that property is nullable.
                    exists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exists",
                            "exists", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    companyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyType",
                            "company_type", reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, meaning every key was read.
        if (mask == -8) {
            return CompanyInfoModel(
                companyInfo = companyInfo,
                exists = exists!!,
                companyType = companyType as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The synthetic constructor takes the three values, the mask and a marker, and
                // each bit still set tells it to use that parameter's default instead.
                constructorRef = CompanyInfoModel::class.java.getDeclaredConstructor(CompanyInfoResponse::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(companyInfo,
                    exists,
                    companyType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_info")
        companyInfoAdapter.toJson(writer, value.companyInfo)
        writer.name("exists")
        booleanAdapter.toJson(writer, value.exists)
        writer.name("company_type")
        stringAdapter.toJson(writer, value.companyType)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CompanyInfoModel").append(')')
    }
}
