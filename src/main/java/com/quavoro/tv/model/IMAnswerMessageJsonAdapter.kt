/*
 * Converts IMAnswerMessage to and from a JSON object with Moshi, passing each field to an Int,
 * String or List<Option> adapter taken from the Moshi instance at construction. fromJson reads
 * keys in any order into nullable locals and skips unknown keys. Once the object closes, it builds
 * the result, and any required field still absent raises a missing-property error. A bit mask
 * records whether options was present, which decides between the plain constructor and Kotlin's
 * defaults constructor.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMAnswerMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMAnswerMessage>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "is_last",
      "options",
      "qtype",
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableListOfOptionAdapter:
      JsonAdapter<List<IMAnswerMessage.Option>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IMAnswerMessage.Option::class.java),
      emptySet(), "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Holds the cached defaults constructor; concurrent first calls may each look it up, and
   * whichever result is written last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<IMAnswerMessage>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IMAnswerMessage").append(')')
   }

  override fun fromJson(reader: JsonReader): IMAnswerMessage {
    // All bits set means every defaultable parameter still needs its default; only bit 2, for
    // options, is ever cleared.
    var mask0 = -1
    var id: Int? = null
    var last: Int? = null
    var options: List<IMAnswerMessage.Option>? = null
    var qtype: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          last = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("last", "is_last", reader)
        }
        2 -> {
          // An explicit JSON null for options is rejected, not replaced by the empty default.
          options = nullableListOfOptionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("options_", "options", reader)
          // Clear the bit of the defaulted "options" parameter.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          qtype = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("qtype", "qtype", reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when options was read, so every parameter has a value; input without an options
    // key leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffffb.toInt()) {
      return IMAnswerMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          last = last ?: throw Util.missingProperty("last", "is_last", reader),
          options = options as List<IMAnswerMessage.Option>,
          qtype = qtype ?: throw Util.missingProperty("qtype", "qtype", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader)
      )
    } else {
      // Kotlin's defaults constructor takes the five parameters, then an Int mask and a
      // DefaultConstructorMarker, and substitutes emptyList for options when bit 2 is set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IMAnswerMessage> =
          this.constructorRef ?: IMAnswerMessage::class.java.getDeclaredConstructor(Int::class.java,
          Int::class.java, List::class.java, Int::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // options arrives here as null and is ignored because of the set bit; missing required
      // fields still throw before construction.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          last ?: throw Util.missingProperty("last", "is_last", reader),
          options,
          qtype ?: throw Util.missingProperty("qtype", "qtype", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes all five keys, including an empty options array; a null value needs a nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: IMAnswerMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    val intAdapter = this.intAdapter
    intAdapter.toJson(writer, value_.id)
    writer.name("is_last")
    intAdapter.toJson(writer, value_.last)
    writer.name("options")
    nullableListOfOptionAdapter.toJson(writer, value_.options)
    writer.name("qtype")
    intAdapter.toJson(writer, value_.qtype)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
