/*
 * Converts WinnersListModel to and from a JSON object with the required keys title and
 * winning_items, handing each list element to the adapter Moshi supplies for WinningItem. Reading
 * fills two nullable locals and skips unknown keys. It fails at once on a JSON null, or after the
 * object ends on an absent key. Writing always emits both keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WinnersListModelJsonAdapter(
moshi: Moshi) : JsonAdapter<WinnersListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "winning_items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Built once per adapter; each element is handled by the WinningItem adapter Moshi resolves, so
   * the rules for a single entry live there.
   */
  private val listOfWinningItemAdapter: JsonAdapter<List<WinnersListModel.WinningItem>> =
      moshi.adapter<List<WinnersListModel.WinningItem>>(Types.newParameterizedType(List::class.java,
      WinnersListModel.WinningItem::class.java), emptySet(), "winningItems")

  /**
   * 38 = 21 for "GeneratedJsonAdapter(" + 16 for the class name + 1 for the bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WinnersListModel").append(')') }

  override fun fromJson(reader: JsonReader): WinnersListModel {
    var title: String? = null
    var winningItems: List<WinnersListModel.WinningItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        1 -> winningItems = listOfWinningItemAdapter.fromJson(reader) ?:
            throw unexpectedNull("winningItems", "winning_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If both keys are missing, the error names title, because it is checked first.
    return WinnersListModel(
        title = title ?: throw missingProperty("title", "title", reader),
        winningItems = winningItems ?: throw missingProperty("winningItems", "winning_items", reader)
    )
  }

  /**
   * Refuses a null value with a NullPointerException; wrap the adapter with nullSafe() to write a
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: WinnersListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("winning_items")
    listOfWinningItemAdapter.toJson(writer, value.winningItems)
    writer.endObject()
  }
}
