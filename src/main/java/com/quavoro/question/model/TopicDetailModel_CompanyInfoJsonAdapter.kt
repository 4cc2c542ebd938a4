/*
 * Converts a topic's company block between JSON and CompanyInfo using Moshi. fromJson reads the
 * object key by key through shared per-type delegate adapters and clears one bit of a mask for
 * each known key it sees. If every bit is cleared, it builds CompanyInfo directly; otherwise it
 * uses a default-argument constructor, found by reflection, to fill the missing fields. toJson
 * writes all ten keys back in a fixed order, and the cached constructor is the only state kept
 * between calls.
 */
package com.quavoro.question.model

import app.common.support.AppHelpers
import com.quavoro.question.model.TopicDetailModel.CompanyInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TopicDetailModel_CompanyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfo>() {
  /**
   * selectName returns the index of the matched key, so this order must match the fromJson branch
   * numbers; for example, "tags" is 6 and "company_uuid" is 9.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("logo", "name", "law_name", "city",
      "industry", "scale", "tags", "description", "intern_num", "company_uuid")

  /**
   * One non-null String adapter serves every String field; the "logo" argument is only the field
   * name Moshi uses when reporting lookup errors.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logo")

  /**
   * Unlike the String fields, this adapter's result is stored without a null check, so a JSON null
   * for "tags" is accepted.
   */
  public val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "internNum")

  @Volatile
  public var constructorRef: Constructor<CompanyInfo>? = null

  public override fun fromJson(reader: JsonReader): CompanyInfo {
    // Mask of fields still missing: it starts with all bits set, and branch n clears bit n (value
    // 1 shl n) once its key is read.
    var i: Int = -1
    var logo: String? = null
    var name: String? = null
    var lawName: String? = null
    var city: String? = null
    var industry: String? = null
    var scale: String? = null
    var tags: List<String>? = null
    var description: String? = null
    var internNum: Int? = AppHelpers.readIntValue(reader, "reader", 0)
    var companyUuid: String? = null
    // A repeated key overwrites the earlier value; its bit is already clear, so the mask stays the
    // same.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws through Util.unexpectedNull, which names both the property and the
          // JSON key, instead of storing null.
          logo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("logo", "logo", reader)
          i = i and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
          i = i and 2.inv()
        }
        2 -> {
          lawName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("law_name", "law_name", reader)
          i = i and 4.inv()
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("city", "city", reader)
          i = i and 8.inv()
        }
        4 -> {
          industry = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("industry", "industry", reader)
          i = i and 16.inv()
        }
        5 -> {
          scale = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("scale", "scale", reader)
          i = i and 32.inv()
        }
        6 -> {
          // "tags": null still counts as present and clears bit 6.
          tags = listOfStringAdapter.fromJson(reader)
          i = i and 64.inv()
        }
        7 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          i = i and 128.inv()
        }
        8 -> {
          // A null intern_num throws here, and a present intern_num replaces the starting value
          // above.
          internNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("internNum", "intern_num", reader)
          i = i and 256.inv()
        }
        9 -> {
          companyUuid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
          i = i and 512.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array whole, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (i == 0xfffffc00.toInt()) {
      CompanyInfo(
          logo = logo as String,
          name = name as String,
          law_name = lawName as String,
          city = city as String,
          industry = industry as String,
          scale = scale as String,
          tags = tags,
          description = description as String,
          internNum = internNum as kotlin.Int,
          companyUuid = companyUuid as String
      )
    } else {
      // Example: input with only "logo" and "name" leaves i as 0xfffffffc, so bits 2 to 9 stay set
      // and the synthetic constructor supplies declared defaults for those eight parameters.
      val localConstructor: Constructor<CompanyInfo>? = this.constructorRef
          ?: CompanyInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the signature above: the ten fields, then the mask i, then null for the
      // marker slot; any argument whose bit is set is replaced by its default.
      localConstructor!!.newInstance(
          logo,
          name,
          lawName,
          city,
          industry,
          scale,
          tags,
          description,
          internNum,
          companyUuid,
          i,
          null
      )
    }
  }

  /**
   * Fields are written even when they equal their defaults, so the output always holds all ten
   * keys.
   */
  public override fun toJson(writer: JsonWriter, value: CompanyInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("law_name")
    stringAdapter.toJson(writer, value.law_name)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("industry")
    stringAdapter.toJson(writer, value.industry)
    writer.name("scale")
    stringAdapter.toJson(writer, value.scale)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("intern_num")
    intAdapter.toJson(writer, value.internNum)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value.companyUuid)
    writer.endObject()
  }

  public override fun toString(): String = cn.jiguang.ah.OutlinedHelpers.buildStringOfCapacity(50,
      "GeneratedJsonAdapter(TopicDetailModel.CompanyInfo)")
}
