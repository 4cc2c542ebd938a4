/*
 * Converts ChatModel<T> values to and from JSON objects with the six keys content, timestamp,
 * type, msg_id, is_recall and recall_time, using Moshi. Reading walks the object once, hands each
 * value to a per-type adapter and records in a bitmask which keys arrived. When every key was
 * present, the model is built directly. Otherwise a reflected defaults constructor, looked up once
 * and cached, receives the mask so that absent fields take their declared defaults. Writing always
 * emits all six keys in a fixed order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ChatModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ChatModel<T>>() {

    init {
        // ChatModel has exactly one type variable, so any other count of type arguments is
        // rejected before any adapter is resolved.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    /**
     * The order of keys here fixes the indices 0 to 5 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "timestamp", "type", "msg_id", "is_recall", "recall_time")

    /**
     * The adapter for T is resolved from the single type argument, so a ChatModel<String> and a
     * ChatModel of another type get different content adapters.
     */
    private val contentAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "content")

    /**
     * This adapter is shared by timestamp and recall_time, just as stringAdapter is shared by type
     * and msg_id.
     */
    private val timestampAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isRecall")

    /**
     * The constructor is filled in by the first read that lacks a key. Volatile makes it visible
     * to other threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ChatModel<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatModel)"

    override fun fromJson(reader: JsonReader): ChatModel<T>? {
        var content: T? = null
        // The primitive slots start at 0L and false so that newInstance always has a value to
        // unbox even when the key is absent. In that case the constructor applies the field's
        // default instead.
        var timestamp: Long? = 0L
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = false
        var recallTime: Long? = 0L

        // All bits start set, and each key read clears its own bit, from 0x1 for content up to
        // 0x20 for recall_time.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Content gets no null check, so a JSON null here is kept as null.
                    content = contentAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                    }
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                            reader)
                    }
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    msgId = stringAdapter.fromJson(reader)
                    if (msgId == null) {
                        throw Util.unexpectedNull("msgId", "msg_id",
                            reader)
                    }
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    isRecall = booleanAdapter.fromJson(reader)
                    if (isRecall == null) {
                        throw Util.unexpectedNull("isRecall",
                            "is_recall", reader)
                    }
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    recallTime = timestampAdapter.fromJson(reader)
                    if (recallTime == null) {
                        throw Util.unexpectedNull("recallTime",
                            "recall_time", reader)
                    }
                    mask0 = mask0 and (0x20.inv())
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, meaning all six keys were seen. For example,
        // reading only content, timestamp, type and msg_id gives -16, which leaves 0x10 and 0x20
        // set, so is_recall and recall_time fall back to their defaults.
        if (mask0 == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChatModel(
                content = content as T,
                timestamp = timestamp!!,
                type = type as String,
                msgId = msgId as String,
                isRecall = isRecall!!,
                recallTime = recallTime!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which needs a bitmask of the unset parameters
            val constructor: Constructor<ChatModel<T>> = this.constructorCache ?:
                (ChatModel::class.java.getDeclaredConstructor(Object::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ChatModel<T>>)
                    .also { this.constructorCache = it }
            // The extra false fills a seventh Boolean parameter that the JSON never sets, and its
            // bit 0x40 stays set in mask0. The trailing null stands in the marker parameter
            // position.
            return constructor.newInstance(
                content,
                timestamp,
                type,
                msgId,
                isRecall,
                recallTime,
                false,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including a null content, under the same keys that fromJson
        // reads.
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("msg_id")
        stringAdapter.toJson(writer, value.msgId)

        writer.name("is_recall")
        booleanAdapter.toJson(writer, value.isRecall)

        writer.name("recall_time")
        timestampAdapter.toJson(writer, value.recallTime)

        writer.endObject()
    }
}
