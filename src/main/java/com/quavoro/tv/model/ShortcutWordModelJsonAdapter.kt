/*
 * Reads and writes ShortcutWordModel as a JSON object with the keys "id" and "word", using Moshi
 * adapters for each value. fromJson records which keys it saw by clearing bits in a mask. If both
 * keys were seen, it calls the two-argument constructor. Otherwise it looks up, once, a
 * constructor that also takes the mask and a marker, and passes the mask so that constructor knows
 * which arguments were not read.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShortcutWordModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortcutWordModel>() {
    /**
     * Index order must match the when branches: 0 is "id" and 1 is "word"; selectName returns -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "word")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val wordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "word")

    @Volatile
    private var constructorRef: Constructor<ShortcutWordModel>? = null

    override fun fromJson(reader: JsonReader): ShortcutWordModel {
        var id: Int = 0
        var word: String? = null
        // Starts as all ones; reading "id" clears bit 0 and reading "word" clears bit 1, so a body
        // with only "word" leaves 0xfffffffd.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                    0 -> {
                        // An explicit JSON null throws here, rather than falling back to the mask
                        // path.
                        id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                        mask = mask and 0xfffffffe.toInt()
                    }

                    1 -> {
                        word = wordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("word", "word", reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // Both properties were read, so the primary constructor can be used directly
        if (mask == 0xfffffffc.toInt()) {
            return ShortcutWordModel(id, word as String)
        }
        val localConstructor: Constructor<ShortcutWordModel> = constructorRef
            ?: ShortcutWordModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    constructorRef = it
                }
        // id may still be its placeholder 0 and word may be null here; the set bits in the mask
        // mark which of them were not read.
        return localConstructor.newInstance(id, word, mask, null)
    }

    /**
     * Always writes both keys in the same fixed order, whatever values they hold.
     */
    override fun toJson(writer: JsonWriter, value: ShortcutWordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("word")
        wordAdapter.toJson(writer, value.word)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ShortcutWordModel").append(')')
}
}
