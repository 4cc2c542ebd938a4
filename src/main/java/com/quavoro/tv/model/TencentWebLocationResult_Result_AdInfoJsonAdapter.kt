package com.quavoro.tv.model

import com.quavoro.tv.model.TencentWebLocationResult.Result.AdInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated code - DO NOT EDIT !!!
 */
class TencentWebLocationResult_Result_AdInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("adcode", "city", "district", "nation", "province")


    private val adcodeAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "adcode")

    private val cityAdapter =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "city")

    @Volatile
    private var cachedConstructor: Constructor<AdInfo>? = null

    override fun fromJson(reader: JsonReader): AdInfo {
        var adcode: Int? = 0
        var city: String? = null
        var district: String? = null
        var nation: String? = null
        var province: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adcode = adcodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adcode", "adcode", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    city = cityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    district = cityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("district", "district", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    nation = cityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nation", "nation", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    province = cityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("province", "province", reader)
                    mask0 = mask0 and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AdInfo(
                adcode = adcode as Int,
                city = city as String,
                district = district as String,
                nation = nation as String,
                province = province as String
            )
        } else {
            val localConstructor: Constructor<AdInfo> =
                this.cachedConstructor
                    ?: AdInfo::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                adcode,
                city,
                district,
                nation,
                province,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adcode")
        adcodeAdapter.toJson(writer, value.adcode)
        writer.name("city")
        cityAdapter.toJson(writer, value.city)
        writer.name("district")
        cityAdapter.toJson(writer, value.district)
        writer.name("nation")
        cityAdapter.toJson(writer, value.nation)
        writer.name("province")
        cityAdapter.toJson(writer, value.province)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("TencentWebLocationResult.Result.AdInfo").append(')')
    }
}
