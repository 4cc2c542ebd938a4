/*
 * Reads and writes CampusCompanyListResponse as a JSON object with a single "data" key, handing
 * the array to a List<Data> adapter obtained from Moshi. fromJson records in a bit mask whether
 * "data" appeared, then calls either the primary constructor or a cached reflective
 * default-argument constructor.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusCompanyListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampusCompanyListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listAdapter: JsonAdapter<List<CampusCompanyListResponse.Data>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CampusCompanyListResponse.Data::class.java),
            emptySet(), "data")

    @Volatile
    private var constructor: Constructor<CampusCompanyListResponse>? = null

    override fun fromJson(reader: JsonReader): CampusCompanyListResponse {
        var companyList: List<CampusCompanyListResponse.Data>? = null
        // Bit 0 stands for "data", and starting at -1 marks it as missing; a set bit tells the
        // default-argument constructor to use the property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the array throws here instead of becoming the
                    // empty-list default.
                    companyList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only after bit 0 was cleared, so companyList is non-null and
        // the cast holds.
        return if (mask0 == 0xfffffffe.toInt()) {
            CampusCompanyListResponse(@Suppress("UNCHECKED_CAST") (companyList as List<CampusCompanyListResponse.Data>))
        } else {
            // When "data" is absent, companyList is null but bit 0 is still set, so the (List,
            // Int, marker) constructor substitutes emptyList(). The lookup is cached in the
            // @Volatile field.
            val localConstructor: Constructor<CampusCompanyListResponse> = this.constructor ?:
                    CampusCompanyListResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(companyList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampusCompanyListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CampusCompanyListResponse")
            append(')')
        }
}
