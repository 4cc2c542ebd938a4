/*
 * Reads and writes TemplatePhotoResponse as a JSON object with template_list and rest_num, either
 * of which may be absent on input. fromJson records which keys arrived in a bit mask. When both
 * keys arrived, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection, so the data class defaults fill the gaps.
 * That constructor is looked up once and kept in cachedConstructor for later calls.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

internal class TemplatePhotoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TemplatePhotoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template_list", "rest_num")

  private val templateListAdapter: JsonAdapter<List<TemplatePhotoResponse.TemplatePhotoModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplatePhotoResponse.TemplatePhotoModel::class.java),
      emptySet(), "templateList")

  private val restNumAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "restNum")

  /**
   * Volatile, so a constructor stored by one thread is seen by others. Two first calls at the same
   * time may each do the lookup, and the later store wins.
   */
  @Volatile
  private var cachedConstructor: Constructor<TemplatePhotoResponse>? = null

  override fun fromJson(reader: JsonReader): TemplatePhotoResponse {
    // Starts the object and yields the default rest count
    var restNum: Int? = AppHelpers.readIntValue(reader, "reader", 0)
    var templateList: List<TemplatePhotoResponse.TemplatePhotoModel>? = null
    // Every bit starts set. Bit 0 stands for templateList and bit 1 for restNum, and a bit is
    // cleared only when its key is read with a non-null value.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          templateList = templateListAdapter.fromJson(reader)
          if (templateList == null) {
            throw Util.unexpectedNull("templateList", "template_list", reader)
          }
          mask = mask and (1.inv())
        }
        1 -> {
          restNum = restNumAdapter.fromJson(reader)
          if (restNum == null) {
            throw Util.unexpectedNull("restNum", "rest_num", reader)
          }
          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4 (binary ...11111100), meaning both keys were present, so
    // no default is needed and the locals can be used as read.
    if (mask == -4) {
      return TemplatePhotoResponse(
          templateList = templateList as List<TemplatePhotoResponse.TemplatePhotoModel>,
          restNum = restNum!!
      )
    }
    val localConstructor: Constructor<TemplatePhotoResponse>? = cachedConstructor
    // The parameter list is the two properties, an int carrying mask, and the marker type. Each
    // set mask bit makes that constructor use the declared default (emptyList() or 0) instead of
    // the value passed in.
    val constructor: Constructor<TemplatePhotoResponse> = localConstructor ?:
        TemplatePhotoResponse::class.java.getDeclaredConstructor(kotlin.collections.List::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            cachedConstructor = it
        }
    // The trailing null fills the marker parameter.
    return constructor.newInstance(templateList, restNum, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: TemplatePhotoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template_list")
    templateListAdapter.toJson(writer, value.templateList)
    writer.name("rest_num")
    restNumAdapter.toJson(writer, value.restNum)
    writer.endObject()
  }

  override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(43,
      "GeneratedJsonAdapter(TemplatePhotoResponse)")
}
