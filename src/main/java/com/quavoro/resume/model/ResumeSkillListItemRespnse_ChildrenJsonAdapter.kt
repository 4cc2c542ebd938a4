/*
 * Converts ResumeSkillListItemRespnse.Children to and from JSON. One int adapter serves both id
 * and parent, and one string adapter serves both name and stype. fromJson collects the four keys
 * in any order and builds the object after the closing brace, when it can report whichever key is
 * absent. toJson writes the four keys in a fixed order and omits the flag property.
 */
package com.quavoro.resume.model

import com.quavoro.resume.model.ResumeSkillListItemRespnse.Children
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResumeSkillListItemRespnse_ChildrenJsonAdapter(moshi: Moshi) : JsonAdapter<Children>() {

  /**
   * The order of these names fixes the indices 0 to 3 that selectName returns and that the when
   * branches match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "parent",
      "stype")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ResumeSkillListItemRespnse.Children").append(')') }

  override fun fromJson(reader: JsonReader): Children {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var parent: Int? = null
    var stype: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of these four keys throws immediately; it is never treated as a
        // missing key.
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // parent is read as a plain required int, and nothing here checks it against the enclosing
        // category's id.
        2 -> parent = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("parent", "parent", reader)
        3 -> stype = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stype", "stype", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties are required, so {"id":1,"name":"x","parent":2} throws missingProperty
    // for stype.
    return Children(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        parent = parent ?: throw Util.missingProperty("parent", "parent", reader),
        stype = stype ?: throw Util.missingProperty("stype", "stype", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Children?) {
    // Null input is refused rather than serialized as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("parent")
    intAdapter.toJson(writer, value.parent)
    writer.name("stype")
    stringAdapter.toJson(writer, value.stype)
    writer.endObject()
  }
}
