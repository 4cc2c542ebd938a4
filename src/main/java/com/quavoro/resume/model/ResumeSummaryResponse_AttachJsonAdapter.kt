/*
 * Maps the JSON object for one resume attachment to ResumeSummaryResponse.Attach and back, using
 * Moshi. The chinese and english keys go to the adapters Moshi provides for their nested types,
 * while guuid, name and updateTime share one string adapter. Any key may be missing, but a key
 * that is present must not be null. fromJson notes the keys it saw in a bit mask. It builds the
 * object directly when all five came in, or otherwise calls a cached defaults constructor so
 * missing keys get default values.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_AttachJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeSummaryResponse.Attach>() {

    /**
     * This order fixes the selectName index and the mask bit: chinese is 0/0x1, english 1/0x2,
     * guuid 2/0x4, name 3/0x8, updateTime 4/0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chinese", "english", "guuid",
        "name", "updateTime")

    private val chineseAdapter: JsonAdapter<ResumeSummaryResponse.Attach.Chinese> = moshi.adapter(
        ResumeSummaryResponse.Attach.Chinese::class.java, emptySet(), "chinese")

    private val englishAdapter: JsonAdapter<ResumeSummaryResponse.Attach.English> = moshi.adapter(
        ResumeSummaryResponse.Attach.English::class.java, emptySet(), "english")

    /**
     * Although it is registered with the guuid label, it also parses name and updateTime; fromJson
     * decides which key is read, not this label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "guuid")

    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Attach>? = null

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Attach {
        var chinese: ResumeSummaryResponse.Attach.Chinese? = null
        var english: ResumeSummaryResponse.Attach.English? = null
        var guuid: String? = null
        var name: String? = null
        var updateTime: String? = null
        // All bits are set at the start; reading key i clears bit i, so any low bit left over
        // identifies a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chinese = chineseAdapter.fromJson(reader)
                    // A null here means the JSON value itself was null, since an absent key never
                    // reaches this branch.
                    if (chinese == null) {
                        throw Util.unexpectedNull("chinese", "chinese", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    english = englishAdapter.fromJson(reader)
                    if (english == null) {
                        throw Util.unexpectedNull("english", "english", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    guuid = stringAdapter.fromJson(reader)
                    if (guuid == null) {
                        throw Util.unexpectedNull("guuid", "guuid", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Skipping both the name and its value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -32, with all five low bits cleared. Example: an object holding only
        // chinese, english and guuid leaves bits 3 and 4 set (0xFFFFFFF8), so name and updateTime
        // come from the defaults constructor.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            ResumeSummaryResponse.Attach(
                chinese = chinese!!,
                english = english!!,
                guuid = guuid!!,
                name = name!!,
                updateTime = updateTime!!
            )
        } else {
            // The parameter list is the five property types, followed by the int mask and the
            // marker class that together identify Kotlin's defaults constructor.
            val localConstructor: Constructor<ResumeSummaryResponse.Attach> = this.constructorRef ?:
                ResumeSummaryResponse.Attach::class.java.getDeclaredConstructor(ResumeSummaryResponse
                    .Attach.Chinese::class.java, ResumeSummaryResponse.Attach.English::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter; missing objects and strings are passed
            // as null and replaced by defaults wherever their mask bit is set.
            localConstructor.newInstance(
                chinese,
                english,
                guuid,
                name,
                updateTime,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all five keys in a fixed order with the same adapters fromJson uses, so the output
     * reads back with every mask bit cleared.
     */
    override fun toJson(writer: JsonWriter, value: ResumeSummaryResponse.Attach?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chinese")
        chineseAdapter.toJson(writer, value.chinese)
        writer.name("english")
        englishAdapter.toJson(writer, value.english)
        writer.name("guuid")
        stringAdapter.toJson(writer, value.guuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    /**
     * 50 is just an initial builder capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ResumeSummaryResponse.Attach")
        append(')')
    }
}
