/*
 * Reads and writes the JSON object for a single course entry with four optional string keys:
 * paperwork, pic_url, connect_app and mxa_data. One string adapter serves all four. fromJson
 * records which keys appeared in a bit mask. It then calls the plain constructor when all four
 * were present, or else the reflectively found, cached defaults constructor, letting Kotlin fill
 * the absent ones. toJson writes all four keys back, sending the url property out under
 * connect_app.
 */
package com.quavoro.job.ui.search.company

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCompanyResponse_CourseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchCompanyResponse.Course>() {
    /**
     * selectName returns indexes 0 to 3 in this order; connect_app feeds the url property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paperwork", "pic_url", "connect_app", "mxa_data")

    @Volatile
    private var cachedConstructor: Constructor<SearchCompanyResponse.Course>? = null


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "paperwork")

    override fun fromJson(reader: JsonReader): SearchCompanyResponse.Course {
        var paperwork: String? = null
        var picUrl: String? = null
        var url: String? = null
        var mxaData: String? = null
        // Bits 0 to 3 stand for paperwork, pic_url, connect_app and mxa_data; a bit still set
        // after the loop means that property takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check here: an explicit JSON null is stored as null and still counts
                    // as present.
                    paperwork = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    mxaData = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. Example: an object holding only pic_url leaves
        // mask0 at -3, so the defaults constructor fills paperwork, url and mxaData from their
        // defaults.
        if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchCompanyResponse.Course(
                paperwork,
                picUrl,
                url,
                mxaData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchCompanyResponse.Course> =
                this.cachedConstructor ?: SearchCompanyResponse.Course::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The lookup is cached after the first partial object; the final null is the marker
            // argument the synthetic constructor requires.
            return localConstructor.newInstance(
                paperwork,
                picUrl,
                url,
                mxaData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchCompanyResponse.Course?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paperwork")
        stringAdapter.toJson(writer, value_.paperwork)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value_.picUrl)
        writer.name("connect_app")
        // The url property goes out under connect_app so that fromJson reads it back into url.
        stringAdapter.toJson(writer, value_.url)
        writer.name("mxa_data")
        stringAdapter.toJson(writer, value_.mxaData)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(50, "GeneratedJsonAdapter(SearchCompanyResponse.Course)")
    }
}
