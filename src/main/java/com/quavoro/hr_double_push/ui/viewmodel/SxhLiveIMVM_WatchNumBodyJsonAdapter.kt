/*
 * Moshi adapter that reads and writes a WatchNumBody as a JSON object with the keys "user_list"
 * and "value". fromJson matches each key by its position in options, fills local variables, then
 * builds the object once the whole object has been read. "value" is required and must not be null,
 * while "user_list" may be null or absent.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import com.quavoro.hr_double_push.model.RecentUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SxhLiveIMVM_WatchNumBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SxhLiveIMVM.WatchNumBody>() {
  /**
   * Position matters: index 0 selects user_list and index 1 selects value in the when branches of
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_list", "value")

  private val userListAdapter: JsonAdapter<List<RecentUser>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecentUser::class.java), emptySet(),
      "userList")

  private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(SxhLiveIMVM.WatchNumBody)") }

  override fun fromJson(reader: JsonReader): SxhLiveIMVM.WatchNumBody {
    var userList: List<RecentUser>? = null
    var value__: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userList = userListAdapter.fromJson(reader)
        // An explicit JSON null for "value" fails here, while a missing key fails later at
        // construction.
        1 -> value__ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userList stays null when "user_list" was absent, but an absent "value" throws
    // missingProperty.
    return SxhLiveIMVM.WatchNumBody(
      userList = userList,
      value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Both keys are always written, so user_list appears even when it is null.
   */
  override fun toJson(writer: JsonWriter, `value`: SxhLiveIMVM.WatchNumBody?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_list")
    userListAdapter.toJson(writer, `value`.userList)
    writer.name("value")
    valueAdapter.toJson(writer, `value`.value)
    writer.endObject()
  }
}
