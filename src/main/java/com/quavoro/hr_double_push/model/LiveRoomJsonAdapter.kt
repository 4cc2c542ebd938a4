/*
 * Reads and writes LiveRoom JSON using the eleven snake_case keys, with one shared adapter each
 * for Long, Int and String values. While fromJson reads, it clears one bit of a mask for each
 * field that appears. If every field appeared, it calls the plain constructor. Otherwise it calls,
 * by reflection, the constructor that fills in defaults for the fields still marked in the mask.
 * toJson always writes all eleven fields in a fixed order.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LiveRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveRoom>() {

    /**
     * Looked up by reflection on the first partial object and reused after that. Volatile makes a
     * value stored by one thread visible to the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<LiveRoom>? = null

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "begin_time",
            "end_time",
            "id",
            "is_living",
            "live_status",
            "select_begin_time",
            "select_end_time",
            "select_id",
            "select_status",
            "title",
            "live_type"
        )

    /**
     * This one adapter serves every Long field. The name passed here only labels error messages.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "beginTime")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "isLiving")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "title"
        )

    override fun fromJson(reader: JsonReader): LiveRoom {
        reader.beginObject()

        var beginTime: Long = 0L
        var endTime: Long = 0L
        var roomId: Long = 0L
        var isLiving: Int = 0
        var liveStatus: Int = 0
        var selectBeginTime: Long = 0L
        var selectEndTime: Long = 0L
        var selectId: Int = 0
        var selectStatus: Int = 0
        var title: String? = null
        var liveType: String? = null

        // Every bit starts set. Field number n clears bit n once its value is read, so after the
        // loop a set bit among the low eleven marks a field that never appeared.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any known key throws through unexpectedNull instead of falling
                // back to the default.
                0 -> {
                    beginTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "beginTime",
                            "begin_time",
                            reader
                        )

                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "endTime", "end_time",
                            reader
                        )

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    roomId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    isLiving = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLiving",
                            "is_living",
                            reader
                        )

                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    liveStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "liveStatus",
                            "live_status",
                            reader
                        )

                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    selectBeginTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectBeginTime",
                            "select_begin_time",
                            reader
                        )

                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    selectEndTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectEndTime",
                            "select_end_time",
                            reader
                        )

                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    selectId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectId",
                            "select_id",
                            reader
                        )

                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    selectStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectStatus",
                            "select_status",
                            reader
                        )

                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title", "title",
                            reader
                        )

                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    liveType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "liveType",
                            "live_type", reader
                        )

                    mask0 = mask0 and 0x400.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // 0xFFFFF800 has exactly the low eleven bits clear, which means all eleven fields were
        // read. In that case title and liveType were both assigned non-null values before the
        // casts.
        return if (mask0 == 0xFFFFF800.toInt()) {
             LiveRoom(
                beginTime = beginTime,
                endTime = endTime,
                id = roomId,
                isLiving = isLiving,
                liveStatus = liveStatus,
                selectBeginTime = selectBeginTime,
                selectEndTime = selectEndTime,
                selectId = selectId,
                selectStatus = selectStatus,
                title = title as String,
                liveType = liveType as String
            )
        } else {
            // The parameter list is the data class's eleven types followed by an Int mask and the
            // default-constructor marker. The marker is the signature of the constructor that
            // applies defaults.
            val localConstructor: Constructor<LiveRoom> =
                this.cachedConstructor ?: LiveRoom::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }

            // Each set bit in mask0 makes the constructor ignore the matching argument and use the
            // default. For example, JSON holding only "id" gives a mask of -1 with bit 2 cleared
            // (0xFFFFFFFB). The id is then taken as read, and the other ten fields take their
            // defaults, including the null title and liveType.
            localConstructor.newInstance(
                beginTime,
                endTime,
                roomId,
                isLiving,
                liveStatus,
                selectBeginTime,
                selectEndTime,
                selectId,
                selectStatus,
                title,
                liveType,
                mask0,
                null
            )
        }
    }

    /**
     * A null room is rejected, so a caller that must write nulls has to wrap this adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LiveRoom?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("begin_time")
        longAdapter.toJson(writer, value_.beginTime)

        writer.name("end_time")
        longAdapter.toJson(writer, value_.endTime)

        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("is_living")
        intAdapter.toJson(writer, value_.isLiving)

        writer.name("live_status")
        intAdapter.toJson(writer, value_.liveStatus)

        writer.name("select_begin_time")
        longAdapter.toJson(writer, value_.selectBeginTime)

        writer.name("select_end_time")
        longAdapter.toJson(writer, value_.selectEndTime)

        writer.name("select_id")
        intAdapter.toJson(writer, value_.selectId)

        writer.name("select_status")
        intAdapter.toJson(writer, value_.selectStatus)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("live_type")
        stringAdapter.toJson(writer, value_.liveType)

        writer.endObject()
    }

    /**
     * Gives a fixed label naming the adapter's target type, which is useful in logs.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("LiveRoom")
            append(')')
        }
}
