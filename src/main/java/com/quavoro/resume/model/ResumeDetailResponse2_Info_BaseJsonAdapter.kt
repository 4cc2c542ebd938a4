/*
 * Converts JSON objects with the ten keys listed in options to and from
 * ResumeDetailResponse2.Info.Base through Moshi, reading age and sex as Int and the rest as
 * String. Keys are read in any order, a JSON null for any of them is rejected, and a bit mask
 * records which keys appeared. When all ten appear, the primary constructor is called directly.
 * Otherwise a default-argument constructor fills the absent ones; it is found by reflection once
 * and kept in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_BaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResumeDetailResponse2.Info.Base>() {
    /**
     * The position of each name is both the index selectName returns and the mask bit that key
     * clears, from age at bit 0 to sex at bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "age", "areaCode",
        "birth", "city",
        "email", "headUrl",
        "headUuid", "nickname",
        "phone", "sex"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "age")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "areaCode")

    @Volatile
    private var constructorRef: Constructor<ResumeDetailResponse2.Info.Base>? = null

    override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Info.Base {
        // age and sex start at 0 rather than null so that, when they are absent, a boxed zero can
        // fill the reflective constructor's primitive int slots; the set mask bits then make that
        // constructor use the defaults instead.
        var age: Int? = 0
        var areaCode: String? = null
        var birth: String? = null
        var city: String? = null
        var email: String? = null
        var headUrl: String? = null
        var headUuid: String? = null
        var nickname: String? = null
        var phone: String? = null
        var sex: Int? = 0
        // All 32 bits start set and each of the ten branches clears one bit, so a complete object
        // leaves 0xfffffc00.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws an error naming the key and the reader path,
                    // instead of storing a null.
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    areaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaCode",
                        "areaCode", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    birth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birth",
                        "birth", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                        reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl",
                        "headUrl", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    headUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUuid",
                        "headUuid", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                        "nickname", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                        reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Keys that are not in options are dropped together with their value, however
                    // deeply nested it is.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only age and phone clears bits 0 and 8, giving 0xfffffefe. That is
        // not 0xfffffc00, so the reflective branch runs and the eight missing strings come from
        // defaults.
        return if (mask == 0xfffffc00.toInt()) {
            ResumeDetailResponse2.Info.Base(
                age = age as Int,
                areaCode = areaCode as String,
                birth = birth as String,
                city = city as String,
                email = email as String,
                headUrl = headUrl as String,
                headUuid = headUuid as String,
                nickname = nickname as String,
                phone = phone as String,
                sex = sex as Int,
            )
        } else {
            // Parameter types must match the default-argument constructor exactly: the ten
            // property types, then the mask as int, then the marker class. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef
                ?: ResumeDetailResponse2.Info.Base::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Caching this in a volatile field lets later objects skip the lookup;
                    // concurrent first calls may both do the lookup, and each stores an equivalent
                    // constructor.
                    constructorRef = it
                }
            // The trailing null fills the marker slot, and nulls passed for absent strings are
            // ignored because their mask bits are set.
            localConstructor.newInstance(
                age,
                areaCode,
                birth,
                city,
                email,
                headUrl,
                headUuid,
                nickname,
                phone,
                sex,
                mask,
                null,
            )
        }
    }

    /**
     * Every key is written even when its value equals a default, so reading the output back always
     * takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2.Info.Base?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("areaCode")
        stringAdapter.toJson(writer, value.areaCode)
        writer.name("birth")
        stringAdapter.toJson(writer, value.birth)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("headUrl")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("headUuid")
        stringAdapter.toJson(writer, value.headUuid)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("sex")
        intAdapter.toJson(writer, value.sex)
        writer.endObject()
    }

    /**
     * 53 is exactly the length of the finished text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("ResumeDetailResponse2.Info.Base")
        append(')')
    }
}
