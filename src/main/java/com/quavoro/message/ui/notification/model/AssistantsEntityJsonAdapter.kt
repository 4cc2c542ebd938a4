/*
 * Converts between a JSON object and AssistantsEntity using Moshi's streaming reader and writer.
 * The constructor asks the given Moshi for one adapter per value type, and fromJson and toJson
 * reuse those adapters for every field of that type. Reading matches each key to a fixed option
 * list by index and collects values into nullable locals. It builds the entity only once the
 * object closes, so all eight keys must be present and non-null. Writing emits the eight keys in a
 * fixed order, whatever order they were read in.
 */
package com.quavoro.message.ui.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AssistantsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AssistantsEntity>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson: content_type is 0 and button_content is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_type",
      "additional_info", "link_type", "link_target", "created_time", "content", "title",
      "button_content")

  /**
   * Looked up with the primitive int type, so a JSON number is read as an Int.
   */
  private val contentTypeAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "contentType")

  /**
   * The parameterized type List<String> makes the lookup return a list adapter that decodes each
   * element as a String.
   */
  private val additionalInfoAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "additionalInfo")

  /**
   * This one String adapter serves all six string properties, even though the lookup passes the
   * name linkType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkType")

  public override fun fromJson(reader: JsonReader): AssistantsEntity {
    // Each local stays null until its key is read, so a null after the loop means the key never
    // appeared.
    var contentType: Int? = null
    var additionalInfo: List<String>? = null
    var linkType: String? = null
    var linkTarget: String? = null
    var createdTime: String? = null
    var content: String? = null
    var title: String? = null
    var btnContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options gives -1, and both the name and its whole value, even a
      // nested object or array, are skipped, so extra fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a known key fails here at once through unexpectedNull. A
        // repeated key just overwrites the earlier value.
        0 -> contentType = contentTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentType", "content_type", reader)
        1 -> additionalInfo = additionalInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("additionalInfo", "additional_info", reader)
        2 -> linkType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkType", "link_type", reader)
        3 -> linkTarget = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkTarget", "link_target", reader)
        4 -> createdTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdTime", "created_time", reader)
        5 -> content = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "content", reader)
        6 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        7 -> btnContent = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("btnContent", "button_content", reader)
        else -> {
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object.
    reader.endObject()
    // The arguments are checked in order, so the first absent key in that order is the one
    // reported: for {"content_type":1} the error names additionalInfo, and for {} it names
    // contentType.
    return AssistantsEntity(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo", "additional_info",
            reader),
        linkType = linkType ?: throw Util.missingProperty("linkType", "link_type", reader),
        linkTarget = linkTarget ?: throw Util.missingProperty("linkTarget", "link_target", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created_time", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        btnContent = btnContent ?: throw Util.missingProperty("btnContent", "button_content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AssistantsEntity?) {
    // The adapter itself refuses null; nullSafe() wraps it so that it writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in property order, so the output order never depends on how the input was
    // ordered.
    writer.beginObject()
    writer.name("content_type")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.name("additional_info")
    additionalInfoAdapter.toJson(writer, value.additionalInfo)
    writer.name("link_type")
    stringAdapter.toJson(writer, value.linkType)
    writer.name("link_target")
    stringAdapter.toJson(writer, value.linkTarget)
    writer.name("created_time")
    stringAdapter.toJson(writer, value.createdTime)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("button_content")
    stringAdapter.toJson(writer, value.btnContent)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 characters for the prefix, 16 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AssistantsEntity").append(')') }
}
