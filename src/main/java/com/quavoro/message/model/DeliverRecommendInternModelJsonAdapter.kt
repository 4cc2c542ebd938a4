/*
 * Converts between JSON objects and DeliverRecommendInternModel instances using Moshi. fromJson
 * and toJson share one Options table of 37 JSON keys and a set of delegate adapters built once in
 * the constructor. Reading walks the object key by key and maps each known key to a local variable
 * through its index in the table. It records which properties appeared by clearing one bit per
 * index across two Int masks. When every property was seen, the primary constructor is called
 * directly; otherwise a constructor found by reflection that also takes the masks is invoked and
 * cached. Writing emits all 37 keys in table order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no state beyond the delegate adapters and the cached constructor, so one instance can be
 * reused for every read and write. The Moshi passed in is used only during construction, to
 * resolve the delegates.
 */
class DeliverRecommendInternModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliverRecommendInternModel>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<DeliverRecommendInternModel>? = null

    /**
     * Each key's position here is the index selectName returns, and also the mask bit that key
     * clears: keys 0 to 31 map to the bits of mask0, and keys 32 to 36 map to bits 0 to 4 of
     * mask1. Reordering, inserting or removing a key means updating the when branches, the mask
     * checks and the constructor argument order together. Matching is exact, so "dayPerWeek" and
     * "day_per_week" are different keys.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "action_url",
            "ad_url",
            "attraction",
            "c_tags",
            "city",
            "company",
            "company_uuid",
            "date",
            "date_str",
            "dayPerWeek",
            "degree",
            "description",
            "hope_you",
            "industry",
            "ipo",
            "iz_xz",
            "job",
            "left_tip",
            "logo",
            "month_num",
            "name",
            "right_tip",
            "salary_desc",
            "scale",
            "score",
            "stype",
            "title",
            "uuid",
            "min_salary",
            "max_salary",
            "delivered",
            "stockStatus",
            "jobLabel",
            "is_hr",
            "is_view",
            "fast",
            "newX"
        )

    /**
     * One String adapter serves every String property, for both reading and writing; the property
     * name passed here is just the first one that uses it.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionUrl")

    /**
     * Shared by attraction, c_tags and hope_you, each of which is decoded as a list of strings.
     */
    @JvmField
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "attraction"
    )

    /**
     * Requested for the primitive type, matching the primitive long slot that date fills in the
     * reflective constructor lookup.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "date")

    /**
     * Shared by dayPerWeek, month_num, min_salary and max_salary.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dayPerWeek")

    /**
     * Shared by the six boolean properties: iz_xz, delivered, is_hr, is_view, fast and newX.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "izXz")

    /**
     * Used only for score.
     */
    @JvmField
    val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")

    /**
     * Delegate for the nested jobLabel object, whose result is the one value fromJson accepts as
     * null.
     */
    @JvmField
    val jobLabelBeanAdapter: JsonAdapter<DeliverRecommendInternModel.JobLabelBean> =
        moshi.adapter(
            DeliverRecommendInternModel.JobLabelBean::class.java,
            emptySet(),
            "jobLabel"
        )


    /**
     * Expects the reader to be positioned at a JSON object and consumes it through endObject. A
     * known key with a null value throws, except jobLabel. Unknown keys are skipped together with
     * their values, and a key seen twice keeps its last value. The result is built by one of two
     * constructor paths, chosen by the masks after the loop.
     */
    override fun fromJson(reader: JsonReader): DeliverRecommendInternModel {
        var actionUrl: String? = null
        var adUrl: String? = null
        var attraction: List<String>? = null
        var cTags: List<String>? = null
        var city: String? = null
        var company: String? = null
        var companyUuid: String? = null
        // Primitive-backed properties start with non-null placeholders (0, false, 0.0f) rather
        // than null, because the reflective call unboxes them into primitive parameters, which
        // cannot take null. When such a property is absent, its placeholder is passed along with
        // its still-set mask bit.
        var date: Long? = 0L
        var dateStr: String? = null
        var dayPerWeek: Int? = 0
        var degree: String? = null
        var description: String? = null
        var hopeYou: List<String>? = null
        var industry: String? = null
        var ipo: String? = null
        var izXz: Boolean? = false
        var job: String? = null
        var leftTip: String? = null
        var logo: String? = null
        // Copies dayPerWeek's starting 0 before any reading happens, so monthNum, and through it
        // minSalary and maxSalary, also start at 0. Later reads of dayPerWeek do not change them.
        var monthNum: Int? = dayPerWeek
        var name: String? = null
        var rightTip: String? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var score: Float? = 0.0f
        var stype: String? = null
        var title: String? = null
        var uuid: String? = null
        var minSalary: Int? = monthNum
        var maxSalary: Int? = minSalary
        // Takes izXz's starting false; isHr, isView, fast and newX then copy delivered, so all six
        // booleans start false, whatever JSON is read later.
        var delivered: Boolean? = izXz
        var stockStatus: String? = null
        var jobLabel: DeliverRecommendInternModel.JobLabelBean? = null
        var isHr: Boolean? = delivered
        var isView: Boolean? = delivered
        var fast: Boolean? = delivered
        var newX: Boolean? = delivered

        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // Equals -1 like mask0, with all 32 bits set. Only its low five bits are ever cleared, by
        // keys 32 to 36.
        var mask1 = 0xFFFFFFFF.toInt()
        // Throws if the next token is not the start of an object; the loop then runs once per
        // name-value pair.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // The value must be skipped too, or the next pass of the loop would read it as
                    // a name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    actionUrl = stringAdapter.fromJson(reader)
                    // A JSON null that is present is rejected here, and the exception from
                    // Util.unexpectedNull names both the property and the JSON key. Every branch
                    // except jobLabel's follows this same pattern.
                    if (actionUrl == null) throw Util.unexpectedNull("actionUrl", "action_url", reader)
                    // Each branch clears the bit matching its option index; for example, city at
                    // index 4 clears 16, which is 1 shl 4. Clearing a bit that is already clear,
                    // on a repeated key, changes nothing.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    adUrl = stringAdapter.fromJson(reader)
                    if (adUrl == null) throw Util.unexpectedNull("adUrl", "ad_url", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    attraction = listOfStringAdapter.fromJson(reader)
                    if (attraction == null) throw Util.unexpectedNull("attraction", "attraction", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    cTags = listOfStringAdapter.fromJson(reader)
                    if (cTags == null) throw Util.unexpectedNull("cTags", "c_tags", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    company = stringAdapter.fromJson(reader)
                    if (company == null) throw Util.unexpectedNull("company", "company", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    if (companyUuid == null) throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    date = longAdapter.fromJson(reader)
                    if (date == null) throw Util.unexpectedNull("date", "date", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    dateStr = stringAdapter.fromJson(reader)
                    if (dateStr == null) throw Util.unexpectedNull("dateStr", "date_str", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    dayPerWeek = intAdapter.fromJson(reader)
                    if (dayPerWeek == null) throw Util.unexpectedNull("dayPerWeek", "dayPerWeek", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    degree = stringAdapter.fromJson(reader)
                    if (degree == null) throw Util.unexpectedNull("degree", "degree", reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    hopeYou = listOfStringAdapter.fromJson(reader)
                    if (hopeYou == null) throw Util.unexpectedNull("hopeYou", "hope_you", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    industry = stringAdapter.fromJson(reader)
                    if (industry == null) throw Util.unexpectedNull("industry", "industry", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    ipo = stringAdapter.fromJson(reader)
                    if (ipo == null) throw Util.unexpectedNull("ipo", "ipo", reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    izXz = booleanAdapter.fromJson(reader)
                    if (izXz == null) throw Util.unexpectedNull("izXz", "iz_xz", reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    job = stringAdapter.fromJson(reader)
                    if (job == null) throw Util.unexpectedNull("job", "job", reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    leftTip = stringAdapter.fromJson(reader)
                    if (leftTip == null) throw Util.unexpectedNull("leftTip", "left_tip", reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) throw Util.unexpectedNull("logo", "logo", reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    monthNum = intAdapter.fromJson(reader)
                    if (monthNum == null) throw Util.unexpectedNull("monthNum", "month_num", reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    rightTip = stringAdapter.fromJson(reader)
                    if (rightTip == null) throw Util.unexpectedNull("rightTip", "right_tip", reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    salaryDesc = stringAdapter.fromJson(reader)
                    if (salaryDesc == null) throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    scale = stringAdapter.fromJson(reader)
                    if (scale == null) throw Util.unexpectedNull("scale", "scale", reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    stype = stringAdapter.fromJson(reader)
                    if (stype == null) throw Util.unexpectedNull("stype", "stype", reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    minSalary = intAdapter.fromJson(reader)
                    if (minSalary == null) throw Util.unexpectedNull("minSalary", "min_salary", reader)
                    // -268435457 is the inverse of 268435456 (1 shl 28), so this clears bit 28
                    // like the branches above; the next two branches do the same for bits 29 and
                    // 30.
                    mask0 = mask0 and -268435457
                }

                29 -> {
                    maxSalary = intAdapter.fromJson(reader)
                    if (maxSalary == null) throw Util.unexpectedNull("maxSalary", "max_salary", reader)
                    mask0 = mask0 and -536870913
                }

                30 -> {
                    delivered = booleanAdapter.fromJson(reader)
                    if (delivered == null) throw Util.unexpectedNull("delivered", "delivered", reader)
                    mask0 = mask0 and -1073741825
                }

                31 -> {
                    stockStatus = stringAdapter.fromJson(reader)
                    if (stockStatus == null) throw Util.unexpectedNull("stockStatus", "stockStatus", reader)
                    // Int.MAX_VALUE has every bit set except the sign bit, so this clears bit 31.
                    // Once all 32 of mask0's keys have been seen, mask0 is 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> {
                    // No null check here: an explicit JSON null is stored, and the property still
                    // counts as present.
                    jobLabel = jobLabelBeanAdapter.fromJson(reader)
                    // 0xFFFFFFFE clears bit 0 of mask1; the next four branches clear bits 1 to 4
                    // with 0xFFFFFFFD, 0xFFFFFFFB, 0xFFFFFFF7 and 0xFFFFFFEF.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    isHr = booleanAdapter.fromJson(reader)
                    if (isHr == null) throw Util.unexpectedNull("isHr", "is_hr", reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                34 -> {
                    isView = booleanAdapter.fromJson(reader)
                    if (isView == null) throw Util.unexpectedNull("isView", "is_view", reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                35 -> {
                    fast = booleanAdapter.fromJson(reader)
                    if (fast == null) throw Util.unexpectedNull("fast", "fast", reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                36 -> {
                    newX = booleanAdapter.fromJson(reader)
                    if (newX == null) throw Util.unexpectedNull("newX", "newX", reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }
            }
        }
        // Consumes the closing brace; this must come after the loop, which stops when hasNext sees
        // that brace.
        reader.endObject()
        // True only when all 37 keys were seen: mask0 has all 32 bits cleared, and mask1 has its
        // low five bits cleared while its upper 27 bits stay set from -1, giving 0xFFFFFFE0. For
        // example, an object lacking only newX leaves bit 4 set, so mask1 is 0xFFFFFFF0 and the
        // reflective path is taken.
        if (mask0 == 0 && mask1 == 0xFFFFFFE0.toInt()) {
            // The !! assertions cannot fail on this path, since every branch that cleared a bit
            // also rejected null; jobLabel is passed as it is.
            return DeliverRecommendInternModel(
                actionUrl = actionUrl!!,
                adUrl = adUrl!!,
                attraction = attraction!!,
                cTags = cTags!!,
                city = city!!,
                company = company!!,
                companyUuid = companyUuid!!,
                date = date!!,
                dateStr = dateStr!!,
                dayPerWeek = dayPerWeek!!,
                degree = degree!!,
                description = description!!,
                hopeYou = hopeYou!!,
                industry = industry!!,
                ipo = ipo!!,
                izXz = izXz!!,
                job = job!!,
                leftTip = leftTip!!,
                logo = logo!!,
                monthNum = monthNum!!,
                name = name!!,
                rightTip = rightTip!!,
                salaryDesc = salaryDesc!!,
                scale = scale!!,
                score = score!!,
                stype = stype!!,
                title = title!!,
                uuid = uuid!!,
                minSalary = minSalary!!,
                maxSalary = maxSalary!!,
                delivered = delivered!!,
                stockStatus = stockStatus!!,
                jobLabel = jobLabel,
                isHr = isHr!!,
                isView = isView!!,
                fast = fast!!,
                newX = newX!!
            )
        } else {
            // Missing properties take the constructor's default values via the synthetic constructor.
            val localConstructor: Constructor<DeliverRecommendInternModel> =
                this.constructorRef ?: DeliverRecommendInternModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    DeliverRecommendInternModel.JobLabelBean::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types listed in the lookup: the 37 property values in
            // options order, then mask0 and mask1 for the two Int slots, then null for the
            // Util.DEFAULT_CONSTRUCTOR_MARKER slot. Both lists must stay in step with the model's
            // constructor, or the lookup or this call throws at run time.
            return localConstructor.newInstance(
                actionUrl,
                adUrl,
                attraction,
                cTags,
                city,
                company,
                companyUuid,
                date,
                dateStr,
                dayPerWeek,
                degree,
                description,
                hopeYou,
                industry,
                ipo,
                izXz,
                job,
                leftTip,
                logo,
                monthNum,
                name,
                rightTip,
                salaryDesc,
                scale,
                score,
                stype,
                title,
                uuid,
                minSalary,
                maxSalary,
                delivered,
                stockStatus,
                jobLabel,
                isHr,
                isView,
                fast,
                newX,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one JSON object containing all 37 keys, using the same names as options so that
     * fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: DeliverRecommendInternModel?) {
        if (value_ == null) {
            // A null model is rejected instead of being written as a JSON null; wrapping this
            // adapter with nullSafe() handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // fromJson accepts keys in any order, so the order below only fixes the layout of the
        // output.
        writer.beginObject()
        writer.name("action_url")
        stringAdapter.toJson(writer, value_.actionUrl)

        writer.name("ad_url")
        stringAdapter.toJson(writer, value_.adUrl)

        writer.name("attraction")
        listOfStringAdapter.toJson(writer, value_.attraction)

        writer.name("c_tags")
        listOfStringAdapter.toJson(writer, value_.cTags)

        writer.name("city")
        stringAdapter.toJson(writer, value_.city)

        writer.name("company")
        stringAdapter.toJson(writer, value_.company)

        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)

        writer.name("date")
        longAdapter.toJson(writer, value_.date)

        writer.name("date_str")
        stringAdapter.toJson(writer, value_.dateStr)

        writer.name("dayPerWeek")
        intAdapter.toJson(writer, value_.dayPerWeek)

        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("hope_you")
        listOfStringAdapter.toJson(writer, value_.hopeYou)

        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)

        writer.name("ipo")
        stringAdapter.toJson(writer, value_.ipo)

        writer.name("iz_xz")
        booleanAdapter.toJson(writer, value_.izXz)

        writer.name("job")
        stringAdapter.toJson(writer, value_.job)

        writer.name("left_tip")
        stringAdapter.toJson(writer, value_.leftTip)

        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)

        writer.name("month_num")
        intAdapter.toJson(writer, value_.monthNum)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("right_tip")
        stringAdapter.toJson(writer, value_.rightTip)

        writer.name("salary_desc")
        stringAdapter.toJson(writer, value_.salaryDesc)

        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)

        writer.name("score")
        floatAdapter.toJson(writer, value_.score)

        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("min_salary")
        intAdapter.toJson(writer, value_.minSalary)

        writer.name("max_salary")
        intAdapter.toJson(writer, value_.maxSalary)

        writer.name("delivered")
        booleanAdapter.toJson(writer, value_.delivered)

        writer.name("stockStatus")
        stringAdapter.toJson(writer, value_.stockStatus)

        writer.name("jobLabel")
        // jobLabel is the only property that may be null here, and how a null is written is left
        // to jobLabelBeanAdapter.
        jobLabelBeanAdapter.toJson(writer, value_.jobLabel)

        writer.name("is_hr")
        booleanAdapter.toJson(writer, value_.isHr)

        writer.name("is_view")
        booleanAdapter.toJson(writer, value_.isView)

        writer.name("fast")
        booleanAdapter.toJson(writer, value_.fast)

        writer.name("newX")
        booleanAdapter.toJson(writer, value_.newX)

        // Closes the object opened by beginObject; every name written above must be followed by
        // its value before this call.
        writer.endObject()
    }

    /**
     * The capacity of 49 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 27
     * for the model name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DeliverRecommendInternModel")
        append(')')
    }
}
