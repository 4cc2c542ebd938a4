/*
 * Holds one position entry decoded by Moshi, with @Json mapping snake_case keys such as month_num
 * and hope_you onto fields, and plain accessors around them. Equality and hashing use eighteen of
 * the twenty-two fields and compare the nested JobLabelBean by its three flags. Entries that
 * differ only in degree, internType, salaryDesc or hopeYou are therefore treated as equal.
 * getAttraction is the only getter that replaces a null value, returning a fresh empty list.
 */
package com.quavoro.model.http.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public class PositionCollectResponse {

    private String name;
    private String city;
    /**
     * day, minsal and maxsal are primitives, so they default to 0 rather than null, and equals
     * compares them with !=.
     */
    private int day;
    private int minsal;
    private int maxsal;
    private String url;
    private String tag;
    private String status;
    private String uuid;
    @Json(name = "month_num")
    private int monthNum;
    @Json(name = "linkedin_num")
    private int linkedInNum;
    @Json(name = "job_label")
    private JobLabelBean jobLabel;
    @Json(name = "degree")
    private String degree;
    private List<String> attraction;
    @Json(name = "company_name")
    private String companyName;
    @Json(name = "is_financing")
    private String isFinancing;
    private String scale;
    private String industry;
    /**
     * Held as the raw string from refresh_time. This class does no parsing, and equals compares
     * the text as is.
     */
    @Json(name = "refresh_time")
    private String refreshTime;

    @Json(name = "intern_type")
    private int internType;
    @Json(name = "salary_desc")
    private String salaryDesc;
    /**
     * A nullable list that getHopeYou returns unchanged, unlike attraction.
     */
    @Json(name = "hope_you")
    private List<String> hopeYou;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PositionCollectResponse)) return false;

        PositionCollectResponse that = (PositionCollectResponse) o;

        // The five int fields are checked first. Reference fields then go through Objects.equals,
        // so nulls on both sides match.
        if (day != that.day) return false;
        if (minsal != that.minsal) return false;
        if (maxsal != that.maxsal) return false;
        if (monthNum != that.monthNum) return false;
        if (linkedInNum != that.linkedInNum) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(city, that.city)) return false;
        if (!Objects.equals(url, that.url)) return false;
        if (!Objects.equals(uuid, that.uuid)) return false;
        if (!Objects.equals(tag, that.tag)) return false;
        if (!Objects.equals(status, that.status)) return false;
        if (!Objects.equals(jobLabel, that.jobLabel)) return false;
        if (!Objects.equals(companyName, that.companyName)) return false;
        if (!Objects.equals(isFinancing, that.isFinancing)) return false;
        if (!Objects.equals(industry, that.industry)) return false;
        if (!Objects.equals(scale, that.scale)) return false;
        if (!Objects.equals(refreshTime, that.refreshTime)) return false;
        // Under List.equals the lists are compared element by element in order, so ["a","b"] and
        // ["b","a"] make the entries differ.
        return Objects.equals(attraction, that.attraction);
    }

    @Override
    public int hashCode() {
        // Uses exactly the eighteen fields equals uses, so equal entries always hash alike.
        return Objects.hash(day, minsal, maxsal, monthNum, linkedInNum, name, city, url, uuid, tag,
                status, jobLabel, companyName, isFinancing, industry, scale, refreshTime, attraction);
    }

    /**
     * On null this returns a new empty ArrayList that is not stored, so adding to it leaves this
     * object unchanged. A non-null list is returned itself, so changes to it do show up here.
     */
    public List<String> getAttraction() {
        return attraction == null ? new ArrayList<>() : attraction;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getDay() {
        return day;
    }

    public String getDegree() {
        return degree;
    }

    public List<String> getHopeYou() {
        return hopeYou;
    }

    public String getIndustry() {
        return industry;
    }

    public int getInternType() {
        return internType;
    }

    public String getIsFinancing() {
        return isFinancing;
    }

    public JobLabelBean getJobLabel() {
        return jobLabel;
    }

    public int getLinkedInNum() {
        return linkedInNum;
    }

    public int getMaxsal() {
        return maxsal;
    }

    public int getMinsal() {
        return minsal;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public String getName() {
        return name;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public String getSalaryDesc() {
        return salaryDesc;
    }

    public String getScale() {
        return scale;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAttraction(List<String> attraction) {
        this.attraction = attraction;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setHopeYou(List<String> hopeYou) {
        this.hopeYou = hopeYou;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInternType(int internType) {
        this.internType = internType;
    }

    public void setIsFinancing(String isFinancing) {
        this.isFinancing = isFinancing;
    }

    public void setJobLabel(JobLabelBean jobLabel) {
        this.jobLabel = jobLabel;
    }

    public void setLinkedInNum(int linkedInNum) {
        this.linkedInNum = linkedInNum;
    }

    public void setMaxsal(int maxsal) {
        this.maxsal = maxsal;
    }

    public void setMinsal(int minsal) {
        this.minsal = minsal;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setSalaryDesc(String salaryDesc) {
        this.salaryDesc = salaryDesc;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;

    }

    /**
     * Value type for job_label with three flags that default to false. It has no setters, and
     * equals and hashCode both cover all three flags.
     */
    public static class JobLabelBean {

        private boolean labelThree;
        private boolean labelTwo;
        private boolean labelOne;

        public boolean getLabelThree() {
            return labelThree;
        }

        public boolean getLabelTwo() {
            return labelTwo;
        }

        public boolean getLabelOne() {
            return labelOne;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof JobLabelBean)) return false;

            JobLabelBean that = (JobLabelBean) o;

            if (labelThree != that.labelThree) return false;
            if (labelTwo != that.labelTwo) return false;
            return labelOne == that.labelOne;
        }

        @Override
        public int hashCode() {
            return Objects.hash(labelThree, labelTwo, labelOne);
        }
    }
}
