/*
 * Reads and writes CompanyInfoResponse with Moshi's streaming reader and writer. fromJson starts
 * from a default CompanyInfoResponse and holds one local per property. It overwrites a local
 * whenever the reader reaches its key, and passes all locals to the constructor at the end. toJson
 * writes every property under its JSON name in one fixed order. Nested values go through adapters
 * looked up once, in the constructor, from the Moshi it is given, so their own rules apply inside
 * this object.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [CompanyInfoResponse] (what code generation would write for its
 * `@JsonClass(generateAdapter = true)`): absent keys keep the constructor's defaults, a null for a
 * non-null field is an error, unknown keys are skipped.
 */
class CompanyInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse>() {
    /**
     * selectName returns a key's position in this list, and each case in fromJson is that
     * position, so inserting or reordering a name shifts every later case; e.g. "other_info" is 32
     * and fills vipInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_list", "cities", "city", "city_v2", "cname", "com_type", "com_url", "description", "industry", "info", "info_is_html", "interns_num", "is_collect", "is_hr", "job_label", "logo", "mina_url", "name", "new_types", "reg_capi", "reg_name", "reg_num", "scale", "start_time", "stock_status", "tags", "url", "wurl", "xiaozhao", "xiaozhao_cities", "company_type", "xiaozhao_job_num", "other_info", "live_id")

    /**
     * One list adapter serves address_list, cities, new_types and xiaozhao_cities; the last
     * argument only names the field in Moshi's lookup error messages.
     */
    private val listStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "addressList")

    /**
     * Shared by every String property, nullable or not; whether a null is allowed is decided in
     * fromJson, not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")

    private val listCityV2ItemAdapter: JsonAdapter<List<CompanyInfoResponse.CityV2Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, CompanyInfoResponse.CityV2Item::class.java), emptySet(), "cityV2")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "infoIsHtml")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "internsNum")

    /**
     * job_label, xiaozhao and other_info each get their own adapter from the Moshi, for their
     * nested type.
     */
    private val jobLabelAdapter: JsonAdapter<CompanyInfoResponse.JobLabel> = moshi.adapter(CompanyInfoResponse.JobLabel::class.java, emptySet(), "jobLabel")

    private val xiaozhaoAdapter: JsonAdapter<CompanyInfoResponse.Xiaozhao> = moshi.adapter(CompanyInfoResponse.Xiaozhao::class.java, emptySet(), "xiaozhao")

    /**
     * Its field name is "vipInfo" though its key is "other_info"; that name only appears in lookup
     * errors.
     */
    private val vipInfoAdapter: JsonAdapter<CompanyInfoResponse.VipInfo> = moshi.adapter(CompanyInfoResponse.VipInfo::class.java, emptySet(), "vipInfo")

    /**
     * live_id is read as a Long, so a value such as 12345678901, too large for an Int, still fits.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "liveId")

    override fun toString(): String = "GeneratedJsonAdapter(CompanyInfoResponse)"

    override fun fromJson(reader: JsonReader): CompanyInfoResponse {
        // Building the defaults needs a CompanyInfoResponse constructor with every parameter
        // defaulted; a key absent from the JSON keeps the value read here, e.g. JSON without
        // "logo" gives defaults.logo.
        val defaults = CompanyInfoResponse()
        // addressList, description and vipInfo are the only nullable locals, so only their keys
        // accept an explicit JSON null.
        var addressList: List<String>? = defaults.addressList
        var cities: List<String> = defaults.cities
        var city: String = defaults.city
        var cityV2: List<CompanyInfoResponse.CityV2Item> = defaults.cityV2
        var cname: String = defaults.cname
        var comType: String = defaults.comType
        var comUrl: String = defaults.comUrl
        var description: String? = defaults.description
        var industry: String = defaults.industry
        var info: String = defaults.info
        var infoIsHtml: Boolean = defaults.infoIsHtml
        var internsNum: Int = defaults.internsNum
        var isCollect: String = defaults.isCollect
        var isHr: Boolean = defaults.isHr
        var jobLabel: CompanyInfoResponse.JobLabel = defaults.jobLabel
        var logo: String = defaults.logo
        var minaUrl: String = defaults.minaUrl
        var name: String = defaults.name
        var newTypes: List<String> = defaults.newTypes
        var regCapi: String = defaults.regCapi
        var regName: String = defaults.regName
        var regNum: String = defaults.regNum
        var scale: String = defaults.scale
        var startTime: String = defaults.startTime
        var stockStatus: String = defaults.stockStatus
        var tags: String = defaults.tags
        var url: String = defaults.url
        var wurl: String = defaults.wurl
        var xiaozhao: CompanyInfoResponse.Xiaozhao = defaults.xiaozhao
        var xiaozhaoCities: List<String> = defaults.xiaozhaoCities
        var companyType: String = defaults.companyType
        var xiaozhaoJobNum: Int = defaults.xiaozhaoJobNum
        var vipInfo: CompanyInfoResponse.VipInfo? = defaults.vipInfo
        var liveId: Long = defaults.liveId
        // The reader must be at an object; a JSON null or an array here makes beginObject throw
        // unless the adapter is wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // A key met twice overwrites its local, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit null stores null, unlike the required lists below.
                0 -> addressList = listStringAdapter.fromJson(reader)
                // Util.unexpectedNull builds a JsonDataException naming the Kotlin property, the
                // JSON key and the reader's path.
                1 -> cities = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities", "cities", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> cityV2 = listCityV2ItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityV2", "city_v2", reader)
                4 -> cname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cname", "cname", reader)
                5 -> comType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comType", "com_type", reader)
                6 -> comUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comUrl", "com_url", reader)
                // Nullable like addressList: a JSON null replaces the default description with
                // null.
                7 -> description = stringAdapter.fromJson(reader)
                8 -> industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry", "industry", reader)
                9 -> info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                10 -> infoIsHtml = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoIsHtml", "info_is_html", reader)
                // interns_num must hold an integer; a null fails here, while an absent key keeps
                // the default.
                11 -> internsNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internsNum", "interns_num", reader)
                12 -> isCollect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                13 -> isHr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHr", "is_hr", reader)
                // jobLabel is required: a null object fails here, while its inner keys follow
                // JobLabel's own adapter.
                14 -> jobLabel = jobLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobLabel", "job_label", reader)
                15 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                16 -> minaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minaUrl", "mina_url", reader)
                17 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                18 -> newTypes = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newTypes", "new_types", reader)
                19 -> regCapi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regCapi", "reg_capi", reader)
                20 -> regName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regName", "reg_name", reader)
                21 -> regNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regNum", "reg_num", reader)
                22 -> scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                23 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                24 -> stockStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockStatus", "stock_status", reader)
                25 -> tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                26 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                27 -> wurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wurl", "wurl", reader)
                // Like jobLabel, xiaozhao must be an object, not null, when its key is present.
                28 -> xiaozhao = xiaozhaoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xiaozhao", "xiaozhao", reader)
                29 -> xiaozhaoCities = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xiaozhaoCities", "xiaozhao_cities", reader)
                30 -> companyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyType", "company_type", reader)
                31 -> xiaozhaoJobNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xiaozhaoJobNum", "xiaozhao_job_num", reader)
                // Read from "other_info", not a key named after the property; a null is kept as
                // null.
                32 -> vipInfo = vipInfoAdapter.fromJson(reader)
                // Like the other required fields, a JSON null fails here, while an absent live_id
                // keeps the default.
                33 -> liveId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId", "live_id", reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects and
                    // arrays included, so extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader stands after this object.
        reader.endObject()
        // Every property is passed by name, so the defaults object only supplied starting values.
        return CompanyInfoResponse(
            addressList = addressList,
            cities = cities,
            city = city,
            cityV2 = cityV2,
            cname = cname,
            comType = comType,
            comUrl = comUrl,
            description = description,
            industry = industry,
            info = info,
            infoIsHtml = infoIsHtml,
            internsNum = internsNum,
            isCollect = isCollect,
            isHr = isHr,
            jobLabel = jobLabel,
            logo = logo,
            minaUrl = minaUrl,
            name = name,
            newTypes = newTypes,
            regCapi = regCapi,
            regName = regName,
            regNum = regNum,
            scale = scale,
            startTime = startTime,
            stockStatus = stockStatus,
            tags = tags,
            url = url,
            wurl = wurl,
            xiaozhao = xiaozhao,
            xiaozhaoCities = xiaozhaoCities,
            companyType = companyType,
            xiaozhaoJobNum = xiaozhaoJobNum,
            vipInfo = vipInfo,
            liveId = liveId
        )
    }

    /**
     * A null value throws; nullSafe() gives an adapter that writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys go out in the same order as options, each one written whatever its value.
        writer.beginObject()
        writer.name("address_list")
        // A null addressList reaches the writer as null; with the writer's serializeNulls off,
        // Moshi drops the name too, so the key is absent from the output.
        listStringAdapter.toJson(writer, value.addressList)
        writer.name("cities")
        listStringAdapter.toJson(writer, value.cities)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("city_v2")
        listCityV2ItemAdapter.toJson(writer, value.cityV2)
        writer.name("cname")
        stringAdapter.toJson(writer, value.cname)
        writer.name("com_type")
        stringAdapter.toJson(writer, value.comType)
        writer.name("com_url")
        stringAdapter.toJson(writer, value.comUrl)
        writer.name("description")
        // description follows the same null rule as address_list.
        stringAdapter.toJson(writer, value.description)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("info_is_html")
        booleanAdapter.toJson(writer, value.infoIsHtml)
        writer.name("interns_num")
        // Ints and booleans are written as plain JSON numbers and true or false.
        intAdapter.toJson(writer, value.internsNum)
        writer.name("is_collect")
        stringAdapter.toJson(writer, value.isCollect)
        writer.name("is_hr")
        booleanAdapter.toJson(writer, value.isHr)
        writer.name("job_label")
        jobLabelAdapter.toJson(writer, value.jobLabel)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("mina_url")
        stringAdapter.toJson(writer, value.minaUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("new_types")
        listStringAdapter.toJson(writer, value.newTypes)
        writer.name("reg_capi")
        stringAdapter.toJson(writer, value.regCapi)
        writer.name("reg_name")
        stringAdapter.toJson(writer, value.regName)
        writer.name("reg_num")
        stringAdapter.toJson(writer, value.regNum)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("stock_status")
        stringAdapter.toJson(writer, value.stockStatus)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("wurl")
        stringAdapter.toJson(writer, value.wurl)
        writer.name("xiaozhao")
        xiaozhaoAdapter.toJson(writer, value.xiaozhao)
        writer.name("xiaozhao_cities")
        listStringAdapter.toJson(writer, value.xiaozhaoCities)
        writer.name("company_type")
        stringAdapter.toJson(writer, value.companyType)
        writer.name("xiaozhao_job_num")
        intAdapter.toJson(writer, value.xiaozhaoJobNum)
        writer.name("other_info")
        // vipInfo is written under "other_info", the key fromJson reads it from, so a round trip
        // keeps it.
        vipInfoAdapter.toJson(writer, value.vipInfo)
        writer.name("live_id")
        // Written as a JSON number from the Long, so large ids keep every digit.
        longAdapter.toJson(writer, value.liveId)
        writer.endObject()
    }
}
