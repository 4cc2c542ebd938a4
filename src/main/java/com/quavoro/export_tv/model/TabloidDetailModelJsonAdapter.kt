/*
 * Converts TabloidDetailModel to and from a JSON object with snake_case keys through Moshi.
 * fromJson matches each key against options and reads its value with one of three shared delegate
 * adapters. Each field it reads clears one bit of a mask. If all eleven fields were read, it calls
 * the primary constructor directly; otherwise it calls a reflective constructor that receives the
 * mask, so absent fields take the model's defaults. toJson always writes all eleven keys in a
 * fixed order, and constructorRef caches the reflective lookup between calls.
 */
package com.quavoro.export_tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TabloidDetailModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TabloidDetailModel>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson, so this
   * list and the when branches must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("act_begin_time", "act_id",
      "act_jump_link", "act_live_type", "company_logo", "company_name", "intern_name", "poster_url",
      "state", "sub_title", "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "actBeginTime")

  /**
   * This one adapter reads and writes actId, actLiveType and state; stringAdapter likewise serves
   * all seven string fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "actId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actJumpLink")

  /**
   * Written after the first reflective lookup. Concurrent callers may each look it up, but they
   * find the same constructor, so either write leaves the same value.
   */
  @Volatile
  private var constructorRef: Constructor<TabloidDetailModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TabloidDetailModel").append(')') }

  override fun fromJson(reader: JsonReader): TabloidDetailModel {
    // These starting values are only placeholders. For any field that stays absent, its set mask
    // bit makes the synthetic constructor use the declared default instead.
    var actBeginTime: Long? = 0L
    var actId: Int? = 0
    var actJumpLink: String? = null
    var actLiveType: Int? = 0
    var companyLogo: String? = null
    var companyName: String? = null
    var internName: String? = null
    var posterUrl: String? = null
    var state: Int? = 0
    var subTitle: String? = null
    var title: String? = null
    // Starts with all bits set; reading field i clears bit i. For example, reading only act_id and
    // title leaves -1 and ~0x2 and ~0x400 = 0xfffffbfd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped with their values, so extra server fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default; only a key
          // that is missing gets the default.
          actBeginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actBeginTime",
              "act_begin_time", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          actId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          actJumpLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actJumpLink",
              "act_jump_link", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actLiveType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actLiveType",
              "act_live_type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          companyLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyLogo",
              "company_logo", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
              "company_name", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          internName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internName",
              "intern_name", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          posterUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posterUrl", "poster_url",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "sub_title",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()

    // All fields were present, so the primary constructor can be called directly
    return if (mask0 == 0xfffff800.toInt()) {
      TabloidDetailModel(
        actBeginTime = actBeginTime as Long,
        actId = actId as Int,
        actJumpLink = actJumpLink as String,
        actLiveType = actLiveType as Int,
        companyLogo = companyLogo as String,
        companyName = companyName as String,
        internName = internName as String,
        posterUrl = posterUrl as String,
        state = state as Int,
        subTitle = subTitle as String,
        title = title as String
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          TabloidDetailModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker slot. Set bits in mask0 select which arguments are
      // replaced by defaults.
      localConstructor.newInstance(
          actBeginTime,
          actId,
          actJumpLink,
          actLiveType,
          companyLogo,
          companyName,
          internName,
          posterUrl,
          state,
          subTitle,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TabloidDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Default values are written too, so the output always has every key.
    writer.beginObject()
    writer.name("act_begin_time")
    longAdapter.toJson(writer, value_.actBeginTime)
    writer.name("act_id")
    intAdapter.toJson(writer, value_.actId)
    writer.name("act_jump_link")
    stringAdapter.toJson(writer, value_.actJumpLink)
    writer.name("act_live_type")
    intAdapter.toJson(writer, value_.actLiveType)
    writer.name("company_logo")
    stringAdapter.toJson(writer, value_.companyLogo)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("intern_name")
    stringAdapter.toJson(writer, value_.internName)
    writer.name("poster_url")
    stringAdapter.toJson(writer, value_.posterUrl)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("sub_title")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
