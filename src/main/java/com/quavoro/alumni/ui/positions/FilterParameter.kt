/*
 * Collects the filter choices for the alumni positions list as nullable strings plus a sort order,
 * and every value is null until it is written. The core filters are private; they are written
 * through the set methods and read back through the read-only properties whose names end in 1. The
 * intern and company filters are plain public properties. setIndustries is the only setter that
 * transforms its input, joining a collection into one comma-separated string.
 */
package com.quavoro.alumni.ui.positions

class FilterParameter {

    private var city: String? = null
    private var jobType: String? = null
    private var industries: String? = null
    private var salary: String? = null
    private var experience: String? = null
    private var company: String? = null
    private var major: String? = null
    private var district: String? = null
    private var scale: String? = null
    private var keyword: String? = null
    private var stage: String? = null
    private var degree: String? = null
    /**
     * Null until setSort is called; this class applies no default order.
     */
    private var sort: Sort? = null

    // The intern and company filters the alumni positions list sends, written by FilterMapHandler.
    var intention: String? = null
    var paymentPerDay: String? = null
    var internshipDuration: String? = null
    var empChance: String? = null
    var daysPerWeek: String? = null
    var category: String? = null
    var nature: String? = null
    var ipo: String? = null

    /**
     * Starts with every filter and the sort order set to null.
     */
    constructor()

    /**
     * The properties ending in 1 only read the private fields, and the set methods are the only
     * way to write them.
     */
    val keyword1: String?
        get() = keyword

    val city1: String?
        get() = city

    val industries1: String?
        get() = industries

    val jobType1: String?
        get() = jobType

    val salary1: String?
        get() = salary

    val company1: String?
        get() = company

    val experience1: String?
        get() = experience

    val scale1: String?
        get() = scale

    val degree1: String?
        get() = degree

    val district1: String?
        get() = district

    val major1: String?
        get() = major

    val stage1: String?
        get() = stage

    val sort1: Sort?
        get() = sort

    fun setCity(city: String?) {
        this.city = city
    }

    fun setIndustries(list: Collection<*>) {
        // Each element is turned into text and joined with commas; for example, ["IT", "Finance"]
        // gives "IT,Finance". An empty collection stores an empty string, not null.
        this.industries = list.joinToString(separator = ",")
    }

    fun setJobType(jobType: String?) {
        this.jobType = jobType
    }

    fun setSalary(salary: String?) {
        this.salary = salary
    }

    fun setExperience(experience: String?) {
        this.experience = experience
    }

    fun setCompany(company: String?) {
        this.company = company
    }

    fun setMajor(major: String?) {
        this.major = major
    }

    fun setDistrict(district: String?) {
        this.district = district
    }

    fun setScale(scale: String?) {
        this.scale = scale
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setStage(stage: String?) {
        this.stage = stage
    }

    fun setSort(sort: Sort?) {
        this.sort = sort
    }

    /**
     * The argument is stored in degree, which degree1 returns; the stage field is not changed.
     */
    fun setDegree(stage: String?) {
        this.degree = stage
    }

    /**
     * value is the integer code of each order: SMART is 0 and LAST is 1.
     */
    enum class Sort(val value: Int) {
        SMART(0), LAST(1)
    }
}
