/*
 * Converts InviteAnswerModel objects to and from JSON objects with snake_case keys through Moshi.
 * fromJson matches each key against a fixed option list, decodes the value with a shared String,
 * Long or Boolean adapter, and clears one mask bit per field it sees. The finished mask decides
 * between calling the plain constructor and a reflective defaults constructor that is looked up
 * once and cached. toJson writes all fourteen fields back under the same keys in the same order.
 * The option order, the mask bit positions and the constructor's parameter order must stay in
 * step.
 */
package com.quavoro.question_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per value type, taken from the given Moshi instance when the adapter is
 * created and reused for every object.
 */
class InviteAnswerModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<InviteAnswerModel>() {
  /**
   * The position of a key in this list is the value selectName returns, and position i is tied to
   * mask bit 1 shl i in fromJson. A new key can only be appended together with a matching bit and
   * an updated all-read constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer_num", "browse_num",
      "focus_num", "head_url", "invite_id", "nick_name", "question_id", "question_title", "school",
      "tag", "tips", "user_uuid", "is_read", "publish_time")

  /**
   * This one String adapter decodes and encodes all eleven text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerNum")

  /**
   * This primitive long adapter is shared by invite_id and question_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "inviteId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRead")

  /**
   * Set on the first use of the defaults path. It is volatile so that a constructor stored by one
   * thread is seen by others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<InviteAnswerModel>? = null

  /**
   * Unknown keys are skipped, and an explicit null for a known key throws the exception built by
   * Util.unexpectedNull. A key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): InviteAnswerModel {
    // These placeholders serve inviteId, questionId and isRead only when their keys are absent, in
    // which case their mask bits stay set.
    var initialId: Long? = 0L
    var isRead: Boolean? = false
    reader.beginObject()
    var answerNum: String? = null
    var browseNum: String? = null
    var focusNum: String? = null
    var headUrl: String? = null
    var nickName: String? = null
    var questionTitle: String? = null
    var school: String? = null
    var tag: String? = null
    var tips: String? = null
    var userUuid: String? = null
    var publishTime: String? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON
    var mask0 = -1
    var inviteId: Long? = initialId
    var questionId: Long? = initialId
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipName and skipValue discard the unmatched key and its whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          answerNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerNum",
              "answer_num", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          browseNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browseNum", "browse_num",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          focusNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focusNum", "focus_num",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl", "head_url", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          inviteId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteId", "invite_id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName", "nick_name",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          questionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "question_id", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionTitle",
              "question_title", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school", "school", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          tips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips", "tips", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid", "user_uuid",
              reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "is_read", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          publishTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishTime",
              "publish_time", reader)
          mask0 = mask0 and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // All parameters with defaults are set, so the constructor is called directly
    return if (mask0 == 0xffffc000.toInt()) {
      // Each cast holds because every field was assigned a non-null value, since a null value
      // would already have thrown.
      InviteAnswerModel(
        answerNum = answerNum as String,
        browseNum = browseNum as String,
        focusNum = focusNum as String,
        headUrl = headUrl as String,
        inviteId = inviteId as Long,
        nickName = nickName as String,
        questionId = questionId as Long,
        questionTitle = questionTitle as String,
        school = school as String,
        tag = tag as String,
        tips = tips as String,
        userUuid = userUuid as String,
        isRead = isRead as Boolean,
        publishTime = publishTime as String
      )
    }
    else {
      // The lookup lists the fourteen parameter types in declaration order, followed by the Int
      // mask and Moshi's marker type. These match the extra parameters Kotlin adds to a
      // constructor that has defaults.
      val localConstructor: Constructor<InviteAnswerModel> = this.constructorCache
          ?: InviteAnswerModel::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // For example, JSON lacking only tips leaves bit 0x400 set, so mask0 is 0xffffc400 and this
      // branch runs. The set bit asks for the declared default in that position in place of the
      // null passed. The trailing null fills the marker parameter.
      localConstructor.newInstance(
        answerNum,
        browseNum,
        focusNum,
        headUrl,
        inviteId,
        nickName,
        questionId,
        questionTitle,
        school,
        tag,
        tips,
        userUuid,
        isRead,
        publishTime,
        mask0,
        null
      )
    }
  }

  /**
   * A null model throws instead of producing JSON null. Every field is written whether or not it
   * holds a default, so the output always has all fourteen keys.
   */
  override fun toJson(writer: JsonWriter, `value`: InviteAnswerModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("answer_num")
    stringAdapter.toJson(writer, `value`.answerNum)
    writer.name("browse_num")
    stringAdapter.toJson(writer, `value`.browseNum)
    writer.name("focus_num")
    stringAdapter.toJson(writer, `value`.focusNum)
    writer.name("head_url")
    stringAdapter.toJson(writer, `value`.headUrl)
    writer.name("invite_id")
    this.longAdapter.toJson(writer, `value`.inviteId)
    writer.name("nick_name")
    this.stringAdapter.toJson(writer, `value`.nickName)
    writer.name("question_id")
    this.longAdapter.toJson(writer, `value`.questionId)
    writer.name("question_title")
    this.stringAdapter.toJson(writer, `value`.questionTitle)
    writer.name("school")
    this.stringAdapter.toJson(writer, `value`.school)
    writer.name("tag")
    this.stringAdapter.toJson(writer, `value`.tag)
    writer.name("tips")
    this.stringAdapter.toJson(writer, `value`.tips)
    writer.name("user_uuid")
    this.stringAdapter.toJson(writer, `value`.userUuid)
    writer.name("is_read")
    this.booleanAdapter.toJson(writer, `value`.isRead)
    writer.name("publish_time")
    this.stringAdapter.toJson(writer, `value`.publishTime)
    writer.endObject()
  }

  /**
   * Returns a fixed label with the model type's name and no field values.
   */
  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("InviteAnswerModel").append(')')
  }
}
