/*
 * Maps the MxaBean object to and from a JSON object with nine keys: a list of ContentId entries, a
 * nested Search object and seven strings. The list and the nested object go to adapters that Moshi
 * resolves for those types, while one nullable string adapter serves every string key. fromJson
 * records the keys it has seen as bits 0 to 8 of a mask. It builds the object directly when all
 * nine arrived, and otherwise through the cached reflective defaults constructor, which reads the
 * bits still set. toJson writes all nine names in the same order as the options.
 */
package com.quavoro.job.ui.search.intern

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchInternResponse_Course_MxaBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchInternResponse.Course.MxaBean>() {
  /**
   * Positions 0 to 8 here are what selectName returns, and they must line up with the when
   * branches and with bits 0 to 8 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_id", "event_id",
      "event_time", "event_type", "ip", "page", "page_from", "search", "search_type")

  /**
   * A parameterized List type, so Moshi supplies a collection adapter that converts each element
   * with the adapter it resolves for ContentId.
   */
  private val contentIdListAdapter: JsonAdapter<List<SearchInternResponse.Course.MxaBean.ContentId?>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchInternResponse.Course.MxaBean.ContentId::class.java), emptySet(), "contentId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  private val searchAdapter: JsonAdapter<SearchInternResponse.Course.MxaBean.Search?> =
      moshi.adapter(SearchInternResponse.Course.MxaBean.Search::class.java, emptySet(), "search")

  @Volatile
  private var constructorRef: Constructor<SearchInternResponse.Course.MxaBean>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SearchInternResponse.Course.MxaBean").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchInternResponse.Course.MxaBean {
    var contentId: List<SearchInternResponse.Course.MxaBean.ContentId?>? = null
    var eventId: String? = null
    var eventTime: String? = null
    var eventType: String? = null
    var ip: String? = null
    var page: String? = null
    var pageFrom: String? = null
    var search: SearchInternResponse.Course.MxaBean.Search? = null
    var searchType: String? = null
    // Every bit starts set. A key that is read clears its bit even if its value is null, so only
    // absent keys leave bits set for the defaults constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contentId = contentIdListAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          eventId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          eventTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          eventType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          ip = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          page = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          pageFrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        7 -> {
          search = searchAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
          searchType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffeff).toInt()
        }
      }
    }
    reader.endObject()
    // For example, a body holding only event_id and search clears bits 1 and 7, which leaves
    // 0xffffff7d. That fails this test, so the other seven parameters take their defaults through
    // reflection.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are present.
      SearchInternResponse.Course.MxaBean(
        contentId = contentId,
        eventId = eventId,
        eventTime = eventTime,
        eventType = eventType,
        ip = ip,
        page = page,
        pageFrom = pageFrom,
        search = search,
        searchType = searchType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      val localConstructor: Constructor<SearchInternResponse.Course.MxaBean> =
          this.constructorRef ?: SearchInternResponse.Course.MxaBean::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, SearchInternResponse.Course.MxaBean.Search::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The argument order follows the getDeclaredConstructor parameter list above: the nine
      // values, then the Int mask telling the constructor which arguments to replace with
      // defaults, then null for the marker parameter.
      localConstructor.newInstance(
          contentId,
          eventId,
          eventTime,
          eventType,
          ip,
          page,
          pageFrom,
          search,
          searchType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchInternResponse.Course.MxaBean?) {
    // A null value throws instead of writing JSON null; callers that need null must wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to their adapters by name, and whether a name with a null
    // value appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("content_id")
    contentIdListAdapter.toJson(writer, value.contentId)
    writer.name("event_id")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("event_time")
    stringAdapter.toJson(writer, value.eventTime)
    writer.name("event_type")
    stringAdapter.toJson(writer, value.eventType)
    writer.name("ip")
    stringAdapter.toJson(writer, value.ip)
    writer.name("page")
    stringAdapter.toJson(writer, value.page)
    writer.name("page_from")
    stringAdapter.toJson(writer, value.pageFrom)
    writer.name("search")
    searchAdapter.toJson(writer, value.search)
    writer.name("search_type")
    stringAdapter.toJson(writer, value.searchType)
    writer.endObject()
  }
}
