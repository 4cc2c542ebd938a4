/*
 * Reads and writes the company_info object as SxhLiveDetail.CompanyInfo. An int adapter handles
 * is_follow, and one shared String adapter handles the other four keys. fromJson skips unknown
 * keys, throws at once on a JSON null for any of the five keys, and throws after the object closes
 * if any of them was never seen. toJson writes the five keys in options order.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhLiveDetail_CompanyInfoJsonAdapter(moshi: Moshi): JsonAdapter<SxhLiveDetail.CompanyInfo>() {
    /**
     * Indexes 0 to 4 in fromJson follow this order: is_follow, name, law_name, logo_url, uuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_follow", "name", "law_name", "logo_url", "uuid")

    private val isFollowAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, setOf<Annotation>(), "isFollow")

    /**
     * Shared by name, lawName, logoUrl and uuid, although it was requested under the name
     * property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "name")

    /**
     * 47 is the length of the literal: 21 for the prefix, 25 for SxhLiveDetail.CompanyInfo and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(47, "GeneratedJsonAdapter(SxhLiveDetail.CompanyInfo)")

    override fun fromJson(reader: JsonReader): SxhLiveDetail.CompanyInfo {
        var isFollow: Int? = null
        var isFollow_set = false
        var name: String? = null
        var name_set = false
        // lawName and logoUrl have no _set flag. Because a null read throws, a non-null local
        // already proves the key was present, and the constructor checks this with an elvis.
        var lawName: String? = null
        var logoUrl: String? = null
        var uuid: String? = null
        var uuid_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isFollow = isFollowAdapter.fromJson(reader)
                    if (isFollow == null) {
                        throw Util.unexpectedNull(
                        "isFollow", "is_follow", reader)
                    } else isFollow_set = true
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                        "name", "name", reader)
                    } else name_set = true
                }
                2 -> {
                    lawName = stringAdapter.fromJson(reader)
                    if (lawName == null) {
                        throw Util.unexpectedNull(
                        "lawName", "law_name", reader)
                    }
                }
                3 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    if (logoUrl == null) {
                        throw Util.unexpectedNull(
                        "logoUrl", "logo_url", reader)
                    }
                }
                4 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull(
                        "uuid", "uuid", reader)
                    } else uuid_set = true
                }
            }
        }
        reader.endObject()
        return SxhLiveDetail.CompanyInfo(
            isFollow = if (isFollow_set) isFollow as Int else throw Util.missingProperty("isFollow",
                "is_follow", reader),
            name = if (name_set) name as String else throw Util.missingProperty("name", "name", reader),
            lawName = lawName ?: throw Util.missingProperty("lawName", "law_name", reader),
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
            uuid = if (uuid_set) uuid as String else throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    /**
     * Writes every key unconditionally. A null CompanyInfo throws NullPointerException rather than
     * writing null.
     */
    override fun toJson(writer: JsonWriter, value_: SxhLiveDetail.CompanyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_follow")
        isFollowAdapter.toJson(writer, value_.isFollow)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("law_name")
        stringAdapter.toJson(writer, value_.lawName)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

}
