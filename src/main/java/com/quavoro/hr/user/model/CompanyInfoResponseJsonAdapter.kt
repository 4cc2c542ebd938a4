/*
 * Reads and writes CompanyInfoResponse as a JSON object with nine string keys. fromJson walks the
 * object once and matches each name against a fixed options list. It stores each value in a local
 * variable and clears one bit of a mask for each key found. If all nine keys were seen, the
 * nine-argument constructor is called directly. Otherwise a defaults constructor, found by
 * reflection and cached, fills in the missing fields. isBusinessLicenseJoin and licenseUrl are
 * never read from or written to JSON, so they always come out at their defaults after parsing.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompanyInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoResponse>() {
    /**
     * The position of each name here is the index selectName returns, and it fixes which mask bit
     * that key clears, so adding or reordering names means changing the branches and the full mask
     * constant too.
     */
    private val options: JsonReader.Options by lazy {
        JsonReader.Options.of("company_status", "email", "industry", "law_name",
                "logo", "name", "nature", "scale", "uuid")
    }

    /**
     * A single String adapter serves all nine fields, because they share one type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "companyStatus")

    @Volatile
    private var cachedConstructor: Constructor<CompanyInfoResponse>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoResponse {
        var companyStatus: String? = null
        var email: String? = null
        var industry: String? = null
        var lawName: String? = null
        var logo: String? = null
        var name: String? = null
        var nature: String? = null
        var scale: String? = null
        var uuid: String? = null
        // Bit n stands for the nth name in options; bits 9 and 10, which belong to the two fields
        // left out of JSON, are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Both the name and the whole value of an unknown key are consumed, so the
                    // loop stays positioned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any field throws through Util.unexpectedNull
                    // rather than falling back to the empty-string default; only a missing key
                    // gets the default.
                    companyStatus = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyStatus", "company_status", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("email", "email", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    industry = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("industry", "industry", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    lawName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lawName", "law_name", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("logo", "logo", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    nature = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("nature", "nature", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    scale = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("scale", "scale", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uuid", "uuid", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, meaning all nine keys were seen; input
        // lacking only "logo" leaves bit 4 set, giving 0xfffffe10, so the reflective branch runs
        // and logo becomes "".
        return if (mask == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CompanyInfoResponse(companyStatus!!, email!!, industry!!, lawName!!, logo!!, name!!,
                    nature!!, scale!!, uuid!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompanyInfoResponse> = this.cachedConstructor ?: CompanyInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Two threads may both miss the cache and look the constructor up; either stored
                // result works the same.
                this.cachedConstructor = it
            }
            // Bits 9 and 10 stay set, so the constructor gives isBusinessLicenseJoin and
            // licenseUrl their defaults, false and "", whatever false and null are passed in those
            // positions.
            localConstructor.newInstance(companyStatus, email, industry, lawName, logo, name, nature, scale, uuid, false, null, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyInfoResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the nine JSON keys are written, so isBusinessLicenseJoin and licenseUrl do not
        // survive a JSON round trip; they are kept only by Parcel.
        writer.beginObject()
        writer.name("company_status")
        stringAdapter.toJson(writer, value_.companyStatus)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("law_name")
        stringAdapter.toJson(writer, value_.lawName)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nature")
        stringAdapter.toJson(writer, value_.nature)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CompanyInfoResponse").append(')')
    }
}
