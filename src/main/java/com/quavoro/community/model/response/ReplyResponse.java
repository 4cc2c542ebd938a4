/*
 * Holds one reply's fields as plain values: the user's name, head, school and userUuid, the
 * target's replyName and replyUserUuid, the content, like and report flags, the like count, the
 * tag list, the time and ruuid. Each has a getter and setter that perform no checks. @Keep keeps
 * the class and its members from being stripped or renamed by code shrinking.
 */
package com.quavoro.community.model.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ReplyResponse {

    private boolean anonymous;
    private String cont;
    /**
     * Marked transient, so Java serialization, Gson and Moshi skip it; it is set only through
     * setFormatTitle and is null until then.
     */
    private transient CharSequence formatTitle;
    private String head;
    private boolean isLike;
    private boolean isReport;
    /**
     * likesNum is a separate int that no setter links to isLike; each setter changes only its own
     * field.
     */
    private int likesNum;
    private String name;
    private boolean owner;
    private String replyName;
    private String replyUserUuid;
    private String ruuid;
    private String school;
    private List<String> tag;
    private long time;
    private String userUuid;

    public String getCont() {
        return cont;
    }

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

    public String getReplyName() {
        return replyName;
    }

    public String getReplyUserUuid() {
        return replyUserUuid;
    }

    public String getRuuid() {
        return ruuid;
    }

    public String getSchool() {
        return school;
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

    /**
     * The getter repeats "is" because the field itself is named isLike; setIsLike writes it.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public boolean isOwner() {
        return owner;
    }

    /**
     * Reads the isReport field, which setReport writes.
     */
    public boolean isReport() {
        return isReport;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setFormatTitle(CharSequence formatTitle) {
        this.formatTitle = formatTitle;
    }

    public void setHead(String head) {
        this.head = head;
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

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setReplyUserUuid(String replyUserUuid) {
        this.replyUserUuid = replyUserUuid;
    }

    public void setReport(boolean report) {
        this.isReport = report;
    }

    public void setRuuid(String ruuid) {
        this.ruuid = ruuid;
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

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
