/*
 * Holds one recommended internship entry as Moshi parses it from JSON: location, company, salary
 * range, job text, ids and display flags, plus a nested label object and a tag list. Fields
 * without @Json must appear in the JSON under their exact Java names, while annotated fields map
 * from snake_case keys. Getters and setters only read and write fields, with no checks, so keys
 * missing from the JSON leave nulls, zeros and false.
 */
package com.quavoro.message.model;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class DeliverRecommendInternResponse {

    private String city;
    private String company;
    private String logo;
    private String scale;
    /**
     * Ints and booleans read as 0 or false when their key is missing, so callers cannot tell an
     * absent value from a real zero.
     */
    private int    dayPerWeek;
    private int    minSalary;
    private int    maxSalary;
    @Json(name = "salary_desc")
    private String salaryDesc;
    @Json(name = "month_num")
    private int    monthNum;
    private String industry;
    private String job;
    private String uuid;
    private String ftype;
    @Json(name = "stock_status")
    private String stockStatus;
    @Json(name = "company_uuid")
    private String companyUuid;
    private boolean delivered;
    @Json(name = "is_view")
    private boolean isView;
    private boolean fast;
    private boolean top;
    /**
     * The key "new" is a Java keyword, so the field carries another name and the annotation maps
     * it back.
     */
    @Json(name = "new")
    private boolean newX;
    @Json(name = "is_hr")
    private boolean isHr;
    @Json(name = "job_label")
    private JobLabelBean jobLabel;
    @Json(name = "c_tags")
    private List<String> cTags;
    private long date;

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getLogo() {
        return logo;
    }

    public String getScale() {
        return scale;
    }

    public int getDayPerWeek() {
        return dayPerWeek;
    }

    public int getMinSalary() {
        return minSalary;
    }

    public int getMaxSalary() {
        return maxSalary;
    }

    public boolean isNewX() {
        return newX;
    }

    public String getSalaryDesc() {
        return salaryDesc;
    }

    public String getIndustry() {
        return industry;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public boolean isFast() {
        return fast;
    }

    public boolean isTop() {
        return top;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    /**
     * Returns the stored list itself, so any change a caller makes is seen by every other holder
     * of this object. It is null when c_tags was absent.
     */
    public List<String> getCTags() {
        return cTags;
    }

    public JobLabelBean getJobLabel() {
        return jobLabel;
    }

    public boolean isView() {
        return isView;
    }

    public boolean isHr() {
        return isHr;
    }

    public void setHr(boolean hr) {
        isHr = hr;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setDayPerWeek(int dayPerWeek) {
        this.dayPerWeek = dayPerWeek;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public void setMinSalary(int minSalary) {
        this.minSalary = minSalary;
    }

    public void setMaxSalary(int maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setSalaryDesc(String salaryDesc) {
        this.salaryDesc = salaryDesc;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setCTags(List<String> CTags) {
        this.cTags = CTags;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setJobLabel(JobLabelBean jobLabel) {
        this.jobLabel = jobLabel;
    }

    /**
     * Nested object read from job_label. Both of its flags map from JSON keys that differ from
     * their field names.
     */
    @Keep
    public static class JobLabelBean {

        @Json(name = "is_ji")
        private boolean isUrgent;
        @Json(name = "is_quick")
        private boolean isQuick;

        public boolean isUrgent() {
            return isUrgent;
        }

        public void setUrgent(boolean urgent) {
            isUrgent = urgent;
        }

        public boolean isQuick() {
            return isQuick;
        }

        public void setQuick(boolean quick) {
            isQuick = quick;
        }
    }

}
