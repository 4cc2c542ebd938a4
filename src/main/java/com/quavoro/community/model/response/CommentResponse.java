/*
 * Holds one comment as plain fields with getters and setters, plus copy, which overwrites this
 * object's data fields from another comment so an existing instance takes new values in place.
 * copy assigns the list fields by reference, so afterwards both objects share the same follower
 * and tag lists. FollowerBean is a nested type that declares no members.
 */
package com.quavoro.community.model.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommentResponse {

    private String cuuid;
    private String head;
    private String name;
    private String userUuid;
    private String school;
    private String cont;
    private int likesNum;
    private int repliesNum;
    private boolean isLike;
    private boolean anonymous;
    private boolean owner;
    private boolean isReport;
    private long time;
    private List<FollowerBean> follower;
    private List<String> tag;

    /**
     * Transient, so serialization skips it; it starts null and changes only through
     * setFormatTitle.
     */
    private transient CharSequence formatTitle;

    /**
     * Copies every field except formatTitle. That one keeps this object's current value, so a
     * copied comment can show a stale title.
     */
    public void copy(CommentResponse data) {
        // data must be non-null: reading data.cuuid throws NullPointerException before any field
        // is assigned, so a null argument leaves this object unchanged.
        cuuid = data.cuuid;
        head = data.head;
        name = data.name;
        userUuid = data.userUuid;
        school = data.school;
        cont = data.cont;
        // Counts and flags are copied as values, so later changes to data's likesNum or isLike do
        // not reach this object.
        likesNum = data.likesNum;
        repliesNum = data.repliesNum;
        isLike = data.isLike;
        time = data.time;
        // follower and tag are assigned by reference, not cloned, so a change made to either list
        // through one object shows in the other.
        follower = data.follower;
        owner = data.owner;
        isReport = data.isReport;
        anonymous = data.anonymous;
        tag = data.tag;
    }

    public String getCuuid() {
        return cuuid;
    }

    public List<FollowerBean> getFollower() {
        return follower;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getHead() {
        return head;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public boolean isReport() {
        return isReport;
    }

    public int getRepliesNum() {
        return repliesNum;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setCuuid(String cuuid) {
        this.cuuid = cuuid;
    }

    public long getTime() {
        return time;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setFollower(List<FollowerBean> follower) {
        this.follower = follower;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepliesNum(int repliesNum) {
        this.repliesNum = repliesNum;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getCont() {
        return cont;
    }

    public String getSchool() {
        return school;
    }

    /**
     * Declares no fields or methods; the follower list holds instances of this type.
     */
    public static class FollowerBean {
    }

    public void setFormatTitle(CharSequence formatTitle) {
        this.formatTitle = formatTitle;
    }

    public CharSequence getFormatTitle() {
        return formatTitle;
    }
}
