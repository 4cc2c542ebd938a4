/*
 * Converts PositionWikiHeadResponse to and from a JSON object whose keys job and major hold the
 * jobs and majors lists. fromJson reads each known key with its list adapter, records each key
 * that appeared as a cleared bit in a mask and skips all other keys. The mask then decides between
 * the primary constructor and a defaults constructor that is looked up once by reflection and
 * cached. toJson writes both keys, including lists that are null.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionWikiHeadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PositionWikiHeadResponse>() {

    /**
     * The JSON names are singular while the properties are jobs and majors; selectName returns 0
     * for job and 1 for major.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("job", "major")

    private val jobsAdapter: JsonAdapter<List<PositionWikiJobResponse>?> = moshi.adapter<List<PositionWikiJobResponse>?>(Types.newParameterizedType(List::class.java,
        PositionWikiJobResponse::class.java), emptySet(), "jobs")

    private val majorsAdapter: JsonAdapter<List<RecommendPositionResponse>?> =
        moshi.adapter<List<RecommendPositionResponse>?>(Types.newParameterizedType(List::class.java,
        RecommendPositionResponse::class.java), emptySet(), "majors")

    @Volatile
    private var cachedConstructor: Constructor<PositionWikiHeadResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PositionWikiHeadResponse)"

    override fun fromJson(reader: JsonReader): PositionWikiHeadResponse {
        var result0: List<PositionWikiJobResponse>? = null
        var result1: List<RecommendPositionResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = jobsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = majorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    // skipName followed by skipValue discards both the unknown key and its whole
                    // value, including nested objects or arrays.
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Every field read: use the primary constructor; otherwise the defaults constructor fills the missing ones
        return if (mask0 == -0x4) {
            PositionWikiHeadResponse(result0, result1)
        } else {
            val localConstructor: Constructor<PositionWikiHeadResponse> = this.cachedConstructor ?: PositionWikiHeadResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            localConstructor.newInstance(result0, result1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PositionWikiHeadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job")
        this.jobsAdapter.toJson(writer, value.jobs)
        writer.name("major")
        this.majorsAdapter.toJson(writer, value.majors)
        writer.endObject()
    }

}
