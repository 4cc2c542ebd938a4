/*
 * Flattens an ad entry into eighteen text fields that start as empty strings, can be built from
 * either of two ad bean types, and converts to an AdDataBean for the AdInterface contract. Data
 * comes in from AdResponse.AdBean or the model AdBean through fromAdBean and goes out through
 * beanTransform, which passes on twelve of the fields. equals and hashCode cover all eighteen
 * fields, while toString prints thirteen.
 */
package com.quavoro.baselibrary.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavoro.baselibrary.model.AdBean;
import com.quavoro.dalibrary.AdInterface;
import com.quavoro.dalibrary.bean.AdDataBean;

import java.util.Objects;

@Keep
public class AdvertisementEntity implements AdInterface {

    /**
     * Every field starts as an empty string, so an entity made with new returns "" rather than
     * null; setters accept null, which then replaces that default.
     */
    private String uuid = "";

    private String title = "";

    private String turl = "";

    private String iurl = "";

    private String type = "";

    private String campaign_type = "";

    private String campaign_uuid = "";

    private String hideimg = "";

    private String link = "";

    private String extend = "";

    private String img = "";

    private String redirect = "";

    private String desc = "";

    private String position = "";

    private String material_time = "";

    private String material_type = "";

    private String positionId = "";

    /**
     * fromId is filled only through its setter, since neither fromAdBean sets it, yet equals and
     * hashCode include it.
     */
    private String fromId = "";

    /**
     * Getters return the stored value as is: "" by default, or whatever a setter or fromAdBean
     * last stored, null included.
     */
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTurl() {
        return turl;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public String getIurl() {
        return iurl;
    }

    public void setIurl(String iurl) {
        this.iurl = iurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCampaign_type() {
        return campaign_type;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_time() {
        return material_time;
    }

    public void setMaterial_time(String material_time) {
        this.material_time = material_time;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * Copies fourteen fields from the parsed AdBean; uuid, turl, iurl and fromId stay empty, and
     * any null the source getters return overwrites the empty-string default.
     */
    public static AdvertisementEntity fromAdBean(AdResponse.AdBean adBean) {
        AdvertisementEntity advertisementEntity = new AdvertisementEntity();
        advertisementEntity.setCampaign_uuid(adBean.getCampaign_uuid());
        advertisementEntity.setCampaign_type(adBean.getCampaign_type());
        advertisementEntity.setHideimg(adBean.getHideimg());
        advertisementEntity.setLink(adBean.getLink());
        advertisementEntity.setExtend(adBean.getExtend());
        advertisementEntity.setImg(adBean.getImg());
        advertisementEntity.setRedirect(adBean.getRedirect());
        advertisementEntity.setTitle(adBean.getTitle());
        advertisementEntity.setType(adBean.getType());
        advertisementEntity.setDesc(adBean.getDesc());
        advertisementEntity.setPosition(adBean.getPosition());
        // The source already holds material time as a String, so it is copied unchanged.
        advertisementEntity.setMaterial_time(adBean.getMaterialTime());
        advertisementEntity.setMaterial_type(adBean.getMaterialType());
        advertisementEntity.setPositionId(adBean.getPositionId());
        return advertisementEntity;
    }

    /**
     * Same mapping from the model AdBean, whose getters use camel-case names; only material time
     * needs String.valueOf to become text.
     */
    public static AdvertisementEntity fromAdBean(AdBean adBean) {
        AdvertisementEntity advertisementEntity = new AdvertisementEntity();
        advertisementEntity.setCampaign_uuid(adBean.getCampaignUuid());
        advertisementEntity.setCampaign_type(adBean.getCampaignType());
        advertisementEntity.setHideimg(adBean.getHideimg());
        advertisementEntity.setLink(adBean.getLink());
        advertisementEntity.setExtend(adBean.getExtend());
        advertisementEntity.setImg(adBean.getImg());
        advertisementEntity.setRedirect(adBean.getRedirect());
        advertisementEntity.setTitle(adBean.getTitle());
        advertisementEntity.setType(adBean.getType());
        advertisementEntity.setDesc(adBean.getDesc());
        advertisementEntity.setPosition(adBean.getPosition());
        advertisementEntity.setMaterial_time(String.valueOf(adBean.getMaterialTime()));
        advertisementEntity.setMaterial_type(adBean.getMaterialType());
        advertisementEntity.setPositionId(adBean.getPositionId());
        return advertisementEntity;
    }

    @Override
    @NonNull
    public AdDataBean beanTransform() {
        // The AdDataBean constructor takes its twelve values by position, so swapping two String
        // arguments still compiles; extend, redirect, uuid, turl, iurl and fromId are not passed
        // on.
        AdDataBean dataBean = new AdDataBean(getLink(), getPosition(), getImg(), getTitle(), getMaterial_time(), getType(), getDesc(), getCampaign_type(), getHideimg(), getCampaign_uuid(), getMaterial_type(), getPositionId());
        return dataBean;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints thirteen fields and leaves out position, material_time, material_type, positionId
        // and fromId, so two unequal entities can print the same text.
        return "AdvertisementEntity{" +
                "uuid='" + uuid + '\'' +
                ", title='" + title + '\'' +
                ", turl='" + turl + '\'' +
                ", iurl='" + iurl + '\'' +
                ", type='" + type + '\'' +
                ", campaign_type='" + campaign_type + '\'' +
                ", campaign_uuid='" + campaign_uuid + '\'' +
                ", hideimg='" + hideimg + '\'' +
                ", link='" + link + '\'' +
                ", extend='" + extend + '\'' +
                ", img='" + img + '\'' +
                ", redirect='" + redirect + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;
        AdvertisementEntity that = (AdvertisementEntity) o;
        // Example: two entities built by fromAdBean from the same bean are equal, but calling
        // setFromId with a non-empty value on one makes them unequal while their toString output
        // stays identical.
        return Objects.equals(uuid, that.uuid) && Objects.equals(title, that.title) && Objects.equals(turl, that.turl) && Objects.equals(iurl, that.iurl) && Objects.equals(type, that.type) && Objects.equals(campaign_type, that.campaign_type) && Objects.equals(campaign_uuid, that.campaign_uuid) && Objects.equals(hideimg, that.hideimg) && Objects.equals(link, that.link) && Objects.equals(extend, that.extend) && Objects.equals(img, that.img) && Objects.equals(redirect, that.redirect) && Objects.equals(desc, that.desc) && Objects.equals(position, that.position) && Objects.equals(material_time, that.material_time) && Objects.equals(material_type, that.material_type) && Objects.equals(positionId, that.positionId) && Objects.equals(fromId, that.fromId);
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields that equals compares, so equal entities always get equal
        // hash codes.
        return Objects.hash(uuid, title, turl, iurl, type, campaign_type, campaign_uuid, hideimg, link, extend, img, redirect, desc, position, material_time, material_type, positionId, fromId);
    }
}
