/*
 * Converts between JSON objects and InternResponse through Moshi, in both directions. fromJson
 * matches each key against a fixed name table and decodes its value with a delegate adapter for
 * that value type. For every constructor property it reads, it clears one bit in a presence mask.
 * When the object ends, a fully cleared mask leads to a direct constructor call, while any missing
 * key sends the values and masks to a defaults-aware constructor found by reflection and cached.
 * The mxa_data value is applied to the built object afterwards, and toJson writes the constructor
 * properties back under the same key names.
 */
package com.quavoro.job_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InternResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternResponse>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering or
     * inserting names shifts every branch and mask bit below. Indices 0 to 31 map to bits of mask1
     * and indices 32 to 34 map to bits of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "attraction",
        "c_tags", "city", "company", "company_name", "company_uuid", "date", "dayPerWeek",
        "degree", "delivered", "isExpire", "ext_value", "hope_you", "industry", "ipo",
        "is_on_stock", "is_search", "is_view", "job", "job_label", "logo", "logo_url",
        "maxSalary", "minSalary", "mod", "month_num", "salary_desc", "scale", "stock_status",
        "stype", "top", "xiaozhao_type", "intern_tag", "live_id", "mxa_data")

    /**
     * One delegate per value type is shared by every property of that type, so stringAdapter also
     * decodes city, job, stype and the other required strings. The final argument is only the name
     * the lookup is registered under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "attraction")

    /**
     * Resolves the same List of String type as stringListAdapter, but it is held under a nullable
     * type, so a JSON null for c_tags is stored rather than rejected.
     */
    private val cTagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "cTags")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "dayPerWeek")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDelivered")

    private val extValueAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "extValue")

    private val jobLabelAdapter: JsonAdapter<InternResponse.JobLabel?> =
        moshi.adapter(InternResponse.JobLabel::class.java, emptySet(), "jobLabel")

    /**
     * Filled lazily on the first decode that has a missing key. It is volatile so other threads
     * see the stored constructor; if two threads race, each performs the same lookup and stores
     * the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<InternResponse>? = null

    /**
     * Decodes scale, stock_status, intern_tag and mxa_data, the string values that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "scale")

    /**
     * Capacity 36 is the exact length of the built text: 21 characters for the prefix, 14 for the
     * type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InternResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InternResponse {
        // Both masks start with every bit set, meaning every property is absent. Each decoded key
        // clears its bit, so after the loop a set bit marks a parameter the constructor must fill
        // with its default.
        var mask1 = -1
        reader.beginObject()
        var mask0 = -1
        var uuid: String? = null
        var attraction: List<String>? = null
        var cTags: List<String>? = null
        var city: String? = null
        var company: String? = null
        var companyName: String? = null
        var companyUuid: String? = null
        var date: String? = null
        // Primitive-typed locals start at 0 or false instead of null because the reflective path
        // passes them to int and boolean parameters, which cannot take null. When the key is
        // absent, the set mask bit makes the constructor ignore this placeholder.
        var dayPerWeek: Int? = 0
        var degree: String? = null
        var isDelivered: Boolean? = false
        var isExpire: Boolean? = false
        var extValue: List<Any>? = null
        var hopeYou: List<String>? = null
        var industry: String? = null
        var ipo: String? = null
        var isOnStock: Boolean? = false
        var isSearch: Boolean? = false
        var isView: Boolean? = false
        var job: String? = null
        var jobLabel: InternResponse.JobLabel? = null
        var logo: String? = null
        var logoUrl: String? = null
        var maxSalary: Int? = 0
        var minSalary: Int? = 0
        var mod: String? = null
        var monthNum: Int? = 0
        var salaryDesc: String? = null
        var scale: String? = null
        var stockStatus: String? = null
        var stype: String? = null
        var isTop: Boolean? = false
        var xiaozhaoType: Int? = 0
        var internTag: String? = null
        var liveId: Int? = 0
        var eventData: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming the key, so
                    // the name is skipped before its value, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // A required property given JSON null fails here, reporting both its property
                    // name and its JSON key, before any construction is attempted.
                    if (uuid == null) throw Util.unexpectedNull("uuid", "uuid", reader)
                    // A key that appears twice simply overwrites the stored value and clears the
                    // same bit again.
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    attraction = stringListAdapter.fromJson(reader)
                    if (attraction == null) throw Util.unexpectedNull("attraction", "attraction", reader)
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    // There is no null check because cTags may be null. An explicit null still
                    // clears the bit, so it replaces the property default instead of falling back
                    // to it.
                    cTags = cTagsAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) throw Util.unexpectedNull("city", "city", reader)
                    mask1 = mask1 and 0x8.inv()
                }
                4 -> {
                    company = stringAdapter.fromJson(reader)
                    if (company == null) throw Util.unexpectedNull("company", "company", reader)
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) throw Util.unexpectedNull("companyName", "company_name", reader)
                    mask1 = mask1 and 0x20.inv()
                }
                6 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    if (companyUuid == null) throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    mask1 = mask1 and 0x40.inv()
                }
                7 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) throw Util.unexpectedNull("date", "date", reader)
                    mask1 = mask1 and 0x80.inv()
                }
                8 -> {
                    dayPerWeek = intAdapter.fromJson(reader)
                    if (dayPerWeek == null) throw Util.unexpectedNull("dayPerWeek", "dayPerWeek", reader)
                    mask1 = mask1 and 0x100.inv()
                }
                9 -> {
                    degree = stringAdapter.fromJson(reader)
                    if (degree == null) throw Util.unexpectedNull("degree", "degree", reader)
                    mask1 = mask1 and 0x200.inv()
                }
                10 -> {
                    isDelivered = booleanAdapter.fromJson(reader)
                    if (isDelivered == null) throw Util.unexpectedNull("isDelivered", "delivered", reader)
                    mask1 = mask1 and 0x400.inv()
                }
                11 -> {
                    isExpire = booleanAdapter.fromJson(reader)
                    if (isExpire == null) throw Util.unexpectedNull("isExpire", "isExpire", reader)
                    mask1 = mask1 and 0x800.inv()
                }
                12 -> {
                    extValue = extValueAdapter.fromJson(reader)
                    if (extValue == null) throw Util.unexpectedNull("extValue", "ext_value", reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                13 -> {
                    hopeYou = stringListAdapter.fromJson(reader)
                    if (hopeYou == null) throw Util.unexpectedNull("hopeYou", "hope_you", reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                14 -> {
                    industry = stringAdapter.fromJson(reader)
                    if (industry == null) throw Util.unexpectedNull("industry", "industry", reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                15 -> {
                    ipo = stringAdapter.fromJson(reader)
                    if (ipo == null) throw Util.unexpectedNull("ipo", "ipo", reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                16 -> {
                    isOnStock = booleanAdapter.fromJson(reader)
                    if (isOnStock == null) throw Util.unexpectedNull("isOnStock", "is_on_stock", reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                17 -> {
                    isSearch = booleanAdapter.fromJson(reader)
                    if (isSearch == null) throw Util.unexpectedNull("isSearch", "is_search", reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                18 -> {
                    isView = booleanAdapter.fromJson(reader)
                    if (isView == null) throw Util.unexpectedNull("isView", "is_view", reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                19 -> {
                    job = stringAdapter.fromJson(reader)
                    if (job == null) throw Util.unexpectedNull("job", "job", reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                20 -> {
                    // As with c_tags, a JSON null job_label is kept and counts as present.
                    jobLabel = jobLabelAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                21 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) throw Util.unexpectedNull("logo", "logo", reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                22 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    if (logoUrl == null) throw Util.unexpectedNull("logoUrl", "logo_url", reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                23 -> {
                    maxSalary = intAdapter.fromJson(reader)
                    if (maxSalary == null) throw Util.unexpectedNull("maxSalary", "maxSalary", reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                24 -> {
                    minSalary = intAdapter.fromJson(reader)
                    if (minSalary == null) throw Util.unexpectedNull("minSalary", "minSalary", reader)
                    mask1 = mask1 and 0x1000000.inv()
                }
                25 -> {
                    mod = stringAdapter.fromJson(reader)
                    if (mod == null) throw Util.unexpectedNull("mod", "mod", reader)
                    mask1 = mask1 and 0x2000000.inv()
                }
                26 -> {
                    monthNum = intAdapter.fromJson(reader)
                    if (monthNum == null) throw Util.unexpectedNull("monthNum", "month_num", reader)
                    mask1 = mask1 and 0x4000000.inv()
                }
                27 -> {
                    salaryDesc = stringAdapter.fromJson(reader)
                    if (salaryDesc == null) throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                    mask1 = mask1 and 0x8000000.inv()
                }
                28 -> {
                    scale = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000000.inv()
                }
                29 -> {
                    stockStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }
                30 -> {
                    stype = stringAdapter.fromJson(reader)
                    if (stype == null) throw Util.unexpectedNull("stype", "stype", reader)
                    mask1 = mask1 and 0x40000000.inv()
                }
                31 -> {
                    isTop = booleanAdapter.fromJson(reader)
                    if (isTop == null) throw Util.unexpectedNull("isTop", "top", reader)
                    // Bit 31 of mask1 is the sign bit, so Int.MIN_VALUE.inv() clears it. With
                    // every other key present and only top missing, mask1 ends as Int.MIN_VALUE,
                    // not 0.
                    mask1 = mask1 and Int.MIN_VALUE.inv()
                }
                32 -> {
                    xiaozhaoType = intAdapter.fromJson(reader)
                    if (xiaozhaoType == null) throw Util.unexpectedNull("xiaozhaoType", "xiaozhao_type", reader)
                    // Keys past index 31 continue in the second mask from bit 0, so xiaozhao_type,
                    // intern_tag and live_id use bits 0, 1 and 2.
                    mask0 = mask0 and 0x1.inv()
                }
                33 -> {
                    internTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                34 -> {
                    liveId = intAdapter.fromJson(reader)
                    if (liveId == null) throw Util.unexpectedNull("liveId", "live_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                35 -> {
                    // mxa_data is no constructor property and takes no mask bit; it is set on the
                    // built response below, and a JSON null keeps the default.
                    eventData = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // mask1 == 0 means all 32 lower-index keys were read, and -1 with bits 0 to 2 cleared
        // equals -8, so this branch runs only when all 35 constructor keys appeared. For example,
        // an object missing only live_id leaves mask0 at -4 and takes the reflective path. The
        // non-null assertions hold here because each required key either stored a value or threw.
        val result = if (mask1 == 0 && mask0 == -8) {
            InternResponse(
                uuid = uuid!!,
                attraction = attraction!!,
                cTags = cTags,
                city = city!!,
                company = company!!,
                companyName = companyName!!,
                companyUuid = companyUuid!!,
                date = date!!,
                dayPerWeek = dayPerWeek!!,
                degree = degree!!,
                isDelivered = isDelivered!!,
                isExpire = isExpire!!,
                extValue = extValue!!,
                hopeYou = hopeYou!!,
                industry = industry!!,
                ipo = ipo!!,
                isOnStock = isOnStock!!,
                isSearch = isSearch!!,
                isView = isView!!,
                job = job!!,
                jobLabel = jobLabel,
                logo = logo!!,
                logoUrl = logoUrl!!,
                maxSalary = maxSalary!!,
                minSalary = minSalary!!,
                mod = mod!!,
                monthNum = monthNum!!,
                salaryDesc = salaryDesc!!,
                scale = scale,
                stockStatus = stockStatus,
                stype = stype!!,
                isTop = isTop!!,
                xiaozhaoType = xiaozhaoType!!,
                internTag = internTag,
                liveId = liveId!!,
            )
        } else {
            // The lookup matches the defaults constructor Kotlin generates: the 35 property types
            // in declaration order, with primitives for Int and Boolean, then two Int masks and
            // the marker type. It is resolved once and reused from the cache.
            val localConstructor: Constructor<InternResponse> = this.constructorCache
                ?: InternResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, InternResponse.JobLabel::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // mask1 is passed before mask0 because the first mask covers the first 32 parameters,
            // and the trailing null fills the marker parameter. Absent nullable properties pass
            // null and absent primitives pass their 0 or false placeholder; each set bit tells the
            // constructor to use the declared default instead.
            localConstructor.newInstance(uuid, attraction, cTags, city, company, companyName, companyUuid, date, dayPerWeek, degree, isDelivered, isExpire, extValue, hopeYou, industry, ipo, isOnStock, isSearch, isView, job, jobLabel, logo, logoUrl, maxSalary, minSalary, mod, monthNum, salaryDesc, scale, stockStatus, stype, isTop, xiaozhaoType,
                internTag, liveId, mask1, mask0, null)
        }
        // Runs after either construction path, so mxa_data is applied the same way whether or not
        // a default was needed.
        if (eventData != null) result.eventData = eventData
        return result
    }

    /**
     * Writes every constructor property in the order of the options table. This method writes no
     * mxa_data key, so eventData is not part of the output.
     */
    override fun toJson(writer: JsonWriter, value_: InternResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("attraction")
        stringListAdapter.toJson(writer, value_.attraction)
        writer.name("c_tags")
        cTagsAdapter.toJson(writer, value_.cTags)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dayPerWeek")
        intAdapter.toJson(writer, value_.dayPerWeek)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("delivered")
        booleanAdapter.toJson(writer, value_.isDelivered)
        writer.name("isExpire")
        booleanAdapter.toJson(writer, value_.isExpire)
        writer.name("ext_value")
        extValueAdapter.toJson(writer, value_.extValue)
        writer.name("hope_you")
        stringListAdapter.toJson(writer, value_.hopeYou)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("ipo")
        stringAdapter.toJson(writer, value_.ipo)
        writer.name("is_on_stock")
        booleanAdapter.toJson(writer, value_.isOnStock)
        writer.name("is_search")
        booleanAdapter.toJson(writer, value_.isSearch)
        writer.name("is_view")
        booleanAdapter.toJson(writer, value_.isView)
        writer.name("job")
        stringAdapter.toJson(writer, value_.job)
        writer.name("job_label")
        jobLabelAdapter.toJson(writer, value_.jobLabel)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("maxSalary")
        intAdapter.toJson(writer, value_.maxSalary)
        writer.name("minSalary")
        intAdapter.toJson(writer, value_.minSalary)
        writer.name("mod")
        stringAdapter.toJson(writer, value_.mod)
        writer.name("month_num")
        intAdapter.toJson(writer, value_.monthNum)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value_.salaryDesc)
        writer.name("scale")
        // Nullable properties go through the nullable delegates, which write a JSON null; whether
        // the key then appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.scale)
        writer.name("stock_status")
        nullableStringAdapter.toJson(writer, value_.stockStatus)
        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)
        writer.name("top")
        booleanAdapter.toJson(writer, value_.isTop)
        writer.name("xiaozhao_type")
        intAdapter.toJson(writer, value_.xiaozhaoType)
        writer.name("intern_tag")
        nullableStringAdapter.toJson(writer, value_.internTag)
        writer.name("live_id")
        intAdapter.toJson(writer, value_.liveId)
        writer.endObject()
    }
}
