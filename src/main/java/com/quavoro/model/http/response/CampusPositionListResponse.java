/*
 * Models a paged campus position list reply: total, pageNumber and a list of DataBean rows. Each
 * row describes one job posting with company details, salary bounds, tag lists, flag booleans and
 * a nested JobLabelBean. Moshi fills fields by name, taking the @Json value as the key where
 * present. Missing keys leave primitives at 0 or false and objects at null, so a row without
 * job_label yields a null getJobLabel. Like the company list, each row exposes an ad slot through
 * AdInfoProvider.
 */
package com.quavoro.model.http.response;

import com.quavoro.activity.job.ad.AdInfoProvider;
import com.squareup.moshi.Json;

import java.util.List;

public class CampusPositionListResponse {
    /**
     * Both counts are plain ints read straight from the reply; nothing here derives either from
     * the data list, so total can differ from data.size().
     */
    private int total;
    private int pageNumber;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One posting row; its getters and setters pass values through with no checks or conversion.
     */
    public static class DataBean implements AdInfoProvider {


        /**
         * minSalary and maxSalary arrive as two separate ints, and nothing here requires minsal <=
         * maxsal; a missing key reads as 0.
         */
        @Json(name = "maxSalary")
        private int maxsal;
        @Json(name = "minSalary")
        private int minsal;
        @Json(name = "logo")
        private String companyLogo;
        @Json(name = "company")
        private String companyName;
        @Json(name = "job")
        private String jobName;
        /**
         * The three tag lists come from different keys and are stored as received; any of them is
         * null when its key is absent.
         */
        @Json(name = "i_tags")
        private List<String> iTags;
        @Json(name = "c_tags")
        private List<String> cTags;
        @Json(name = "hope_you")
        private List<String> custom_tags;
        @Json(name = "date")
        private String pubTime;
        /**
         * Boolean fields named isX get bean-style getters such as isIsHr and isIsView; Moshi reads
         * fields, not getters, so these names do not affect parsing.
         */
        @Json(name = "is_hr")
        private boolean isHr;
        @Json(name = "is_view")
        private boolean isView;
        @Json(name = "xiaozhao_type")
        private int xiaozhaoType;
        private String industry;
        private String city;
        private String scale;
        private String stype;
        /**
         * The stock_status key lands in a field named ipo.
         */
        @Json(name = "stock_status")
        private String ipo;
        /**
         * The key is "new", a Java keyword that cannot be a field name, so it is mapped onto
         * isNewX.
         */
        @Json(name = "new")
        private boolean isNewX;
        private boolean fast;
        private boolean top;
        private String uuid;
        /**
         * c_uuid is kept apart from uuid; the row holds both identifiers side by side.
         */
        @Json(name = "c_uuid")
        private String cUuid;
        private boolean deliver;
        private boolean invite;
        @Json(name = "linkedin_num")
        private int linkedinNum;
        /**
         * month_num maps to internshipDuration and dayPerWeek to daysPerWeek; both are ints that
         * stay 0 when absent.
         */
        @Json(name = "month_num")
        private int internshipDuration;
        @Json(name = "dayPerWeek")
        private int daysPerWeek;
        @Json(name = "mxa_data")
        private String eventData;
        @Json(name = "salary_desc")
        private String salaryDesc;
        /**
         * Decoded through JobLabelBean's own field mapping; it stays null when the key is missing,
         * so a caller must null-check before reading its flags.
         */
        @Json(name = "job_label")
        private JobLabelBean jobLabel;
        private AdResponse.AdBean adInfo;


        /**
         * Fulfils AdInfoProvider by returning the stored ad slot as is, null when unset.
         */
        @Override
        public AdResponse.AdBean getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdResponse.AdBean adInfo) {
            this.adInfo = adInfo;
        }

        public String getSalaryDesc() {
            return salaryDesc;
        }

        public void setSalaryDesc(String salaryDesc) {
            this.salaryDesc = salaryDesc;
        }

        public JobLabelBean getJobLabel() {
            return jobLabel;
        }

        public void setJobLabel(JobLabelBean jobLabel) {
            this.jobLabel = jobLabel;
        }

        public String getEventData() {
            return eventData;
        }

        public void setEventData(String eventData) {
            this.eventData = eventData;
        }

        public List<String> getITags() {
            return iTags;
        }

        public void setITags(List<String> iTags) {
            this.iTags = iTags;
        }

        public List<String> getCTags() {
            return cTags;
        }

        public void setCTags(List<String> cTags) {
            this.cTags = cTags;
        }

        public List<String> getCustom_tags() {
            return custom_tags;
        }

        public void setCustom_tags(List<String> custom_tags) {
            this.custom_tags = custom_tags;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public boolean isIsHr() {
            return isHr;
        }

        public void setIsHr(boolean isHr) {
            this.isHr = isHr;
        }

        public int getDaysPerWeek() {
            return daysPerWeek;
        }

        public void setDaysPerWeek(int daysPerWeek) {
            this.daysPerWeek = daysPerWeek;
        }

        public int getInternshipDuration() {
            return internshipDuration;
        }

        public void setInternshipDuration(int internshipDuration) {
            this.internshipDuration = internshipDuration;
        }

        public String getCUuid() {
            return cUuid;
        }

        public void setCUuid(String cUuid) {
            this.cUuid = cUuid;
        }

        public int getXiaozhaoType() {
            return xiaozhaoType;
        }

        public void setXiaozhaoType(int xiaozhaoType) {
            this.xiaozhaoType = xiaozhaoType;
        }

        public int getLinkedinNum() {
            return linkedinNum;
        }

        public void setLinkedinNum(int linkedinNum) {
            this.linkedinNum = linkedinNum;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getMaxsal() {
            return maxsal;
        }

        public void setMaxsal(int maxsal) {
            this.maxsal = maxsal;
        }

        public int getMinsal() {
            return minsal;
        }

        public void setMinsal(int minsal) {
            this.minsal = minsal;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public boolean isInvite() {
            return invite;
        }

        public void setInvite(boolean invite) {
            this.invite = invite;
        }

        public boolean isDeliver() {
            return deliver;
        }

        public void setDeliver(boolean deliver) {
            this.deliver = deliver;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getIpo() {
            return ipo;
        }

        public void setIpo(String ipo) {
            this.ipo = ipo;
        }

        public boolean isFast() {
            return fast;
        }

        public void setFast(boolean fast) {
            this.fast = fast;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        public boolean isIsView() {
            return isView;
        }

        public void setIsView(boolean isView) {
            this.isView = isView;
        }

        public boolean isNewX() {
            return isNewX;
        }

        /**
         * This setter drops the Is prefix (setNewX), unlike setIsHr and setIsView, so setter names
         * differ in style between fields.
         */
        public void setNewX(boolean newX) {
            isNewX = newX;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Five label flags decoded from is_* keys; each stays false when its key is absent, so an
         * empty object gives all five false.
         */
        public static class JobLabelBean{
            @Json(name = "is_quick")
            private boolean isQuick;
            /**
             * is_ji is stored as isUrgent.
             */
            @Json(name = "is_ji")
            private boolean isUrgent;
            @Json(name = "is_hirer")
            private boolean isHirer;
            @Json(name = "is_rpo")
            private boolean isRPO;
            @Json(name = "is_double_selection")
            private boolean isDoubleSelection;

            public boolean isIsQuick() {
                return isQuick;
            }

            public void setIsQuick(boolean isQuick) {
                this.isQuick = isQuick;
            }

            public boolean isIsUrgent() {
                return isUrgent;
            }

            public void setIsUrgent(boolean isUrgent) {
                this.isUrgent = isUrgent;
            }

            /**
             * isHirer and isDoubleSelection use single-is getters and prefixless setters, while
             * the other three flags keep isIs and setIs names.
             */
            public boolean isHirer() {
                return isHirer;
            }

            public void setHirer(boolean hirer) {
                isHirer = hirer;
            }

            public boolean isIsRPO() {
                return isRPO;
            }

            public void setIsRPO(boolean isRPO) {
                this.isRPO = isRPO;
            }

            public boolean isDoubleSelection() {
                return isDoubleSelection;
            }

            public void setDoubleSelection(boolean doubleSelection) {
                isDoubleSelection = doubleSelection;
            }
        }
    }
}
