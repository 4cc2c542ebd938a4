/*
 * Reads and writes ResumeDefaultCaseModel JSON. fromJson walks the object, matches each name to an
 * index in options and decodes the value with a delegate adapter. For each key it finds, it clears
 * one bit in a mask. After the object ends, the mask decides between a direct constructor call and
 * a reflective call to the Kotlin defaults constructor, which fills in the missing fields. toJson
 * always writes all five keys in a fixed order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResumeDefaultCaseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeDefaultCaseModel>() {

  /**
   * The index order here must match the when branches: 0 is category and 4 is next_page.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "content",
      "industry", "job", "next_page")

  private val listOfCategoryAdapter: JsonAdapter<List<ResumeDefaultCaseModel.Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDefaultCaseModel.Category::class.java), emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "nextPage")

  /**
   * Cached on first use; volatile, so one thread's lookup is visible to the others, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResumeDefaultCaseModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ResumeDefaultCaseModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ResumeDefaultCaseModel {
    var category: List<ResumeDefaultCaseModel.Category>? = null
    var content: String? = null
    var industry: String? = null
    var job: String? = null
    // This 0 is only a placeholder when next_page is absent, because its mask bit stays set and
    // the defaults constructor supplies the default instead.
    var nextPage: Int? = 0
    // Starts with all bits set. Finding category clears bit 0, content bit 1, industry bit 2, job
    // bit 3 and next_page bit 4.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default.
          category = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry",
              "industry", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          nextPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextPage",
              "next_page", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low five bits are all cleared only when every key was present. With only category and
    // job, bits 1, 2 and 4 stay set and the reflective path runs.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResumeDefaultCaseModel(
        category = category as List<ResumeDefaultCaseModel.Category>,
        content = content as String,
        industry = industry as String,
        job = job as String,
        nextPage = nextPage!!
      )
    }
    // The parameters are the five fields, then the int mask, then the marker type.
    val localConstructor: Constructor<ResumeDefaultCaseModel> = this.constructorRef ?:
        ResumeDefaultCaseModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // A repeated key overwrites the earlier value and leaves its bit cleared; null fills the
    // marker slot.
    return localConstructor.newInstance(
      category,
      content,
      industry,
      job,
      nextPage,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResumeDefaultCaseModel?) {
    // Null values must go through nullSafe() instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    listOfCategoryAdapter.toJson(writer, value_.category)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("industry")
    stringAdapter.toJson(writer, value_.industry)
    writer.name("job")
    stringAdapter.toJson(writer, value_.job)
    writer.name("next_page")
    intAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }
}
