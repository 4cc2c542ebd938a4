/*
 * Holds one post as protected fields with getters and setters, plus copy, which refreshes an
 * existing instance from another post in place. The three transient fields hold derived text: they
 * are not serialized, start null, and change only through their setters or, for formatTime and
 * formatContent, through copy. Because the fields are protected, subclasses and classes in this
 * package can read and write them without the accessors.
 */
package com.quavoro.community.model.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PostResponse {

    /**
     * Protected access reaches subclasses and every class in this package, so these fields can be
     * changed without going through the setters.
     */
    protected String puuid;
    protected String head;
    protected String userUuid;
    protected String name;
    protected String cont;
    protected int likesNum;
    protected int commentsNum;
    protected boolean isLike;
    protected long time;
    protected String school;
    protected String stype;
    protected boolean anonymous;
    protected List<String> pict;
    protected boolean owner;
    protected boolean isCollect;
    protected boolean isReport;
    protected List<String> tag;

    /**
     * Transient like formatTime and formatContent below: skipped by serialization and null on a
     * fresh instance until set.
     */
    protected transient CharSequence formatTitle;
    protected transient String formatTime;
    protected transient CharSequence formatContent;

    /**
     * Copies every field except formatTitle, which keeps its current value. Unlike formatTitle,
     * the transient formatTime and formatContent are copied, so derived text moves with the data.
     */
    public void copy(PostResponse response) {
        // response must be non-null; the first read throws NullPointerException before any field
        // here is assigned, so a failed call changes nothing.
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
        // pict and tag are copied by reference, so this object and response share the same lists
        // afterwards.
        pict = response.pict;
        owner = response.owner;
        isCollect = response.isCollect;
        isReport = response.isReport;
        anonymous = response.anonymous;
        tag = response.tag;
        // These are overwritten even when null in response, so copying from a post whose derived
        // text was never set clears the text this object held.
        formatTime = response.formatTime;
        formatContent = response.formatContent;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getHead() {
        return head;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getPuuid() {
        return puuid;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public String getCont() {
        return cont;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public long getTime() {
        return time;
    }

    /**
     * isReport and isCollect keep the field's is prefix in each accessor: setIsReport and
     * isIsReport, setIsCollect and isIsCollect.
     */
    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public boolean isOwner() {
        return owner;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getSchool() {
        return school;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public String getStype() {
        return stype;
    }

    /**
     * The value is stored as given; nothing here changes it.
     */
    public void setFormatTitle(CharSequence paddingFormatTitle) {
        this.formatTitle = paddingFormatTitle;
    }

    public CharSequence getFormatTitle() {
        return formatTitle;
    }

    public List<String> getPict() {
        return pict;
    }

    public String getName() {
        return name;
    }

    public void setPict(List<String> pict) {
        this.pict = pict;
    }

    public boolean isIsReport() {
        return isReport;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public CharSequence getFormatContent() {
        return formatContent;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatContent(CharSequence formatContent) {
        this.formatContent = formatContent;
    }

    /**
     * The string is stored as is and nothing in this class converts time, so getTime and
     * getFormatTime are not kept in step.
     */
    public void setFormatTime(String convertTime) {
        this.formatTime = convertTime;
    }
}
