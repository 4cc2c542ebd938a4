/*
 * Converts LittleIMOperationMsg to and from a JSON object whose five string keys map to the
 * class's properties. fromJson reads keys in any order, skips unknown ones and rejects an explicit
 * null. It tracks in a bit mask which keys were seen. When all five arrive it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic default-argument constructor, found by
 * reflection once and cached in constructorRef, so unseen properties take their declared defaults.
 * toJson writes all five keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LittleIMOperationMsgJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LittleIMOperationMsg>() {
    /**
     * selectName returns a position in this list, so this order must match the branch numbers and
     * mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "act_id",
            "intern_name",
            "intern_uuid",
            "nick_name",
            "user_uuid",
        )
    /**
     * A single String adapter is reused for every field, since all five properties are strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "actId",
        )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; threads racing on the
     * first lookup each fetch the same constructor, and either write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LittleIMOperationMsg>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LittleIMOperationMsg)"

    override fun fromJson(reader: JsonReader): LittleIMOperationMsg {
        var actId: String? = null
        var internNm: String? = null
        var internId: String? = null
        var nickNm: String? = null
        var userId: String? = null
        // a set bit marks a field that was not read and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both the name and its value are consumed, so the next
                    // hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    actId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "actId",
                            "act_id",
                            reader,
                        )
                    // Clearing bit 0 marks actId as read; a repeated key overwrites the value and
                    // clears the same bit again.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    internNm =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "internName",
                            "intern_name",
                            reader,
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    internId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "internUuid",
                            "intern_uuid",
                            reader,
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    nickNm =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nickName",
                            "nick_name",
                            reader,
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    userId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userUuid",
                            "user_uuid",
                            reader,
                        )
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low five bits cleared is -32, meaning every key was read. Reading only
        // act_id and nick_name leaves -10, which goes to the else branch.
        return if (mask == -32) {
            // Each !! holds because a cleared bit means the matching variable was assigned a
            // non-null string.
            LittleIMOperationMsg(
                actId = actId!!,
                internName = internNm!!,
                internUuid = internId!!,
                nickName = nickNm!!,
                userUuid = userId!!,
            )
        } else {
            // The lookup lists the five strings, then the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to constructors with default arguments.
            val localConstructor: Constructor<LittleIMOperationMsg> =
                constructorRef
                    ?: LittleIMOperationMsg::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // Set bits in mask make the constructor ignore the null passed for that property and
            // use its default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                actId,
                internNm,
                internId,
                nickNm,
                userId,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: LittleIMOperationMsg?,
    ) {
        // A null value is refused here; nullable writing needs the nullSafe wrapper the message
        // names.
        val obj = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_id")
        stringAdapter.toJson(writer, obj.actId)
        writer.name("intern_name")
        stringAdapter.toJson(writer, obj.internName)
        writer.name("intern_uuid")
        stringAdapter.toJson(writer, obj.internUuid)
        writer.name("nick_name")
        stringAdapter.toJson(writer, obj.nickName)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, obj.userUuid)
        writer.endObject()
    }
}
