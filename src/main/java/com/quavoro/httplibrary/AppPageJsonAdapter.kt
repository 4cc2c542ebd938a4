/*
 * Reads and writes AppPage JSON for a given element type T. fromJson reads the known fields by
 * name and skips unknown ones. It records in a bit mask which fields that have defaults were
 * present. It then builds the page either through the plain constructor or through Kotlin's
 * defaults constructor found by reflection. toJson always writes all five fields in a fixed order.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("DEPRECATION")
class AppPageJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<AppPage<T>>() {
  /**
   * Exactly one type argument is required: the element type used to build the List<T> adapter.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Index order here must match the when branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "items", "page", "total", "page_size", "offset")

  private val listAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), emptySet(), "items")

  /**
   * This one adapter is shared by page, total, page_size and offset.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "page")

  /**
   * Caches the reflected constructor. Threads that race here may each look it up, and the last
   * write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AppPage<T>>? = null

  override fun fromJson(reader: JsonReader): AppPage<T> {
    // All bits start set. Bit 0 is cleared when items is read and bit 4 when offset is read. A bit
    // that stays set tells the defaults constructor to use that parameter's default.
    var mask_: Int = -1
    var items: List<T>? = null
    var page: Int? = null
    var totalItems: Int? = null
    var pageSize: Int? = null
    var offset: Int? = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
          mask_ = mask_ and 0xfffffffe.toInt()
        }
        // An explicit JSON null for a required field throws at once. An absent field only fails
        // after endObject.
        1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        2 -> totalItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalItems",
            "total", reader)
        3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "page_size", reader)
        4 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask_ = mask_ and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 4 from -1 gives -18, which means both defaultable fields were present.
    if (mask_ == -18) {
      @Suppress("UNCHECKED_CAST")
      return AppPage(
          items = items as List<T>,
          page = page ?: throw Util.missingProperty("page", "page", reader),
          totalItems = totalItems ?: throw Util.missingProperty("totalItems", "total", reader),
          pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
          offset = offset!!
      )
    } else {
      // Example: offset present but items absent leaves mask -17. Bit 0 is still set, so items
      // falls back to emptyList().
      @Suppress("UNCHECKED_CAST")
      val constructor: Constructor<AppPage<T>> = this.constructorRef ?: (AppPage::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          as Constructor<AppPage<T>>).also { constructorRef = it }
      return constructor.newInstance(
          items,
          page ?: throw Util.missingProperty("page", "page", reader),
          totalItems ?: throw Util.missingProperty("totalItems", "total", reader),
          pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
          offset,
          mask_,
          null)
    }
  }

  /**
   * Null is rejected here. Nullable values need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AppPage<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("items")
    listAdapter.toJson(writer, value.items)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("total")
    intAdapter.toJson(writer, value.totalItems)
    writer.name("page_size")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.endObject()
  }

  /**
   * 29 is exactly the length of "GeneratedJsonAdapter(AppPage)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AppPage").append(')') }
}
