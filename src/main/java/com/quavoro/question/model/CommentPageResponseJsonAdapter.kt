/*
 * Converts between JSON and CommentPageResponse for Moshi. Constructor properties are read into
 * locals. items, next and total, which the class itself does not declare, are assigned after
 * construction, each only if its key appeared. A one-bit mask records whether the defaulted
 * specify_comments key was seen and so chooses between the direct constructor and a cached
 * reflective one. toJson writes all seven keys back.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [CommentPageResponse].
 */
public class CommentPageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentPageResponse>() {
  /**
   * Index order matches the when branches in fromJson; the last three keys are the paging fields
   * set after construction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("specify_comments", "comments_num",
      "reply_num", "is_error", "items", "next", "total")

  /**
   * Nullable adapter, so specify_comments may be null or a nested object decoded by Moshi's
   * adapter for CommentModel.
   */
  private val specifyCommentsAdapter: JsonAdapter<CommentModel?> =
      moshi.adapter(CommentModel::class.java, emptySet(), "specifyComments")

  /**
   * Shared by comments_num, reply_num and total.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "commentsNum")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isError")

  /**
   * Decodes items as a List<CommentModel>; a JSON null is accepted and stored as null.
   */
  private val itemsAdapter: JsonAdapter<List<CommentModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java),
      emptySet(), "items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "next")

  /**
   * Cached synthetic constructor; volatile so a lookup made on one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<CommentPageResponse>? = null

  /**
   * Capacity 41 is the length of "GeneratedJsonAdapter(CommentPageResponse)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CommentPageResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CommentPageResponse {
    var specifyComments: CommentModel? = null
    var commentsNum: Int? = null
    var replyNum: Int? = null
    var isError: Boolean? = null
    var items: List<CommentModel>? = null
    var `next`: String? = null
    // The shouldSet flags tell an absent key from an explicit null, so a missing items or next
    // leaves the new object's own value instead of overwriting it with null.
    var shouldSetItems = false
    var shouldSetNext = false
    var total: Int? = null
    var shouldSetTotal = false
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
          // Any appearance of the key, even with a null value, clears bit 0, so the default is not
          // applied.
          specifyComments = specifyCommentsAdapter.fromJson(reader)
          // This mask is inverted
          mask0 = mask0 and (1 shl 0).inv()
        }
         1 -> {
          commentsNum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsNum",
                  "comments_num", reader)
        }
        2 -> {
          replyNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyNum",
              "reply_num", reader)
        }
        3 -> {
          isError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isError",
              "is_error", reader)
        }
        4 -> {
          items = itemsAdapter.fromJson(reader)
          shouldSetItems = true
        }
        5 -> {
          `next` = stringAdapter.fromJson(reader)
          shouldSetNext = true
        }
        6 -> {
          // A null total is rejected, so total is non-null whenever shouldSetTotal is true, which
          // the later cast relies on.
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          shouldSetTotal = true
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning specify_comments was present; otherwise bit 0 stays set
    // and the synthetic constructor supplies its default null.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      val result = CommentPageResponse(
        specifyComments = specifyComments,
        commentsNum = commentsNum ?: throw Util.missingProperty("commentsNum", "comments_num",
            reader),
        replyNum = replyNum ?: throw Util.missingProperty("replyNum", "reply_num", reader),
        isError = isError ?: throw Util.missingProperty("isError", "is_error", reader)
      )
      // Paging fields are applied after construction because they are not constructor parameters.
      if (shouldSetItems) {
        result.items = items
      }
      if (shouldSetNext) {
        result.next = next
      }
      if (shouldSetTotal) {
        result.total = total as Int
      }
      return result
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CommentPageResponse> = this.constructorRef ?:
          CommentPageResponse::class.java.getDeclaredConstructor(CommentModel::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments are the four constructor values in declaration order, the mask, then a null
      // marker; missing counters or is_error still throw here.
      val result = localConstructor.newInstance(
          specifyComments,
          commentsNum ?: throw Util.missingProperty("commentsNum", "comments_num", reader),
          replyNum ?: throw Util.missingProperty("replyNum", "reply_num", reader),
          isError ?: throw Util.missingProperty("isError", "is_error", reader),
          mask0,
          null // DefaultConstructorMarker
      )
      if (shouldSetItems) {
        result.items = items
      }
      if (shouldSetNext) {
        result.next = next
      }
      if (shouldSetTotal) {
        result.total = total as Int
      }
      return result
    }
  }

  /**
   * Writes every key, including the inherited items, next and total, in the same order as the key
   * table.
   */
  override fun toJson(writer: JsonWriter, value_: CommentPageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("specify_comments")
    specifyCommentsAdapter.toJson(writer, value_.specifyComments)
    writer.name("comments_num")
    intAdapter.toJson(writer, value_.commentsNum)
    writer.name("reply_num")
    intAdapter.toJson(writer, value_.replyNum)
    writer.name("is_error")
    booleanAdapter.toJson(writer, value_.isError)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("next")
    stringAdapter.toJson(writer, value_.next)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
