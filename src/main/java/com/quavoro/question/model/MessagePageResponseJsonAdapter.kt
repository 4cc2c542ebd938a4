/*
 * Converts MessagePageResponse<T> to and from JSON, covering its own unred_num plus the inherited
 * items, next and total. The Moshi instance supplies one adapter per property type, and T is taken
 * from the single entry in types. fromJson picks a constructor based on a bitmask, then assigns
 * the inherited properties afterwards. toJson writes all four keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class MessagePageResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<MessagePageResponse<T>>() {
    /**
     * types must hold exactly one entry, the argument for T, because itemsAdapter is built from
     * types[0].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("unred_num", "items", "next", "total")

    /**
     * This Int adapter parses both unred_num and total.
     */
    private val unredNumAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "unredNum")

    private val itemsAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "next")

    /**
     * The reflective constructor lookup happens once and is then reused; Volatile makes the cached
     * value visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<MessagePageResponse<T>>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessagePageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MessagePageResponse<T> {
        var unredNum = 0
        // Bit 0 set means unred_num was not seen; the starting value -1 has every bit set.
        var mask0 = -1
        var items: T? = null
        // The Set flags let an explicit JSON null for items or next still overwrite the inherited
        // value, while an absent key leaves that value untouched.
        var itemsSet = false
        var next: String? = null
        var nextSet = false
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unredNum = unredNumAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("unredNum", "unred_num", reader)

                    // Clears bit 0, so after unred_num is read the mask becomes -2 (0xfffffffe).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    itemsSet = true
                }
                2 -> {
                    next = stringAdapter.fromJson(reader)
                    nextSet = true
                }
                3 -> {
                    total = unredNumAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: MessagePageResponse<T>
        // -2 means unred_num was read, so the plain constructor takes the value directly; any
        // other mask goes through the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            result = MessagePageResponse<T>(unredNum)
        } else {
            // Falls back to the synthetic defaults constructor when unred_num was absent
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MessagePageResponse<T>> = cachedConstructor
                ?: (MessagePageResponse::class.java as Class<MessagePageResponse<T>>).getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // With unred_num absent, the call is newInstance(0, -1, null); bit 0 is set, so the
            // declared default 0 is used and the 0 passed in is ignored.
            result = localConstructor.newInstance(unredNum, mask0, null)
        }
        if (itemsSet) {
            result.items = items
        }
        if (nextSet) {
            result.next = next
        }
        // total has no Set flag, so a missing key keeps whatever total the constructor produced.
        result.total = total ?: result.total
        return result
    }

    override fun toJson(writer: JsonWriter, value: MessagePageResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unred_num")
        unredNumAdapter.toJson(writer, value.unredNum)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.name("total")
        unredNumAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
