/*
 * Converts ResumeDetailResponse2.Info.Academic to and from JSON with Moshi. All four properties
 * are non-null: a JSON null for any of them throws, while a missing name leaves its mask bit set,
 * so the Kotlin defaults constructor supplies that value. One string adapter serves desc, job and
 * project, and a list adapter serves date.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
  "LocalVariableName", "RedundantSemicolon")
public class ResumeDetailResponse2_Info_AcademicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResumeDetailResponse2.Info.Academic>() {
  /**
   * Positions here are the branch numbers in fromJson and the mask bits they clear, so the order
   * must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "desc", "job",
      "project")

  /**
   * Typed as non-null, yet reading a JSON null still returns null, which fromJson then rejects
   * with an exception.
   */
  private val dateAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "date")

  /**
   * Shared by desc, job and project, since all three are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  /**
   * Cached after the first reflective lookup; Volatile makes the reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResumeDetailResponse2.Info.Academic>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.Info.Academic").append(')') }

  override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Info.Academic {
    var date: List<String>? = null
    var desc: String? = null
    var job: String? = null
    var project: String? = null
    // Starts with all bits set; option i clears bit i, so set bits 0 to 3 after the loop mark
    // absent names.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = dateAdapter.fromJson(reader)
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader)
          if (desc == null) {
            throw Util.unexpectedNull("desc", "desc", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          job = stringAdapter.fromJson(reader)
          if (job == null) {
            throw Util.unexpectedNull("job", "job", reader)
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          project = stringAdapter.fromJson(reader)
          if (project == null) {
            throw Util.unexpectedNull("project", "project", reader)
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 clear, meaning all four names appeared. Example: JSON with only
    // date and desc leaves 0xfffffffc, so job and project take their defaults through the
    // reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ResumeDetailResponse2.Info.Academic(
        date = date as List<String>,
        desc = desc as String,
        job = job as String,
        project = project as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResumeDetailResponse2.Info.Academic> =
          this.constructorRef ?:
          ResumeDetailResponse2.Info.Academic::class.java.getDeclaredConstructor(List::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the four values, the mask and a null for the marker parameter.
      return localConstructor.newInstance(
          date,
          desc,
          job,
          project,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four names in the options order; a null Academic throws rather than writing a JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2.Info.Academic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("job")
    stringAdapter.toJson(writer, value.job)
    writer.name("project")
    stringAdapter.toJson(writer, value.project)
    writer.endObject()
  }
}
