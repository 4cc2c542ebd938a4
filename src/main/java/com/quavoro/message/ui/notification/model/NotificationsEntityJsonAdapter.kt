/*
 * Reads and writes NotificationsEntity as a JSON object with seven keys through Moshi's streaming
 * API. Adapters for the list, String and int types are fetched once from the given Moshi and
 * shared by all fields of the same type. fromJson fills nullable locals as keys arrive in any
 * order, then builds the entity and rejects any key that never appeared. toJson writes the keys in
 * a fixed order.
 */
package com.quavoro.message.ui.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsEntity>() {
  /**
   * The index of each name here is the branch number in fromJson: additional_info is 0,
   * content_type is 2 and title is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_info", "content",
      "content_type", "created_time", "link_type", "link_target", "title")

  private val additionalInfoAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "additionalInfo")

  /**
   * Shared by the five string properties; the content name is only what the lookup receives.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Uses the primitive int type, so content_type must be a JSON number.
   */
  private val contentTypeAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "contentType")

  public override fun fromJson(reader: JsonReader): NotificationsEntity {
    // A local that is still null after the loop marks a key that was absent from the object.
    var additionalInfo: List<String>? = null
    var content: String? = null
    var contentType: Int? = null
    var createdTime: String? = null
    var linkType: String? = null
    var linkTarget: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1, and their name and value are skipped whole, so extra fields are
      // tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any known key throws right away through unexpectedNull; a later
        // duplicate key replaces the earlier value.
        0 -> additionalInfo = additionalInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("additionalInfo", "additional_info", reader)
        1 -> content = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "content", reader)
        2 -> contentType = contentTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentType", "content_type", reader)
        3 -> createdTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdTime", "created_time", reader)
        4 -> linkType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkType", "link_type", reader)
        5 -> linkTarget = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkTarget", "link_target", reader)
        6 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so {"content":"x"} is reported as missing
    // additionalInfo, not contentType.
    return NotificationsEntity(
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo", "additional_info",
            reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created_time", reader),
        linkType = linkType ?: throw Util.missingProperty("linkType", "link_type", reader),
        linkTarget = linkTarget ?: throw Util.missingProperty("linkTarget", "link_target", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationsEntity?) {
    // Null input is rejected here; callers that need JSON null should use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order follows the property order and keeps the same snake_case keys that fromJson
    // accepts, so the output can be read back.
    writer.beginObject()
    writer.name("additional_info")
    additionalInfoAdapter.toJson(writer, value.additionalInfo)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("content_type")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.name("created_time")
    stringAdapter.toJson(writer, value.createdTime)
    writer.name("link_type")
    stringAdapter.toJson(writer, value.linkType)
    writer.name("link_target")
    stringAdapter.toJson(writer, value.linkTarget)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * Capacity 41 fits the result exactly: 21 for the prefix, 19 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NotificationsEntity").append(')') }
}
