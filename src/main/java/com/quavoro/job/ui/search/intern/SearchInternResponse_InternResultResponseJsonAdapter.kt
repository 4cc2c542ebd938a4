/*
 * Converts between JSON objects and InternResultResponse with Moshi, reading and writing 43
 * properties under fixed JSON names. fromJson matches each key by its position in options and
 * decodes the value with one of the per-type adapters built from the Moshi instance. It also
 * clears a bit in mask0 or mask1 for each property it sees. If every bit that a case can clear
 * ends up cleared, it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor, looked up once by reflection and cached in constructorRef, and passes the masks so
 * absent properties take their declared defaults. toJson writes all 43 properties in the same
 * order through the same adapters.
 */
package com.quavoro.job.ui.search.intern

import com.quavoro.baselibrary_export.AdBean
import com.quavoro.job.model.WikiInfoResponse
import com.quavoro.job.ui.search.intern.SearchInternResponse.Course
import com.quavoro.job.ui.search.intern.SearchInternResponse.InternResultResponse
import com.quavoro.job.ui.search.intern.SearchInternResponse.JobLabel
import com.quavoro.job_export.InternResponse.TvInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields below are initialised, to resolve each nested
 * or element type to its adapter, so the adapter holds no reference to it afterwards.
 */
public class SearchInternResponse_InternResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternResultResponse>() {
    /**
     * Reads one JSON object. Any JSON key may be missing, but a present key must decode to a value
     * the property's type accepts: a JSON null for a non-null property throws through
     * Util.unexpectedNull, naming both the Kotlin property and the JSON key.
     */
    public override fun fromJson(reader: JsonReader): InternResultResponse {
      // These primitive placeholders are passed unchanged when their key is absent. The defaults
      // constructor ignores a parameter whose mask bit is still set and uses the declared default
      // instead, so 0 or false here never reaches the object in that case.
      var dayPerWeek = 0
      var delivered = false
      var minSalary = 0
      var monthNum = 0
      var xiaozhaoType = 0
      var liveId = 0
      var isHr = false
      var isView = false
      // A set bit means the parameter was absent and its default value is used.
      var mask0 = -1
      // Covers parameters 32 to 42; a parameter's bit is its position minus 32, so course at
      // position 40 uses bit 8.
      var mask1 = -1
      // Null here can mean either that the key was absent or that it was present with a JSON null;
      // only the mask bit tells the two apart.
      var city: String? = null
      var hopeYou: List<String>? = null
      var jobLabel: JobLabel? = null
      var course: MutableList<Course>? = null
      var attraction: List<String>? = null
      var cDesc: String? = null
      var cTags: List<String>? = null
      var company: String? = null
      var companyUuid: String? = null
      var date: String? = null
      var dateStr: String? = null
      var degree: String? = null
      var distance: String? = null
      var extValue: List<Any>? = null
      var fast: Boolean? = null
      var ftype: String? = null
      var industry: String? = null
      var internNum: Int? = null
      var ipo: String? = null
      var isOnStock: Boolean? = null
      var isSearch: Boolean? = null
      var job: String? = null
      var logo: String? = null
      var new: Boolean? = null
      var salaryDesc: String? = null
      var scale: String? = null
      var stockStatus: String? = null
      var stype: String? = null
      var top: Boolean? = null
      var uuid: String? = null
      var tvInfo: TvInfo? = null
      var adInfo: AdBean? = null
      var wikiInfo: WikiInfoResponse? = null
      // Declared apart from the other Ints, but handled the same way: their bits are 25 and 27 of
      // mask0.
      var linkedinNum = 0
      var maxSalary = 0
      // Throws if the next token is not an object start. A JSON null for the whole value is
      // therefore not accepted here.
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns the index of the matching entry in options, or -1 for a name not in
        // the list. The case numbers below must stay in the same order as that list.
        when (reader.selectName(options)) {
          0 -> {
            // If a key appears twice, the later value overwrites the earlier one, and clearing an
            // already cleared bit changes nothing.
            attraction = attractionAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 0).inv()
          }
          1 -> {
            cDesc = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
          }
          2 -> {
            // c_tags has the same List<String>? type as attraction, so it reuses
            // attractionAdapter.
            cTags = attractionAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          3 -> {
            // city uses the non-null cityAdapter, so "city": null throws here instead of storing
            // null.
            city = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                "city", reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
          4 -> {
            company = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
          }
          5 -> {
            companyUuid = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 5).inv()
          }
          6 -> {
            date = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 6).inv()
          }
          7 -> {
            dateStr = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
          }
          8 -> {
            dayPerWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayPerWeek",
                "dayPerWeek", reader)
            mask0 = mask0 and (1 shl 8).inv()
          }
          9 -> {
            degree = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 9).inv()
          }
          10 -> {
            delivered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivered", "delivered", reader)
            mask0 = mask0 and (1 shl 10).inv()
          }
          11 -> {
            distance = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 11).inv()
          }
          12 -> {
            extValue = extValueAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 12).inv()
          }
          13 -> {
            // Nullable properties such as fast store a JSON null as-is and still clear their bit,
            // so an explicit null overrides the default.
            fast = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 13).inv()
          }
          14 -> {
            ftype = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 14).inv()
          }
          15 -> {
            // The Kotlin name and the JSON key differ here, and the error message reports both,
            // for example hopeYou and hope_you.
            hopeYou = hopeYouAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hopeYou", "hope_you", reader)
            mask0 = mask0 and (1 shl 15).inv()
          }
          16 -> {
            industry = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 16).inv()
          }
          17 -> {
            internNum = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 17).inv()
          }
          18 -> {
            ipo = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 18).inv()
          }
          19 -> {
            isHr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHr", "is_hr", reader)
            mask0 = mask0 and (1 shl 19).inv()
          }
          20 -> {
            isOnStock = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 20).inv()
          }
          21 -> {
            isSearch = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 21).inv()
          }
          22 -> {
            isView = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isView", "is_view", reader)
            mask0 = mask0 and (1 shl 22).inv()
          }
          23 -> {
            job = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 23).inv()
          }
          24 -> {
            jobLabel = jobLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobLabel", "job_label", reader)
            mask0 = mask0 and (1 shl 24).inv()
          }
          25 -> {
            linkedinNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkedinNum", "linkedin_num", reader)
            mask0 = mask0 and (1 shl 25).inv()
          }
          26 -> {
            logo = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 26).inv()
          }
          27 -> {
            maxSalary = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSalary", "maxSalary", reader)
            mask0 = mask0 and (1 shl 27).inv()
          }
          28 -> {
            minSalary = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minSalary", "minSalary", reader)
            mask0 = mask0 and (1 shl 28).inv()
          }
          29 -> {
            monthNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthNum", "month_num", reader)
            mask0 = mask0 and (1 shl 29).inv()
          }
          30 -> {
            new = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 30).inv()
          }
          31 -> {
            salaryDesc = stringAdapter.fromJson(reader)
            // 1 shl 31 is Int.MIN_VALUE, the sign bit. Once all 32 cases have run, mask0 is
            // exactly 0, which is what the fast-path check tests.
            mask0 = mask0 and (1 shl 31).inv()
          }
          32 -> {
            scale = stringAdapter.fromJson(reader)
            // From index 32 on, bits go into mask1. Index 32 maps to bit 0 and index 37 maps to
            // bit 5.
            mask1 = mask1 and (1 shl 0).inv()
          }
          33 -> {
            stockStatus = stringAdapter.fromJson(reader)
            mask1 = mask1 and (1 shl 1).inv()
          }
          34 -> {
            stype = stringAdapter.fromJson(reader)
            mask1 = mask1 and (1 shl 2).inv()
          }
          35 -> {
            top = nullableBooleanAdapter.fromJson(reader)
            mask1 = mask1 and (1 shl 3).inv()
          }
          36 -> {
            uuid = stringAdapter.fromJson(reader)
            mask1 = mask1 and (1 shl 4).inv()
          }
          37 -> {
            xiaozhaoType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xiaozhaoType",
                "xiaozhao_type", reader)
            mask1 = mask1 and (1 shl 5).inv()
          }
          // tvInfo, adInfo and wikiInfo never touch a mask. Their bits 6, 7 and 10 in mask1 stay
          // set whether or not the key was seen.
          38 -> tvInfo = tvInfoAdapter.fromJson(reader)
          39 -> adInfo = adInfoAdapter.fromJson(reader)
          40 -> {
            // course maps to bit 8 of mask1, not bit 6. Bits 6 and 7 sit under tvInfo and adInfo,
            // which leave them unchanged.
            course = courseListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course", "course", reader)
            mask1 = mask1 and (1 shl 8).inv()
          }
          41 -> {
            liveId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId", "live_id", reader)
            mask1 = mask1 and (1 shl 9).inv()
          }
          // The JSON key baike, the last entry in options, fills wikiInfo.
          42 -> wikiInfo = wikiInfoAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The name and its whole value, including any nested object or array, are consumed so
            // the loop resumes at the next key.
            reader.skipValue()
          }
        }
      }
      // Throws if the reader is not at the end of the current object, so trailing members or
      // malformed input fail here.
      reader.endObject()

      // Every parameter with a default value was present: the primary constructor is enough.
      if (mask0 == 0 && mask1 == -832) {
        // -832 is the bitwise complement of 831, which is binary 1100111111. It therefore has bits
        // 0 to 5, 8 and 9 clear, exactly the mask1 bits the cases clear, while bits 6, 7 and 10
        // stay set. The casts below hold because a cleared bit for city, hopeYou, jobLabel or
        // course means a non-null value was stored.
        return InternResultResponse(
            attraction = attraction,
            cDesc = cDesc,
            cTags = cTags,
            city = city as String,
            company = company,
            companyUuid = companyUuid,
            date = date,
            dateStr = dateStr,
            dayPerWeek = dayPerWeek,
            degree = degree,
            delivered = delivered,
            distance = distance,
            extValue = extValue,
            fast = fast,
            ftype = ftype,
            hopeYou = hopeYou as List<String>,
            industry = industry,
            internNum = internNum,
            ipo = ipo,
            isHr = isHr,
            isOnStock = isOnStock,
            isSearch = isSearch,
            isView = isView,
            job = job,
            jobLabel = jobLabel as JobLabel,
            linkedinNum = linkedinNum,
            logo = logo,
            maxSalary = maxSalary,
            minSalary = minSalary,
            monthNum = monthNum,
            new = new,
            salaryDesc = salaryDesc,
            scale = scale,
            stockStatus = stockStatus,
            stype = stype,
            top = top,
            uuid = uuid,
            xiaozhaoType = xiaozhaoType,
            tvInfo = tvInfo,
            adInfo = adInfo,
            course = course as MutableList<Course>,
            liveId = liveId,
            wikiInfo = wikiInfo
        )
      }

      // Some defaults are needed: go through the synthetic defaults constructor.
      val localConstructor: Constructor<InternResultResponse> = this.constructorRef
          ?: InternResultResponse::class.java.getDeclaredConstructor(
              List::class.java,
              String::class.java,
              List::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              List::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              List::class.java,
              String::class.java,
              Int::class.javaObjectType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              JobLabel::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Boolean::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              Int::class.javaPrimitiveType,
              TvInfo::class.java,
              AdBean::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              WikiInfoResponse::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, mask1 and null for the
      // DEFAULT_CONSTRUCTOR_MARKER slot. The lookup above lists java types in that same order:
      // primitive types for non-null Int and Boolean, object types for nullable ones. Reordering
      // either list makes the lookup or the call fail at runtime.
      return localConstructor.newInstance(
          attraction,
          cDesc,
          cTags,
          city,
          company,
          companyUuid,
          date,
          dateStr,
          dayPerWeek,
          degree,
          delivered,
          distance,
          extValue,
          fast,
          ftype,
          hopeYou,
          industry,
          internNum,
          ipo,
          isHr,
          isOnStock,
          isSearch,
          isView,
          job,
          jobLabel,
          linkedinNum,
          logo,
          maxSalary,
          minSalary,
          monthNum,
          new,
          salaryDesc,
          scale,
          stockStatus,
          stype,
          top,
          uuid,
          xiaozhaoType,
          tvInfo,
          adInfo,
          course,
          liveId,
          wikiInfo,
          mask0,
          mask1,
          null
      )
    }

    /**
     * Writes every property, one name per value, in the same order as options, using the JSON key
     * names.
     */
    public override fun toJson(writer: JsonWriter, value: InternResultResponse?) {
      // A null top-level value is rejected rather than written as JSON null.
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      with(writer) {
      // Null values from nullable properties are handed to their adapters. Whether a name with a
      // null value appears in the output depends on the writer's null-serialization setting.
      beginObject()
      name("attraction")
      attractionAdapter.toJson(writer, value.attraction)
      name("c_desc")
      stringAdapter.toJson(writer, value.cDesc)
      name("c_tags")
      // cTags shares attractionAdapter, mirroring fromJson.
      attractionAdapter.toJson(writer, value.cTags)
      name("city")
      cityAdapter.toJson(writer, value.city)
      name("company")
      stringAdapter.toJson(writer, value.company)
      name("company_uuid")
      stringAdapter.toJson(writer, value.companyUuid)
      name("date")
      stringAdapter.toJson(writer, value.date)
      name("date_str")
      stringAdapter.toJson(writer, value.dateStr)
      // Keys such as dayPerWeek, maxSalary, minSalary, tvInfo and adInfo are camelCase while most
      // are snake_case. They must match options exactly, or output written here will not read
      // back.
      name("dayPerWeek")
      intAdapter.toJson(writer, value.dayPerWeek)
      name("degree")
      stringAdapter.toJson(writer, value.degree)
      name("delivered")
      booleanAdapter.toJson(writer, value.delivered)
      name("distance")
      stringAdapter.toJson(writer, value.distance)
      name("ext_value")
      extValueAdapter.toJson(writer, value.extValue)
      name("fast")
      nullableBooleanAdapter.toJson(writer, value.fast)
      name("ftype")
      stringAdapter.toJson(writer, value.ftype)
      name("hope_you")
      hopeYouAdapter.toJson(writer, value.hopeYou)
      name("industry")
      stringAdapter.toJson(writer, value.industry)
      name("intern_num")
      nullableIntAdapter.toJson(writer, value.internNum)
      name("ipo")
      stringAdapter.toJson(writer, value.ipo)
      name("is_hr")
      booleanAdapter.toJson(writer, value.isHr)
      name("is_on_stock")
      nullableBooleanAdapter.toJson(writer, value.isOnStock)
      name("is_search")
      nullableBooleanAdapter.toJson(writer, value.isSearch)
      name("is_view")
      booleanAdapter.toJson(writer, value.isView)
      name("job")
      stringAdapter.toJson(writer, value.job)
      name("job_label")
      jobLabelAdapter.toJson(writer, value.jobLabel)
      name("linkedin_num")
      intAdapter.toJson(writer, value.linkedinNum)
      name("logo")
      stringAdapter.toJson(writer, value.logo)
      name("maxSalary")
      intAdapter.toJson(writer, value.maxSalary)
      name("minSalary")
      intAdapter.toJson(writer, value.minSalary)
      name("month_num")
      intAdapter.toJson(writer, value.monthNum)
      name("new")
      nullableBooleanAdapter.toJson(writer, value.new)
      name("salary_desc")
      stringAdapter.toJson(writer, value.salaryDesc)
      name("scale")
      stringAdapter.toJson(writer, value.scale)
      name("stock_status")
      stringAdapter.toJson(writer, value.stockStatus)
      name("stype")
      stringAdapter.toJson(writer, value.stype)
      name("top")
      nullableBooleanAdapter.toJson(writer, value.top)
      name("uuid")
      stringAdapter.toJson(writer, value.uuid)
      name("xiaozhao_type")
      intAdapter.toJson(writer, value.xiaozhaoType)
      // tvInfo, adInfo and wikiInfo go through adapters declared nullable, so a null property is
      // passed through without an error.
      name("tvInfo")
      tvInfoAdapter.toJson(writer, value.tvInfo)
      name("adInfo")
      adInfoAdapter.toJson(writer, value.adInfo)
      name("course")
      courseListAdapter.toJson(writer, value.course)
      name("live_id")
      intAdapter.toJson(writer, value.liveId)
      // wikiInfo is written under baike, the same key fromJson reads it from.
      name("baike")
      wikiInfoAdapter.toJson(writer, value.wikiInfo)
      // Closes the object opened by beginObject; the writer rejects the output if the two calls
      // are unbalanced.
      endObject()
      }
    }

    /**
     * Returns a fixed label for the adapter; it does not include any value being converted.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(SearchInternResponse.InternResultResponse)"

    @Volatile
    private var constructorRef: Constructor<InternResultResponse>? = null

    /**
     * An entry's position here is its case number in fromJson. Adding or reordering a name shifts
     * every later index and must be matched in fromJson, toJson and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attraction", "c_desc", "c_tags",
        "city", "company", "company_uuid", "date", "date_str", "dayPerWeek", "degree", "delivered",
        "distance", "ext_value", "fast", "ftype", "hope_you", "industry", "intern_num", "ipo",
        "is_hr", "is_on_stock", "is_search", "is_view", "job", "job_label", "linkedin_num", "logo",
        "maxSalary", "minSalary", "month_num", "new", "salary_desc", "scale", "stock_status", "stype",
        "top", "uuid", "xiaozhao_type", "tvInfo", "adInfo", "course", "live_id", "baike")

    /**
     * The third argument to moshi.adapter is the property name Moshi uses when it reports that it
     * cannot find an adapter. Here it names the first property that uses the adapter.
     */
    private val attractionAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "attraction")

    /**
     * One nullable String adapter serves every String? property, so a JSON null becomes null
     * rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cDesc")

    /**
     * Same String type as stringAdapter but typed non-null, so the null check at the call site
     * applies to city.
     */
    private val cityAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    /**
     * Shared by every non-null Int property. Its result is still checked with ?: at each call,
     * which turns a JSON null into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dayPerWeek")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "delivered")

    /**
     * Elements are decoded as Any, so their Kotlin types come from Moshi's default mapping of JSON
     * values.
     */
    private val extValueAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Any::class.java), emptySet(), "extValue")

    /**
     * Built from the object Boolean type, so a JSON null is accepted as null for the Boolean?
     * properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "fast")

    /**
     * Same List<String> type as attractionAdapter but declared non-null, which drives the null
     * check for hope_you.
     */
    private val hopeYouAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "hopeYou")

    /**
     * Built from the object Int type, so intern_num may hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "internNum")

    /**
     * Non-null so that a JSON null for job_label throws instead of reaching the JobLabel
     * parameter.
     */
    private val jobLabelAdapter: JsonAdapter<JobLabel> = moshi.adapter(JobLabel::class.java,
        emptySet(), "jobLabel")

    private val tvInfoAdapter: JsonAdapter<TvInfo?> = moshi.adapter(TvInfo::class.java, emptySet(),
        "tvInfo")

    private val adInfoAdapter: JsonAdapter<AdBean?> = moshi.adapter(AdBean::class.java, emptySet(),
        "adInfo")

    /**
     * Typed as MutableList because the course parameter is MutableList<Course>. The Moshi type
     * requested is List of Course.
     */
    private val courseListAdapter: JsonAdapter<MutableList<Course>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Course::class.java), emptySet(), "course")

    /**
     * Nullable, and its key never clears a mask bit, so an absent baike key leaves wikiInfo null
     * when the primary constructor is used.
     */
    private val wikiInfoAdapter: JsonAdapter<WikiInfoResponse?> =
      moshi.adapter(WikiInfoResponse::class.java, emptySet(), "wikiInfo")
}
