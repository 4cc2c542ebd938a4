/*
 * Converts ResumeSkillListItemRespnse to and from JSON with Moshi, using string, int and list
 * adapters that it fetches once from the Moshi instance in the constructor. fromJson accepts the
 * keys in any order and stores them in nullable locals. It builds the object only after the
 * closing brace, when it can check that every key was present. toJson always writes all three keys
 * in a fixed order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ResumeSkillListItemRespnseJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeSkillListItemRespnse>() {

  /**
   * selectName returns this list's index of the matched key, so the 0, 1 and 2 branches in
   * fromJson depend on this order; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "children", "id")

  private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * This is a parameterized List type, so elements are decoded by whatever adapter Moshi supplies
   * for Children.
   */
  private val childrenAdapter: JsonAdapter<List<ResumeSkillListItemRespnse.Children>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeSkillListItemRespnse.Children::class.java), emptySet(), "children")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ResumeSkillListItemRespnse").append(')') }

  override fun fromJson(reader: JsonReader): ResumeSkillListItemRespnse {
    reader.beginObject()
    var category: String? = null
    var children: List<ResumeSkillListItemRespnse.Children>? = null
    var id: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, whereas a key that is absent is
        // only caught after the loop with missingProperty.
        0 -> category = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        1 -> children = childrenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("children", "children", reader)
        2 -> id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array as well, so an unknown key such as
          // "extra": {"a": [1]} leaves the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins; a missing key throws, for example
    // {"category":"A","id":1} fails on children.
    return ResumeSkillListItemRespnse(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        children = children ?: throw Util.missingProperty("children", "children", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResumeSkillListItemRespnse?) {
    // This adapter rejects null instead of writing a JSON null; nullSafe() wraps the adapter to
    // allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("children")
    childrenAdapter.toJson(writer, value.children)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
