/*
 * Converts AdContent.Course.MxaBean to and from JSON; all nine properties are optional and
 * nullable. fromJson reads content_id through a List<ContentId> delegate, search through a
 * delegate for Search, and the other seven values as strings. It clears one bit of mask0 for each
 * key it sees. When every key appeared it calls the constructor directly; otherwise it passes the
 * mask to the default-arguments constructor, found by reflection and cached in constructorRef.
 * toJson writes the same nine keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdContent_Course_MxaBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdContent.Course.MxaBean>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "content_id",
        "event_id",
        "event_time",
        "event_type",
        "ip",
        "page",
        "page_from",
        "search",
        "search_type"
    )

    /**
     * Built from a parameterized List<ContentId> type so Moshi can resolve a collection adapter
     * for it. How each element is decoded depends on the adapter Moshi holds for ContentId.
     */
    val nullableListOfContentIdAdapter: JsonAdapter<List<AdContent.Course.MxaBean.ContentId>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AdContent.Course.MxaBean.ContentId::class.java),
        emptySet(), "contentId"
    )

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "eventId"
    )

    val searchAdapter: JsonAdapter<AdContent.Course.MxaBean.Search?> =
        moshi.adapter(
        AdContent.Course.MxaBean.Search::class.java, emptySet(), "search"
    )

    @Volatile
    var constructorRef: Constructor<AdContent.Course.MxaBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.Course.MxaBean)"

    override fun fromJson(reader: JsonReader): AdContent.Course.MxaBean {
        var contentId: List<AdContent.Course.MxaBean.ContentId>? = null
        var eventId: String? = null
        var eventTime: String? = null
        var eventType: String? = null
        var ip: String? = null
        var page: String? = null
        var pageFrom: String? = null
        var search: AdContent.Course.MxaBean.Search? = null
        var searchType: String? = null
        // Holds one bit per parameter in options order, from content_id at 0x1 up to search_type
        // at 0x100. A bit is cleared whenever its key is read, including for a JSON null, so a
        // cleared bit means the value passed in replaces the default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentId = nullableListOfContentIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    eventId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    eventTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    ip = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    page = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    pageFrom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    search = searchAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    searchType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, which means every key was present. An
        // object holding only event_id and ip leaves mask0 at -1 and ~0x12 = 0xffffffed. The
        // reflective path then fills the other seven properties from their defaults.
        return if (mask0 == 0xfffffe00.toInt()) {
            AdContent.Course.MxaBean(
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
            // Parameter types must match the constructor in order: the nine property types, then
            // the Int mask, then the marker. The first successful lookup is stored for later
            // reads.
            val localConstructor: Constructor<AdContent.Course.MxaBean> =
                constructorRef ?:
                AdContent.Course.MxaBean::class.java.getDeclaredConstructor(
                        List::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java,
                        AdContent.Course.MxaBean.Search::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The trailing null fills the marker parameter; only mask0 decides which defaults are
            // applied.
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

    /**
     * Always writes all nine keys. For null properties, whether the key is emitted depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AdContent.Course.MxaBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_id")
        nullableListOfContentIdAdapter.toJson(writer, value.contentId)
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
