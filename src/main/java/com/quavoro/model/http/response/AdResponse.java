/*
 * Data holder that a JSON parser fills with one list of AdBean per response key, each key read
 * into the field with the same P_ name, with a getter and setter for each list. AdBean holds one
 * ad's string fields, the integers abTestId and abTestGroupId, and three client-side flags. It can
 * also be built from the baselibrary AdBean through fromNewAdBean. Its equals and hashCode cover
 * the same eighteen fields, so equal beans hash alike in collections.
 */
package com.quavoro.model.http.response;

import com.google.gson.annotations.Expose;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.Objects;

public class AdResponse {

    /**
     * Each list stays null when its key is missing from the parsed JSON; keys match the exact
     * field names, P_ prefix and underscores included.
     */
    private List<AdBean> P_10_11;
    private List<AdBean> P_10_12;
    /**
     * Only this field carries an explicit Moshi name, and it equals the field name, so the key is
     * unchanged.
     */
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
     * Getters return the stored list itself, so changes made through it show in this response.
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
     * Setters store the given list reference without copying, and null is accepted.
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

    /**
     * The parameter has the field's name, so this. is needed to write the field.
     */
    public void setP_10_9(List<AdBean> P_10_9) {
        this.P_10_9 = P_10_9;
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

    /**
     * Static nested, so an instance needs no enclosing AdResponse and fromNewAdBean can create one
     * directly.
     */
    @Deprecated
    public static class AdBean{
        /**
         * Plain String constants; nothing in this class compares type or materialType against
         * them.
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
        @Json(name = "material_type")
        private String materialType;
        @Json(name = "material_time")
        private String materialTime;
        @Json(name = "position_id")
        private String positionId;
        private String position;

        /**
         * The initializers leave 0 when a key is missing, as long as the parser builds the bean
         * through its implicit no-arg constructor.
         */
        @Json(name = "ab_test_id")
        private int abTestId = 0;
        @Json(name = "ab_test_group_id")
        private int abTestGroupId = 0;

        @Json(name = "cover_img")
        private String coverImg;

        @Expose(serialize = false, deserialize = false)
        private boolean isLarge;

        // 播放进度
        @Expose(serialize = false, deserialize = false)
        private long playPosition;

        // 是否播放完毕
        @Expose(serialize = false, deserialize = false)
        private boolean isComplete;


        /**
         * Copies fourteen fields from the baselibrary bean. abTestId and abTestGroupId stay 0,
         * coverImg stays null and the client-side state keeps its defaults. bean must be non-null,
         * or the first getter call throws.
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
            // String.valueOf turns the material time into text, so 15 becomes "15"; if
            // getMaterialTime returns an object reference that is null, the field becomes the text
            // "null", not null.
            adBean.materialTime = String.valueOf(bean.getMaterialTime());
            adBean.positionId = bean.getPositionId();
            adBean.position = bean.getPosition();
            return adBean;
        }

        /**
         * The abTest getters return 0 unless the parser or a setter stored another value.
         */
        public int getAbTestGroupId() {
            return abTestGroupId;
        }

        public int getAbTestId() {
            return abTestId;
        }

        public String getCampaign_type() {
            return campaign_type;
        }

        public String getCampaign_uuid() {
            return campaign_uuid;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getDesc() {
            return desc;
        }

        public String getExtend() {
            return extend;
        }

        public String getHideimg() {
            return hideimg;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getMaterialTime() {
            return materialTime;
        }

        public String getMaterialType() {
            return materialType;
        }

        public long getPlayPosition() {
            return playPosition;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getRedirect() {
            return redirect;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public boolean isLarge() {
            return isLarge;
        }

        public void setAbTestGroupId(int abTestGroupId) {
            this.abTestGroupId = abTestGroupId;
        }

        public void setAbTestId(int abTestId) {
            this.abTestId = abTestId;
        }

        public void setCampaign_type(String campaign_type) {
            this.campaign_type = campaign_type;
        }

        public void setCampaign_uuid(String campaign_uuid) {
            this.campaign_uuid = campaign_uuid;
        }

        /**
         * The parameter is named complete, so the bare field name isComplete needs no this.
         */
        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setHideimg(String hideimg) {
            this.hideimg = hideimg;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLarge(boolean large) {
            isLarge = large;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setMaterialTime(String materialTime) {
            this.materialTime = materialTime;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        /**
         * Any long is accepted, and no check keeps it non-negative.
         */
        public void setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Compares the fifteen string fields with Objects.equals, so two nulls match, plus
         * isLarge, playPosition and isComplete. abTestId and abTestGroupId are not compared, so
         * beans that differ only there are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so an instance of a subclass never equals an
            // AdBean.
            if (o == null || getClass() != o.getClass()) return false;
            AdBean adBean = (AdBean) o;
            return 
                    isLarge == adBean.isLarge && playPosition == adBean.playPosition && isComplete == adBean.isComplete && Objects.equals(campaign_type, adBean.campaign_type) && Objects.equals(campaign_uuid, adBean.campaign_uuid) && Objects.equals(hideimg, adBean.hideimg) && Objects.equals(link, adBean.link) && Objects.equals(extend, adBean.extend) && Objects.equals(img, adBean.img) && Objects.equals(redirect, adBean.redirect) && Objects.equals(title, adBean.title) && Objects.equals(type, adBean.type) && Objects.equals(desc, adBean.desc) && Objects.equals(materialType, adBean.materialType) && Objects.equals(materialTime, adBean.materialTime) && Objects.equals(positionId, adBean.positionId) && Objects.equals(position, adBean.position) && Objects.equals(coverImg, adBean.coverImg);
        }

        /**
         * Hashes the same eighteen fields that equals compares, so equal beans hash alike.
         * setPlayPosition, setComplete, setLarge and the other setters change the hash, so
         * changing a bean while it is a HashSet member or HashMap key leaves it filed under its
         * old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(
                    campaign_type,
                    campaign_uuid,
                    hideimg,
                    link,
                    extend,
                    img,
                    redirect,
                    title,
                    type,
                    desc,
                    materialType,
                    materialTime,
                    positionId,
                    position,
                    coverImg,
                    isLarge,
                    playPosition,
                    isComplete);
        }
    }
}
