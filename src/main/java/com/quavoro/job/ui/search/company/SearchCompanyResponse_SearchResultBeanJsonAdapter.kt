/*
 * Converts one company search result between JSON and SearchCompanyResponse.SearchResultBean using
 * Moshi. fromJson matches each key against a fixed option list and hands the value to a per-type
 * delegate adapter. It also records in a bitmask which constructor parameters were supplied.
 * toJson writes every property back under the same JSON keys. The delegate adapters are built once
 * from the given Moshi instance and serve both directions; when parameters are missing, a
 * reflective constructor is looked up once and cached so the bean's own defaults fill the gaps.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.model.AdContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCompanyResponse_SearchResultBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchCompanyResponse.SearchResultBean>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches and
     * mask bits in fromJson depend on it. Inserting or reordering a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adInfo", "c_desc", "c_tags", "city", "company", "company_type",
        "company_uuid", "industry", "intern_num", "is_on_stock", "is_view", "linkedin_num",
        "logo", "mxa_data", "relate_num", "scale", "stock_status", "stype", "tvInfo", "course"
    )
    /**
     * The last argument is the property name Moshi uses in error messages; it does not change
     * which JSON key is read.
     */
    private val nullableAdBeanAdapter: JsonAdapter<AdBean?> = moshi.adapter(
        AdBean::class.java,
        emptySet(), "adInfo"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "cDesc"
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, String::class.java
        ), emptySet(), "cTags"
    )
    /**
     * Built from the same String type as nullableStringAdapter. Non-null behaviour comes only from
     * the unexpectedNull checks where it is used in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "city"
    )
    /**
     * javaObjectType requests boxed Integer, so a JSON null comes back as null instead of failing
     * as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "internNum"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isOnStock"
    )
    /**
     * A JSON null read here returns null, which the is_view branch turns into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isView"
    )
    private val nullableAdTvInfoAdapter: JsonAdapter<AdContent.AdTvInfo?> = moshi.adapter(
        AdContent.AdTvInfo::class.java,
        emptySet(), "tvInfo"
    )
    private val nullableCourseAdapter: JsonAdapter<SearchCompanyResponse.Course?> = moshi.adapter(
        SearchCompanyResponse.Course::class.java,
        emptySet(), "course"
    )

    /**
     * Filled on first use of the defaults path and reused afterwards. Concurrent first calls may
     * each look it up, and whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SearchCompanyResponse.SearchResultBean>? = null

    override fun fromJson(reader: JsonReader): SearchCompanyResponse.SearchResultBean {
        var adInfo: AdBean? = null
        var cDesc: String? = null
        var cTags: List<String>? = null
        var city: String? = null
        var company: String? = null
        var companyType: String? = null
        var companyUuid: String? = null
        var industry: String? = null
        var internNum: Int? = null
        var isOnStock: Boolean? = null
        // Starts as false rather than null because the reflective constructor takes isView as a
        // primitive boolean, and a null argument there could not be unboxed. When is_view is
        // absent, bit 0x400 stays set, so this placeholder is replaced by the default.
        var isView: Boolean? = false
        var linkedinNum: Int? = null
        var logo: String? = null
        var mxaData: String? = null
        var relateNum: Int? = null
        var scale: String? = null
        var stockStatus: String? = null
        var stype: String? = null
        var tvInfo: AdContent.AdTvInfo? = null
        var course: SearchCompanyResponse.Course? = null
        // A set bit marks a constructor parameter that keeps its default value
        var mask0 = -1

        reader.beginObject()

        // Duplicate keys simply overwrite the earlier value, since each branch assigns without
        // checking.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adInfo = nullableAdBeanAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even with a JSON null value,
                    // so an explicit null is passed instead of the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    cTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A JSON null for city fails at once, naming both the property and the key. An
                    // absent city only leaves bit 0x8 set.
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city", "city",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    companyType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companyUuid",
                        "company_uuid", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "industry",
                        "industry", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    internNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isOnStock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isView = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isView", "is_view", reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    linkedinNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    mxaData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    relateNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    scale =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "scale", "scale",
                            reader
                        )
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    stockStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    stype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                // Unlike the branches above, these two leave mask0 unchanged, so bits 18 and
                // higher remain set in every case.
                18 -> tvInfo = nullableAdTvInfoAdapter.fromJson(reader)
                19 -> course = nullableCourseAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options return -1; both the name and its whole value are
                    // consumed so unknown server fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Ends the object read by beginObject above; parsing of the bean is complete only after
        // this.
        reader.endObject()

        // All of the first 18 parameters were read, so no default value is needed
        if (mask0 == -262144) {
            // -262144 equals the inverse of 0x3FFFF, meaning bits 0 to 17 are all cleared.
            // Example: if only city is missing, bit 0x8 stays set, mask0 becomes -262136, and the
            // else path runs. On this path the casts and !! hold because each of those keys was
            // read and its branch rejected null.
            return SearchCompanyResponse.SearchResultBean(
                adInfo = adInfo,
                cDesc = cDesc,
                cTags = cTags,
                city = city as String,
                company = company,
                companyType = companyType,
                companyUuid = companyUuid as String,
                industry = industry as String,
                internNum = internNum,
                isOnStock = isOnStock,
                isView = isView!!,
                linkedinNum = linkedinNum,
                logo = logo,
                mxaData = mxaData,
                relateNum = relateNum,
                scale = scale as String,
                stockStatus = stockStatus,
                stype = stype,
                tvInfo = tvInfo,
                course = course
            )
        } else {
            // The argument types follow the bean's 20 properties in order, then an Int for the
            // mask and the marker class. The mask tells the bean's defaulting constructor which
            // parameters to replace with their declared defaults.
            val localConstructor: Constructor<SearchCompanyResponse.SearchResultBean> =
                this.constructorRef
                    ?: SearchCompanyResponse.SearchResultBean::class.java.getDeclaredConstructor(
                        AdBean::class.java, String::class.java, MutableList::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, AdContent.AdTvInfo::class.java,
                        SearchCompanyResponse.Course::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Every collected value is passed, including unread ones still null; the set bits in
            // mask0 decide which of them are ignored. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                adInfo, cDesc, cTags, city, company, companyType, companyUuid, industry,
                internNum, isOnStock, isView, linkedinNum, logo, mxaData, relateNum, scale,
                stockStatus, stype, tvInfo, course, mask0, null
            )
        }
    }

    /**
     * A null bean is rejected here; callers needing null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SearchCompanyResponse.SearchResultBean?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All 20 keys are written in fixed order whatever their values. Whether null-valued
        // entries actually appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("adInfo")
        nullableAdBeanAdapter.toJson(writer, value_.adInfo)
        writer.name("c_desc")
        nullableStringAdapter.toJson(writer, value_.cDesc)
        writer.name("c_tags")
        nullableListOfStringAdapter.toJson(writer, value_.cTags)
        writer.name("city")
        // city, company_uuid, industry and scale go through stringAdapter, matching the keys
        // fromJson requires to be non-null.
        stringAdapter.toJson(writer, value_.city)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("company_type")
        nullableStringAdapter.toJson(writer, value_.companyType)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("intern_num")
        nullableIntAdapter.toJson(writer, value_.internNum)
        writer.name("is_on_stock")
        nullableBooleanAdapter.toJson(writer, value_.isOnStock)
        writer.name("is_view")
        // isView always has a value, so is_view is always emitted.
        booleanAdapter.toJson(writer, value_.isView)
        writer.name("linkedin_num")
        nullableIntAdapter.toJson(writer, value_.linkedinNum)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("mxa_data")
        nullableStringAdapter.toJson(writer, value_.mxaData)
        writer.name("relate_num")
        nullableIntAdapter.toJson(writer, value_.relateNum)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("stock_status")
        nullableStringAdapter.toJson(writer, value_.stockStatus)
        writer.name("stype")
        nullableStringAdapter.toJson(writer, value_.stype)
        writer.name("tvInfo")
        nullableAdTvInfoAdapter.toJson(writer, value_.tvInfo)
        writer.name("course")
        nullableCourseAdapter.toJson(writer, value_.course)
        writer.endObject()
    }

    /**
     * A fixed label naming the bean type; it reflects no per-instance state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchCompanyResponse.SearchResultBean)"
    }
}
