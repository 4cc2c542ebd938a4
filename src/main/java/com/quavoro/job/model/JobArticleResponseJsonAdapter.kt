/*
 * Reads and writes JobArticleResponse JSON through Moshi, handing each nested value to its own
 * adapter. fromJson reads one object, skips unknown keys, and records in a bitmask which of the
 * five known keys arrived. Four of the values reject JSON null with an error that names both the
 * property and the JSON key, while new_user_module may be null. Complete input goes straight to
 * the primary constructor. Partial input goes through a cached reflective constructor, which fills
 * in defaults for parameters whose bit is still set. toJson writes all five keys in declaration
 * order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobArticleResponse>() {
    /**
     * The position in this list is both the selectName index and the mask bit for each key, from
     * article at 0x1 up to new_user_module at 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article",
            "hot_article_list_url", "left", "right", "new_user_module")

    private val articleListAdapter: JsonAdapter<List<JobArticleResponse.Article>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            JobArticleResponse.Article::class.java), emptySet(), "article")

    private val hotArticleListUrlAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "hotArticleListUrl")

    private val leftAdapter: JsonAdapter<JobArticleResponse.Left> =
            moshi.adapter(JobArticleResponse.Left::class.java, emptySet(), "left")

    private val rightAdapter: JsonAdapter<JobArticleResponse.Right> =
            moshi.adapter(JobArticleResponse.Right::class.java, emptySet(), "right")

    /**
     * Its nullable type lets fromJson keep a JSON null for this key instead of throwing.
     */
    private val newUserModuleAdapter: JsonAdapter<JobArticleResponse.NewUserModule?> =
            moshi.adapter(JobArticleResponse.NewUserModule::class.java, emptySet(), "newUserModule")

    @Volatile
    private var constructorRef: Constructor<JobArticleResponse>? = null

    /**
     * 40 is the exact length of the built name, so the builder never needs to grow.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("JobArticleResponse").append(')') }

    override fun fromJson(reader: JsonReader): JobArticleResponse {
        var data0: List<JobArticleResponse.Article>? = null
        var data1: String? = null
        var data2: JobArticleResponse.Left? = null
        var data3: JobArticleResponse.Right? = null
        var data4: JobArticleResponse.NewUserModule? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data0 = articleListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("article", "article", reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    data1 = hotArticleListUrlAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hotArticleListUrl",
                            "hot_article_list_url", reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    data2 = leftAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("left", "left", reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    data3 = rightAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("right", "right", reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    data4 = newUserModuleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its five low bits cleared, meaning every key was present. If only
        // new_user_module is missing, mask0 is -16, bit 0x10 stays set, and the reflective path
        // runs.
        return if (mask0 == -32) {
            JobArticleResponse(
                article = data0 as List<JobArticleResponse.Article>,
                hotArticleListUrl = data1 as String,
                left = data2 as JobArticleResponse.Left,
                right = data3 as JobArticleResponse.Right,
                newUserModule = data4
            )
        } else {
            // This parameter list mirrors the primary constructor, followed by an Int mask and the
            // marker type. If the class's properties change, this list must change too, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
            @Suppress("UNCHECKED_CAST")
            (JobArticleResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                JobArticleResponse.Left::class.java,
                JobArticleResponse.Right::class.java,
                JobArticleResponse.NewUserModule::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            // The trailing null fills the marker parameter of the synthetic signature.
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
     * A null value throws here; callers that need null written must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: JobArticleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        articleListAdapter.toJson(writer, value.article)
        writer.name("hot_article_list_url")
        hotArticleListUrlAdapter.toJson(writer, value.hotArticleListUrl)
        writer.name("left")
        leftAdapter.toJson(writer, value.left)
        writer.name("right")
        rightAdapter.toJson(writer, value.right)
        writer.name("new_user_module")
        newUserModuleAdapter.toJson(writer, value.newUserModule)
        writer.endObject()
    }
}
