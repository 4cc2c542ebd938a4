/*
 * Holds one reply as a mutable bean of private fields, each with a getter and setter, among them
 * ruuid, replyUserUuid and replyName next to the reply's own name and userUuid. Only formatTitle
 * is transient, so serialization leaves it out and it stays null until setFormatTitle is called.
 * There is no copy method, so moving a reply's data means setting each field one by one.
 */
package com.quavoro.model.http.response;

import java.util.List;

public class ReplyResponse {
    private boolean anonymous;
    private String cont;
    private transient CharSequence formatTitle;
    private String head;
    private boolean isLike;
    private boolean isReport;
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

    /**
     * Returns the stored list itself, so changes made through it alter this reply's tags.
     */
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

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isOwner() {
        return owner;
    }

    /**
     * The accessor pair for the field isReport is isReport and setReport, unlike isIsLike and
     * setIsLike for isLike. Both pairs only read and write their field.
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
        isReport = report;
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
