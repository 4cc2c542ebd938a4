/*
 * Converts one company entry of the campus list between JSON and CampusCompanyListResponse.Data.
 * fromJson walks the object's keys and matches each against a fixed name table. It reads each
 * value with a shared per-type adapter and clears that property's bit in a mask. After the object
 * ends, the mask decides between the primary constructor, used when all fifteen keys appeared, and
 * a reflective default-argument constructor that fills defaults for the missing ones. toJson
 * writes all fifteen keys in the table's order.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusCompanyListResponse_DataJsonAdapter(moshi: Moshi) :
        JsonAdapter<CampusCompanyListResponse.Data>() {
  /**
   * Each name's position here is both the index selectName returns and the mask bit its branch
   * clears. Reordering the names must therefore be matched in the when branches and the mask
   * constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chapter_title", "xz_company_uuid",
      "company_logo", "ipo", "industry", "scale", "interns_num", "apply_time",
      "overtime_status", "company_type", "stype", "adInfo", "mxa_data",
      "simple_name", "city")

  /**
   * This String? adapter is reused for every nullable text field, not only companyName.
   */
  private val companyNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  /**
   * The type is declared non-null, so a null this adapter returns is turned into an error at the
   * read site.
   */
  private val companyUuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "companyUuid")

  /**
   * Shared by internsNum and overtimeStatus; its Int? result is checked for null where it is read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "internsNum")

  private val adInfoAdapter: JsonAdapter<AdBean?> = moshi.adapter(AdBean::class.java,
      emptySet(), "adInfo")

  private val cityAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
          List::class.java, String::class.java), emptySet(), "city")

  @Volatile
  private var constructor: Constructor<CampusCompanyListResponse.Data>? = null

  override fun fromJson(reader: JsonReader): CampusCompanyListResponse.Data {
    var companyName: String? = null
    var companyUuid: String? = null
    var companyLogo: String? = null
    var ipo: String? = null
    var industry: String? = null
    var scale: String? = null
    var internsNum: Int? = 0
    var applyTime: String? = null
    var overtimeStatus: Int? = internsNum
    var companyType: String? = null
    var stype: String? = null
    var adInfo: AdBean? = null
    var eventData: String? = null
    var simpleName: String? = null
    var city: List<String>? = null
    // Starts with all bits set, meaning every property is missing, and each branch clears its own
    // bit. For example, reading "ipo" (index 3) ANDs the mask with 0xfffffff7, which clears bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          companyName = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for xz_company_uuid is rejected rather than replaced by the default,
          // though the key may still be left out entirely.
          companyUuid = companyUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid",
              "xz_company_uuid", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          companyLogo = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          ipo = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          industry = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          scale = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // The two Int fields follow the same rule: a null throws, while an absent key leaves the
          // default.
          internsNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internsNum",
              "interns_num", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          applyTime = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          overtimeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overtimeStatus",
              "overtime_status", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          companyType = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          stype = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          adInfo = adInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          eventData = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          simpleName = companyNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          city = cityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the table are skipped together with their values, whatever their shape,
          // so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with the low 15 bits cleared, which is reached only when every listed key
    // appeared, so the casts and !! cannot fail. A repeated key clears the same bit again, and its
    // later value wins.
    return if (mask0 == 0xffff8000.toInt()) {
      @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
      CampusCompanyListResponse.Data(
          companyName = companyName,
          companyUuid = companyUuid as String,
          companyLogo = companyLogo,
          ipo = ipo,
          industry = industry,
          scale = scale,
          internsNum = internsNum!!,
          applyTime = applyTime,
          overtimeStatus = overtimeStatus!!,
          companyType = companyType,
          stype = stype,
          adInfo = adInfo,
          eventData = eventData,
          simpleName = simpleName,
          city = city
      )
    } else {
      // If any key was missing, the constructor taking the fifteen values, an Int mask and a
      // marker is used. For each set bit it ignores the passed value and applies the default. For
      // example, with xz_company_uuid absent, bit 1 stays set, so companyUuid gets its declared
      // default even though null is passed below.
      val localConstructor: Constructor<CampusCompanyListResponse.Data> = this.constructor ?:
          CampusCompanyListResponse.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, AdBean::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      localConstructor.newInstance(
          companyName,
          companyUuid,
          companyLogo,
          ipo,
          industry,
          scale,
          internsNum,
          applyTime,
          overtimeStatus,
          companyType,
          stype,
          adInfo,
          eventData,
          simpleName,
          city,
          mask0,
          null
      )
    }
  }

  @Suppress("LocalVariableName")
  override fun toJson(writer: JsonWriter, value: CampusCompanyListResponse.Data?) {
    // A null Data cannot be written directly; callers must wrap this adapter with nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every property is written, nulls included; whether null-valued names reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("chapter_title")
    companyNameAdapter.toJson(writer, value_.companyName)
    writer.name("xz_company_uuid")
    companyUuidAdapter.toJson(writer, value_.companyUuid)
    writer.name("company_logo")
    companyNameAdapter.toJson(writer, value_.companyLogo)
    writer.name("ipo")
    companyNameAdapter.toJson(writer, value_.ipo)
    writer.name("industry")
    companyNameAdapter.toJson(writer, value_.industry)
    writer.name("scale")
    companyNameAdapter.toJson(writer, value_.scale)
    writer.name("interns_num")
    intAdapter.toJson(writer, value_.internsNum)
    writer.name("apply_time")
    companyNameAdapter.toJson(writer, value_.applyTime)
    writer.name("overtime_status")
    intAdapter.toJson(writer, value_.overtimeStatus)
    writer.name("company_type")
    companyNameAdapter.toJson(writer, value_.companyType)
    writer.name("stype")
    companyNameAdapter.toJson(writer, value_.stype)
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value_.adInfo)
    writer.name("mxa_data")
    companyNameAdapter.toJson(writer, value_.eventData)
    writer.name("simple_name")
    companyNameAdapter.toJson(writer, value_.simpleName)
    writer.name("city")
    cityAdapter.toJson(writer, value_.city)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CampusCompanyListResponse.Data").append(')')
    }
}
