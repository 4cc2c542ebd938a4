/*
 * Converts HrLoginEntity to and from a JSON object with six keys. fromJson reads the keys in any
 * order and throws if a key holds null or if account or code is absent. It clears a mask bit only
 * for the four properties that have defaults. The mask then chooses between the plain constructor
 * and the cached, reflected defaults constructor. toJson always writes all six keys in a fixed
 * order.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HrLoginEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HrLoginEntity>() {
    /**
     * The index order matches the constructor's parameter order, so key i maps to mask bit 1 shl
     * i. account (index 0) and code (index 3) clear no bit because they have no default.
     */
    private val options = JsonReader.Options.of(
        "account",
        "area_code",
        "login_type",
        "code",
        "reg_way",
        "isVoice"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "account"
    )

    /**
     * This uses the primitive boolean class, matching the non-null Boolean type of isVoice.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isVoice"
    )

    @Volatile
    private var constructorRef: Constructor<HrLoginEntity>? = null

    override fun fromJson(reader: JsonReader): HrLoginEntity {
        var account: String? = null
        var areaCode: String? = null
        var loginType: String? = null
        var code: String? = null
        var regWay: String? = null
        // This starts as false rather than null because the defaults constructor's slot is a
        // primitive boolean. While bit 5 stays set, that false is replaced by the default anyway.
        var isVoice: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required properties clear no bit; if they are missing, missingProperty catches
                // it after the loop.
                0 -> account = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "account", "account", reader
                    )
                1 -> {
                    areaCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "areaCode", "area_code", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    loginType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "loginType", "login_type", reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )
                4 -> {
                    regWay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "regWay", "reg_way", reader
                        )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isVoice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isVoice", "isVoice", reader
                        )
                    mask0 = mask0 and 32.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -55 is -1 with bits 1, 2, 4 and 5 cleared (2+4+16+32 = 54), so this branch runs only
        // when area_code, login_type, reg_way and isVoice were all read.
        if (mask0 == -55) {
            return HrLoginEntity(
                account ?: throw Util.missingProperty(
                    "account", "account", reader
                ),
                areaCode!!,
                loginType!!,
                code ?: throw Util.missingProperty(
                    "code", "code", reader
                ),
                regWay!!,
                isVoice!!
            )
        } else {
            // For example, a body with only account and code leaves mask0 = -1, so the four
            // defaulted properties take +86, tel, Android and false.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The constructor is stored in the shared field first, then read back into the
                // local for this call.
                constructorRef = HrLoginEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                localConstructor = constructorRef
            }
            // account and code are checked again here because the mask does not track whether they
            // were present.
            return localConstructor!!.newInstance(
                account ?: throw Util.missingProperty(
                    "account", "account", reader
                ),
                areaCode,
                loginType,
                code ?: throw Util.missingProperty(
                    "code", "code", reader
                ),
                regWay,
                isVoice,
                mask0,
                null
            )
        }


    }

    /**
     * Defaulted properties are written too, so the output always carries area_code, login_type,
     * reg_way and isVoice.
     */
    override fun toJson(writer: JsonWriter, value: HrLoginEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("area_code")
        stringAdapter.toJson(writer, value.areaCode)
        writer.name("login_type")
        stringAdapter.toJson(writer, value.loginType)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("reg_way")
        stringAdapter.toJson(writer, value.regWay)
        writer.name("isVoice")
        booleanAdapter.toJson(writer, value.isVoice)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the text: 21 for the prefix, 13 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("HrLoginEntity")
            append(')')
        }
    }
}
