/*
 * Converts between MsgChatVH.ChatMsgBody and a JSON object with the keys text, at_user_list, links
 * and images, handing each value to an adapter taken from the Moshi instance passed in. fromJson
 * accepts the keys in any order and records in a bit mask which optional ones it saw. It then
 * calls either the plain constructor or a reflective one that fills in defaults for the keys it
 * did not see. toJson always writes all four keys in a fixed order.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsgChatVH_ChatMsgBodyJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MsgChatVH.ChatMsgBody>() {

    /**
     * The index of each key here is the branch number in fromJson, so reordering these keys
     * without reordering the branches would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "at_user_list", "links",
        "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "text")

    private val setAtUserAdapter: JsonAdapter<Set<MsgChatVH.ChatMsgBody.AtUser>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java,
            MsgChatVH.ChatMsgBody.AtUser::class.java
        ), emptySet(), "atUserList")

    private val listLinkAdapter: JsonAdapter<List<MsgChatVH.ChatMsgBody.Link>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MsgChatVH.ChatMsgBody.Link::class.java
        ), emptySet(), "links")

    private val listImgUrlAdapter: JsonAdapter<List<MsgChatVH.ChatMsgBody.ImgUrl>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MsgChatVH.ChatMsgBody.ImgUrl::class.java
        ), emptySet(), "images")

    /**
     * Looked up on the first read that lacks an optional key and reused after that. It is volatile
     * so a reference stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<MsgChatVH.ChatMsgBody>? = null

    override fun fromJson(reader: JsonReader): MsgChatVH.ChatMsgBody {
        var text: String? = null
        var atUsers: Set<MsgChatVH.ChatMsgBody.AtUser>? = null
        var links: List<MsgChatVH.ChatMsgBody.Link>? = null
        var images: List<MsgChatVH.ChatMsgBody.ImgUrl>? = null
        // All bits start set, and a set bit tells the defaults constructor to use the default for
        // that parameter. Bits 1, 2 and 3 stand for atUserList, links and images. Bit 0 is never
        // cleared because a missing text throws instead.
        var mask0 = -0x1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("text", "text", reader)
                }

                1 -> {
                    atUsers = setAtUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    links = listLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    // images may be absent but not null: an explicit null throws before its mask
                    // bit is cleared.
                    images = listImgUrlAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == -0xf)
            MsgChatVH.ChatMsgBody(
                text ?: throw Util.missingProperty("text", "text", reader),
                atUsers,
                links,
                images as List<MsgChatVH.ChatMsgBody.ImgUrl>
        )  else {
            // Some properties are missing, so use the constructor that fills in their defaults.
            val localConstructor: Constructor<MsgChatVH.ChatMsgBody> =
                this.constructorRef ?:
                    MsgChatVH.ChatMsgBody::class.java.getDeclaredConstructor(String::class.java,
                        Set::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                atUsers,
                links,
                images,
                mask0,
                null
            )
        }
    }


    /**
     * Writes every key even when atUserList or links is null, leaving how that null is written to
     * the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: MsgChatVH.ChatMsgBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("at_user_list")
        setAtUserAdapter.toJson(writer, value.atUserList)
        writer.name("links")
        listLinkAdapter.toJson(writer, value.links)
        writer.name("images")
        listImgUrlAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody").append(')')
        }
    }
}
