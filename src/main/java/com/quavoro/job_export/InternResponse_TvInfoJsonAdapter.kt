/*
 * Converts between JSON objects and InternResponse.TvInfo with Moshi, reading fourteen known keys
 * and writing them back under the same names. Three delegate adapters are shared by field type:
 * one for nullable integers, one for nullable strings, and one for strings whose null result
 * fromJson rejects. fromJson records each key it sees by clearing a bit in a mask. When every key
 * was present it calls the primary constructor; otherwise it calls a reflected Kotlin defaults
 * constructor, cached in constructorRef, so the class's default values fill the missing
 * parameters.
 */
package com.quavoro.job_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InternResponse_TvInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InternResponse.TvInfo>() {

    /**
     * The index of each name is the case number selectName returns in fromJson, so reordering or
     * inserting names means renumbering the when branches and the bit each branch clears;
     * "expire_time" is the JSON key for the expireTime property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "beginTime", "endTime", "expire_time", "highlight", "img", "liveId",
        "recordId", "roomId", "status", "tag", "title", "uuid", "videoUrl", "weight"
    )

    /**
     * Shared by beginTime, endTime, expireTime and weight; it is typed Int?, so a JSON null for
     * those keys is stored as null instead of failing.
     */
    private val beginTimeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "beginTime")

    /**
     * Used for highlight and uuid, the two non-null strings; fromJson still checks each result and
     * throws on null, because the type alone does not stop a JSON null coming back.
     */
    private val highlightAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "highlight")

    /**
     * Reused for every nullable string key: img, liveId, recordId, roomId, status, tag, title and
     * videoUrl.
     */
    private val imgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img")

    @Volatile
    private var constructorRef: Constructor<InternResponse.TvInfo>? = null

    override fun fromJson(reader: JsonReader): InternResponse.TvInfo {
        var result: InternResponse.TvInfo?
        reader.beginObject()
        // Starts with all 32 bits set; each branch clears the bit for its parameter (bit 0 for
        // beginTime through bit 13 for weight), so a bit still set after the loop marks a key that
        // never appeared.
        var mask0 = -1
        var beginTime: Int? = null
        var endTime: Int? = null
        var expireTime: Int? = null
        var highlight: String? = null
        var img: String? = null
        var liveId: String? = null
        var recordId: String? = null
        var roomId: String? = null
        var status: String? = null
        var tag: String? = null
        var title: String? = null
        var uuid: String? = null
        var videoUrl: String? = null
        var weight: Int? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value; its bit
        // is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    beginTime = beginTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endTime = beginTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    expireTime = beginTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    highlight = highlightAdapter.fromJson(reader)
                    // An absent highlight is allowed and leads to the defaults path, but an
                    // explicit null fails here with a message naming the property and the JSON
                    // path.
                    if (highlight == null) {
                        throw Util.unexpectedNull("highlight", "highlight", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    img = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    liveId = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    recordId = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    roomId = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    status = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    tag = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    title = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    uuid = highlightAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    videoUrl = imgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    weight = beginTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x4000 is the mask with bits 0 to 13 cleared, meaning all fourteen keys were seen.
        // Example: if highlight and uuid are missing, bits 3 and 11 stay set, mask0 no longer
        // matches, and control falls through to the defaults constructor.
        if (mask0 == -0x4000) {
            // All parameters present, we can invoke the constructor directly.
            result = InternResponse.TvInfo(beginTime, endTime, expireTime, highlight!!, img, liveId, recordId, roomId, status, tag, title, uuid!!, videoUrl, weight)
            return result
        }
        // Reads the volatile field once into a local, so the null check and the later call use the
        // same reference.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Looks up the synthetic constructor Kotlin emits for default arguments: the property
            // parameter types, then an int mask of parameters to default, then the marker type
            // from Util.
            localConstructor = InternResponse.TvInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // mask0 is passed as the defaults mask, so each set bit makes the constructor ignore the
        // passed value (null here) and use the default; the trailing null fills the marker slot.
        result = localConstructor!!.newInstance(
            beginTime,
            endTime,
            expireTime,
            highlight,
            img,
            liveId,
            recordId,
            roomId,
            status,
            tag,
            title,
            uuid,
            videoUrl,
            weight,
            mask0,
            null
        )
        return result
    }

    /**
     * Writes every property under its JSON key in a fixed order, whichever keys the input had; a
     * null root value is rejected, so callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InternResponse.TvInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beginTime")
        beginTimeAdapter.toJson(writer, value.beginTime)
        writer.name("endTime")
        beginTimeAdapter.toJson(writer, value.endTime)
        // Written back as expire_time, the same name fromJson reads.
        writer.name("expire_time")
        beginTimeAdapter.toJson(writer, value.expireTime)
        writer.name("highlight")
        highlightAdapter.toJson(writer, value.highlight)
        writer.name("img")
        imgAdapter.toJson(writer, value.img)
        writer.name("liveId")
        imgAdapter.toJson(writer, value.liveId)
        writer.name("recordId")
        imgAdapter.toJson(writer, value.recordId)
        writer.name("roomId")
        imgAdapter.toJson(writer, value.roomId)
        writer.name("status")
        imgAdapter.toJson(writer, value.status)
        writer.name("tag")
        imgAdapter.toJson(writer, value.tag)
        writer.name("title")
        imgAdapter.toJson(writer, value.title)
        writer.name("uuid")
        highlightAdapter.toJson(writer, value.uuid)
        writer.name("videoUrl")
        imgAdapter.toJson(writer, value.videoUrl)
        writer.name("weight")
        beginTimeAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    /**
     * 43 is only an initial capacity for the builder; the resulting text names the adapter for
     * debugging.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("InternResponse.TvInfo")
            append(')')
        }
    }
}
