/*
 * Converts AccountSettingModel to and from JSON through Moshi's shared String and Boolean
 * adapters. fromJson reads keys in any order into nullable locals and tracks which ones appeared
 * in a bit mask. When all nine appeared it calls the constructor directly; otherwise it
 * reflectively calls the Kotlin defaults constructor so that missing keys take their declared
 * defaults. toJson always writes all nine keys in a fixed order, and the reflected constructor is
 * looked up lazily and cached on the adapter.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSettingModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountSettingModel>() {
    /**
     * Index order here fixes the case numbers in fromJson and the bit each key clears: alipay is
     * case 0 and bit 1, and wxmina is case 8 and bit 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alipay",
        "areaCode",
        "current",
        "curtype",
        "password_is_set",
        "qq",
        "wechat",
        "weibo",
        "wxmina"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "alipay")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "passwordIsSet")

    /**
     * Caches the defaults constructor, which is filled on the first parse that lacks a key; the
     * field is volatile so that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AccountSettingModel>? = null

    override fun fromJson(reader: JsonReader): AccountSettingModel {
        var constructorRef: Constructor<AccountSettingModel>? = this.constructorRef
        // Starts as false rather than null, and a value read from JSON replaces it.
        var 位passwordIsSet: Boolean? = false
        var 位alipay: String? = null
        var 位areaCode: String? = null
        var 位current: String? = null
        var 位curtype: String? = null
        var 位qq: String? = null
        var 位wechat: String? = null
        var 位weibo: String? = null
        var 位wxmina: String? = null
        // Starts with all 32 bits set; each key that is present clears its own bit, so a bit still
        // set later means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options return -1, and both the name and the value are skipped,
                    // so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key throws, naming both the Kotlin property and the JSON
                    // key; a repeated key overwrites the earlier value.
                    位alipay = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alipay", "alipay", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    位areaCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaCode", "areaCode", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    位current = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    位curtype = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("curtype", "curtype", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    位passwordIsSet = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passwordIsSet", "password_is_set", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    位qq = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qq", "qq", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    位wechat = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechat", "wechat", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    位weibo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weibo", "weibo", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    位wxmina = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wxmina", "wxmina", reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key appeared, and each local is
        // non-null because its bit is cleared only after a non-null read.
        if (mask0 == -512) {
            // All parameters with defaults are set, invoke the constructor directly
            return AccountSettingModel(
                alipay = 位alipay as String,
                areaCode = 位areaCode as String,
                current = 位current as String,
                curtype = 位curtype as String,
                passwordIsSet = 位passwordIsSet!!,
                qq = 位qq as String,
                wechat = 位wechat as String,
                weibo = 位weibo as String,
                wxmina = 位wxmina as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            if (constructorRef == null) {
                // Matches the signature of the Kotlin defaults constructor: the nine parameters,
                // an Int mask, and the marker type.
                constructorRef = AccountSettingModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Example: if only alipay and qq are present, the mask is -1 & ~1 & ~32 = -34, so the
            // other seven parameters come from their defaults, including false for passwordIsSet;
            // the trailing null fills the marker argument.
            return constructorRef!!.newInstance(
                位alipay, 位areaCode, 位current, 位curtype, 位passwordIsSet,
                位qq, 位wechat, 位weibo, 位wxmina, mask0, null
            )
        }
    }

    /**
     * Rejects a null value; to write nullable values, wrap the adapter in the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AccountSettingModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alipay")
        this.stringAdapter.toJson(writer, value.alipay)
        writer.name("areaCode")
        this.stringAdapter.toJson(writer, value.areaCode)
        writer.name("current")
        this.stringAdapter.toJson(writer, value.current)
        writer.name("curtype")
        this.stringAdapter.toJson(writer, value.curtype)
        writer.name("password_is_set")
        this.booleanAdapter.toJson(writer, value.passwordIsSet)
        writer.name("qq")
        this.stringAdapter.toJson(writer, value.qq)
        writer.name("wechat")
        this.stringAdapter.toJson(writer, value.wechat)
        writer.name("weibo")
        this.stringAdapter.toJson(writer, value.weibo)
        writer.name("wxmina")
        this.stringAdapter.toJson(writer, value.wxmina)
        writer.endObject()
    }
    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AccountSettingModel").append(')') }
}
