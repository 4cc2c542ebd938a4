/*
 * Converts LiveUserStats to and from a JSON object with the keys recent_user_list and user_total.
 * fromJson needs both keys to be present and non-null. An explicit null fails immediately, and an
 * absent key fails after the object is closed. Unknown keys are skipped. toJson writes the list
 * and then the total.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveUserStatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveUserStats>() {
  /**
   * Index 0 is the list and index 1 is the total, matching the when branches below.
   */
  private val options = JsonReader.Options.of("recent_user_list", "user_total")

  /**
   * The element type is erased at runtime, so the List<SxhLiveDetail.RecentUser> type is built
   * explicitly. Each element is then decoded by whatever adapter Moshi holds for that class.
   */
  private val recentUserListAdapter =
      moshi.adapter<List<SxhLiveDetail.RecentUser>>(
          Types.newParameterizedType(List::class.java, SxhLiveDetail.RecentUser::class.java),
          emptySet(),
          "recentUserList",
      )
  /**
   * Primitive int lookup: the built-in int adapter, which rejects numbers that do not fit an Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userTotal")

  override fun fromJson(reader: JsonReader): LiveUserStats {
    var recentUserList: List<SxhLiveDetail.RecentUser>? = null
    var userTotal: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list. A null array is rejected.
        0 -> recentUserList = recentUserListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentUserList", "recent_user_list", reader)
        1 -> userTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userTotal", "user_total", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The list and total are not checked against each other, so user_total need not equal the
    // list's size.
    return LiveUserStats(
        recentUserList = recentUserList ?: throw Util.missingProperty("recentUserList", "recent_user_list", reader),
        userTotal = userTotal ?: throw Util.missingProperty("userTotal", "user_total", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveUserStats?) {
    // A null value is rejected and needs the nullSafe wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("recent_user_list"); recentUserListAdapter.toJson(writer, value.recentUserList)
    writer.name("user_total"); intAdapter.toJson(writer, value.userTotal)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LiveUserStats)"
}
