/*
 * Converts WatchNumBody to and from a JSON object with the names user_list and value, handing the
 * list and the int to adapters taken from the Moshi instance passed in.
 */
package com.quavoro.tv.ui.sxhbase

import com.quavoro.tv.model.SxhLiveDetail.RecentUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SxhIMVM_Companion_WatchNumBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SxhIMVM.Companion.WatchNumBody>() {
  /**
   * The order here fixes selectName's results: 0 for user_list, 1 for value, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_list",
      "value")

  private val nullableListOfRecentUserAdapter: JsonAdapter<List<RecentUser>?> =
      moshi.adapter<List<RecentUser>?>(Types.newParameterizedType(List::class.java, RecentUser::class.java),
      emptySet(), "userList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "value")

  /**
   * Names may come in any order and unknown ones are skipped. A repeated name keeps its last
   * value. A missing user_list stays null, while a null value throws unexpectedNull and a missing
   * one throws missingProperty. For example, {"value":5,"x":1} gives WatchNumBody(null, 5).
   */
  override fun fromJson(reader: JsonReader): SxhIMVM.Companion.WatchNumBody {
    var userList: List<RecentUser>? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userList = nullableListOfRecentUserAdapter.fromJson(reader)
        1 -> value = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SxhIMVM.Companion.WatchNumBody(
        userList = userList,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null body is refused; otherwise both names are always written, with user_list passed to the
   * nullable list adapter even when null.
   */
  override fun toJson(writer: JsonWriter, value: SxhIMVM.Companion.WatchNumBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_list")
    nullableListOfRecentUserAdapter.toJson(writer, value.userList)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SxhIMVM.Companion.WatchNumBody").append(')') }
}
