/*
 * Converts a FuzzyInternListModel to and from a JSON object with a single "items" array. The array
 * is read and written through a Moshi adapter for List<FuzzyInternListModel.FuzzyInternModel>,
 * built from a parameterized type. fromJson uses one presence bit to choose between the direct
 * constructor and the cached reflective defaults constructor.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuzzyInternListModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuzzyInternListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized List type lets Moshi supply a list adapter for the element type rather than
   * one for a raw List.
   */
  private val fuzzyInternModelListAdapter:
      JsonAdapter<List<FuzzyInternListModel.FuzzyInternModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FuzzyInternListModel.FuzzyInternModel::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<FuzzyInternListModel>? = null

  override fun fromJson(reader: JsonReader): FuzzyInternListModel {
    reader.beginObject()

    var items: List<FuzzyInternListModel.FuzzyInternModel>? = null
    // One cleared bit per property that was read from the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for "items" throws. An absent "items" instead leaves bit 0 set, so the
          // constructor default applies.
          items = fuzzyInternModelListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, which means "items" was read.
    if (mask0 == -2) {
      // All JSON properties were present, so the constructor can be called directly
      return FuzzyInternListModel(
          items = items as List<FuzzyInternListModel.FuzzyInternModel>
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<FuzzyInternListModel> = this.constructorRef
        ?: FuzzyInternListModel::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the looked-up signature: the list (null when absent), the int mask, and
    // null for the marker parameter.
    return localConstructor.newInstance(items, mask0, null)
  }

  override fun toJson(writer: JsonWriter, model: FuzzyInternListModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    // The list is always written as the "items" key, even when it is empty.
    fuzzyInternModelListAdapter.toJson(writer, model.items)
    writer.endObject()
  }

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(FuzzyInternListModel)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FuzzyInternListModel").append(')')
  }
}
