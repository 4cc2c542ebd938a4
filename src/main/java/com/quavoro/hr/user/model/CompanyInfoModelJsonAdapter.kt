/*
 * Reads a JSON object with the keys company_info, exists and company_type into a CompanyInfoModel,
 * and writes one back out with the same three keys. fromJson accepts keys in any order and skips
 * unknown ones. It records in a bit mask which known keys appeared. That mask decides whether the
 * plain constructor builds the result or a defaults constructor, found by reflection, does. The
 * child adapters are fetched from Moshi once, when the adapter is built, and the reflected
 * constructor is cached after its first lookup.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompanyInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoModel>() {
    /**
     * The index of each name here is what selectName returns, so the order must match the when
     * branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options by lazy {
        JsonReader.Options.of("company_info", "exists", "company_type")
    }

    private val companyInfoAdapter: JsonAdapter<CompanyInfoResponse> =
            moshi.adapter<CompanyInfoResponse>(CompanyInfoResponse::class.java, emptySet(), "companyInfo")

    private val existsAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "exists")

    private val companyTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "companyType")

    @Volatile
    private var cachedConstructor: Constructor<CompanyInfoModel>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoModel {
        // This starts as false rather than null so that a primitive boolean can go to the
        // reflective constructor when "exists" is absent; its mask bit stays set then, so the
        // constructor uses its own default instead.
        var exists: Boolean? = false
        var companyInfo: CompanyInfoResponse? = null
        var companyType: String? = null
        // Each bit stands for one constructor parameter, and a set bit means that key was not
        // seen, so the declared default applies; a repeated key overwrites the earlier value and
        // clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the other two keys there is no null check here, so an explicit JSON
                    // null leaves companyInfo null while still clearing its bit.
                    companyInfo = companyInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    exists = existsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("exists", "exists", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    companyType = companyTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyType", "company_type", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared, meaning all three keys were seen; with
        // only "exists" present the mask is 0xfffffffd, so the reflective branch runs and the
        // other two fields get their declared defaults.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CompanyInfoModel(companyInfo, exists!!, companyType!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompanyInfoModel> = this.cachedConstructor ?: CompanyInfoModel::class.java.getDeclaredConstructor(CompanyInfoResponse::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Two threads may both miss the cache and look the constructor up; either stored
                // result serves equally.
                this.cachedConstructor = it
            }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(companyInfo, exists, companyType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyInfoModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_info")
        companyInfoAdapter.toJson(writer, value_.companyInfo)
        writer.name("exists")
        existsAdapter.toJson(writer, value_.exists)
        writer.name("company_type")
        companyTypeAdapter.toJson(writer, value_.companyType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CompanyInfoModel").append(')')
    }
}
