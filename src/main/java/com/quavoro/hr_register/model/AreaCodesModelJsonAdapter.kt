/*
 * Converts between JSON objects with a single "items" array and AreaCodesModel. Elements are read
 * and written by the list adapter Moshi resolves for List<AreaCodesModel>, so nested objects go
 * through AreaCodesModel's adapter again at each level. fromJson tracks in one mask bit whether
 * "items" appeared. When it is absent, the default-argument constructor leaves the model's
 * empty-list default in place.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaCodesModelJsonAdapter(moshi: Moshi) : JsonAdapter<AreaCodesModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * Parameterized as List<AreaCodesModel> so that elements are typed and not read as raw maps.
     */
    private val listAdapter: JsonAdapter<List<AreaCodesModel>> = moshi.adapter(Types.newParameterizedType(
    List::class.java, AreaCodesModel::class.java), emptySet(), "items")
    @Volatile
    private var constructorRef: Constructor<AreaCodesModel>? = null

    override fun fromJson(reader: JsonReader): AreaCodesModel {
        var items: List<AreaCodesModel>? = null
        // Only bit 0 is used; it is cleared once "items" is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for "items" throws instead of falling back to the
                    // empty default.
                    items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask = mask and (1.inv())
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning "items" was present. With {} the mask stays -1, so
        // the reflective constructor is used and items becomes listOf().
        return if (mask == -2) {
            AreaCodesModel(items!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AreaCodesModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(items, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AreaCodesModel?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    /**
     * 36 is 21 + 14 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AreaCodesModel").append(')') }
}
