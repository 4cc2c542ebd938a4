/*
 * Converts LiveRoomInfo to and from a JSON object with snake_case keys through Moshi's streaming
 * reader and writer. The nested adapters are obtained once from the given Moshi instance and
 * reused on every call. fromJson collects each key's value into a local nullable slot, then
 * requires the ten string and stream-URL properties before building the object. config_user_info
 * and recent_user_list are kept without any check. toJson writes all twelve keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveRoomInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveRoomInfo>() {
  /**
   * selectName matches keys against this table. Each name's position is the number its when branch
   * in fromJson expects, so reordering or inserting names without renumbering those branches sends
   * values into the wrong property.
   */
  private val options = JsonReader.Options.of(
      "biz_id",
      "biz_title",
      "biz_type",
      "pull_stream_url",
      "room_no",
      "start_time",
      "big_img_url",
      "company_uuid",
      "company_name",
      "company_logo",
      "config_user_info",
      "recent_user_list",
  )

  /**
   * One String adapter serves all nine string properties. The last argument is only a name for
   * Moshi's error messages and does not tie the adapter to biz_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bizId")
  private val pullStreamUrlAdapter: JsonAdapter<PullStreamUrl> =
      moshi.adapter(PullStreamUrl::class.java, emptySet(), "pullStreamUrl")
  private val configUserInfoAdapter: JsonAdapter<LiveRoomInfo.ConfigUserInfo?> =
      moshi.adapter(LiveRoomInfo.ConfigUserInfo::class.java, emptySet(), "configUserInfo")
  /**
   * List element types are erased at runtime, so Types.newParameterizedType spells out
   * List<RecentUser> to get an adapter that decodes every element as a RecentUser.
   */
  private val recentUserListAdapter =
      moshi.adapter<List<LiveRoomInfo.RecentUser>?>(
          Types.newParameterizedType(List::class.java, LiveRoomInfo.RecentUser::class.java),
          emptySet(),
          "recentUserList",
      )

  override fun fromJson(reader: JsonReader): LiveRoomInfo {
    // Every slot starts null, so after the loop a null required slot means its key never appeared.
    var bizId: String? = null
    var bizTitle: String? = null
    var bizType: String? = null
    var pullStreamUrl: PullStreamUrl? = null
    var roomNo: String? = null
    var startTime: String? = null
    var bigImgUrl: String? = null
    var companyUuid: String? = null
    var companyName: String? = null
    var companyLogo: String? = null
    var configUserInfo: LiveRoomInfo.ConfigUserInfo? = null
    var recentUserList: List<LiveRoomInfo.RecentUser>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key. A repeated key is
      // read again, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null for a required key, such as "biz_id": null, fails here at once through
        // unexpectedNull instead of counting as missing.
        0 -> bizId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bizId", "biz_id", reader)
        1 -> bizTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bizTitle", "biz_title", reader)
        2 -> bizType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bizType", "biz_type", reader)
        3 -> pullStreamUrl = pullStreamUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pullStreamUrl", "pull_stream_url", reader)
        4 -> roomNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomNo", "room_no", reader)
        5 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
        6 -> bigImgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigImgUrl", "big_img_url", reader)
        7 -> companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
        8 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
        9 -> companyLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyLogo", "company_logo", reader)
        // No null check is applied, so an absent key and a decoded null both leave this property
        // null.
        10 -> configUserInfo = configUserInfoAdapter.fromJson(reader)
        11 -> recentUserList = recentUserListAdapter.fromJson(reader)
        -1 -> {
          // Both the name and the whole value of an unknown key are skipped, nested objects
          // included, so extra keys never break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the presence checks. An object that lacks room_no is read to its
    // end and then fails on roomNo through missingProperty.
    reader.endObject()
    return LiveRoomInfo(
        bizId = bizId ?: throw Util.missingProperty("bizId", "biz_id", reader),
        bizTitle = bizTitle ?: throw Util.missingProperty("bizTitle", "biz_title", reader),
        bizType = bizType ?: throw Util.missingProperty("bizType", "biz_type", reader),
        pullStreamUrl = pullStreamUrl ?: throw Util.missingProperty("pullStreamUrl", "pull_stream_url", reader),
        roomNo = roomNo ?: throw Util.missingProperty("roomNo", "room_no", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
        bigImgUrl = bigImgUrl ?: throw Util.missingProperty("bigImgUrl", "big_img_url", reader),
        companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
        companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
        companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
        configUserInfo = configUserInfo,
        recentUserList = recentUserList,
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveRoomInfo?) {
    // Only non-null values are accepted. A caller that may pass null must use this adapter's
    // nullSafe wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("biz_id"); stringAdapter.toJson(writer, value.bizId)
    writer.name("biz_title"); stringAdapter.toJson(writer, value.bizTitle)
    writer.name("biz_type"); stringAdapter.toJson(writer, value.bizType)
    writer.name("pull_stream_url"); pullStreamUrlAdapter.toJson(writer, value.pullStreamUrl)
    writer.name("room_no"); stringAdapter.toJson(writer, value.roomNo)
    writer.name("start_time"); stringAdapter.toJson(writer, value.startTime)
    writer.name("big_img_url"); stringAdapter.toJson(writer, value.bigImgUrl)
    writer.name("company_uuid"); stringAdapter.toJson(writer, value.companyUuid)
    writer.name("company_name"); stringAdapter.toJson(writer, value.companyName)
    writer.name("company_logo"); stringAdapter.toJson(writer, value.companyLogo)
    writer.name("config_user_info"); configUserInfoAdapter.toJson(writer, value.configUserInfo)
    writer.name("recent_user_list"); recentUserListAdapter.toJson(writer, value.recentUserList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LiveRoomInfo)"
}
