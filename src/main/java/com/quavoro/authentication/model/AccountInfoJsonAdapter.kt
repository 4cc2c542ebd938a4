/*
 * Maps AccountInfo to and from a JSON object of six optional string keys, all handled by one
 * String adapter. fromJson accepts keys in any order, ignores unknown ones and tracks which keys
 * appeared as cleared bits in mask0. After endObject it builds the object either directly or
 * through a reflectively found defaults constructor cached in constructorRef. The selection flag
 * never appears in JSON: it is passed as false when reading and is not written by toJson.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfo>() {
    @Volatile
    private var constructorRef: Constructor<AccountInfo>? = null

    /**
     * Position in this list is both the selectName result and the mask bit, from tel at bit 0
     * through stype at bit 5.
     */
    private val options = JsonReader.Options.of("tel", "area_code", "nick_name", "email", "sso_id", "stype")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "tel")

    override fun toString(): String = "GeneratedJsonAdapter(${"AccountInfo"})"

    override fun fromJson(reader: JsonReader): AccountInfo {
        var mask0 = -1
        var tel: String? = null
        var areaCode: String? = null
        var nickName: String? = null
        var email: String? = null
        var ssoId: String? = null
        var stype: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the last value read wins.
                    tel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    areaCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nickName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    ssoId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    stype = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six bits cleared gives 0xffffffc0. If only email is missing, bit 3 stays set
        // (0xffffffc8), so email takes its default.
        if (mask0 == 0xffffffc0.toInt()) {
            return AccountInfo(tel, areaCode, nickName, email, ssoId, stype, false)
        } else {
            // Missing properties: use the synthetic defaults constructor with the mask of absent fields
            val localConstructor = this.constructorRef ?: AccountInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 6 is never cleared, so on this path isChecked takes its declared default of
            // false, whatever value is passed in that argument.
            return localConstructor.newInstance(tel, areaCode, nickName, email, ssoId, stype, false, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountInfo?) {
        // All six keys are written in a fixed order, whichever ones were present when the object
        // was read; null fields are handed to the String adapter as null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)
        writer.name("area_code")
        stringAdapter.toJson(writer, value_.areaCode)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("sso_id")
        stringAdapter.toJson(writer, value_.ssoId)
        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)
        writer.endObject()
    }
}
