/*
 * Reads and writes PositionResponse.LinkedInInfo as a JSON object with four string members (title,
 * link, content, icon), all handled by one shared String adapter. fromJson records in a bit mask
 * which members appeared. If all four were read, it calls the plain constructor. Otherwise it
 * passes the mask to a default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson writes the four names back in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_LinkedInInfoJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<PositionResponse.LinkedInInfo>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 3 in fromJson
     * must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "content", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<PositionResponse.LinkedInInfo>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PositionResponse.LinkedInInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PositionResponse.LinkedInInfo {
        var title: String? = null
        var link: String? = null
        var content: String? = null
        var icon: String? = null
        // The mask starts with every bit set, and reading member n clears bit n. Example: with
        // only title and link present the mask ends as 0xfffffffc, and bits 2 and 3 stay set for
        // content and icon.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values, so extra fields never
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A member that is present but JSON null throws, naming the member and the
                    // reader path; it is not treated as absent.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 to 3 are all cleared, that is, when every member was read,
        // so the casts below never see null.
        if (mask == 0xfffffff0.toInt()) {
            return PositionResponse.LinkedInInfo(
                title = title as String,
                link = link as String,
                content = content as String,
                icon = icon as String,
            )
        }
        // The constructor is looked up on the first partial object and then reused; its extra Int
        // takes the mask, whose set bits mark the parameters left to their defaults.
        val localConstructor: Constructor<PositionResponse.LinkedInInfo> =
            this.constructorRef ?:
        PositionResponse.LinkedInInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            title,
            link,
            content,
            icon,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PositionResponse.LinkedInInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
