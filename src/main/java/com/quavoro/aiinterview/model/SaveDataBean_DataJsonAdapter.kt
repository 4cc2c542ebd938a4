/*
 * Converts JSON objects to SaveDataBean.Data and back with Moshi, using one adapter for the
 * required questionId and another for the five nullable strings. fromJson looks up each known key
 * through options, ignores unknown keys, and clears one bit of a mask for each key it reads. If
 * all six keys were read, it calls the constructor directly. Otherwise it calls a reflected
 * defaults constructor and passes the mask, so the constructor knows which parameters were absent.
 * toJson always writes the same six names in a fixed order.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SaveDataBean_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SaveDataBean.Data>() {

  /**
   * The order of these names fixes the index that selectName returns (0 for questionId through 5
   * for answer), which must match both the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId",
      "filePath", "playTime", "dbValue", "exceptionCode", "answer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filePath")

  /**
   * The constructor is looked up on the first partial object and cached here; two threads racing
   * on the first lookup each find it, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SaveDataBean.Data>? = null

  override fun fromJson(reader: JsonReader): SaveDataBean.Data {
    var questionId: String? = null
    var filePath: String? = null
    var playTime: String? = null
    var dbValue: String? = null
    var exceptionCode: String? = null
    var answer: String? = null
    reader.beginObject()
    // All bits start set, and reading key n clears bit n; with only questionId and answer present,
    // bits 0 and 5 clear, giving 0xFFFFFFDE.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionId = stringAdapter.fromJson(reader)
          // A present but null questionId is rejected at once, so the cast below can only fail if
          // the key never arrived.
          if (questionId == null) {
            throw Util.unexpectedNull("questionId", "questionId", reader)
          }
          mask = mask and (1.inv())
        }
        1 -> {
          filePath = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          playTime = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          dbValue = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          exceptionCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          answer = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly bits 0 to 5 clear, meaning every one of the six keys was read.
    return if (mask == 0xffffffc0.toInt()) {
      SaveDataBean.Data(
          questionId = questionId as String,
          filePath = filePath,
          playTime = playTime,
          dbValue = dbValue,
          exceptionCode = exceptionCode,
          answer = answer
      )
    } else {
      // Its signature is six Strings, the mask as a primitive int and the marker type; a bit still
      // set in the mask marks that parameter as left out.
      val localConstructor: Constructor<SaveDataBean.Data> = this.constructorRef ?:
          SaveDataBean.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          questionId,
          filePath,
          playTime,
          dbValue,
          exceptionCode,
          answer,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SaveDataBean.Data?) {
    // Nulls are refused here, so callers must use nullSafe() to write a nullable Data.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    // The name is always written, but for null values whether the pair appears in the output
    // depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("filePath")
    nullableStringAdapter.toJson(writer, value_.filePath)
    writer.name("playTime")
    nullableStringAdapter.toJson(writer, value_.playTime)
    writer.name("dbValue")
    nullableStringAdapter.toJson(writer, value_.dbValue)
    writer.name("exceptionCode")
    nullableStringAdapter.toJson(writer, value_.exceptionCode)
    writer.name("answer")
    nullableStringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

  /**
   * 39 is exactly the length of "GeneratedJsonAdapter(SaveDataBean.Data)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SaveDataBean.Data").append(')') }
}
