/*
 * Converts InternListModel to and from JSON for Moshi. fromJson reads the object once, keeps the
 * value of each known key, and clears one bit of a mask for each key it reads. If all three keys
 * arrived, the primary constructor is called directly. Otherwise a cached reflective constructor
 * receives the mask, so the absent fields get their declared defaults: false, null and 0. toJson
 * always writes all three keys, in a fixed order.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InternListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternListModel>() {
    /**
     * The position in this list fixes both the selectName result and the mask bit for each key:
     * is_update is 0 and 0x1, intern_info is 1 and 0x2, total_page is 2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_update",
            "intern_info", "total_page")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isUpdate")

    private val dataAdapter: JsonAdapter<MutableList<InternResponse>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            InternResponse::class.java), emptySet(), "data")

    private val totalPageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalPage")

    @Volatile
    private var constructorRef: Constructor<InternListModel>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("InternListModel").append(')') }

    override fun fromJson(reader: JsonReader): InternListModel {
        // These starting values fill the primitive slots of the reflective call; the mask, not
        // these values, decides whether a default replaces them.
        var data0: Boolean? = false
        var data1: MutableList<InternResponse>? = null
        var data2: Int? = 0
        // All bits start set, meaning no key has been read yet; a repeated key overwrites its
        // value and clears an already-cleared bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data0 = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isUpdate", "is_update", reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    // Unlike the other two keys, a JSON null here is stored rather than rejected.
                    data1 = dataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    data2 = totalPageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalPage", "total_page", reader)
                    mask0 = mask0 and (0x4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, so every key was present. If only total_page
        // arrives, mask0 is -5, and bits 0x1 and 0x2 make the constructor use the defaults for
        // isUpdate and data.
        return if (mask0 == -8) {
            InternListModel(
                isUpdate = data0 as Boolean,
                data = data1,
                totalPage = data2 as Int
            )
        } else {
            val localConstructor = constructorRef ?:
            @Suppress("UNCHECKED_CAST")
            (InternListModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            localConstructor.newInstance(
                data0,
                data1,
                data2,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InternListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_update")
        booleanAdapter.toJson(writer, value.isUpdate)
        writer.name("intern_info")
        dataAdapter.toJson(writer, value.data)
        writer.name("total_page")
        totalPageAdapter.toJson(writer, value.totalPage)
        writer.endObject()
    }
}
