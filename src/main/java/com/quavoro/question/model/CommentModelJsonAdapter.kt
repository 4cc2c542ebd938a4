/*
 * Converts between JSON objects and CommentModel instances for Moshi. fromJson matches each key
 * through an index table and hands its value to a per-type adapter taken from the Moshi instance
 * at construction. It also records in a bit mask which of the two defaulted fields appeared. Once
 * the object closes, required fields are checked and the model is built, directly or, if a
 * defaulted field was absent, through a cached reflective constructor. toJson writes every
 * property back under the same keys.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [CommentModel].
 */
public class CommentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentModel>() {
  /**
   * Key table for selectName; each name's position is the index matched by the when branches in
   * fromJson, so reordering it means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "head_url",
      "id", "is_praise", "nick_name", "praise_num", "reply_info", "role", "school", "time",
      "user_uuid", "is_answer_owner", "createTime", "doLiking")

  /**
   * One String adapter serves every text field; the last argument only names the property in
   * Moshi's error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Shared by id and createTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by is_praise, is_answer_owner and doLiking.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPraise")

  /**
   * Used for reply_info, the only key whose JSON null is accepted rather than rejected.
   */
  private val replyInfoAdapter: JsonAdapter<ReplyInfo> = moshi.adapter(ReplyInfo::class.java,
      emptySet(), "replyInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "role")

  /**
   * Lazily filled cache of the synthetic defaults constructor; volatile so a lookup made on one
   * thread is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommentModel>? = null

  /**
   * Capacity 34 is the length of "GeneratedJsonAdapter(CommentModel)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CommentModel").append(')')
  }

  /**
   * Required fields go into nullable locals so their absence can be detected after the object
   * ends; a repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): CommentModel {
    var content: String? = null
    var headUrl: String? = null
    var id: Long? = null
    var isPraise: Boolean? = null
    var nickName: String? = null
    var praiseNum: String? = null
    var replyInfo: ReplyInfo? = null
    var role: Int? = null
    var school: String? = null
    var time: String? = null
    var userUuid: String? = null
    var isAnswerOwner: Boolean? = null
    // These two have constructor defaults, so their locals are placeholders the synthetic
    // constructor ignores while the matching mask bit stays set.
    var createTime: Long = 0L
    var doLiking: Boolean = false
    // Starts with all bits set; to Kotlin's synthetic constructor a set bit means use the default,
    // and bits 12 and 13 are cleared when createTime or doLiking is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails at once, naming both the Kotlin and JSON names,
          // instead of counting as absent.
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
              reader)
        }
        1 -> {
          headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl",
              "head_url", reader)
        }
        2 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          isPraise = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPraise",
              "is_praise", reader)
        }
        4 -> {
          nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
              "nick_name", reader)
        }
        5 -> {
          praiseNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("praiseNum",
              "praise_num", reader)
        }
        6 -> {
          // No null check, so replyInfo stays null both when the key is missing and when it is
          // explicitly null.
          replyInfo = replyInfoAdapter.fromJson(reader)
        }
        7 -> {
          role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        }
        8 -> {
          school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school", "school",
              reader)
        }
        9 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        10 -> {
          userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
              "user_uuid", reader)
        }
        11 -> {
          isAnswerOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnswerOwner",
              "is_answer_owner", reader)
        }
        12 -> {
          createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          // Clears bit 12 (0x1000), createTime's position among the constructor parameters.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          doLiking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doLiking",
              "doLiking", reader)
          // Clears bit 13 (0x2000) for doLiking.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffcfff is -1 with bits 12 and 13 cleared, reached only when both createTime and doLiking
    // arrived. Example: with only createTime, mask0 is 0xffffefff, so the else branch runs and
    // doLiking takes its constructor default.
    if (mask0 == 0xffffcfff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CommentModel(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isPraise = isPraise ?: throw Util.missingProperty("isPraise", "is_praise", reader),
        nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
        praiseNum = praiseNum ?: throw Util.missingProperty("praiseNum", "praise_num", reader),
        replyInfo = replyInfo,
        role = role ?: throw Util.missingProperty("role", "role", reader),
        school = school ?: throw Util.missingProperty("school", "school", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
        isAnswerOwner = isAnswerOwner ?: throw Util.missingProperty("isAnswerOwner",
            "is_answer_owner", reader),
        createTime = createTime,
        doLiking = doLiking
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CommentModel> = this.constructorRef ?:
          CommentModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.java, Boolean::class.java, String::class.java, String::class.java,
          ReplyInfo::class.java, Int::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.java, Long::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow parameter order, then the mask and a null marker; required fields still
      // throw missingProperty, so a missing required key fails on either path.
      return localConstructor.newInstance(
          content ?: throw Util.missingProperty("content", "content", reader),
          headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          isPraise ?: throw Util.missingProperty("isPraise", "is_praise", reader),
          nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
          praiseNum ?: throw Util.missingProperty("praiseNum", "praise_num", reader),
          replyInfo,
          role ?: throw Util.missingProperty("role", "role", reader),
          school ?: throw Util.missingProperty("school", "school", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
          isAnswerOwner ?: throw Util.missingProperty("isAnswerOwner", "is_answer_owner", reader),
          createTime,
          doLiking, mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Writes all fourteen keys in a fixed order, using the same names fromJson reads, so this
   * adapter can read its own output back.
   */
  override fun toJson(writer: JsonWriter, value_: CommentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("head_url")
    stringAdapter.toJson(writer, value_.headUrl)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("is_praise")
    booleanAdapter.toJson(writer, value_.isPraise)
    writer.name("nick_name")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("praise_num")
    stringAdapter.toJson(writer, value_.praiseNum)
    writer.name("reply_info")
    replyInfoAdapter.toJson(writer, value_.replyInfo)
    writer.name("role")
    intAdapter.toJson(writer, value_.role)
    writer.name("school")
    stringAdapter.toJson(writer, value_.school)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("user_uuid")
    stringAdapter.toJson(writer, value_.userUuid)
    writer.name("is_answer_owner")
    booleanAdapter.toJson(writer, value_.isAnswerOwner)
    writer.name("createTime")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("doLiking")
    booleanAdapter.toJson(writer, value_.doLiking)
    writer.endObject()
  }
}
