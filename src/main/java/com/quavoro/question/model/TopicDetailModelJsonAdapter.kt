/*
 * Converts between TopicDetailModel and JSON objects with snake_case keys, using Moshi. Each
 * property is handled by a child adapter fetched once from the Moshi instance at construction.
 * fromJson records in a bitmask which keys it has seen. It then builds the result with the primary
 * constructor, or with a reflective default-argument constructor that is looked up on first need
 * and cached in constructorRef. toJson writes all fourteen keys back in the fixed order of the
 * options table.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicDetailModel>() {
  /**
   * Key table for selectName. A key's position here is the index returned when it matches, so
   * fromJson's when branches and the bit each branch clears depend on this order. Adding or moving
   * a key means renumbering both.
   */
  val options: JsonReader.Options = JsonReader.Options.of("answer_num",
      "baike_info", "browse_num", "company_info", "cover_img", "description", "focus_num",
      "id", "is_focus", "name", "similar", "status", "color", "h5_url")

  /**
   * One String adapter is shared by every non-null string property. In fromJson a null result from
   * it is turned into an error by the ?: throw that follows each read.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "answerNum")

  val baikeInfoAdapter: JsonAdapter<TopicDetailModel.BaikeInfo?> =
      moshi.adapter(TopicDetailModel.BaikeInfo::class.java, emptySet(), "baikeInfo")

  val companyInfoAdapter: JsonAdapter<TopicDetailModel.CompanyInfo?> =
      moshi.adapter(TopicDetailModel.CompanyInfo::class.java, emptySet(), "companyInfo")

  /**
   * Same type as stringAdapter, but kept separate because fromJson stores its result without a
   * null check, so description may be null.
   */
  val descriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  val isFocusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isFocus")

  /**
   * Types.newParameterizedType builds the full List<Similar> type, so Moshi resolves an element
   * adapter for Similar instead of treating the list as raw.
   */
  val similarAdapter: JsonAdapter<List<TopicDetailModel.Similar>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicDetailModel.Similar::class.java),
      emptySet(), "similar")

  val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "status")

  /**
   * Caches the reflective constructor used when a key is missing. It is volatile so a value stored
   * by one thread is visible to others. Concurrent first calls may each look it up, and each
   * simply stores an equivalent constructor.
   */
  @Volatile
  var constructorRef: Constructor<TopicDetailModel>? = null

  /**
   * 38 is exactly the length of the resulting text, so the builder never grows.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TopicDetailModel").append(')') }

  override fun fromJson(reader: JsonReader): TopicDetailModel {
    reader.beginObject()
    var answerNum: String? = null
    var baikeInfo: TopicDetailModel.BaikeInfo? = null
    var browseNum: String? = null
    var companyInfo: TopicDetailModel.CompanyInfo? = null
    var coverImg: String? = null
    var description: String? = null
    var focusNum: String? = null
    var id = 0L
    var isFocus = false
    var name: String? = null
    var similar: List<TopicDetailModel.Similar>? = null
    var status = 0
    var color: String? = null
    var h5Url: String? = null
    // One bit per field, cleared once that field has been read.
    var mask0 = -1
    // Keys are handled in whatever order the JSON gives them. A repeated key overwrites the
    // earlier value and clears the same bit again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for answer_num is rejected here with Util.unexpectedNull, which names both
          // the property and the JSON key. The other non-null properties follow the same pattern.
          answerNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerNum",
              "answer_num", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // There is no null check, so whatever the nested adapter returns, including null, is
          // stored.
          baikeInfo = baikeInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          browseNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browseNum",
              "browse_num", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          companyInfo = companyInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          coverImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImg",
              "cover_img", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          description = descriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          focusNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focusNum",
              "focus_num", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          isFocus = isFocusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFocus", "is_focus",
              reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          similar = similarAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          h5Url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h5Url", "h5_url", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, including any nested object or array, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16384 is -1 with its low 14 bits cleared, one bit per key. For example, JSON holding only
    // id and name clears 0x80 and 0x200 and leaves -641, so the else branch runs.
    if (mask0 == -16384) {
      // Every field was present.
      return TopicDetailModel(
          answerNum = answerNum as String,
          baikeInfo = baikeInfo,
          browseNum = browseNum as String,
          companyInfo = companyInfo,
          coverImg = coverImg as String,
          description = description,
          focusNum = focusNum as String,
          id = id,
          isFocus = isFocus,
          name = name as String,
          similar = similar,
          status = status,
          color = color as String,
          h5Url = h5Url as String
      )
    } else {
      // Some fields were missing: the default-argument constructor fills them in from the mask.
      val localConstructor: Constructor<TopicDetailModel> = this.constructorRef
          ?: TopicDetailModel::class.java.getDeclaredConstructor(String::class.java,
              TopicDetailModel.BaikeInfo::class.java, String::class.java,
              TopicDetailModel.CompanyInfo::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker slot. Every parameter whose bit is still set takes its declared default, so the
      // placeholders passed for missing keys (null, 0L, false, 0) are ignored.
      return localConstructor.newInstance(answerNum, baikeInfo, browseNum, companyInfo, coverImg,
          description, focusNum, id, isFocus, name, similar, status, color, h5Url, mask0, null)
    }
  }

  /**
   * Emits every key on each call, in options order, whatever keys the original input carried.
   */
  override fun toJson(writer: JsonWriter, value: TopicDetailModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer_num")
    stringAdapter.toJson(writer, value.answerNum)
    writer.name("baike_info")
    baikeInfoAdapter.toJson(writer, value.baikeInfo)
    writer.name("browse_num")
    stringAdapter.toJson(writer, value.browseNum)
    writer.name("company_info")
    companyInfoAdapter.toJson(writer, value.companyInfo)
    writer.name("cover_img")
    stringAdapter.toJson(writer, value.coverImg)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("focus_num")
    stringAdapter.toJson(writer, value.focusNum)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("is_focus")
    isFocusAdapter.toJson(writer, value.isFocus)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("similar")
    similarAdapter.toJson(writer, value.similar)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("h5_url")
    stringAdapter.toJson(writer, value.h5Url)
    writer.endObject()
  }
}
