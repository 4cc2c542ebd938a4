/*
 * Holds one industry category decoded from JSON, a category string plus a detail list, and carries
 * a selection flag so it can serve as a SingleChoiceHelper.Selectable.
 */
package com.quavoro.model.http.response;

import androidx.annotation.Keep;

import com.quavoro.base.SingleChoiceHelper;
import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class IndustryResponse implements SingleChoiceHelper.Selectable {

    @Json(name = "category")
    private String category;

    @Json(name = "detail")
    private List<CategoryBean> detail;
    /**
     * transient, so Moshi neither reads nor writes it. It is false after each decode, and only
     * setSelected changes it.
     */
    private transient boolean isSelected;

    public String getCategory() {
        return category;
    }

    public List<CategoryBean> getDetail() {
        return detail;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDetail(List<CategoryBean> detail) {
        this.detail = detail;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static class CategoryBean {

    }
}
