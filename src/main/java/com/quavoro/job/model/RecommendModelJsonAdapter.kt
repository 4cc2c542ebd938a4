/*
 * Converts RecommendModel, which holds one page of RecommendPositionModel entries plus the current
 * and total page numbers, to and from a JSON object keyed data, current_page and total_page.
 * fromJson reads each known key, rejects JSON nulls for all three and clears one mask bit per key
 * read, skipping any other key. The mask chooses between the primary constructor and a defaults
 * constructor that is found by reflection and cached. toJson always writes all three keys.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "current_page", "total_page")

    private val dataAdapter: JsonAdapter<List<RecommendPositionModel>> = moshi.adapter<List<RecommendPositionModel>>(Types.newParameterizedType(List::class.java,
        RecommendPositionModel::class.java), emptySet(), "data")

    /**
     * Named for currentPage but also used for total_page when reading and writing, since both are
     * non-null Int values.
     */
    private val currentPageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "currentPage")

    @Volatile
    private var cachedConstructor: Constructor<RecommendModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecommendModel)"

    override fun fromJson(reader: JsonReader): RecommendModel {
        var data_: List<RecommendPositionModel>? = null
        var currentPage: Int = 0
        var mask0 = -1
        var totalPage: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = dataAdapter.fromJson(reader)
                    // data is a non-null list here, so an explicit JSON null fails instead of
                    // being stored as null.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    currentPage = currentPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                            "current_page", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    totalPage = currentPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage", "total_page",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Every field read: use the primary constructor; otherwise the defaults constructor fills the missing ones
        return if (mask0 == -0x8) {
            RecommendModel(data_ as List<RecommendPositionModel>, currentPage, totalPage)
        } else {
            // The defaults constructor takes the three values, then an Int mask whose set bits
            // mark the parameters to default, then a marker passed as null. Example: an object
            // with only data gives mask0 = -1 & ~1 = -2, so currentPage and totalPage come from
            // their defaults and the zeros passed are not used.
            val localConstructor: Constructor<RecommendModel> = this.cachedConstructor ?: RecommendModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            localConstructor.newInstance(data_, currentPage, totalPage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RecommendModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("current_page")
        this.currentPageAdapter.toJson(writer, java.lang.Integer.valueOf(value.currentPage))
        writer.name("total_page")
        this.currentPageAdapter.toJson(writer, java.lang.Integer.valueOf(value.totalPage))
        writer.endObject()
    }

}
