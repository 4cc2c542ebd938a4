/*
 * Converts LittleIMAnnouncementMsg to and from a JSON object with a single content key. fromJson
 * records in a one-bit mask whether content was read. If it was, the primary constructor is
 * called; otherwise the reflective defaults constructor, cached in cachedConstructor, supplies the
 * model's default for content. toJson writes content for any non-null model.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LittleIMAnnouncementMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LittleIMAnnouncementMsg>() {
    val options: JsonReader.Options = JsonReader.Options.of("content")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    @Volatile
    var cachedConstructor: Constructor<LittleIMAnnouncementMsg>? = null

    override fun fromJson(reader: JsonReader): LittleIMAnnouncementMsg {
        var content: String? = null
        // Bit 0 is cleared when content is read, so -2 (-1 and 0x1.inv()) means present and -1
        // means absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    content = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content",
                                reader)
                    mask = mask and 0x00000001.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            // The content was present, so the primary constructor can be used.
            return LittleIMAnnouncementMsg(content as String)
        } else {
            val localConstructor: Constructor<LittleIMAnnouncementMsg>? = cachedConstructor
            val constructor = if (localConstructor == null) {
                // The parameters are content, the Int mask and the marker type, matching Kotlin's
                // defaults constructor for a class with one parameter.
                val localVar = LittleIMAnnouncementMsg::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.cachedConstructor = localVar
                localVar
            } else {
                localConstructor
            }
            // With mask -1 the constructor ignores the null content passed and uses the default.
            return constructor.newInstance(content,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LittleIMAnnouncementMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 45 is the length of the text: 21 for "GeneratedJsonAdapter(", 23 for the model name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
            OutlinedHelpers.buildStringOfCapacity(45, "GeneratedJsonAdapter(LittleIMAnnouncementMsg)")
}
