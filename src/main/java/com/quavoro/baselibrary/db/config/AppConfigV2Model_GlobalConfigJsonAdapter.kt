/*
 * Converts GlobalConfig objects to and from JSON objects with the keys official_email,
 * wechat_public_code, skin, remember_switch and third_party_ad, and hands each value to a child
 * adapter from the supplied Moshi. fromJson records the keys it read in a bit mask. If all five
 * keys appeared, it builds the result with the ordinary constructor; otherwise it uses the
 * reflective defaults constructor cached in constructorRef. toJson writes all five keys in a fixed
 * order.
 */
package com.quavoro.baselibrary.db.config

import com.quavoro.baselibrary.db.config.AppConfigV2Model.GlobalConfig
import com.quavoro.baselibrary.db.config.AppConfigV2Model.GlobalConfig.Skin
import com.quavoro.baselibrary.db.config.AppConfigV2Model.GlobalConfig.ThirdPartyAd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigV2Model_GlobalConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GlobalConfig>() {

    /**
     * selectName returns the position of the matched key, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("official_email",
        "wechat_public_code", "skin", "remember_switch", "third_party_ad")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "officialEmail")

    private val skinAdapter: JsonAdapter<Skin> = moshi.adapter(Skin::class.java, emptySet(), "skin")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "rememberSwitch")

    private val thirdPartyAdAdapter: JsonAdapter<ThirdPartyAd> =
            moshi.adapter(ThirdPartyAd::class.java, emptySet(), "thirdPartyAd")

    @Volatile
    private var constructorRef: Constructor<GlobalConfig>? = null

    override fun fromJson(reader: JsonReader): GlobalConfig {
        var officialEmail: String? = null
        var wechatPublicCode: String? = null
        var skin: Skin? = null
        // Starts at false rather than null because the reflective path passes it to a primitive
        // boolean parameter, and reflection cannot unbox null.
        var rememberSwitch: Boolean? = false
        var thirdPartyAd: ThirdPartyAd? = null
        // Each key read clears its own bit, from bit 0 for official_email to bit 4 for
        // third_party_ad. A repeated key overwrites the value and clears the same bit again.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, so a cleared bit 0 means the cast in the direct
                    // constructor call cannot fail. By contrast, skin and thirdPartyAd accept
                    // null.
                    officialEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officialEmail", "official_email", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    wechatPublicCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechatPublicCode", "wechat_public_code", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    skin = skinAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    rememberSwitch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberSwitch", "remember_switch", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    thirdPartyAd = thirdPartyAdAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // When all five keys are read, the mask is -1 with the low five bits zeroed, which is
        // 0xffffffe0. With only official_email and skin present, the mask is 0xfffffffa, and the
        // constructor below uses its defaults for wechatPublicCode, rememberSwitch and
        // thirdPartyAd.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GlobalConfig(
                officialEmail = officialEmail as String,
                wechatPublicCode = wechatPublicCode as String,
                skin = skin,
                rememberSwitch = rememberSwitch!!,
                thirdPartyAd = thirdPartyAd
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor as a last resort
            val localConstructor: Constructor<GlobalConfig> = this.constructorRef ?:
                GlobalConfig::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Skin::class.java, Boolean::class.javaPrimitiveType, ThirdPartyAd::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // An empty object reaches here with mask -1, which requests every default. The
            // arguments follow the parameter types of the lookup above, with the mask and a null
            // marker last.
            localConstructor.newInstance(
                officialEmail,
                wechatPublicCode,
                skin,
                rememberSwitch,
                thirdPartyAd,
                mask, /* DefaultConstructorMarker */null)
        }
    }

    /**
     * Throws for a null GlobalConfig rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GlobalConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("official_email")
        stringAdapter.toJson(writer, value_.officialEmail)
        writer.name("wechat_public_code")
        stringAdapter.toJson(writer, value_.wechatPublicCode)
        writer.name("skin")
        skinAdapter.toJson(writer, value_.skin)
        writer.name("remember_switch")
        booleanAdapter.toJson(writer, value_.rememberSwitch)
        writer.name("third_party_ad")
        thirdPartyAdAdapter.toJson(writer, value_.thirdPartyAd)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length of the result: 21 prefix characters, 29 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("AppConfigV2Model.GlobalConfig").append(')') }
}
