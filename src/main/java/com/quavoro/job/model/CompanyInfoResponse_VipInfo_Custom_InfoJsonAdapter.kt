/*
 * Converts CompanyInfoResponse.VipInfo.Custom.Info to and from JSON objects with the string keys
 * "image", "title" and "content", all of which may be null. Reading walks the object once and
 * matches each name against a prepared option list. It records which keys appeared in a bit mask,
 * then calls the plain constructor when all three appeared and the reflective defaults constructor
 * otherwise. Writing emits the three keys in a fixed order through one shared string adapter.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CompanyInfoResponse_VipInfo_Custom_InfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Custom.Info>() {
  /**
   * The order fixes the index that selectName returns: 0 for "image", 1 for "title" and 2 for
   * "content". The when branches in fromJson depend on these indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "title",
      "content")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  @Volatile
  private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Custom.Info>? = null

  public override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Custom.Info {
    reader.beginObject()

    var image: String? = null
    var title: String? = null
    var content: String? = null
    // Each property read clears its bit; properties whose bit stays set take their default values.
    var mask0 = -1

    while (reader.hasNext()) {
      // A name that appears twice is read again, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          image = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default instead of keeping it.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were read. Reading only "image" and
    // "title" leaves -4, which goes to the defaults path.
    if (mask0 == -8) {
      return CompanyInfoResponse.VipInfo.Custom.Info(
          image = image,
          title = title,
          content = content
      )
    }
    // Some properties were missing: use the synthetic constructor that applies the defaults.
    val constructor = constructorRef
        ?: CompanyInfoResponse.VipInfo.Custom.Info::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace. With -4, bit 4 is still
    // set, so content gets its default, and the trailing null fills the marker parameter.
    return constructor.newInstance(image, title, content, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Custom.Info?) {
    // A null object is an error here rather than being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }

    /**
     * The capacity of 61 is the exact length of the result: 21 characters for the prefix, 39 for
     * the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Custom.Info").append(')')
    }
}
