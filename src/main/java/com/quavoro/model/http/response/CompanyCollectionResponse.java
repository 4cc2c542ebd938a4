/*
 * Holds one company entry decoded by Moshi, with @Json mapping snake_case keys such as intern_num
 * and company_type onto camelCase fields, and plain getters and setters around them. equals and
 * hashCode use all twelve fields, including the nested JobLabelBean, which has its own value
 * equality. Two entries therefore match only when every decoded value matches. @Keep stops code
 * shrinking tools from removing or renaming the class and its members.
 */
package com.quavoro.model.http.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.Objects;

@Keep
public class CompanyCollectionResponse {

    private String name;
    private String url;
    private String scale;
    private String uuid;
    private String industry;
    /**
     * A primitive int, so it is never null and stays 0 unless a value is set.
     */
    @Json(name = "intern_num")
    private int internNum;
    /**
     * Typed as String, so the JSON value under is_financing must be a string; Moshi fails to
     * decode a JSON boolean here.
     */
    @Json(name = "is_financing")
    private String isFinancing;
    /**
     * Nested object under job_label that stays null when nothing sets it; equals and hashCode
     * treat null here as an ordinary value through Objects.equals and Objects.hash.
     */
    @Json(name = "job_label")
    private JobLabelBean jobLabel;
    private String description;
    @Json(name = "keyjob")
    private String keyJob;
    @Json(name = "company_type")
    private String companyType;
    @Json(name = "company_status")
    private String companyStatus;

    @Override
    public boolean equals(Object o) {
        // Identity short cut; instanceof also returns false for null, so no separate null check is
        // needed.
        if (this == o) return true;
        if (!(o instanceof CompanyCollectionResponse)) return false;

        CompanyCollectionResponse that = (CompanyCollectionResponse) o;

        // The single primitive is compared with != first. Every reference field below goes through
        // Objects.equals, so two nulls count as equal.
        if (internNum != that.internNum) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(url, that.url)) return false;
        if (!Objects.equals(scale, that.scale)) return false;
        if (!Objects.equals(uuid, that.uuid)) return false;
        if (!Objects.equals(industry, that.industry)) return false;
        if (!Objects.equals(jobLabel, that.jobLabel)) return false;
        if (!Objects.equals(isFinancing, that.isFinancing)) return false;
        if (!Objects.equals(keyJob, that.keyJob)) return false;
        if (!Objects.equals(description, that.description)) return false;
        if (!Objects.equals(companyType, that.companyType)) return false;
        return Objects.equals(companyStatus, that.companyStatus);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the twelve fields that equals compares, so equal entries always get equal
        // hashes in a HashSet or HashMap.
        return Objects.hash(name, url, scale, uuid, industry, internNum, isFinancing, jobLabel,
                description, keyJob, companyType, companyStatus);
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDescription() {
        return description;
    }

    public String getIndustry() {
        return industry;
    }

    public int getInternNum() {
        return internNum;
    }

    public String getIsFinancing() {
        return isFinancing;
    }

    public JobLabelBean getJobLabel() {
        return jobLabel;
    }

    public String getKeyJob() {
        return keyJob;
    }

    public String getName() {
        return name;
    }

    public String getScale() {
        return scale;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInternNum(int internNum) {
        this.internNum = internNum;
    }

    public void setIsFinancing(String isFinancing) {
        this.isFinancing = isFinancing;
    }

    public void setJobLabel(JobLabelBean jobLabel) {
        this.jobLabel = jobLabel;
    }

    public void setKeyJob(String keyJob) {
        this.keyJob = keyJob;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Value type for the job_label object. Its only flag defaults to false when absent, and it has
     * no setter, so outside code can only read it.
     */
    public static class JobLabelBean {
        private boolean hasLabel;

        public boolean getHasLabel() {
            return hasLabel;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof JobLabelBean)) return false;
            return hasLabel == ((JobLabelBean) o).hasLabel;
        }

        @Override
        public int hashCode() {
            // Hashes the same single flag that equals compares, keeping the two consistent.
            return Objects.hash(hasLabel);
        }

    }
}
