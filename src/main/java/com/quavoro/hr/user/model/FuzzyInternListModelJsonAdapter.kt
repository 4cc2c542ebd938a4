/*
 * Converts FuzzyInternListModel to and from a JSON object whose only recognised key is "items",
 * handing the list itself to a Moshi adapter for List<FuzzyInternModel>. fromJson records in a bit
 * mask whether "items" was read. It then builds the model directly when it was, and otherwise
 * through a reflective constructor cached in constructorRef. toJson writes the "items" key,
 * throwing first if it is given a null value.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FuzzyInternListModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<FuzzyInternListModel>() {

    /**
     * selectName returns 0 for "items" and -1 for any other key, which the -1 branch below skips
     * along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<FuzzyInternListModel.FuzzyInternModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FuzzyInternListModel.FuzzyInternModel::class.java), emptySet(), "items")

    /**
     * Filled on the first fallback call and reused after that; the volatile write lets other
     * threads see it, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuzzyInternListModel>? = null

    override fun toString(): String = buildString(42) {
                        append("GeneratedJsonAdapter(").append("FuzzyInternListModel").append(')') }

    override fun fromJson(reader: JsonReader): FuzzyInternListModel {
        // All bits set means every parameter still takes its default; bit 0 stands for items.
        var _mask0: Int = -1
        var _arg0result: List<FuzzyInternListModel.FuzzyInternModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->                 {
                    _arg0result = itemsAdapter.fromJson(reader)
                    if (_arg0result == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                    // Clearing bit 0 marks items as supplied; a repeated key clears it again and
                    // keeps the later list.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with items read, the mask is 0xfffffffe and the plain constructor runs; with no
        // items key it stays -1, so null and -1 are passed, and bit 0 still being set selects the
        // class default for items.
        return if (_mask0 == 0xfffffffe.toInt()) {
            FuzzyInternListModel(
                    _arg0result!!
            )
        } else {
            // Missing properties fall back to the synthetic constructor that applies defaults
            val localConstructor: Constructor<FuzzyInternListModel> = this.constructorRef ?:
                                    FuzzyInternListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    _arg0result,
                    _mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FuzzyInternListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
