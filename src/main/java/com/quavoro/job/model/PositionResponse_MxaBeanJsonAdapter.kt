/*
 * Converts the JSON object with nine keys (content_id through search_type) to and from
 * PositionResponse.MxaBean. fromJson hands each value to an adapter that Moshi supplies: a list
 * adapter for ContentId elements, a Search adapter, or one String adapter shared by all seven
 * string fields. A nine-bit mask records which keys appeared. When a key is missing, the mask goes
 * to a cached synthetic defaults constructor. toJson writes every key in options order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_MxaBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<PositionResponse.MxaBean>() {
  /**
   * The options index of each name is the bit number its branch clears, from 0 for content_id up
   * to 8 for search_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_id", "event_id",
      "event_time", "event_type", "ip", "page", "page_from", "search", "search_type")

  /**
   * The nested ContentId objects are parsed by whatever element adapter the Moshi instance
   * provides for that type. A JSON null yields a null list rather than an error.
   */
  private val nullableListOfContentIdAdapter: JsonAdapter<List<PositionResponse.MxaBean.ContentId>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PositionResponse.MxaBean.ContentId::class.java), emptySet(), "contentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventId")

  private val nullableSearchAdapter: JsonAdapter<PositionResponse.MxaBean.Search?> =
      moshi.adapter(PositionResponse.MxaBean.Search::class.java, emptySet(), "search")

  /**
   * The constructor is found on the first object that lacks a key, then reused. Racing first calls
   * may each look it up, and either stored result works the same.
   */
  @Volatile
  private var constructorRef: Constructor<PositionResponse.MxaBean>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(PositionResponse.MxaBean)") }

  override fun fromJson(reader: JsonReader): PositionResponse.MxaBean {
    var contentId: List<PositionResponse.MxaBean.ContentId>? = null
    var eventId: String? = null
    var eventTime: String? = null
    var eventType: String? = null
    var ip: String? = null
    var page: String? = null
    var pageFrom: String? = null
    var search: PositionResponse.MxaBean.Search? = null
    var searchType: String? = null
    // Starts with every bit set. Each key read clears its own bit, so bits 0 to 8 still set after
    // the loop are exactly the absent keys.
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
        // An explicit JSON null still clears the bit, so the property becomes null. Only an absent
        // key gets the class default, so null and missing lead to different results.
        contentId = nullableListOfContentIdAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        eventId = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        eventTime = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        eventType = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        ip = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      5 -> {
        page = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffdf.toInt()
      }
      6 -> {
        pageFrom = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffbf.toInt()
      }
      7 -> {
        search = nullableSearchAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffff7f.toInt()
      }
      8 -> {
        searchType = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffeff.toInt()
      }
      }
    }
    reader.endObject()
    // All nine low bits must be cleared. Example: a body with only ip and page clears bits 4 and
    // 5, leaving 0xffffffcf. That goes down the defaults path, which fills the other seven
    // properties.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters present, invoke the constructor.
      return PositionResponse.MxaBean(
        contentId,
        eventId,
        eventTime,
        eventType,
        ip,
        page,
        pageFrom,
        search,
        searchType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PositionResponse.MxaBean> =
          this.constructorRef ?:
          PositionResponse.MxaBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          PositionResponse.MxaBean.Search::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter types above, then the mask and a null for the
      // marker. Values of absent keys are only placeholders, because their mask bits make the
      // constructor use defaults.
      return localConstructor.newInstance(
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

  override fun toJson(writer: JsonWriter, value_: PositionResponse.MxaBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each name is emitted even when its value is null. Whether a name/null pair appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("content_id")
    nullableListOfContentIdAdapter.toJson(writer, value_.contentId)
    writer.name("event_id")
    nullableStringAdapter.toJson(writer, value_.eventId)
    writer.name("event_time")
    nullableStringAdapter.toJson(writer, value_.eventTime)
    writer.name("event_type")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value_.ip)
    writer.name("page")
    nullableStringAdapter.toJson(writer, value_.page)
    writer.name("page_from")
    nullableStringAdapter.toJson(writer, value_.pageFrom)
    writer.name("search")
    nullableSearchAdapter.toJson(writer, value_.search)
    writer.name("search_type")
    nullableStringAdapter.toJson(writer, value_.searchType)
    writer.endObject()
  }
}
