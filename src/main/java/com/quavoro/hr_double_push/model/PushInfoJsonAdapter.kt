/*
 * Reads and writes PushInfo as a JSON object with six snake_case keys, passing each value through
 * a delegate adapter taken from the given Moshi. fromJson records which keys appeared in an int
 * bitmask, clearing one bit per field. If all six keys arrive, it calls the six-argument
 * constructor directly. Otherwise it passes the partial values and the mask to a constructor found
 * by reflection, and caches that constructor in constructorRef. toJson writes every field back
 * under the same keys in a fixed order, and both directions reject nulls.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushInfo>() {

    /**
     * The order of these keys sets the indexes that selectName returns in fromJson: id is 0 and
     * title is 5. Reordering this list means renumbering the when branches and their mask bits as
     * well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_living",
        "push_urls",
        "room_no",
        "select_id",
        "title"
    )
    /**
     * Used for both id and is_living, since both are primitive ints.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )
    /**
     * Built from a parameterized List<PushUrl> type, so each list element is read and written by
     * the adapter Moshi supplies for PushUrl.
     */
    private val pushUrlsAdapter: JsonAdapter<List<PushInfo.PushUrl>> =
        moshi.adapter<List<PushInfo.PushUrl>>(
            Types.newParameterizedType(
                MutableList::class.java,
                PushInfo.PushUrl::class.java
            ), emptySet(), "pushUrls"
        )
    /**
     * Used for both room_no and title.
     */
    private val roomNoAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "roomNo"
    )
    private val selectIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "selectId"
    )

    /**
     * Set on the first read that lacks a key, then reused. It is volatile so that a reference
     * stored by one thread is seen by others; concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PushInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushInfo)"
    }

    override fun fromJson(reader: JsonReader): PushInfo {
        reader.beginObject()
        // id, isLiving and selectId start as zero rather than null because the mask constructor
        // takes primitives there. The value in any slot whose bit is still set is replaced by that
        // parameter's default.
        var id: Int? = 0
        var isLiving: Int? = 0
        var pushUrls: List<PushInfo.PushUrl>? = null
        var roomNo: String? = null
        var selectId: Long? = 0L
        var title: String? = null
        // A set bit means the key has not been seen yet: bit 0 is id, and so on up to bit 5 for
        // title. Starting at -1 sets every bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed and dropped, so extra keys never cause an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws at once rather than falling back to a
                    // default; only a missing key leaves its bit set. A repeated key overwrites
                    // the earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // 0xFFFFFFFE clears bit 0; each later branch clears the next bit, from
                    // 0xFFFFFFFD for bit 1 up to 0xFFFFFFDF for bit 5.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    isLiving = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLiving",
                        "is_living",
                        reader
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    pushUrls =
                        pushUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pushUrls",
                            "push_urls",
                            reader
                        )
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    roomNo = roomNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roomNo",
                        "room_no",
                        reader
                    )
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    selectId = selectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "selectId",
                        "select_id",
                        reader
                    )
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    title = roomNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, so this branch runs only when all six
        // keys were read, and the !! assertions then hold. Example: if title is absent, the mask
        // ends as 0xFFFFFFE0 with bit 5 still set, and control goes to the else branch.
        if (mask == 0xFFFFFFC0.toInt()) {
            // Constructor invocation optimized for the canonical constructor
            return PushInfo(
                id!!, isLiving!!, pushUrls!!, roomNo!!, selectId!!,
                title!!
            )
        } else {
            // The lookup asks for the six field types plus an int mask and a marker. In Kotlin, a
            // constructor of that shape substitutes the declared default for each parameter whose
            // mask bit is set.
            val localConstructor: Constructor<PushInfo> = this.constructorRef
                ?: PushInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, // id: kotlin.Int
                    Int::class.javaPrimitiveType, // isLiving: kotlin.Int
                    MutableList::class.java, // pushUrls: kotlin.collections.List<com.quavoro.hr_double_push.model.PushInfo.PushUrl>
                    String::class.java, // roomNo: kotlin.String
                    Long::class.javaPrimitiveType, // selectId: kotlin.Long
                    String::class.java, // title: kotlin.String
                    Int::class.javaPrimitiveType, // mask: kotlin.Int
                    Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
                ).apply {
                    this@PushInfoJsonAdapter.constructorRef = this
                }
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                isLiving,
                pushUrls,
                roomNo,
                selectId,
                title,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() handles nullable values.
     */
    override fun toJson(writer: JsonWriter, value: PushInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written with the same names as in options. Output read back by fromJson
        // therefore clears every bit and takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("is_living")
        idAdapter.toJson(writer, value.isLiving)
        writer.name("push_urls")
        pushUrlsAdapter.toJson(writer, value.pushUrls)
        writer.name("room_no")
        roomNoAdapter.toJson(writer, value.roomNo)
        writer.name("select_id")
        selectIdAdapter.toJson(writer, value.selectId)
        writer.name("title")
        roomNoAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
