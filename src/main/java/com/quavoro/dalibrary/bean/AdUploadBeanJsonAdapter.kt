/*
 * Converts AdUploadBean to and from JSON with Moshi, mapping each property to a snake_case key
 * such as ad_data or event_time. Reading looks each key up in options and hands the value to a
 * per-type adapter, with nested ad_data going through the AdDataBean adapter. Every field except
 * user_uuid is required and non-null, and writing emits all eight keys in a fixed order.
 */
package com.quavoro.dalibrary.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdUploadBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdUploadBean>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ad_data", "product", "city", "platform", "user_uuid", "page",
            "action_type", "event_time")

    private val adDataBeanAdapter: JsonAdapter<AdDataBean> = moshi.adapter(AdDataBean::class.java,
        emptySet(), "ad_data")

    /**
     * The last argument names the field for Moshi's error messages; this one adapter serves all
     * six non-null String fields even though it is labelled product.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "product")

    /**
     * Accepts a JSON null, so user_uuid may be null or absent without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "user_uuid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "event_time")

    /**
     * Each local starts null and stays null until its key is seen; a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): AdUploadBean {
        var adDataBean: AdDataBean? = null
        var product: String? = null
        var city: String? = null
        var platform: String? = null
        var userUuid: String? = null
        var page: String? = null
        var actionType: String? = null
        var eventTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once with
                    // unexpectedNull, while a key that is simply absent is caught only after the
                    // object ends.
                    adDataBean = adDataBeanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ad_data", "ad_data", reader)
                }
                1 -> {
                    product = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("product", "product", reader)
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                }
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                4 -> userUuid = nullableStringAdapter.fromJson(reader)
                5 -> {
                    page = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("page", "page", reader)
                }
                6 -> {
                    actionType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action_type", "action_type", reader)
                }
                7 -> {
                    eventTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event_time", "event_time", reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in declaration order, so an object holding only {"product":"x"} fails on
        // ad_data first.
        if (adDataBean == null) {
            throw Util.missingProperty("ad_data", "ad_data", reader)
        }
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (platform == null) {
            throw Util.missingProperty("platform", "platform", reader)
        }
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        }
        if (actionType == null) {
            throw Util.missingProperty("action_type", "action_type", reader)
        }
        if (eventTime == null) {
            throw Util.missingProperty("event_time", "event_time", reader)
        }
        return AdUploadBean(
            adData = adDataBean,
            product = product,
            city = city,
            platform = platform,
            userUuid = userUuid,
            page = page,
            actionType = actionType,
            eventTime = eventTime
        )
    }

    /**
     * Unlike fromJson, null input is rejected rather than written as JSON null; callers needing
     * that wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdUploadBean?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_data")
        adDataBeanAdapter.toJson(writer, value_.adData)
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("user_uuid")
        nullableStringAdapter.toJson(writer, value_.userUuid)
        writer.name("page")
        stringAdapter.toJson(writer, value_.page)
        writer.name("action_type")
        stringAdapter.toJson(writer, value_.actionType)
        writer.name("event_time")
        longAdapter.toJson(writer, value_.eventTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdUploadBean)".toString()
    }
}
