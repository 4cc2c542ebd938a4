/*
 * Models a response with a title, an award and a list of options, parsed by Moshi with option_list
 * and link_url mapped from snake_case keys. The outer class is not Parcelable, but each nested
 * bean is, so an award or a single option can travel on its own through a Parcel, such as inside a
 * Bundle. Each bean's writeToParcel and its Parcel constructor handle the same fields in the same
 * order.
 */
package com.quavoro.model.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.List;

public class LeadsOptionResponse {

    private String title;
    private AwardBean award;
    @Json(name = "option_list")
    private List<OptionBean> optionList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    public List<OptionBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionBean> optionList) {
        this.optionList = optionList;
    }

    public static class AwardBean implements Parcelable {

        private String name;
        private String description;
        @Json(name = "link_url")
        private String linkUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order name, description, linkUrl must match the reads in the Parcel
            // constructor, or the fields would come back holding each other's values.
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeString(this.linkUrl);
        }

        public AwardBean() {
        }

        protected AwardBean(Parcel in) {
            this.name = in.readString();
            this.description = in.readString();
            this.linkUrl = in.readString();
        }

        /**
         * Android looks up this field by the exact name CREATOR when it rebuilds an AwardBean from
         * a Parcel.
         */
        public static final Parcelable.Creator<AwardBean> CREATOR = new Parcelable.Creator<AwardBean>() {
            @Override
            public AwardBean createFromParcel(Parcel source) {
                return new AwardBean(source);
            }

            @Override
            public AwardBean[] newArray(int size) {
                return new AwardBean[size];
            }
        };
    }

    public static class OptionBean implements Parcelable {
        /**
         * These are the expected values of haveIntention. The field is a plain int, so other
         * values pass through unchecked, and 0 means the key was absent.
         */
        public static final int HAVE_INTENTION = 1;
        public static final int NO_INTENTION = 2;

        @Json(name = "intention_id")
        private int intentionId;
        private String option;
        @Json(name = "have_intention")
        private int haveIntention;

        public int getIntentionId() {
            return intentionId;
        }

        public void setIntentionId(int intentionId) {
            this.intentionId = intentionId;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public int getHaveIntention() {
            return haveIntention;
        }

        public void setHaveIntention(int haveIntention) {
            this.haveIntention = haveIntention;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The layout is int, string, int, and the constructor below must read them in the same
            // order.
            dest.writeInt(this.intentionId);
            dest.writeString(this.option);
            dest.writeInt(this.haveIntention);
        }

        public OptionBean() {
        }

        protected OptionBean(Parcel in) {
            this.intentionId = in.readInt();
            this.option = in.readString();
            this.haveIntention = in.readInt();
        }

        public static final Parcelable.Creator<OptionBean> CREATOR = new Parcelable.Creator<OptionBean>() {
            @Override
            public OptionBean createFromParcel(Parcel source) {
                return new OptionBean(source);
            }

            @Override
            public OptionBean[] newArray(int size) {
                return new OptionBean[size];
            }
        };
    }
}
