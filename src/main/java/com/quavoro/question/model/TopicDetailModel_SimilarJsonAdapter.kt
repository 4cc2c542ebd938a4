/*
 * Converts a topic's similar-topic entry between JSON and Similar with Moshi, working the same way
 * as the company adapter. fromJson clears one mask bit for each of the four known keys it reads.
 * It builds Similar directly when all four keys arrived; otherwise it calls the cached
 * default-argument constructor. toJson writes the four keys in a fixed order.
 */
package com.quavoro.question.model

import app.common.log.MiscHelpers
import com.quavoro.question.model.TopicDetailModel.Similar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TopicDetailModel_SimilarJsonAdapter(moshi: Moshi) : JsonAdapter<Similar>() {
  /**
   * The index of each key is its branch number in fromJson and its bit position in the mask.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("answer_num", "focus_num", "id",
      "name")

  /**
   * answer_num and focus_num are read as strings, not numbers; only id goes through longAdapter.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerNum")

  public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  @Volatile
  public var constructorRef: Constructor<Similar>? = null

  public override fun fromJson(reader: JsonReader): Similar {
    // Four keys use bits 1, 2, 4 and 8, so reading all of them leaves i as 0xfffffff0.
    var i: Int = -1
    var answerNum: String? = null
    var focusNum: String? = null
    var id: Long? = MiscHelpers.readLongValue(reader, "reader", 0L)
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          answerNum = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("answerNum", "answer_num", reader)
          i = i and 1.inv()
        }
        1 -> {
          focusNum = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("focusNum", "focus_num", reader)
          i = i and 2.inv()
        }
        2 -> {
          // A null id throws here, while a missing id leaves bit 4 set so the constructor default
          // applies.
          id = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          i = i and 4.inv()
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
          i = i and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (i == 0xfffffff0.toInt()) {
      Similar(
          answerNum = answerNum as String,
          focusNum = focusNum as String,
          id = id as kotlin.Long,
          name = name as String
      )
    } else {
      // The looked-up signature is the three field types plus a primitive long, then the Int mask
      // and the marker; it is stored once found.
      val localConstructor: Constructor<Similar>? = this.constructorRef
          ?: Similar::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask i tells the constructor which of the four arguments to replace with defaults;
      // null fills the marker slot.
      localConstructor!!.newInstance(
          answerNum,
          focusNum,
          id,
          name,
          i,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: Similar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer_num")
    stringAdapter.toJson(writer, value.answerNum)
    writer.name("focus_num")
    stringAdapter.toJson(writer, value.focusNum)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = cn.jiguang.ah.OutlinedHelpers.buildStringOfCapacity(46,
      "GeneratedJsonAdapter(TopicDetailModel.Similar)")
}
