/*
 * Reads and writes ResumeNextCaseModel as a JSON object with the keys content and next_page.
 * fromJson tracks the keys it sees in a mask, with bit 0 for content and bit 1 for next_page. If
 * both keys arrived, it builds the model directly. Otherwise it passes the mask to the cached
 * reflective default-argument constructor, which applies the defaults "" and 0 declared on the
 * model.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeNextCaseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeNextCaseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "next_page")
    private val contentAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "content"
    )
    /**
     * Primitive int adapter, so a null next_page is rejected through Util.unexpectedNull.
     */
    private val nextPageAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "nextPage")
    @Volatile
    private var constructorCache: Constructor<ResumeNextCaseModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResumeNextCaseModel)"
    override fun fromJson(reader: JsonReader): ResumeNextCaseModel {
        var content: String? = null
        var mask0 = -1
        // Starts as 0 rather than null because the reflective constructor takes a primitive int.
        // When next_page is absent, its bit stays set and the model's default is applied.
        var nextPage = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = (contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader))
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextPage =
                        nextPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nextPage",
                            "next_page", reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON; the synthetic constructor fills their defaults.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Reached only when the mask is 0xfffffffc, so content was read and is non-null.
            ResumeNextCaseModel(
                content = content as String,
                nextPage = nextPage
            )
        } else {
            // Example: {"content":"x"} leaves the mask at 0xfffffffe. Bit 1 marks nextPage as
            // missing, so the result has content "x" and nextPage 0. For {} the mask stays -1 and
            // both defaults apply.
            val localConstructor: Constructor<ResumeNextCaseModel> = this.constructorCache
                ?: ResumeNextCaseModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            localConstructor.newInstance(content, nextPage, mask0, null)
        }
    }

    /**
     * Always writes both names, content first and then next_page.
     */
    override fun toJson(writer: JsonWriter, value: ResumeNextCaseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("next_page")
        nextPageAdapter.toJson(writer, value.nextPage)
        writer.endObject()
    }
}
