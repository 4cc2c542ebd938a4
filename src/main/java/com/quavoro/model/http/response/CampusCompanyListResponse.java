/*
 * Models a campus company list reply as a list of DataBean rows, which Moshi fills by field, using
 * the @Json value as the key where present and the Java field name otherwise. Each row also
 * carries an ad slot exposed through AdInfoProvider. Keys absent from the JSON leave fields at
 * Java defaults: null for strings and lists, 0 for the int fields.
 */
package com.quavoro.model.http.response;

import com.quavoro.activity.job.ad.AdInfoProvider;
import com.squareup.moshi.Json;

import java.util.List;

public class CampusCompanyListResponse {

    /**
     * Stays null when the JSON has no data key; nothing here substitutes an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements AdInfoProvider{

        /**
         * Static final int constants are inlined at compile time into code that reads them.
         */
        public static final int STATUS_NORMAL = 0;
        public static final int STATUS_END_LATER = 5;
        public static final int STATUS_END = 9;
        /**
         * Compare these with equals, not ==, since strings decoded from JSON are separate
         * instances.
         */
        public static final String COMPANY_TYPE_SELF = "company";
        public static final String COMPANY_TYPE_XIAO_ZHAO = "xz_company";

        @Json(name = "xz_company_uuid")
        private String companyUuid;
        @Json(name = "chapter_title")
        private String companyName;
        @Json(name = "company_logo")
        private String companyLogo;
        @Json(name = "company_type")
        private String companyType;
        private String scale;
        private String stype;
        private String industry;
        private String ipo;
        /**
         * A list here, unlike the single city string in CampusPositionListResponse.DataBean.
         */
        private List<String> city;
        @Json(name = "interns_num")
        private int internsNum;
        @Json(name = "linkedin_num")
        private int linkedinNum;
        @Override
        public AdResponse.AdBean getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdResponse.AdBean adInfo) {
            this.adInfo = adInfo;
        }

        private AdResponse.AdBean adInfo;
        @Json(name = "apply_time")
        private String applyTime;
        /**
         * mxa_data is kept as one raw string; nothing here parses it.
         */
        @Json(name = "mxa_data")
        private String eventData;
        @Json(name = "simple_name")
        private String simpleName;
        /**
         * A missing overtime_status key leaves 0, the same value as STATUS_NORMAL.
         */
        @Json(name = "overtime_status")
        private int overtimeStatus;

        public int getOvertimeStatus() {
            return overtimeStatus;
        }

        public void setOvertimeStatus(int overtimeStatus) {
            this.overtimeStatus = overtimeStatus;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public String getEventData() {
            return eventData;
        }

        public void setEventData(String eventData) {
            this.eventData = eventData;
        }

        public String getCompanyUuid() {
            return companyUuid;
        }

        public void setCompanyUuid(String companyUuid) {
            this.companyUuid = companyUuid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIpo() {
            return ipo;
        }

        public void setIpo(String ipo) {
            this.ipo = ipo;
        }

        public List<String> getCity() {
            return city;
        }

        public void setCity(List<String> city) {
            this.city = city;
        }

        public int getInternsNum() {
            return internsNum;
        }

        public void setInternsNum(int internsNum) {
            this.internsNum = internsNum;
        }

        public int getLinkedinNum() {
            return linkedinNum;
        }

        public void setLinkedinNum(int linkedinNum) {
            this.linkedinNum = linkedinNum;
        }
    }
}
