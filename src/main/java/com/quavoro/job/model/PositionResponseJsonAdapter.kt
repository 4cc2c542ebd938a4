/*
 * Converts between JSON objects and PositionResponse with Moshi, tying each of the 57 JSON keys in
 * options to one constructor parameter. fromJson makes one pass over the object. It stores each
 * known value in a local and, for most keys, clears one bit in one of two 32-bit masks to record
 * that the key was seen. After the object closes, the masks decide how to build the result. If
 * every tracked key arrived, the primary constructor is called directly. Otherwise a constructor
 * found by reflection is called with the masks, and the Kotlin defaults fill the absent
 * parameters; that constructor is cached in a volatile field. toJson writes the properties back
 * under the same keys, and all value adapters are fetched once, when the adapter is built.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the value adapters below and is not kept as a
 * property afterwards.
 */
class PositionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PositionResponse>() {
    /**
     * The position of a key in this list is the index that selectName returns, so the numbered
     * branches in fromJson depend on this exact order. For example, "day" is index 8 and
     * "hope_you_v2" is index 40. Inserting or moving a key means renumbering those branches and
     * their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "logo", "iname", "cname", "cuuid", "is_on_stock",
            "minsal", "maxsal", "city", "day",
            "refresh",
            "ftype",
            "scale",
            "industry",
            "info",
            "info_is_html",
            "address",
            "delivered",
            "company_city",
            "deliver_uuid",
            "collected",
            "invited",
            "endtime",
            "overdue",
            "url",
            "month",
            "degree",
            "chance",
            "reslan",
            "mina_url",
            "is_hr",
            "job_requirements",
            "job_other_info",
            "job_label",
            "reject_type",
            "stock_status",
            "company_status",
            "attraction",
            "skills",
            "is_xz",
            "delivered_num",
            "hope_you_v2",
            "xiaozhao_type",
            "deliver_email",
            "apply_link",
            "salary_desc",
            "source",
            "tips",
            "risk_warning",
            "job",
            "course",
            "competitiveness_analysis",
            "lat",
            "lng",
            "baike_info",
            "qa_info",
            "intern_status", "appointment_info",
        )

    /**
     * Serves every non-null String property, not just logo. Its type is the same as the nullable
     * adapter's, so non-null is enforced by the unexpectedNull throw at each read site. The last
     * argument is the property name Moshi reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logo")

    /**
     * Shared by all nullable String properties. A JSON null read through it is stored as null and
     * still counts as present for the masks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iname")

    /**
     * Primitive boolean adapter shared by isOnStock, infoIsHtml, isHr and isXz. Its callers turn a
     * JSON null into an unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOnStock")

    /**
     * Primitive int adapter shared by day, month, deliveredNum, xiaozhaoType and internStatus,
     * each of which rejects JSON null at its read site.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "day")

    /**
     * Used for job_label. Its parameter clears no mask bit, so an absent key ends in
     * missingProperty and a JSON null ends in unexpectedNull.
     */
    private val jobLabelAdapter: JsonAdapter<PositionResponse.JobLabel> =
        moshi.adapter(PositionResponse.JobLabel::class.java, emptySet(), "jobLabel")

    /**
     * One List<String> adapter serves both attraction and skills.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "attraction"
        )

    /**
     * Reads the list stored under the JSON key hope_you_v2, which feeds the hopeYou parameter.
     */
    private val listOfHopeYouAdapter: JsonAdapter<List<PositionResponse.HopeYou>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PositionResponse.HopeYou::class.java),
            emptySet(),
            "hopeYou"
        )

    private val listOfCourseAdapter: JsonAdapter<List<PositionResponse.Course>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PositionResponse.Course::class.java),
            emptySet(),
            "course"
        )

    /**
     * Primitive double adapter for lat and lng, both of which reject JSON null at their read
     * sites.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    /**
     * Reads baike_info into the wikiInfo parameter. Of the three nested-object adapters, only the
     * appointment_info read clears a mask bit; the baike_info and qa_info reads do not.
     */
    private val wikiInfoResponseAdapter: JsonAdapter<WikiInfoResponse?> =
        moshi.adapter(WikiInfoResponse::class.java, emptySet(), "wikiInfo")

    private val qaInfoAdapter: JsonAdapter<PositionResponse.QaInfo?> =
        moshi.adapter(PositionResponse.QaInfo::class.java, emptySet(), "qaInfo")

    private val appointmentInfoAdapter: JsonAdapter<PositionResponse.AppointmentInfo?> =
        moshi.adapter(
            PositionResponse.AppointmentInfo::class.java,
            emptySet(),
            "appointmentInfo"
        )


    @Volatile
    private var constructorRef: Constructor<PositionResponse>? = null

    /**
     * Reads one JSON object into a PositionResponse in a single pass. A key that appears twice
     * keeps its last value, and its mask bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): PositionResponse {
        // One local per constructor parameter, each holding null or a placeholder until its key is
        // read.
        var logo: String? = null
        var name: String? = null
        var cname: String? = null
        var cuuid: String? = null
        // The false, 0 and 0.0 starting values never reach the result. If the key is absent, its
        // mask bit stays set and the constructor default is used. If it is present, the value read
        // replaces the placeholder.
        var onStock: Boolean? = false
        var minal: String? = null
        var maxsal: String? = null
        var city: String? = null
        var day: Int? = 0
        var refresh: String? = null
        var ftype: String? = null
        var scale: String? = null
        var industry: String? = null
        var info: String? = null
        var info_is_html: Boolean? = false
        var address: String? = null
        var delivered: String? = null
        var company_city: String? = null
        var deliver_uuid: String? = null
        var collected: String? = null
        var invited: String? = null
        var endtime: String? = null
        var overdue: String? = null
        var url: String? = null
        var month: Int? = 0
        var degree: String? = null
        var chance: String? = null
        var reslan: String? = null
        var mina_url: String? = null
        var is_hr: Boolean? = false
        var job_requirements: String? = null
        var job_other_info: String? = null
        var jobLabel: PositionResponse.JobLabel? = null
        var reject_type: String? = null
        var stock_status: String? = null
        var company_status: String? = null
        var attraction: List<String>? = null
        var skills: List<String>? = null
        var is_xz: Boolean? = false
        var delivered_num: Int? = 0
        var hopeYou: List<PositionResponse.HopeYou>? = null
        var xiaozhao_type: Int? = 0
        var deliver_email: String? = null
        var apply_link: String? = null
        var salary_desc: String? = null
        var source: String? = null
        var tips: String? = null
        var risk_warning: String? = null
        var job: String? = null
        var course: List<PositionResponse.Course>? = null
        var competitiveness_analysis: String? = null
        var lat: Double? = 0.0
        var lng: Double? = 0.0
        var baike_info: WikiInfoResponse? = null
        var qa_info: PositionResponse.QaInfo? = null//qa信息
        var intern_status: Int? = 0//状态
        var appointment_info: PositionResponse.AppointmentInfo? = null

        // Bit i of mask0 stands for option index i (0 to 31), and bit i of mask1 for index 32 + i;
        // a set bit means the key has not been read. For example, reading reject_type (index 33)
        // clears bit 1, taking mask1 from -1 to -3.
        var mask0 = -1
        var mask1 = -1
        // beginObject throws unless the next token opens an object, so an array or a bare value at
        // this position fails before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when no
            // key matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so both its name and its value
                    // must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Required key: a JSON null throws unexpectedNull, naming both the Kotlin
                    // property and the JSON key, instead of storing null.
                    logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "logo", "logo", reader
                    )
                    // Index n clears bit n, valued 1 shl n. Here that is 1, and for day (index 8)
                    // it is 256.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // Nullable key: a JSON null is stored as null and still clears bit 1, so an
                    // explicit null takes the place of whatever default the parameter has.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    cname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    cuuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    onStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOnStock", "is_on_stock", reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    minal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    maxsal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city", "city", reader
                    )
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "day", "day", reader
                    )
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    refresh = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    ftype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    scale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    industry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    info_is_html = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "infoIsHtml", "info_is_html", reader
                    )
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    delivered = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    company_city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    deliver_uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    collected = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    invited = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    endtime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    overdue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "month", "month", reader
                    )
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    degree = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    chance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    reslan = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    mina_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minaUrl", "mina_url", reader
                    )
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    is_hr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHr", "is_hr", reader
                    )
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    job_requirements = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    job_other_info = nullableStringAdapter.fromJson(reader)
                    // Index 31 is the sign bit of mask0, and its inverse equals Int.MAX_VALUE, so
                    // the AND clears it. When keys 0 to 31 all arrive, mask0 ends at exactly 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> {
                    // job_label clears no bit, so bit 0 of mask1 stays set whether or not the key
                    // appears. Its absence is caught later by missingProperty.
                    jobLabel = jobLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jobLabel", "job_label", reader
                    )
                }

                33 -> {
                    reject_type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    stock_status = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    company_status = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    attraction = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    skills = listOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    is_xz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isXz", "is_xz", reader
                    )
                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    delivered_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveredNum", "delivered_num", reader
                    )
                    mask1 = mask1 and 128.inv()
                }

                40 -> {
                    // Index 40 maps to mask1 bit 8, which is 256.
                    hopeYou = listOfHopeYouAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    xiaozhao_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "xiaozhaoType", "xiaozhao_type", reader
                    )
                    mask1 = mask1 and 512.inv()
                }

                42 -> {
                    deliver_email = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }

                43 -> {
                    apply_link = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }

                44 -> {
                    salary_desc = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }

                45 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "source", "source", reader
                    )
                    // source and tips reject JSON null, yet, unlike job, they clear mask bits (13
                    // and 14). When they are absent, their bits stay set and the defaults
                    // constructor supplies their values.
                    mask1 = mask1 and 8192.inv()
                }

                46 -> {
                    tips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tips", "tips", reader
                    )
                    mask1 = mask1 and 16384.inv()
                }

                47 -> {
                    risk_warning = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32768.inv()
                }

                48 -> {
                    // The required job key clears no bit, so bit 16 of mask1 stays set. A missing
                    // job surfaces as missingProperty when the object is built.
                    job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "job", "job", reader
                    )
                }

                49 -> {
                    course = listOfCourseAdapter.fromJson(reader)
                    mask1 = mask1 and 131072.inv()
                }

                50 -> {
                    competitiveness_analysis = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }

                51 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lat", "lat", reader
                    )
                    mask1 = mask1 and 524288.inv()
                }

                52 -> {
                    lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lng", "lng", reader
                    )
                    mask1 = mask1 and 1048576.inv()
                }

                53 -> {
                    // baike_info and qa_info clear no bit, so bits 21 and 22 of mask1 stay set
                    // whether or not the keys arrive.
                    baike_info = wikiInfoResponseAdapter.fromJson(reader)
                }

                54 -> {
                    qa_info = qaInfoAdapter.fromJson(reader)
                }

                55 -> {
                    intern_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internStatus", "intern_status", reader
                    )
                    mask1 = mask1 and 8388608.inv()
                }

                56 -> {
                    // The highest bit the reads clear is bit 24 of mask1 (16777216 = 1 shl 24).
                    // Bits 25 to 31 are never touched and stay set.
                    appointment_info = appointmentInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 16777216.inv()
                }
            }
        }
        // The masks are final only after the closing brace is consumed. The check below needs
        // mask1 to equal -0x19EFFFF: every bit set except bits 1 to 15, 17 to 20, 23 and 24, which
        // are exactly the bits the reads clear. The bits that stay set belong to jobLabel (0), job
        // (16), baike_info (21), qa_info (22) and the unused bits 25 to 31.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == 0 && mask1 == -0x19EFFFF) {
            // Fast path: with mask0 at 0 and mask1 matching, every !! below refers to a key that
            // was read, and the non-null reads already threw on null, so none of them can fail.
            // Only jobLabel and job, which have no mask bit, still need the missingProperty check.
            @Suppress("UNCHECKED_CAST")
            return PositionResponse(
                logo = logo!!,
                iname = name,
                companyName = cname,
                companyUuid = cuuid,
                isOnStock = onStock!!,
                minSalary = minal,
                maxSalary = maxsal,
                city = city!!,
                day = day!!,
                refresh = refresh,
                jobType = ftype,
                companyScale = scale,
                industry = industry,
                info = info,
                infoIsHtml = info_is_html!!,
                address = address,
                delivered = delivered,
                companyCity = company_city,
                deliverUuid = deliver_uuid,
                collected = collected,
                invited = invited,
                endTime = endtime,
                overdue = overdue,
                url = url!!,
                month = month!!,
                degree = degree,
                chance = chance,
                reslan = reslan,
                minaUrl = mina_url!!,
                isHr = is_hr!!,
                jobRequirements = job_requirements,
                jobOtherInfo = job_other_info,
                jobLabel = jobLabel ?: throw Util.missingProperty("jobLabel", "job_label", reader),
                rejectType = reject_type,
                stockStatus = stock_status,
                companyStatus = company_status,
                attraction = attraction,
                skills = skills,
                isXz = is_xz!!,
                deliveredNum = delivered_num!!,
                hopeYou = hopeYou,
                xiaozhaoType = xiaozhao_type!!,
                deliverEmail = deliver_email,
                applyLink = apply_link,
                salaryDesc = salary_desc,
                source = source!!,
                tips = tips!!,
                riskWarning = risk_warning,
                job = job ?: throw Util.missingProperty("job", "job", reader),
                course = course,
                competitivenessAnalysis = competitiveness_analysis,
                lat = lat!!,
                lng = lng!!,
                wikiInfo = baike_info,
                qaInfo = qa_info,
                internStatus = intern_status!!,
                appointmentInfo = appointment_info
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the masks
            @Suppress("UNCHECKED_CAST", "LocalVariableName")
            val _constructor = constructorRef ?: PositionResponse::class.java.getDeclaredConstructor(
                /* logo = */ String::class.java,
                /* iname = */ String::class.java,
                /* companyName = */ String::class.java,
                /* companyUuid = */ String::class.java,
                /* isOnStock = */ Boolean::class.javaPrimitiveType,
                /* minSalary = */ String::class.java,
                /* maxSalary = */ String::class.java,
                /* city = */ String::class.java,
                /* day = */ Int::class.javaPrimitiveType,
                /* refresh = */ String::class.java,
                /* jobType = */ String::class.java,
                /* companyScale = */ String::class.java,
                /* industry = */ String::class.java,
                /* info = */ String::class.java,
                /* infoIsHtml = */ Boolean::class.javaPrimitiveType,
                /* address = */ String::class.java,
                /* delivered = */ String::class.java,
                /* companyCity = */ String::class.java,
                /* deliverUuid = */ String::class.java,
                /* collected = */ String::class.java,
                /* invited = */ String::class.java,
                /* endTime = */ String::class.java,
                /* overdue = */ String::class.java,
                /* url = */ String::class.java,
                /* month = */ Int::class.javaPrimitiveType,
                /* degree = */ String::class.java,
                /* chance = */ String::class.java,
                /* reslan = */ String::class.java,
                /* minaUrl = */ String::class.java,
                /* isHr = */ Boolean::class.javaPrimitiveType,
                /* jobRequirements = */ String::class.java,
                /* jobOtherInfo = */ String::class.java,
                /* jobLabel = */ PositionResponse.JobLabel::class.java,
                /* rejectType = */ String::class.java,
                /* stockStatus = */ String::class.java,
                /* companyStatus = */ String::class.java,
                /* attraction = */ List::class.java,
                /* skills = */ List::class.java,
                /* isXz = */ Boolean::class.javaPrimitiveType,
                /* deliveredNum = */ Integer.TYPE,
                /* hopeYou = */ List::class.java,
                /* xiaozhaoType = */ Int::class.javaPrimitiveType,
                /* deliverEmail = */ String::class.java,
                /* applyLink = */ String::class.java,
                /* salaryDesc = */ String::class.java,
                /* source = */ String::class.java,
                /* tips = */ String::class.java,
                /* riskWarning = */ String::class.java,
                /* job = */ String::class.java,
                /* course = */ List::class.java,
                /* competitivenessAnalysis = */ String::class.java,
                /* lat = */ Double::class.javaPrimitiveType,
                /* lng = */ Double::class.javaPrimitiveType,
                /* wikiInfo = */ WikiInfoResponse::class.java,
                /* qaInfo = */ PositionResponse.QaInfo::class.java,
                /* internStatus = */ Int::class.javaPrimitiveType,
                /* appointmentInfo = */ PositionResponse.AppointmentInfo::class.java,
                /* mask0 = */ Int::class.javaPrimitiveType,
                /* mask1 = */ Int::class.javaPrimitiveType,
                /* DefaultConstructorMarker = */ Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stores the constructor found on the first call that takes this branch, so later
                // calls skip getDeclaredConstructor. Its parameter types follow the primary
                // constructor's order, then the two mask ints and the default-constructor marker
                // type.
                constructorRef = it
            }
            // Arguments must follow the same order as the parameter types looked up above. Locals
            // for absent keys pass their null or placeholder, and the constructor swaps in
            // defaults wherever the matching mask bit is set. jobLabel and job are checked as the
            // arguments are evaluated, before the call, and the trailing null fills the marker
            // parameter. Reflection unboxes the Boolean, Int and Double locals into primitive
            // parameters.
            return _constructor.newInstance(
                logo,
                name,
                cname,
                cuuid,
                onStock,
                minal,
                maxsal,
                city,
                day,
                refresh,
                ftype,
                scale,
                industry,
                info,
                info_is_html,
                address,
                delivered,
                company_city,
                deliver_uuid,
                collected,
                invited,
                endtime,
                overdue,
                url,
                month,
                degree,
                chance,
                reslan,
                mina_url,
                is_hr,
                job_requirements,
                job_other_info,
                jobLabel ?: throw Util.missingProperty("jobLabel", "job_label", reader),
                reject_type,
                stock_status,
                company_status,
                attraction,
                skills,
                is_xz,
                delivered_num,
                hopeYou,
                xiaozhao_type,
                deliver_email,
                apply_link,
                salary_desc,
                source,
                tips,
                risk_warning,
                job ?: throw Util.missingProperty("job", "job", reader),
                course,
                competitiveness_analysis,
                lat,
                lng,
                baike_info,
                qa_info,
                intern_status,
                appointment_info,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes value as one JSON object, using the same keys fromJson reads and following
     * constructor order. A null value is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PositionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call must be followed directly by exactly one value write, or
        // JsonWriter rejects the next name.
        writer.beginObject()
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("iname")
        nullableStringAdapter.toJson(writer, value.iname)
        writer.name("cname")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("cuuid")
        nullableStringAdapter.toJson(writer, value.companyUuid)
        writer.name("is_on_stock")
        booleanAdapter.toJson(writer, value.isOnStock)
        writer.name("minsal")
        nullableStringAdapter.toJson(writer, value.minSalary)
        writer.name("maxsal")
        nullableStringAdapter.toJson(writer, value.maxSalary)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("refresh")
        nullableStringAdapter.toJson(writer, value.refresh)
        writer.name("ftype")
        nullableStringAdapter.toJson(writer, value.jobType)
        writer.name("scale")
        nullableStringAdapter.toJson(writer, value.companyScale)
        writer.name("industry")
        nullableStringAdapter.toJson(writer, value.industry)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value.info)
        writer.name("info_is_html")
        booleanAdapter.toJson(writer, value.infoIsHtml)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("delivered")
        nullableStringAdapter.toJson(writer, value.delivered)
        writer.name("company_city")
        nullableStringAdapter.toJson(writer, value.companyCity)
        writer.name("deliver_uuid")
        nullableStringAdapter.toJson(writer, value.deliverUuid)
        writer.name("collected")
        nullableStringAdapter.toJson(writer, value.collected)
        writer.name("invited")
        nullableStringAdapter.toJson(writer, value.invited)
        writer.name("endtime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("overdue")
        nullableStringAdapter.toJson(writer, value.overdue)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.name("degree")
        nullableStringAdapter.toJson(writer, value.degree)
        writer.name("chance")
        nullableStringAdapter.toJson(writer, value.chance)
        writer.name("reslan")
        nullableStringAdapter.toJson(writer, value.reslan)
        writer.name("mina_url")
        stringAdapter.toJson(writer, value.minaUrl)
        writer.name("is_hr")
        booleanAdapter.toJson(writer, value.isHr)
        writer.name("job_requirements")
        nullableStringAdapter.toJson(writer, value.jobRequirements)
        writer.name("job_other_info")
        nullableStringAdapter.toJson(writer, value.jobOtherInfo)
        writer.name("job_label")
        // job_label is written for every object, which matches fromJson refusing to build one
        // without it.
        jobLabelAdapter.toJson(writer, value.jobLabel)
        writer.name("reject_type")
        nullableStringAdapter.toJson(writer, value.rejectType)
        writer.name("stock_status")
        nullableStringAdapter.toJson(writer, value.stockStatus)
        writer.name("company_status")
        nullableStringAdapter.toJson(writer, value.companyStatus)
        writer.name("attraction")
        listOfStringAdapter.toJson(writer, value.attraction)
        writer.name("skills")
        listOfStringAdapter.toJson(writer, value.skills)
        writer.name("is_xz")
        booleanAdapter.toJson(writer, value.isXz)
        writer.name("delivered_num")
        intAdapter.toJson(writer, value.deliveredNum)
        // hopeYou is written under hope_you_v2, the key at index 40 of options, not under a name
        // derived from the property.
        writer.name("hope_you_v2")
        listOfHopeYouAdapter.toJson(writer, value.hopeYou)
        writer.name("xiaozhao_type")
        intAdapter.toJson(writer, value.xiaozhaoType)
        writer.name("deliver_email")
        nullableStringAdapter.toJson(writer, value.deliverEmail)
        writer.name("apply_link")
        nullableStringAdapter.toJson(writer, value.applyLink)
        writer.name("salary_desc")
        nullableStringAdapter.toJson(writer, value.salaryDesc)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.name("risk_warning")
        nullableStringAdapter.toJson(writer, value.riskWarning)
        writer.name("job")
        // job is written through the non-null string adapter, as are logo, city, url, minaUrl,
        // source and tips.
        stringAdapter.toJson(writer, value.job)
        writer.name("course")
        listOfCourseAdapter.toJson(writer, value.course)
        writer.name("competitiveness_analysis")
        nullableStringAdapter.toJson(writer, value.competitivenessAnalysis)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("baike_info")
        wikiInfoResponseAdapter.toJson(writer, value.wikiInfo)
        writer.name("qa_info")
        qaInfoAdapter.toJson(writer, value.qaInfo)
        writer.name("intern_status")
        intAdapter.toJson(writer, value.internStatus)
        writer.name("appointment_info")
        appointmentInfoAdapter.toJson(writer, value.appointmentInfo)
        // Closes the object opened by beginObject, leaving the writer after it so the caller can
        // continue.
        writer.endObject()
    }

    /**
     * The initial capacity of 38 is the exact length of the text built (21 + 16 + 1 characters),
     * so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("PositionResponse").append(')')
        }
}
