/*
 * Moshi adapter that reads and writes VivoUpdateResponse.Version as a JSON object with three
 * nullable string fields. fromJson matches each name to its index in options, clears one bit of
 * mask0 for each field it finds, and skips unknown names. If all three fields arrived, it calls
 * the constructor directly. Otherwise it uses the synthetic default-argument constructor, cached
 * in constructorRef, so missing fields take the class defaults. toJson always writes all three
 * names, even when a value is null.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VivoUpdateResponse_VersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<VivoUpdateResponse.Version>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packageName", "versionName",
        "versionCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "packageName")

    @Volatile
    private var constructorRef: Constructor<VivoUpdateResponse.Version>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("VivoUpdateResponse.Version").append(')') }

    override fun fromJson(reader: JsonReader): VivoUpdateResponse.Version {
        var packageName: String? = null
        var versionName: String? = null
        var versionCode: String? = null
        // -1 sets every bit; bits 0, 1 and 2 mark packageName, versionName and versionCode as
        // still missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // The name and its value are both skipped so the reader stays aligned for the
                    // next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 2 are all cleared: -1 and ~1 and ~2 and ~4 gives 0xfffffff8,
        // which means every field was present.
        if (mask0 == 0xfffffff8.toInt()) {
            return VivoUpdateResponse.Version(
                packageName = packageName,
                versionName = versionName,
                versionCode = versionCode
            )
        } else {
            // The constructor is looked up once and then reused; if two threads race, each does
            // the lookup and stores the same result.
            val localConstructor: Constructor<VivoUpdateResponse.Version> =
                this.constructorRef ?:
                    VivoUpdateResponse.Version::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which parameters take their defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(packageName, versionName, versionCode, mask0, null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VivoUpdateResponse.Version?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value_.versionCode)
        writer.endObject()
    }
}
