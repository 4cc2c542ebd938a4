/*
 * Models an intern search result parsed with Moshi: an int total plus a list of SearchResultBean
 * items, each combining company fields, job fields and optional nested objects. The items
 * implement HasTvInfo and AdInfoProvider, so code typed against those interfaces reaches tvInfo
 * and adInfo through getTvInfo and getAdInfo. The nested Course and JobLabelBean objects are read
 * from the course and job_label keys. @Json maps snake_case keys onto fields, fields without it
 * use their own names, and a missing key leaves its field at null, 0 or false.
 */
package com.quavoro.model.http.response;

import androidx.annotation.Nullable;

import com.quavoro.activity.job.ad.AdInfoProvider;
import com.quavoro.activity.job.video.HasTvInfo;
import com.squareup.moshi.Json;

import java.util.List;

public class SearchInternResponse {

    /**
     * Both stay at their defaults, 0 and null, when absent from the JSON.
     */
    private int total;
    private List<SearchResultBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SearchResultBean> getData() {
        return data;
    }

    public void setData(List<SearchResultBean> data) {
        this.data = data;
    }

    public static class SearchResultBean implements HasTvInfo, AdInfoProvider{
        private AdResponse.AdBean adInfo;

        /**
         * eventData comes from the item's own mxa_data key. Course has a separate mxaData field
         * for the mxa_data key inside the course object.
         */
        @Json(name = "mxa_data")
        private String eventData;
        @Json(name = "c_desc")
        private String cDesc;
        private String city;
        private String company;
        @Json(name = "company_uuid")
        private String companyUuid;
        /**
         * Read from the hope_you key, not custom_tags. getCustom_tags and setCustom_tags keep the
         * field's underscore name.
         */
        @Json(name = "hope_you")
        private List<String> custom_tags;
        private String date;
        /**
         * dayPerWeek, maxSalary and minSalary are unannotated, so their JSON keys are camelCase
         * exactly as written. A key spelled max_salary would not match, and the field would stay
         * 0.
         */
        private int dayPerWeek;
        /**
         * delivered, fast and top use their own names as keys and read false when absent.
         */
        private boolean delivered;
        private boolean fast;
        private String ftype;
        private String industry;
        @Json(name = "intern_num")
        private int internNum;
        /**
         * The field isHr and the method isHr() share a name, which Java allows because fields and
         * methods have separate namespaces. The same holds for isView and isView().
         */
        @Json(name = "is_hr")
        private boolean isHr;
        @Json(name = "is_on_stock")
        private boolean isOnStock;
        @Json(name = "is_view")
        private boolean isView;
        private String job;
        /**
         * Parsed as a nested JobLabelBean from job_label. A JSON null or a missing key leaves it
         * null.
         */
        @Json(name = "job_label")
        private JobLabelBean jobLabel;
        @Json(name = "linkedin_num")
        private int linkedinNum;
        private String logo;
        private int maxSalary;
        private int minSalary;
        @Json(name = "month_num")
        private int monthNum;
        /**
         * new is a Java keyword and cannot name a field, so newX carries the JSON key new. isNewX
         * and setNewX access it.
         */
        @Json(name = "new")
        private boolean newX;
        @Json(name = "salary_desc")
        private String salaryDesc;
        private String scale;
        @Json(name = "stock_status")
        private String stockStatus;
        /**
         * This annotation repeats the field name, so it does not change the key.
         */
        @Json(name = "stype")
        private String stype;
        private boolean top;
        private TvInfoBean tvInfo;
        private String uuid;
        /**
         * Read from xiaozhao_type as an int, or 0 when absent.
         */
        @Json(name = "xiaozhao_type")
        private int xiaozhaoType;

        @Json(name = "c_tags")
        private List<String> cTags;
        @Json(name = "course")
        private Course course;

        @Nullable
        public Course getCourse() {
            return course;
        }

        public void setCourse(Course course) {
            this.course = course;
        }

        public String getEventData() {
            return eventData;
        }

        public void setEventData(final String eventData) {
            this.eventData = eventData;
        }

        /**
         * Implements HasTvInfo and returns null when the item had no tvInfo key.
         */
        @Override
        public TvInfoBean getTvInfo() {
            return tvInfo;
        }

        public void setTvInfo(final TvInfoBean tvInfo) {
            this.tvInfo = tvInfo;
        }

        /**
         * Implements AdInfoProvider and returns null when the item had no adInfo key.
         */
        @Override
        public AdResponse.AdBean getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(final AdResponse.AdBean adInfo) {
            this.adInfo = adInfo;
        }

        public String getCDesc() {
            return cDesc;
        }

        public void setCDesc(String cDesc) {
            this.cDesc = cDesc;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCompanyUuid() {
            return companyUuid;
        }

        public void setCompanyUuid(String companyUuid) {
            this.companyUuid = companyUuid;
        }

        public List<String> getCustom_tags() {
            return custom_tags;
        }

        public void setCustom_tags(List<String> custom_tags) {
            this.custom_tags = custom_tags;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDayPerWeek() {
            return dayPerWeek;
        }

        public void setDayPerWeek(int dayPerWeek) {
            this.dayPerWeek = dayPerWeek;
        }

        public boolean isDelivered() {
            return delivered;
        }

        public void setDelivered(boolean delivered) {
            this.delivered = delivered;
        }

        public boolean isFast() {
            return fast;
        }

        public void setFast(boolean fast) {
            this.fast = fast;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public int getInternNum() {
            return internNum;
        }

        public void setInternNum(int internNum) {
            this.internNum = internNum;
        }

        public boolean isHr() {
            return isHr;
        }

        public void setHr(boolean hr) {
            isHr = hr;
        }

        public boolean isIsOnStock() {
            return isOnStock;
        }

        public void setIsOnStock(boolean isOnStock) {
            this.isOnStock = isOnStock;
        }

        public boolean isView() {
            return isView;
        }

        public void setView(boolean view) {
            isView = view;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public JobLabelBean getJobLabel() {
            return jobLabel;
        }

        public void setJobLabel(JobLabelBean jobLabel) {
            this.jobLabel = jobLabel;
        }

        public int getLinkedinNum() {
            return linkedinNum;
        }

        public void setLinkedinNum(int linkedinNum) {
            this.linkedinNum = linkedinNum;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getMaxSalary() {
            return maxSalary;
        }

        public void setMaxSalary(int maxSalary) {
            this.maxSalary = maxSalary;
        }

        public int getMinSalary() {
            return minSalary;
        }

        public void setMinSalary(int minSalary) {
            this.minSalary = minSalary;
        }

        public int getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(int monthNum) {
            this.monthNum = monthNum;
        }

        /**
         * For an item {"new": true} this returns true. For an item without the key it returns
         * false.
         */
        public boolean isNewX() {
            return newX;
        }

        public void setNewX(boolean newX) {
            this.newX = newX;
        }

        public String getSalaryDesc() {
            return salaryDesc;
        }

        public void setSalaryDesc(String salaryDesc) {
            this.salaryDesc = salaryDesc;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getStockStatus() {
            return stockStatus;
        }

        public void setStockStatus(String stockStatus) {
            this.stockStatus = stockStatus;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getXiaozhaoType() {
            return xiaozhaoType;
        }

        public void setXiaozhaoType(int xiaozhaoType) {
            this.xiaozhaoType = xiaozhaoType;
        }

        /**
         * Read from c_tags. The stored list itself is returned, not a copy.
         */
        public List<String> getCTags() {
            return cTags;
        }

        public void setCTags(List<String> cTags) {
            this.cTags = cTags;
        }

        /**
         * Static nested object read from the item's course key. url comes from connect_app and
         * picUrl from pic_url, while paperwork and mxaData use the keys paperwork and mxa_data.
         */
        public static class Course {

            @Json(name = "connect_app")
            private String url;
            @Json(name = "paperwork")
            private String paperwork;
            @Json(name = "pic_url")
            private String picUrl;
            @Json(name = "mxa_data")
            private String mxaData;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPaperwork() {
                return paperwork;
            }

            public void setPaperwork(String paperwork) {
                this.paperwork = paperwork;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMxaData() {
                return mxaData;
            }

            public void setMxaData(String mxaData) {
                this.mxaData = mxaData;
            }
        }

        /**
         * Static nested object from job_label holding five flags, each read from an is_-prefixed
         * key and false when that key is missing. If job_label itself is missing, getJobLabel
         * returns null rather than an object of false flags.
         */
        public static class JobLabelBean {

            @Json(name = "is_double_selection")
            private boolean isDoubleSelection;
            @Json(name = "is_hirer")
            private boolean isHirer;
            @Json(name = "is_rpo")
            private boolean isRPO;
            @Json(name = "is_ji")
            private boolean isJi;
            @Json(name = "is_quick")
            private boolean isQuick;

            public boolean isDoubleSelection() {
                return isDoubleSelection;
            }

            public void setDoubleSelection(boolean doubleSelection) {
                isDoubleSelection = doubleSelection;
            }

            public boolean isHirer() {
                return isHirer;
            }

            public void setHirer(boolean hirer) {
                isHirer = hirer;
            }

            /**
             * The accessors for isRPO are isIsRPO and setIsRPO, while the other four flags drop
             * the is prefix, as in isHirer and setHirer.
             */
            public boolean isIsRPO() {
                return isRPO;
            }

            public void setIsRPO(final boolean RPO) {
                isRPO = RPO;
            }

            public boolean isJi() {
                return isJi;
            }

            public void setJi(boolean ji) {
                isJi = ji;
            }

            public boolean isQuick() {
                return isQuick;
            }

            public void setQuick(boolean quick) {
                isQuick = quick;
            }
        }
    }
}
