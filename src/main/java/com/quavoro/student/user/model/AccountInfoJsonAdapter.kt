/*
 * Converts AccountInfo to and from JSON with Moshi, using one nullable string adapter for all six
 * keys. While decoding, a bit mask records which keys appeared. When all six arrive, the
 * constructor is called directly; otherwise a cached reflective constructor applies the declared
 * defaults for the missing ones. Encoding writes the six keys in a fixed order and never touches
 * isChecked.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfo>() {

    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson must
     * keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tel",
        "area_code",
        "nick_name",
        "email",
        "sso_id",
        "stype",
    )

    /**
     * The last argument is the property name Moshi uses in error messages; this one adapter serves
     * all six properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tel",
    )

    /**
     * Filled on the first decode that lacks a key. It is volatile so other threads see the cached
     * value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountInfo>? = null

    override fun fromJson(reader: JsonReader): AccountInfo {
        reader.beginObject()
        // Starts with every bit set, and each key read clears its own bit, so any bit still set
        // marks a constructor parameter that should take its default.
        var mask: Int = -1
        var tel: String? = null
        var areaCode: String? = null
        var nickName: String? = null
        var email: String? = null
        var ssoId: String? = null
        var stype: String? = null
        // A repeated key overwrites the earlier value, and names not in options reach the -1
        // branch and are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tel = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv() // 1
                }

                1 -> {
                    areaCode = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv() // 2
                }

                2 -> {
                    nickName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv() // 4
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv() // 8
                }

                4 -> {
                    ssoId = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv() // 16
                }

                5 -> {
                    stype = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv() // 32
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 0 to 5 are all cleared. For example, JSON with just tel and email
        // leaves the mask at 0xFFFFFFF6, so decoding takes the reflective path and the other four
        // fields get their null defaults.
        if (mask == 0xFFFFFFC0.toInt())
            return AccountInfo(
                tel = tel,
                areaCode = areaCode,
                nickName = nickName,
                email = email,
                ssoId = ssoId,
                stype = stype,
            )
        // Looks up Kotlin's synthetic defaults constructor, which takes the six strings,
        // isChecked, the mask and a marker argument.
        val localConstructor = constructorRef
            ?: AccountInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // isChecked's bit is never cleared, so the false passed here is replaced by its declared
        // default.
        return localConstructor.newInstance(
            tel,
            areaCode,
            nickName,
            email,
            ssoId,
            stype,
            false,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountInfo?) {
        // A null value is rejected here; callers that need nulls must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tel")
        stringAdapter.toJson(writer, value.tel)
        writer.name("area_code")
        stringAdapter.toJson(writer, value.areaCode)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("sso_id")
        stringAdapter.toJson(writer, value.ssoId)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length of GeneratedJsonAdapter(AccountInfo).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccountInfo").append(')')
    }
}
