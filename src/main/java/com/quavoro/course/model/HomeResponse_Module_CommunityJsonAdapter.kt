/*
 * Maps HomeResponse.Module.Community to and from a JSON object with data, margin_top, style,
 * sub_title and title keys, using Moshi. Each of the five keys clears its own mask bit once it is
 * read. If all five arrive, the constructor is called directly. Otherwise the cached reflective
 * defaults constructor receives the mask, so the class's defaults apply to the absent keys. toJson
 * emits every key in list order.
 */
package com.quavoro.course.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeResponse_Module_CommunityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeResponse.Module.Community>() {
    /**
     * The order here fixes the indices used by the when branches in fromJson, from data as 0 to
     * title as 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "margin_top",
        "style", "sub_title", "title")

    /**
     * Decodes the data array element by element with Moshi's adapter for HomeResponse.Module.Data;
     * a JSON null for the whole array is rejected.
     */
    private val dataListAdapter: JsonAdapter<List<HomeResponse.Module.Data>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, HomeResponse.Module.Data::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "marginTop")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "subTitle")

    @Volatile
    private var constructorRef: Constructor<HomeResponse.Module.Community>? = null

    override fun fromJson(reader: JsonReader): HomeResponse.Module.Community = reader.run {
        var data: List<HomeResponse.Module.Data>? = null
        // marginTop and style start at 0 so that the reflective call can unbox them; data,
        // subTitle and title are references and can go in as null.
        var marginTop: Int? = 0
        var style: Int? = 0
        var subTitle: String? = null
        var title: String? = null
        // Bits 0 to 4 follow the options order; clearing all five gives 0xffffffe0.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    data = dataListAdapter.fromJson(this) ?: throw Util.unexpectedNull("data_",
                        "data", this)
                    // 0xfffffffe clears bit 0 for data; each later branch clears the next bit, up
                    // to 0xffffffef for title.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    marginTop = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("marginTop",
                        "margin_top", this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    style = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("style",
                        "style", this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subTitle = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("subTitle",
                        "sub_title", this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("title",
                        "title", this)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        endObject()
        // Example: a body with only data and title clears bits 0 and 4, leaving 0xffffffee, which
        // fails this test and goes to the reflective path.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeResponse.Module.Community(
                data = data as List<HomeResponse.Module.Data>,
                marginTop = marginTop as Int,
                style = style as Int,
                subTitle = subTitle as String,
                title = title as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<HomeResponse.Module.Community> = constructorRef
                ?: HomeResponse.Module.Community::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.java, Int::class.java, String::class.java,
                        String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The arguments are the five values, then mask0, then null for the marker type named
            // in the lookup.
            val createdInstance = localConstructor.newInstance(
                data,
                marginTop,
                style,
                subTitle,
                title,
                mask0,
                null
            )
            createdInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeResponse.Module.Community?) {
        // A null value is rejected; nullable writes need the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataListAdapter.toJson(writer, value.data)
        writer.name("margin_top")
        intAdapter.toJson(writer, value.marginTop)
        writer.name("style")
        intAdapter.toJson(writer, value.style)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 51 matches the text length: 21 for the prefix, 29 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(51, "GeneratedJsonAdapter(HomeResponse.Module.Community)")
}
