/*
 * Converts JobArticleResponse.Article to and from JSON with Moshi. A single String adapter serves
 * all four text keys and an Int adapter serves id, and every key rejects JSON null. fromJson
 * records in a bitmask which keys arrived, then chooses between the primary constructor and a
 * cached reflective constructor that fills in defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobArticleResponse_ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobArticleResponse.Article>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article_url",
            "description", "id", "img", "name")

    /**
     * Shared by article_url, description, img and name, because all four are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "articleUrl")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<JobArticleResponse.Article>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("JobArticleResponse.Article").append(')') }

    override fun fromJson(reader: JsonReader): JobArticleResponse.Article {
        var data0: String? = null
        var data1: String? = null
        // 0 only fills the primitive int slot; if id is absent its mask bit stays set and the
        // constructor replaces the 0 with the default.
        var data2: Int? = 0
        var data3: String? = null
        var data4: String? = null
        // Bit n stays set until the key at index n of options has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data0 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("articleUrl", "article_url", reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    data1 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    // A JSON null for id throws here instead of falling back to a default.
                    data2 = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    data3 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("img", "img", reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    data4 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // -32 means all five bits were cleared. Without id, mask0 is -1 & ~0x1B = -28, which
        // leaves bit 0x4 set, so the reflective path supplies the default id.
        return if (mask0 == -32) {
            JobArticleResponse.Article(
                articleUrl = data0 as String,
                description = data1 as String,
                id = data2 as Int,
                img = data3 as String,
                name = data4 as String
            )
        } else {
            // Cached after the first partial object. The parameter types must follow the class's
            // properties in order, with a primitive Int for id and another for the mask.
            val localConstructor = constructorRef ?:
            @Suppress("UNCHECKED_CAST")
            (JobArticleResponse.Article::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            localConstructor.newInstance(
                data0,
                data1,
                data2,
                data3,
                data4,
                mask0,
                null)
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe to allow
     * null.
     */
    override fun toJson(writer: JsonWriter, value: JobArticleResponse.Article?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_url")
        stringAdapter.toJson(writer, value.articleUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
