/*
 * Converts CacheQuestionObject to and from a JSON object with the keys user_id, title, description
 * and topic. fromJson reads the keys in any order, rejects an explicit null for any of them, and
 * notes the keys it sees in a four-bit mask. With all four present it calls the ordinary
 * constructor; otherwise the reflected defaults constructor fills in the missing ones. toJson
 * writes all four keys in a fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CacheQuestionObjectJsonAdapter(moshi: Moshi) : JsonAdapter<CacheQuestionObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "title",
        "description",
        "topic"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "userId"
    )

    /**
     * Built for the parameterized type List<TopicModel>, so the element adapter for TopicModel is
     * resolved through the same Moshi instance.
     */
    private val topicListAdapter: JsonAdapter<List<TopicModel>> = moshi.adapter<List<TopicModel>>(
        Types.newParameterizedType(List::class.java, TopicModel::class.java),
        emptySet(), "topic"
    )

    /**
     * Filled on the first fromJson call that misses a key, and reused after that.
     */
    @Volatile
    private var cachedConstructor: Constructor<CacheQuestionObject>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CacheQuestionObject"})"

    override fun fromJson(reader: JsonReader): CacheQuestionObject {
        reader.beginObject()
        var userId: String? = null
        var title: String? = null
        var description: String? = null
        var topic: List<TopicModel>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than falling back to a default; only an
                    // absent key reaches the default.
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id", reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Here the bit is cleared before the read, not after; if the read throws, the
                    // mask is never used, so the order does not change the result.
                    mask0 = mask0 and 0x8.inv()
                    topic = topicListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topic", "topic",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Bits 0x1, 0x2, 0x4 and 0x8 sum to 15, and -1 with them cleared is -16, so this path runs
        // only when all four keys were seen; each local is then non-null, which makes the casts
        // succeed.
        if (mask0 == -16) {
            return CacheQuestionObject(
                userId = userId as String,
                title = title as String,
                description = description as String,
                topic = topic as List<TopicModel>
            )
        } else {
            // Fall back to the synthetic defaults constructor, cached after first lookup
            val localConstructor: Constructor<CacheQuestionObject>? = this.cachedConstructor
            // The list parameter is looked up by its erased class List, since the constructor
            // signature carries no element type.
            val finalConstructor: Constructor<CacheQuestionObject> = localConstructor ?: CacheQuestionObject::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { this.cachedConstructor = it }
            // Absent properties are passed as null with their mask bits still set, so the
            // constructor substitutes their defaults.
            return finalConstructor.newInstance(userId, title, description, topic, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CacheQuestionObject?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("topic")
        topicListAdapter.toJson(writer, value.topic)
        writer.endObject()
    }
}
