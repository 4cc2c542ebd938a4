/*
 * Converts JSON objects with keys "id", "major" and "baike" into RecommendPositionResponse and
 * back. The JSON keys map to the properties id, title and jobList. fromJson clears a mask bit for
 * each key it reads. When all three are present it calls the constructor directly; otherwise it
 * calls the cached reflective defaults constructor. toJson always writes the same three keys.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendPositionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendPositionResponse>() {

    /**
     * Indices 0–2 select both the when branch and the mask bit. "major" fills title and "baike"
     * fills jobList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "major", "baike")

    /**
     * Int delegate for "id". Because id is a primitive Int, a JSON null is turned into an
     * unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Reads "baike" as a list of PositionWikiJobResponse, using whatever adapter Moshi has
     * registered for that element type.
     */
    private val jobListAdapter: JsonAdapter<List<PositionWikiJobResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PositionWikiJobResponse::class.java), emptySet(), "jobList")
    @Volatile
    private var constructorCache: Constructor<RecommendPositionResponse>? = null

    override fun fromJson(reader: JsonReader): RecommendPositionResponse {
        // The 0 is a placeholder that only matters if "id" is absent, in which case bit 0 stays
        // set.
        var id: Int? = 0
        var title: String? = null
        var jobList: List<PositionWikiJobResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName()
                    .also { reader.skipValue() }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // Each of the three keys may be missing, but a null value for any of them
                    // throws. The error reports the JSON key, so this case says "major" rather
                    // than "title".
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title",
                            "major", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    jobList = jobListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jobList",
                            "baike", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // All three properties were read: call the constructor directly instead of the defaults one
        return if (mask0 == 0xfffffff8.toInt()) {
            // -1 with bits 0–2 cleared is 0xFFFFFFF8. If "baike" is missing, mask0 is 0xFFFFFFFC
            // and the defaults constructor is used instead.
            @Suppress("UNCHECKED_CAST")
            RecommendPositionResponse(
                id = id as Int,
                title = title as String,
                jobList = jobList as List<PositionWikiJobResponse>
            )
        } else {
            // Parameters: the three properties in declaration order, an int mask, then the
            // defaults-constructor marker.
            val localConstructor: Constructor<RecommendPositionResponse> =
                this.constructorCache ?: RecommendPositionResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // For a missing key, the placeholder (0 or null) is passed, and the set bit tells the
            // constructor to use that property's default.
            localConstructor.newInstance(
                id,
                title,
                jobList,
                mask0,
                null
            )
        }
    }

    /**
     * The output writes id under "id", title under "major" and jobList under "baike", so it reads
     * back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: RecommendPositionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("major")
        titleAdapter.toJson(writer, value.title)
        writer.name("baike")
        jobListAdapter.toJson(writer, value.jobList)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RecommendPositionResponse").append(')')
    }
}
