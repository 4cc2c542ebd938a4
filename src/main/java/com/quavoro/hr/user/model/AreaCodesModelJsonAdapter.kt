/*
 * Reads and writes AreaCodesModel, whose only key is items, a list of AreaCodesModel. Elements of
 * the list are nested objects of the same type, so parsing descends through the list adapter into
 * those objects. A one-bit mask records whether items appeared; if it did not, a cached reflective
 * constructor supplies the declared empty list. toJson writes the list and rejects a null value.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaCodesModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaCodesModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items")

    /**
     * The parameterized List<AreaCodesModel> type lets Moshi supply an element adapter for
     * AreaCodesModel, which handles each nested object.
     */
    private val listOfAreaCodesModelAdapter: JsonAdapter<List<AreaCodesModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AreaCodesModel::class.java),
        emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<AreaCodesModel>? = null

    override fun fromJson(reader: JsonReader): AreaCodesModel {
        var items: List<AreaCodesModel>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    items = listOfAreaCodesModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    // Assigns the mask outright instead of clearing one bit with and. With a
                    // single field the result is the same.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If items never appears, the mask stays at -1, this test fails, and the defaults
        // constructor returns an object with an empty items list.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters are present
            AreaCodesModel(
                items = items!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AreaCodesModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The items value is still null on this path; the set bit 0 in the mask makes the
            // constructor ignore it and use the default.
            localConstructor.newInstance(
                items,
                mask,
                null
            )
        }
    }

    /**
     * Always writes the items key, even when the list is empty, so output never omits it.
     */
    override fun toJson(writer: JsonWriter, value: AreaCodesModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfAreaCodesModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AreaCodesModel").append(')')
    }
}
