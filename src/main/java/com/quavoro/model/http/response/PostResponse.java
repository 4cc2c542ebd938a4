/*
 * Holds one post as a mutable bean in which each field has a plain getter and setter, and copy
 * overwrites a whole post in place from another instance. formatContent, formatTime and
 * formatTitle are transient, so Java serialization and JSON adapters that honour the modifier,
 * such as Moshi and Gson, leave them out. They start null and take values only from code. The
 * fields are protected, so subclasses and classes in this package can read and write them without
 * the accessors.
 */
package com.quavoro.model.http.response;

import java.util.List;

public class PostResponse {
    protected boolean anonymous;
    protected int commentsNum;
    protected String cont;
    protected transient CharSequence formatContent;
    protected transient String formatTime;
    protected transient CharSequence formatTitle;
    protected String head;
    protected boolean isCollect;
    protected boolean isLike;
    protected boolean isReport;
    protected int likesNum;
    protected String name;
    protected boolean owner;
    protected List<String> pict;
    protected String puuid;
    protected String school;
    protected String stype;
    protected List<String> tag;
    /**
     * Stored as a long. Nothing in this class turns it into formatTime, which has to be set on its
     * own.
     */
    protected long time;
    protected String userUuid;

    /**
     * Overwrites this post's fields with those of response, which must not be null. formatTitle is
     * not copied and keeps its current value. pict is assigned by reference, so both posts then
     * share one list and a change to it shows in both.
     */
    public void copy(PostResponse response) {
        // The values are assigned one field at a time with no null checks. Any null in response,
        // such as a missing cont, replaces this post's value.
        puuid = response.puuid;
        head = response.head;
        userUuid = response.userUuid;
        name = response.name;
        cont = response.cont;
        likesNum = response.likesNum;
        commentsNum = response.commentsNum;
        isLike = response.isLike;
        time = response.time;
        school = response.school;
        stype = response.stype;
        pict = response.pict;
        owner = response.owner;
        isCollect = response.isCollect;
        isReport = response.isReport;
        anonymous = response.anonymous;
        // tag is also assigned by reference, like pict, so adding to or removing from either
        // post's tag list changes the other's.
        tag = response.tag;
        // These two transient values come across unchanged and are not rebuilt from the new cont
        // and time. If response never set them, they become null here.
        formatTime = response.formatTime;
        formatContent = response.formatContent;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public String getCont() {
        return cont;
    }

    public CharSequence getFormatContent() {
        return formatContent;
    }

    public String getFormatTime() {
        return formatTime;
    }

    /**
     * copy does not touch this field, so after a copy it can still hold the title from the post
     * this object held before.
     */
    public CharSequence getFormatTitle() {
        return formatTitle;
    }

    public String getHead() {
        return head;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it reach this post and any
     * post that shares the list through copy.
     */
    public List<String> getPict() {
        return pict;
    }

    public String getPuuid() {
        return puuid;
    }

    public String getSchool() {
        return school;
    }

    public String getStype() {
        return stype;
    }

    public List<String> getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isIsReport() {
        return isReport;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setFormatContent(CharSequence formatContent) {
        this.formatContent = formatContent;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setFormatTitle(CharSequence formatTitle) {
        this.formatTitle = formatTitle;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * getPict.
     */
    public void setPict(List<String> pict) {
        this.pict = pict;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
