/*
 * Maps a baike_info JSON object to TopicDetailModel.BaikeInfo and back, using the same pattern as
 * the parent adapter. Names are matched by index against options, and a six-bit mask records which
 * keys appeared. A missing key sends construction through a cached reflective constructor that
 * applies the Kotlin defaults. Only id, link and title reject a JSON null; major, requirement and
 * work_content accept it.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicDetailModel_BaikeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicDetailModel.BaikeInfo>() {
  /**
   * Index order here fixes the when branches and mask bits in fromJson, from 0x1 for id to 0x20
   * for work_content.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "link", "major",
      "requirement", "title", "work_content")

  val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * Although declared as String?, its results for link and title are checked with ?: throw in
   * fromJson, so a null there is still an error.
   */
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  val majorsAdapter: JsonAdapter<List<TopicDetailModel.BaikeInfo.Major>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TopicDetailModel.BaikeInfo.Major::class.java), emptySet(), "major")

  /**
   * Shared by requirement and work_content, both stored without a null check.
   */
  val requirementAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requirement")

  /**
   * Lazily filled cache of the default-argument constructor, volatile so other threads see the
   * stored value.
   */
  @Volatile
  var constructorRef: Constructor<TopicDetailModel.BaikeInfo>? = null

  /**
   * 48 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TopicDetailModel.BaikeInfo").append(')') }

  override fun fromJson(reader: JsonReader): TopicDetailModel.BaikeInfo {
    var id: Long = 0L
    var link: String? = null
    var major: List<TopicDetailModel.BaikeInfo.Major>? = null
    var requirement: String? = null
    var title: String? = null
    var workContent: String? = null
    // One bit per field, cleared once that field has been read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          major = majorsAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          requirement = requirementAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          workContent = requirementAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0x1 through 0x20 cleared. If only work_content is absent, 0x20 stays
    // set, mask0 is -32 and the else branch runs.
    if (mask0 == -64) {
      // Every field was present.
      return TopicDetailModel.BaikeInfo(
          id = id,
          link = link as String,
          major = major,
          requirement = requirement,
          title = title as String,
          workContent = workContent
      )
    } else {
      // Some fields were missing: the default-argument constructor fills them in from the mask.
      val localConstructor: Constructor<TopicDetailModel.BaikeInfo> = this.constructorRef
          ?: TopicDetailModel.BaikeInfo::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, String::class.java, List::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 tells the constructor which parameters take their defaults. The trailing null fills
      // the DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(id, link, major, requirement, title, workContent, mask0,
          null)
    }
  }

  /**
   * Writes all six keys in options order. A null value throws, so nullable call sites need
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TopicDetailModel.BaikeInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("major")
    majorsAdapter.toJson(writer, value.major)
    writer.name("requirement")
    requirementAdapter.toJson(writer, value.requirement)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("work_content")
    requirementAdapter.toJson(writer, value.workContent)
    writer.endObject()
  }
}
