/*
 * Turns a JSON object into a TreeHoleComment.ReplyInfo.Reply and back, using one Moshi adapter per
 * value type that several properties share. fromJson reads each known key into a local variable.
 * It also tracks, in a bit mask, which of the four defaulted parameters appeared. It then builds
 * the object with the ordinary constructor, or with a reflected default-argument constructor that
 * it caches when any of those four was absent. toJson writes all sixteen keys in a fixed order. An
 * explicit JSON null for any key raises an error, and so does an absent required key.
 */
package com.quavoro.community.model.response

import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TreeHoleComment_ReplyInfo_ReplyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TreeHoleComment.ReplyInfo.Reply>() {
  /**
   * Order matters: selectName returns the position of the matched name in this list, and the when
   * branches 0 to 15 in fromJson are keyed to those positions, so inserting a name shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reply_id", "postId",
      "commentsId", "content", "head_url", "is_owner", "nick_name", "reply_type", "time", "total",
      "user_uuid", "at", "created_at", "ip_city", "visible", "insertTime")

  /**
   * Shared by the five Long properties; the trailing name is the first of them and is handed to
   * Moshi only as a label.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "replyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "content")

  /**
   * One instance serves both isOwner and visible; intAdapter likewise serves both replyType and
   * total.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isOwner")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "replyType")

  @Volatile
  private var cachedConstructor: Constructor<Reply>? = null

  override fun fromJson(reader: JsonReader): Reply {
    // Required values start null so that a key never seen can be told apart from a decoded value
    // and reported through missingProperty after the loop.
    var replyId: Long? = null
    // Defaulted values start with placeholders instead; if the key never appears the placeholder
    // is still passed, but the reflected constructor ignores it and applies the declared default.
    var postId: Long = 0L
    var commentsId: Long = 0L
    var content: String? = null
    var headUrl: String? = null
    var isOwner: Boolean? = null
    var nickName: String? = null
    var replyType: Int? = null
    var time: String? = null
    var total: Int? = null
    var userUuid: String? = null
    var at: String? = null
    var createdAt: Long? = null
    var ipCity: String? = null
    var visible: Boolean = false
    var insertTime: Long = 0L
    // Cleared bits mark defaulted parameters that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The next name is matched against options, with -1 for no match; a key repeated in the JSON
      // is decoded again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> replyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyId", "reply_id",
            reader)
        1 -> {
          postId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
          // Bit positions follow the constructor parameter index: postId is parameter 1,
          // commentsId 2, visible 14 and insertTime 15, so each mask constant has exactly that bit
          // cleared.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          commentsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsId", "commentsId",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
            reader)
        4 -> headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl", "head_url",
            reader)
        5 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "is_owner",
            reader)
        6 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName", "nick_name",
            reader)
        7 -> replyType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyType", "reply_type",
            reader)
        8 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        9 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        10 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid", "user_uuid",
            reader)
        11 -> at = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("at", "at", reader)
        12 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
            reader)
        13 -> ipCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipCity", "ip_city",
            reader)
        14 -> {
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          insertTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertTime", "insertTime",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
      }
    }
    reader.endObject()
    // -49159 is -1 with bits 1, 2, 14 and 15 cleared (2 + 4 + 16384 + 32768 = 49158), so this
    // holds only when all four defaulted keys were read. Example: JSON without visible leaves bit
    // 14 set, mask0 is then -32775, and the else branch runs.
    if (mask0 == -49159) {
      return Reply(
          replyId = replyId ?: throw Util.missingProperty("replyId", "reply_id", reader),
          postId = postId,
          commentsId = commentsId,
          content = content ?: throw Util.missingProperty("content", "content", reader),
          headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
          isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
          nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
          replyType = replyType ?: throw Util.missingProperty("replyType", "reply_type", reader),
          time = time ?: throw Util.missingProperty("time", "time", reader),
          total = total ?: throw Util.missingProperty("total", "total", reader),
          userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
          at = at ?: throw Util.missingProperty("at", "at", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          ipCity = ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader),
          visible = visible,
          insertTime = insertTime
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: the sixteen property
      // types in declaration order, then an Int for the mask and the DefaultConstructorMarker
      // class.
      val localConstructor: Constructor<Reply> = this.cachedConstructor ?:
          Reply::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // Missing required keys still throw before reflection runs; mask0 tells the constructor
      // which parameters to replace with defaults, and the trailing null fills the marker slot. An
      // exception thrown inside the constructor arrives wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          replyId ?: throw Util.missingProperty("replyId", "reply_id", reader),
          postId,
          commentsId,
          content ?: throw Util.missingProperty("content", "content", reader),
          headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
          isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
          nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
          replyType ?: throw Util.missingProperty("replyType", "reply_type", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          total ?: throw Util.missingProperty("total", "total", reader),
          userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
          at ?: throw Util.missingProperty("at", "at", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader),
          visible,
          insertTime,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including the defaulted ones, so the output always carries all sixteen
   * keys; a null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Reply?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reply_id")
    longAdapter.toJson(writer, value_.replyId)
    writer.name("postId")
    longAdapter.toJson(writer, value_.postId)
    writer.name("commentsId")
    longAdapter.toJson(writer, value_.commentsId)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("head_url")
    stringAdapter.toJson(writer, value_.headUrl)
    writer.name("is_owner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("nick_name")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("reply_type")
    intAdapter.toJson(writer, value_.replyType)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("user_uuid")
    stringAdapter.toJson(writer, value_.userUuid)
    writer.name("at")
    stringAdapter.toJson(writer, value_.at)
    writer.name("created_at")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("ip_city")
    stringAdapter.toJson(writer, value_.ipCity)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("insertTime")
    longAdapter.toJson(writer, value_.insertTime)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length of the built text: 20 + 1 + 31 + 1.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter").append('(').append("TreeHoleComment.ReplyInfo.Reply").append(')')
  }
}
