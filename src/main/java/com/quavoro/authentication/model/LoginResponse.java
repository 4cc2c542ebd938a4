/*
 * Holds the counts and flags returned by a login call, filled by Moshi from short JSON keys and
 * passed between Android components as a Parcelable. Eight int fields and the newUser flag are
 * read from abbreviated JSON keys, while platform has no @Json annotation and so is matched by its
 * own name. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because the Parcel stores values without names.
 */
package com.quavoro.authentication.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class LoginResponse implements Parcelable {

    /**
     * JSON keys differ from field names, e.g. a key "expe" fills experience and "newu" fills
     * newUser.
     */
    @Json(name = "resume")
    private int resume;
    @Json(name = "expe")
    private int experience;
    @Json(name = "educ")
    private int education;
    @Json(name = "prac")
    private int practice;
    @Json(name = "proj")
    private int project;
    @Json(name = "skil")
    private int skill;
    @Json(name = "prod")
    private int product;
    @Json(name = "atta")
    private int attachment;
    @Json(name = "newu")
    private boolean newUser;
    private String platform;

    /**
     * Leaves every count at 0, newUser false and platform null until setters or the JSON adapter
     * fill them.
     */
    public LoginResponse() {
    }

    public int getProduct() {
        return product;
    }

    public int getAttachment() {
        return attachment;
    }

    public int getEducation() {
        return education;
    }

    public int getExperience() {
        return experience;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPractice() {
        return practice;
    }

    public int getProject() {
        return project;
    }

    public int getResume() {
        return resume;
    }

    public int getSkill() {
        return skill;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setPractice(int practice) {
        this.practice = practice;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setResume(int resume) {
        this.resume = resume;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is resume, experience, education, practice, project, skill, product,
        // attachment, newUser, platform; the constructor below reads in exactly this order.
        dest.writeInt(this.resume);
        dest.writeInt(this.experience);
        dest.writeInt(this.education);
        dest.writeInt(this.practice);
        dest.writeInt(this.project);
        dest.writeInt(this.skill);
        dest.writeInt(this.product);
        dest.writeInt(this.attachment);
        // Parcel is given the boolean as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.newUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.platform);
    }

    /**
     * The fields are all ints up to attachment, so swapping two reads here would not fail but
     * would silently swap their values.
     */
    protected LoginResponse(Parcel in) {
        this.resume = in.readInt();
        this.experience = in.readInt();
        this.education = in.readInt();
        this.practice = in.readInt();
        this.project = in.readInt();
        this.skill = in.readInt();
        this.product = in.readInt();
        this.attachment = in.readInt();
        this.newUser = in.readByte() != 0;
        this.platform = in.readString();
    }

    /**
     * Android finds this CREATOR by its field name to rebuild a LoginResponse, or an array of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
