/*
 * Models the hot-search payload parsed with Moshi as two lists: hotCompany from hot_company and
 * recommendSearchKey from recommend_search_key, each item a static nested bean. Both item types
 * carry an ad pair, adBean from ad_data and adId from ad_id, next to their own fields. Either list
 * is null if its key is missing from the JSON.
 */
package com.quavoro.model.http.response;

import com.squareup.moshi.Json;

import java.util.List;

public class SearchHotInfoResponse {

    @Json(name = "hot_company")
    private List<HotCompanyBean> hotCompany;
    @Json(name = "recommend_search_key")
    private List<RecommendSearchKeyBean> recommendSearchKey;

    public List<HotCompanyBean> getHotCompany() {
        return hotCompany;
    }

    public void setHotCompany(List<HotCompanyBean> hotCompany) {
        this.hotCompany = hotCompany;
    }

    public List<RecommendSearchKeyBean> getRecommendSearchKey() {
        return recommendSearchKey;
    }

    public void setRecommendSearchKey(List<RecommendSearchKeyBean> recommendSearchKey) {
        this.recommendSearchKey = recommendSearchKey;
    }

    /**
     * Static, so Moshi can create it by reflection. name is read from the key name and companyUuid
     * from company_uuid, while adBean and adId stay null when ad_data or ad_id is absent.
     */
    public static class HotCompanyBean {

        private String name;
        @Json(name = "company_uuid")
        private String companyUuid;
        @Json(name = "ad_data")
        private AdResponse.AdBean adBean;
        @Json(name = "ad_id")
        private String adId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyUuid() {
            return companyUuid;
        }

        public void setCompanyUuid(String companyUuid) {
            this.companyUuid = companyUuid;
        }

        public AdResponse.AdBean getAdBean() {
            return adBean;
        }

        public void setAdBean(AdResponse.AdBean adBean) {
            this.adBean = adBean;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

    }

    /**
     * icon, name, type, url and tag have no annotation and use their own names as JSON keys. Only
     * the two ad fields are renamed.
     */
    public static class RecommendSearchKeyBean {

        private String icon;
        private String name;
        private String type;
        private String url;
        private List<String> tag;

        /**
         * Uses the same ad_data and ad_id keys as HotCompanyBean. The two classes share no
         * interface, though, so each is read through its own getAdBean and getAdId.
         */
        @Json(name = "ad_data")
        private AdResponse.AdBean adBean;
        @Json(name = "ad_id")
        private String adId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public AdResponse.AdBean getAdBean() {
            return adBean;
        }

        public void setAdBean(final AdResponse.AdBean adBean) {
            this.adBean = adBean;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(final String adId) {
            this.adId = adId;
        }
    }
}
