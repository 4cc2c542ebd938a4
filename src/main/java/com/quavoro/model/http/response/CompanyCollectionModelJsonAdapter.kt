/*
 * Converts CompanyCollectionModel to and from a JSON object whose snake_case keys are listed in
 * options. fromJson reads keys in any order and stores each value in a local. It also clears one
 * bit of mask0 per key it reads. After the object closes, it calls the primary constructor if all
 * sixteen keys were seen, and otherwise falls back to a reflectively found constructor that
 * receives the mask. toJson writes all sixteen keys in one fixed order through the same three
 * delegate adapters. The cached reflective constructor is the only state shared between calls.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyCollectionModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<CompanyCollectionModel>() {
  /**
   * The position of each name here fixes the index selectName returns, and so which when branch
   * and mask bit in fromJson handle it; a new key must be appended with a matching branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_status",
      "company_type", "description", "end_time", "industry", "intern_num", "is_financing", "job_label",
      "keyjob", "name", "scale", "sort_uuid_build_time", "start_time", "url", "uuid",
      "uuid_build_time")

  /**
   * This plain String adapter from moshi is used by fromJson and toJson for all fourteen String
   * properties, not only companyStatus.
   */
  private val companyStatusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "companyStatus")

  private val internNumAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "internNum")

  private val jobLabelAdapter: JsonAdapter<JobLabel> = moshi.adapter(JobLabel::class.java, emptySet(),
      "jobLabel")

  @Volatile
  private var cachedConstructor: Constructor<CompanyCollectionModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CompanyCollectionModel)"

  override fun fromJson(reader: JsonReader): CompanyCollectionModel {
    var companyStatus: String? = null
    var companyType: String? = null
    var description: String? = null
    var endTime: String? = null
    var industry: String? = null
    var internNum: Int? = null
    var isFinancing: String? = null
    var jobLabel: JobLabel? = null
    var keyJob: String? = null
    var name: String? = null
    var scale: String? = null
    var sortUuidBuildTime: String? = null
    var startTime: String? = null
    var url: String? = null
    var uuid: String? = null
    var uuidBuildTime: String? = null
    // Starts with every bit set, and bit i is cleared when the key at index i of options is read,
    // so any low bit still set marks a key absent from the payload.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier local; its bit is already clear, so the
        // mask does not change.
        0 -> {
          // A JSON null for a non-null property fails here through Util.unexpectedNull, naming
          // both the Kotlin property and the JSON key, instead of leaving the local null.
          companyStatus = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "companyStatus", "company_status", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          companyType = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "companyType", "company_type", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          description = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "description", "description", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          endTime = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
              "end_time", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          industry = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry",
              "industry", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // intern_num goes through the Int adapter, so a non-numeric value fails inside that
          // adapter before the mask is touched.
          internNum = internNumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internNum",
              "intern_num", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          isFinancing = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isFinancing", "is_financing", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // job_label is the one key that accepts JSON null: the result is stored as is and its
          // bit is still cleared, so an explicit null is passed to the constructor rather than
          // replaced by a default.
          jobLabel = jobLabelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          keyJob = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyJob",
              "keyjob", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          name = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          scale = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale",
              "scale", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          sortUuidBuildTime = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sortUuidBuildTime", "sort_uuid_build_time", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          startTime = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "start_time", reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          url = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
              reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          uuid = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
              reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          uuidBuildTime = companyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuidBuildTime", "uuid_build_time", reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is positioned after this object for
    // whatever encloses it.
    reader.endObject()
    // mask0 equals 0xffff0000 only when all sixteen low bits were cleared; for example, a payload
    // missing only "name" leaves bit 9 set, giving 0xffff0200 and taking the reflective branch.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters are present
      return CompanyCollectionModel(
          companyStatus = companyStatus!!,
          companyType = companyType!!,
          description = description!!,
          endTime = endTime!!,
          industry = industry!!,
          internNum = internNum!!,
          isFinancing = isFinancing!!,
          jobLabel = jobLabel,
          keyJob = keyJob!!,
          name = name!!,
          scale = scale!!,
          sortUuidBuildTime = sortUuidBuildTime!!,
          startTime = startTime!!,
          url = url!!,
          uuid = uuid!!,
          uuidBuildTime = uuidBuildTime!!
      )
    } else {
      // Reflective constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CompanyCollectionModel> = this.cachedConstructor ?: CompanyCollectionModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, JobLabel::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Arguments follow the signature looked up above: the sixteen values in declaration order,
      // then mask0, whose set bits tell Kotlin's default-arguments constructor which parameters to
      // take from their declared defaults, then null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          companyStatus,
          companyType,
          description,
          endTime,
          industry,
          internNum,
          isFinancing,
          jobLabel,
          keyJob,
          name,
          scale,
          sortUuidBuildTime,
          startTime,
          url,
          uuid,
          uuidBuildTime,
          mask0,
          null
      )
    }
  }

  /**
   * A null value fails at once unless the adapter is wrapped with nullSafe(); otherwise every
   * property, job_label included, is written under the same names as options, so fromJson can read
   * the output back.
   */
  override fun toJson(writer: JsonWriter, value: CompanyCollectionModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_status")
    companyStatusAdapter.toJson(writer, value.companyStatus)
    writer.name("company_type")
    companyStatusAdapter.toJson(writer, value.companyType)
    writer.name("description")
    companyStatusAdapter.toJson(writer, value.description)
    writer.name("end_time")
    companyStatusAdapter.toJson(writer, value.endTime)
    writer.name("industry")
    companyStatusAdapter.toJson(writer, value.industry)
    writer.name("intern_num")
    internNumAdapter.toJson(writer, value.internNum)
    writer.name("is_financing")
    companyStatusAdapter.toJson(writer, value.isFinancing)
    writer.name("job_label")
    jobLabelAdapter.toJson(writer, value.jobLabel)
    writer.name("keyjob")
    companyStatusAdapter.toJson(writer, value.keyJob)
    writer.name("name")
    companyStatusAdapter.toJson(writer, value.name)
    writer.name("scale")
    companyStatusAdapter.toJson(writer, value.scale)
    writer.name("sort_uuid_build_time")
    companyStatusAdapter.toJson(writer, value.sortUuidBuildTime)
    writer.name("start_time")
    companyStatusAdapter.toJson(writer, value.startTime)
    writer.name("url")
    companyStatusAdapter.toJson(writer, value.url)
    writer.name("uuid")
    companyStatusAdapter.toJson(writer, value.uuid)
    writer.name("uuid_build_time")
    companyStatusAdapter.toJson(writer, value.uuidBuildTime)
    writer.endObject()
  }
}
