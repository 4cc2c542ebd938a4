/*
 * Holds a JSON ad response as lists of ad entries, one list per key, laid out for name-based
 * mapping with Moshi @Json and Gson @Expose annotations and read back through plain getters and
 * setters. The nested AdBean carries one ad's text fields as parsed, plus playback and layout
 * state kept on the object itself, and fromNewAdBean can build one from the model AdBean. Its
 * equals and hashCode cover the parsed fields and that local state, but not the two test-id
 * integers.
 */
package com.quavoro.baselibrary.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.Objects;

@Keep
public class AdResponse {

    /**
     * With no annotation, each list field binds to the JSON key spelled exactly like it and stays
     * null when that key is missing, since none of these fields has an initializer.
     */
    private List<AdBean> P_10_11;

    private List<AdBean> P_10_12;

    @Json(name = "P_10_16")
    private List<AdBean> P_10_16;

    private List<AdBean> P_10_20;

    private List<AdBean> P_10_21;

    private List<AdBean> P_10_22;

    private List<AdBean> P_10_23;

    private List<AdBean> P_10_24;

    private List<AdBean> P_10_25;

    private List<AdBean> P_10_26;

    private List<AdBean> P_10_28;

    private List<AdBean> P_10_3;

    private List<AdBean> P_10_4;

    private List<AdBean> P_10_42;

    private List<AdBean> P_10_44;

    private List<AdBean> P_10_6;

    private List<AdBean> P_10_7;

    private List<AdBean> P_10_9;

    private List<AdBean> P_15_10;

    private List<AdBean> P_15_11;

    private List<AdBean> P_15_12;

    private List<AdBean> P_50_1;

    private List<AdBean> P_50_2;

    private List<AdBean> P_50_3;

    private List<AdBean> P_50_4;

    private List<AdBean> P_50_5;

    /**
     * Describes a single ad entry and is marked deprecated, so uses of it raise compiler warnings;
     * fromNewAdBean builds one from the model AdBean.
     */
    @Keep
    @Deprecated
    public static class AdBean {

        /**
         * These three public constants are values meant for the type field; nothing in this class
         * compares against them.
         */
        public static final String TYPE_IMG = "img";

        public static final String TYPE_GIF = "gif";

        public static final String TYPE_VIDEO = "video";

        private String campaign_type;

        private String campaign_uuid;

        private String hideimg;

        private String link;

        private String extend;

        private String img;

        private String redirect;

        private String title;

        private String type;

        private String desc;

        private String position;

        /**
         * materialTime is held as text, and fromNewAdBean turns the model's value into a String to
         * fill it.
         */
        @Json(name = "material_time")
        private String materialTime;

        @Json(name = "material_type")
        private String materialType;

        @Json(name = "cover_img")
        private String coverImg;

        @Json(name = "position_id")
        private String positionId;

        /**
         * Both integers start at 0 and keep that value when the JSON omits their keys, as long as
         * the object is created through its no-argument constructor.
         */
        @Json(name = "ab_test_id")
        private int abTestId = 0;

        @Json(name = "ab_test_group_id")
        private int abTestGroupId = 0;

        @Expose
        private boolean isLarge;

        @Expose
        private boolean isComplete;

        @Expose
        private long playPosition;

        public int getAbTestGroupId() {
            return abTestGroupId;
        }

        public int getAbTestId() {
            return abTestId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public long getPlayPosition() {
            return playPosition;
        }

        public boolean isLarge() {
            return isLarge;
        }

        public boolean isComplete() {
            return isComplete;
        }

        /**
         * abTestId and abTestGroupId take no part in equals or hashCode, so setting them never
         * changes how a bean compares or hashes.
         */
        public void setAbTestGroupId(int abTestGroupId) {
            this.abTestGroupId = abTestGroupId;
        }

        public void setAbTestId(int abTestId) {
            this.abTestId = abTestId;
        }

        /**
         * isComplete, isLarge and playPosition do take part in equals and hashCode, so changing
         * them while the bean is a key in a hash-based set or map makes later lookups miss it.
         */
        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setLarge(boolean large) {
            isLarge = large;
        }

        public void setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
        }

        /**
         * String getters return the stored value as is, which is null for any key the JSON lacked.
         */
        public String getCampaign_type() {
            return campaign_type;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public void setCampaign_type(String campaign_type) {
            this.campaign_type = campaign_type;
        }

        public String getCampaign_uuid() {
            return campaign_uuid;
        }

        public void setCampaign_uuid(String campaign_uuid) {
            this.campaign_uuid = campaign_uuid;
        }

        public String getHideimg() {
            return hideimg;
        }

        public void setHideimg(String hideimg) {
            this.hideimg = hideimg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMaterialType() {
            return materialType;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        public String getMaterialTime() {
            return materialTime;
        }

        public void setMaterialTime(String materialTime) {
            this.materialTime = materialTime;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * Copies fourteen text fields from the model bean; coverImg, both test ids, isLarge,
         * isComplete and playPosition keep their defaults, and a null argument throws
         * NullPointerException at the first getter call.
         */
        public static AdBean fromNewAdBean(com.quavoro.baselibrary.model.AdBean bean) {
            AdBean adBean = new AdBean();
            adBean.campaign_type = bean.getCampaignType();
            adBean.campaign_uuid = bean.getCampaignUuid();
            adBean.hideimg = bean.getHideimg();
            adBean.link = bean.getLink();
            adBean.extend = bean.getExtend();
            adBean.img = bean.getImg();
            adBean.redirect = bean.getRedirect();
            adBean.title = bean.getTitle();
            adBean.type = bean.getType();
            adBean.desc = bean.getDesc();
            adBean.materialType = bean.getMaterialType();
            // String.valueOf renders the model's material time as text; if it returned a null
            // reference, the field would get the four-letter text null rather than null itself.
            adBean.materialTime = String.valueOf(bean.getMaterialTime());
            adBean.positionId = bean.getPositionId();
            adBean.position = bean.getPosition();
            return adBean;
        }

        /**
         * Compares eighteen fields, namely the fourteen copied text fields, coverImg and the three
         * local state values, and leaves out abTestId and abTestGroupId.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Because of the getClass test, an instance of a subclass never equals a plain AdBean,
            // even with the same field values.
            if (o == null || getClass() != o.getClass()) return false;
            AdBean adBean = (AdBean) o;
            // Example: two beans parsed from the same JSON but given abTestId 1 and 2 are equal,
            // while the same pair given playPosition 0 and 5000 is not.
            return isLarge == adBean.isLarge && playPosition == adBean.playPosition && isComplete == adBean.isComplete && Objects.equals(campaign_type, adBean.campaign_type) && Objects.equals(campaign_uuid, adBean.campaign_uuid) && Objects.equals(hideimg, adBean.getHideimg()) && Objects.equals(link, adBean.getLink()) && Objects.equals(extend, adBean.getExtend()) && Objects.equals(img, adBean.getImg()) && Objects.equals(redirect, adBean.getRedirect()) && Objects.equals(title, adBean.getTitle()) && Objects.equals(type, adBean.getType()) && Objects.equals(desc, adBean.getDesc()) && Objects.equals(materialType, adBean.getMaterialType()) && Objects.equals(materialTime, adBean.getMaterialTime()) && Objects.equals(positionId, adBean.getPositionId()) && Objects.equals(position, adBean.getPosition()) && Objects.equals(coverImg, adBean.coverImg);
        }

        /**
         * Hashes the same eighteen fields that equals compares, so equal beans always share a hash
         * code.
         */
        @Override
        public int hashCode() {
            return Objects.hash(campaign_type, campaign_uuid, hideimg, link, extend, img, redirect, title, type, desc, materialType, materialTime, positionId, position, coverImg, isLarge, playPosition, isComplete);
        }
    }

    /**
     * Each list getter hands back the stored reference, not a copy, so changes made through it
     * show up in this response; the result is null when the key was absent.
     */
    public List<AdBean> getP_10_11() {
        return P_10_11;
    }

    public List<AdBean> getP_10_12() {
        return P_10_12;
    }

    public List<AdBean> getP_10_16() {
        return P_10_16;
    }

    public List<AdBean> getP_10_20() {
        return P_10_20;
    }

    public List<AdBean> getP_10_21() {
        return P_10_21;
    }

    public List<AdBean> getP_10_22() {
        return P_10_22;
    }

    public List<AdBean> getP_10_23() {
        return P_10_23;
    }

    public List<AdBean> getP_10_24() {
        return P_10_24;
    }

    public List<AdBean> getP_10_25() {
        return P_10_25;
    }

    public List<AdBean> getP_10_26() {
        return P_10_26;
    }

    public List<AdBean> getP_10_28() {
        return P_10_28;
    }

    public List<AdBean> getP_10_3() {
        return P_10_3;
    }

    public List<AdBean> getP_10_4() {
        return P_10_4;
    }

    public List<AdBean> getP_10_42() {
        return P_10_42;
    }

    public List<AdBean> getP_10_44() {
        return P_10_44;
    }

    public List<AdBean> getP_10_6() {
        return P_10_6;
    }

    public List<AdBean> getP_10_7() {
        return P_10_7;
    }

    public List<AdBean> getP_10_9() {
        return P_10_9;
    }

    public List<AdBean> getP_15_10() {
        return P_15_10;
    }

    public List<AdBean> getP_15_11() {
        return P_15_11;
    }

    public List<AdBean> getP_15_12() {
        return P_15_12;
    }

    public List<AdBean> getP_50_1() {
        return P_50_1;
    }

    public List<AdBean> getP_50_2() {
        return P_50_2;
    }

    public List<AdBean> getP_50_3() {
        return P_50_3;
    }

    public List<AdBean> getP_50_4() {
        return P_50_4;
    }

    public List<AdBean> getP_50_5() {
        return P_50_5;
    }

    /**
     * Each list setter stores the given reference as is, null included, and replaces the previous
     * list.
     */
    public void setP_10_11(List<AdBean> p_10_11) {
        P_10_11 = p_10_11;
    }

    public void setP_10_12(List<AdBean> p_10_12) {
        P_10_12 = p_10_12;
    }

    public void setP_10_16(List<AdBean> p_10_16) {
        P_10_16 = p_10_16;
    }

    public void setP_10_20(List<AdBean> p_10_20) {
        P_10_20 = p_10_20;
    }

    public void setP_10_21(List<AdBean> p_10_21) {
        P_10_21 = p_10_21;
    }

    public void setP_10_22(List<AdBean> p_10_22) {
        P_10_22 = p_10_22;
    }

    public void setP_10_23(List<AdBean> p_10_23) {
        P_10_23 = p_10_23;
    }

    public void setP_10_24(List<AdBean> p_10_24) {
        P_10_24 = p_10_24;
    }

    public void setP_10_25(List<AdBean> p_10_25) {
        P_10_25 = p_10_25;
    }

    public void setP_10_26(List<AdBean> p_10_26) {
        P_10_26 = p_10_26;
    }

    public void setP_10_28(List<AdBean> p_10_28) {
        P_10_28 = p_10_28;
    }

    public void setP_10_3(List<AdBean> p_10_3) {
        P_10_3 = p_10_3;
    }

    public void setP_10_4(List<AdBean> p_10_4) {
        P_10_4 = p_10_4;
    }

    public void setP_10_42(List<AdBean> p_10_42) {
        P_10_42 = p_10_42;
    }

    public void setP_10_44(List<AdBean> p_10_44) {
        P_10_44 = p_10_44;
    }

    public void setP_10_6(List<AdBean> p_10_6) {
        P_10_6 = p_10_6;
    }

    public void setP_10_7(List<AdBean> p_10_7) {
        P_10_7 = p_10_7;
    }

    public void setP_10_9(List<AdBean> p_10_9) {
        P_10_9 = p_10_9;
    }

    public void setP_15_10(List<AdBean> p_15_10) {
        P_15_10 = p_15_10;
    }

    public void setP_15_11(List<AdBean> p_15_11) {
        P_15_11 = p_15_11;
    }

    public void setP_15_12(List<AdBean> p_15_12) {
        P_15_12 = p_15_12;
    }

    public void setP_50_1(List<AdBean> p_50_1) {
        P_50_1 = p_50_1;
    }

    public void setP_50_2(List<AdBean> p_50_2) {
        P_50_2 = p_50_2;
    }

    public void setP_50_3(List<AdBean> p_50_3) {
        P_50_3 = p_50_3;
    }

    public void setP_50_4(List<AdBean> p_50_4) {
        P_50_4 = p_50_4;
    }

    public void setP_50_5(List<AdBean> p_50_5) {
        P_50_5 = p_50_5;
    }
}
