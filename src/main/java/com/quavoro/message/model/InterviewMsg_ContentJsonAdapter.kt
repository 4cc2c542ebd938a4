/*
 * Converts InterviewMsg.Content to and from a JSON object with seven keys: contact, content,
 * place, status, tel, time and title. fromJson reads the keys in any order into locals, rejects a
 * JSON null for each one, and records which keys it saw in a bit mask. If all seven appeared, it
 * calls the primary constructor directly. Otherwise it passes the values and the mask to Kotlin's
 * default-argument constructor, which is looked up by reflection once and cached in a volatile
 * field, so the class's declared defaults fill the gaps. toJson writes all seven keys in order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterviewMsg_ContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InterviewMsg.Content>() {

    /**
     * Each key's index is also its bit position in mask0: contact is bit 0 (value 1), up through
     * title at bit 6 (value 64).
     */
    private val names = JsonReader.Options.of(
        "contact",
        "content",
        "place",
        "status",
        "tel",
        "time",
        "title",
    )

    /**
     * This single String adapter serves all six string keys.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "contact",
    )
    private val timeAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "time",
    )

    /**
     * The constructor is filled in on the first fromJson call that is missing a key. The field is
     * volatile, so a constructor stored by one thread becomes visible to others; concurrent first
     * calls may each look it up and store an equivalent value.
     */
    @Volatile
    private var constructor: Constructor<InterviewMsg.Content>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter").append('(').append("InterviewMsg.Content").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InterviewMsg.Content {
        var contact: String? = null
        var content: String? = null
        var place: String? = null
        var status: String? = null
        var tel: String? = null
        // This starts at 0L rather than null because it is passed through reflection to a
        // primitive long parameter, which cannot take null. When time is absent its bit stays set,
        // and the constructor uses the default instead of this placeholder.
        var time: Long? = 0L
        var title: String? = null

        // The mask starts with all 32 bits set, and each key read clears its own bit. A bit that
        // is still set therefore means that parameter is missing.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(names)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contact = stringAdapter.fromJson(reader)
                    if (contact == null) {
                        throw Util.unexpectedNull(
                            "contact",
                            "contact",
                            reader,
                        )
                    }
                    // This clears bit 0. For example, after contact and time are read, the mask is
                    // -1 with bits 0 and 5 cleared, which is -34.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull(
                            "content",
                            "content",
                            reader,
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    place = stringAdapter.fromJson(reader)
                    if (place == null) {
                        throw Util.unexpectedNull(
                            "place",
                            "place",
                            reader,
                        )
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    tel = stringAdapter.fromJson(reader)
                    if (tel == null) {
                        throw Util.unexpectedNull(
                            "tel",
                            "tel",
                            reader,
                        )
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    time = timeAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull(
                            "time",
                            "time",
                            reader,
                        )
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                    mask0 = mask0 and 64.inv()
                }
            }
        }

        reader.endObject()

        // -128 is -1 with the low seven bits cleared, so it means every key was present and no
        // defaults are needed. The casts and !! only restate that each local is non-null.
        return if (mask0 == -128) {
            InterviewMsg.Content(
                contact = contact as String,
                content = content as String,
                place = place as String,
                status = status as String,
                tel = tel as String,
                time = time!!,
                title = title as String,
            )
        } else {
            // At least one key was missing. For example, if only tel is absent the mask is -128
            // plus 16, which is -112, and bit 4 tells the constructor to use tel's default.
            // Missing string locals are passed as null and replaced for every set bit.
            val localConstructor = this.constructor

            if (localConstructor == null) {
                // The parameter list is the seven properties in declaration order, then the Int
                // mask, then the marker type. It must match the class's constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val constructor = InterviewMsg.Content::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )

                this.constructor = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                contact,
                content,
                place,
                status,
                tel,
                time,
                title,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all seven keys in a fixed order, whether or not they hold default values. A null
     * value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: InterviewMsg.Content?) {
        if (value_ == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        writer.beginObject()
        writer.name("contact")
        stringAdapter.toJson(writer, value_.contact)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("place")
        stringAdapter.toJson(writer, value_.place)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
