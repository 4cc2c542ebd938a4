/*
 * Converts CategoryResponse to and from JSON with Moshi. Reading matches each name against the
 * options table and hands each value to the string or string-list adapter. A bit mask records
 * which properties were present. Missing properties take their data-class defaults through the
 * synthetic constructor, which is found by reflection and then cached. Writing always emits both
 * properties.
 */
package com.quavoro.resume.ui.choosecity

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {
    /**
     * The order here, category then detail, fixes the indices 0 and 1 that fromJson matches on.
     */
    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    val listOfStringAdapter: JsonAdapter<MutableList<String>>

    /**
     * The synthetic defaults constructor is looked up on the first partial read and reused after
     * that.
     */
    @Volatile
    var constructor: Constructor<CategoryResponse>? = null
    override fun fromJson(reader: JsonReader): CategoryResponse {
        reader.beginObject()
        var category: String? = null
        var detail: MutableList<String>? = null
        // All bits start set. Bit 0 stands for category and bit 1 for detail, and each bit is
        // cleared once its property is read. A bit still set tells the synthetic constructor to
        // use that property's default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, and a repeated name overwrites the earlier value.
                    category = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    detail = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("detail", "detail", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is -4. If only category appeared, the mask is -2, so
        // detail gets its empty default.
        return if (mask == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be called directly.
            CategoryResponse(category as String, detail as MutableList<String>)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var localConstructor: Constructor<CategoryResponse>? = this.constructor
            if (localConstructor == null) {
                localConstructor = CategoryResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            localConstructor.newInstance(category, detail, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both properties are always written, category first and detail second.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("detail")
        listOfStringAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(38, "GeneratedJsonAdapter(CategoryResponse)")
    }

    init {
        this.options = JsonReader.Options.of("category", "detail")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "category")
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "detail")
    }
}
