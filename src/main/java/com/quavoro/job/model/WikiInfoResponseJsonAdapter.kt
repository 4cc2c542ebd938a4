/*
 * Converts JSON objects to WikiInfoResponse values and back through Moshi. It uses an Int adapter
 * for id, a non-null String adapter for link, title and description, and a nullable String adapter
 * for image. fromJson clears one mask bit per key it reads and uses the direct constructor only
 * when all five keys were seen. Otherwise it calls the reflective defaults constructor, cached in
 * a volatile field, with that mask. toJson writes the five keys in the same order as the options
 * list.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated Moshi JsonAdapter for [WikiInfoResponse].
 * ----
 * [WikiInfoResponse] 的生成式 JsonAdapter。
 */
internal class WikiInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WikiInfoResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("id", "link", "title", "description",
      "image")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

  /**
   * Unlike stringAdapter, this adapter lets a JSON null through, so image is the only field where
   * null is accepted on read.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  @Volatile
  private var constructorCache: Constructor<WikiInfoResponse>? = null

  override fun fromJson(reader: JsonReader): WikiInfoResponse {
    reader.beginObject()
    var id: Int? = 0
    var link: String? = null
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws here rather than leaving the initial 0 or using the declared
          // default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("description", "description", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit null is stored and still clears bit 4, so "image": null gives a null image
          // even if the class declares a different default; only a missing key uses the default.
          image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with id, link, title and description but no image leaves the mask at
    // 0xfffffff0, which differs from this value, so image comes from its default.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters present, invoke the constructor.
      return WikiInfoResponse(
          id = id!!,
          link = link as String,
          title = title as String,
          description = description as String,
          image = image
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WikiInfoResponse> = this.constructorCache ?:
          WikiInfoResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(
          id,
          link,
          title,
          description,
          image,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WikiInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("image")
    // If image is null, null is written here; with Moshi's serializeNulls off, the writer drops
    // the image name along with it.
    nullableStringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WikiInfoResponse").append(')') }
}
