/*
 * Holds one search filter entry parsed with Moshi: a string list data and the strings desc,
 * intention and key.
 */
package com.quavoro.model.http.response;

import com.squareup.moshi.Json;

import java.util.List;

public class SearchFilterResponse {

    @Json(name = "data")
    private List<String> data;
    @Json(name = "desc")
    private String desc;
    @Json(name = "intention")
    private String intention;
    /**
     * This is the only renamed field, read from the JSON key k. The other three annotations repeat
     * their field names.
     */
    @Json(name = "k")
    private String key;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
