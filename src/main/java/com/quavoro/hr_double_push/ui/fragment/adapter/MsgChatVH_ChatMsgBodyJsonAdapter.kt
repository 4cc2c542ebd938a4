/*
 * Converts a chat body to and from JSON, where only text is required and the three list members
 * may be left out. fromJson reads the members into locals and records in mask0 which defaulted
 * members were present. When all three were present, it calls the constructor directly. Otherwise
 * it calls the Kotlin default-argument constructor through reflection, so the data class's own
 * defaults fill the gaps.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.quavoro.hr_double_push.ui.fragment.adapter.MsgChatVH.ChatMsgBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsgChatVH_ChatMsgBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMsgBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "at_user_list",
            "links", "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    /**
     * The at-user and link adapters accept a JSON null, as their fields are nullable, while images
     * must not be null.
     */
    private val atUserSetAdapter: JsonAdapter<Set<ChatMsgBody.AtUser>?> = moshi.adapter(Types.newParameterizedType(
            Set::class.java, ChatMsgBody.AtUser::class.java), emptySet(), "atUserList")

    private val linkListAdapter: JsonAdapter<List<ChatMsgBody.Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatMsgBody.Link::class.java), emptySet(), "links")

    private val imgUrlListAdapter: JsonAdapter<List<ChatMsgBody.ImgUrl>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatMsgBody.ImgUrl::class.java), emptySet(), "images")

    /**
     * The reflective constructor is looked up the first time a member is missing, then cached here
     * for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMsgBody>? = null

    override fun fromJson(reader: JsonReader): ChatMsgBody {
        var text: String? = null
        var atUserList: Set<ChatMsgBody.AtUser>? = null
        var links: List<ChatMsgBody.Link>? = null
        var images: List<ChatMsgBody.ImgUrl>? = null
        // mask0 starts with every bit set. Bits 1, 2 and 3 stand for at_user_list, links and
        // images, and a bit is cleared once its member is read, even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> {
                    atUserList = atUserSetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    links = linkListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    images = imgUrlListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 1 to 3 cleared, so this path runs only when all three members were
        // present. images is then non-null, because a null one threw above. A body with only text
        // and links leaves mask0 at -5 and takes the reflective path.
        if (mask0 == -15) {
            return ChatMsgBody(
                    text = text ?: throw Util.missingProperty("text", "text", reader),
            
                    atUserList = atUserList,
                    links = links,
                    images = images as List<ChatMsgBody.ImgUrl>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            ChatMsgBody::class.java.getDeclaredConstructor(String::class.java, Set::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            // A set bit makes the default-argument constructor use that parameter's declared
            // default, so an absent at_user_list becomes null and absent images an empty list. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                atUserList,
                links,
                images,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMsgBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("at_user_list")
        atUserSetAdapter.toJson(writer, value.atUserList)
        writer.name("links")
        linkListAdapter.toJson(writer, value.links)
        writer.name("images")
        imgUrlListAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody").append(')')
    }
}
