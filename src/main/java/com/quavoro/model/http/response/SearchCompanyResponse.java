/*
 * Models a company search result parsed with Moshi: an int total and a list data of
 * SearchResultBean items. @Json annotations map snake_case JSON keys onto camelCase fields, and
 * fields without one use their own name as the key. Each item also implements AdInfoProvider,
 * exposing through getAdInfo the ad object read from the adInfo key.
 */
package com.quavoro.model.http.response;

import com.quavoro.activity.job.ad.AdInfoProvider;
import com.squareup.moshi.Json;

import java.util.List;

public class SearchCompanyResponse {

    /**
     * If the JSON lacks the key, total stays 0 and data stays null, because Moshi's reflective
     * adapter leaves missing fields at their defaults. Callers must check data for null.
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

    /**
     * The class is static nested, which Moshi's reflective adapter needs. It cannot create a
     * non-static inner class, so removing static would make parsing fail.
     */
    public static class SearchResultBean implements AdInfoProvider{
        @Json(name = "c_desc")
        private String cDesc;
        private String city;
        private String company;
        @Json(name = "company_type")
        private String companyType;
        @Json(name = "company_uuid")
        private String companyUuid;
        private String industry;
        @Json(name = "intern_num")
        private int internNum;
        /**
         * isOnStock and isView come from is_on_stock and is_view and read false when absent. Their
         * accessors are isIsOnStock and isIsView.
         */
        @Json(name = "is_on_stock")
        private boolean isOnStock;
        @Json(name = "is_view")
        private boolean isView;
        private String logo;
        @Json(name = "relate_num")
        private int relateNum;
        private String scale;
        @Json(name = "stock_status")
        private String stockStatus;
        private String stype;

        /**
         * Read from c_tags. getCTags returns that same list, or null if the key was absent.
         */
        @Json(name = "c_tags")
        private List<String> cTags;

        /**
         * Read from the JSON key mxa_data, not eventData. Renaming the annotation would leave the
         * field null.
         */
        @Json(name = "mxa_data")
        private String eventData;

        private AdResponse.AdBean adInfo;

        public String getEventData() {
            return eventData;
        }

        public void setEventData(final String eventData) {
            this.eventData = eventData;
        }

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

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCompanyUuid() {
            return companyUuid;
        }

        public void setCompanyUuid(String companyUuid) {
            this.companyUuid = companyUuid;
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

        public boolean isIsOnStock() {
            return isOnStock;
        }

        public void setIsOnStock(boolean isOnStock) {
            this.isOnStock = isOnStock;
        }

        public boolean isIsView() {
            return isView;
        }

        public void setIsView(boolean isView) {
            this.isView = isView;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getRelateNum() {
            return relateNum;
        }

        public void setRelateNum(int relateNum) {
            this.relateNum = relateNum;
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

        public List<String> getCTags() {
            return cTags;
        }

        public void setCTags(List<String> cTags) {
            this.cTags = cTags;
        }
    }
}
