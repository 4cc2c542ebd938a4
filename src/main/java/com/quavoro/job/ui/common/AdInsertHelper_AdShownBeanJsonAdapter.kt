/*
 * Converts AdInsertHelper.AdShownBean to and from a JSON object with keys tv_show_id, ad_shown_id
 * and course_show_id. Reading skips unknown keys, rejects null values and records in a bit mask
 * which keys appeared. A complete object goes to the primary constructor, and a partial one goes
 * through Kotlin's default-arguments constructor, so missing fields keep their empty-string
 * defaults. Writing emits all three keys.
 */
package com.quavoro.job.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdInsertHelper_AdShownBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdInsertHelper.AdShownBean>() {
    /**
     * Option indices 0, 1 and 2 match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tv_show_id", "ad_shown_id", "course_show_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "tvShownId")

    @Volatile
    private var constructorRef: Constructor<AdInsertHelper.AdShownBean>? = null

    override fun fromJson(reader: JsonReader): AdInsertHelper.AdShownBean {
        reader.beginObject()
        var tvShownId: String? = null
        var adShownId: String? = null
        var courseShownId: String? = null
        // All bits start set, and reading a key clears bit 0, 1 or 2, so bits still set mark
        // fields left to their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tvShownId = stringAdapter.fromJson(reader)
                    if (tvShownId == null) {
                        throw Util.unexpectedNull("tvShownId", "tv_show_id",
                                reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    adShownId = stringAdapter.fromJson(reader)
                    if (adShownId == null) {
                        throw Util.unexpectedNull("adShownId", "ad_shown_id",
                                reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    courseShownId = stringAdapter.fromJson(reader)
                    if (courseShownId == null) {
                        throw Util.unexpectedNull("courseShownId",
                                "course_show_id", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 has exactly bits 0 to 2 cleared, so all three keys were present and the non-null
        // assertions hold.
        if (mask0 == -8) {
            return AdInsertHelper.AdShownBean(
                tvShownId!!,
                 adShownId!!,
                 courseShownId!!
            )
        } else {
            // If only tv_show_id is present, mask0 is -1 and ~1 = -2, so bits 1 and 2 tell the
            // defaults constructor to fill adShownId and courseShownId with "". The reflective
            // lookup is cached in the volatile field, and concurrent first calls may each look it
            // up.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdInsertHelper.AdShownBean> =
                this.constructorRef ?:
                    AdInsertHelper.AdShownBean::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the default-constructor marker parameter.
            return localConstructor.newInstance(
                tvShownId,
                adShownId,
                courseShownId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdInsertHelper.AdShownBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written even when empty, so reading the output back always takes the
        // all-present path.
        writer.beginObject()
        writer.name("tv_show_id")
        stringAdapter.toJson(writer, value_.tvShownId)
        writer.name("ad_shown_id")
        stringAdapter.toJson(writer, value_.adShownId)
        writer.name("course_show_id")
        stringAdapter.toJson(writer, value_.courseShownId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AdInsertHelper.AdShownBean").append(')')
    }
}
