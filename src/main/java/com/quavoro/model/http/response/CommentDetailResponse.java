/*
 * Models one comment for a detail view: author fields, text, tags, like and reply counts, flags
 * and a time value, plus a transient display title that other code sets. Its fields match the main
 * fields of CommentResponse, but it has no follower list and no copy method.
 */
package com.quavoro.model.http.response;

import java.util.List;

public class CommentDetailResponse {

    private String cuuid;
    private String head;
    private String name;
    private String userUuid;
    private String school;
    private String cont;
    /**
     * Stored as received; null when the JSON omits tag.
     */
    private List<String> tag;
    /**
     * likesNum and isLike are independent fields; setIsLike never changes likesNum, so a caller
     * changing the like state must update both.
     */
    private int likesNum;
    private int repliesNum;
    private boolean isLike;
    /**
     * A long taken straight from the reply; nothing here converts its unit.
     */
    private long time;
    private boolean owner;
    private boolean anonymous;
    /**
     * Its getter isReport and setter setReport drop the Is prefix, while isLike uses isIsLike and
     * setIsLike.
     */
    private boolean isReport;
    /**
     * 显示用的格式化标题，不参与序列化
     */
    private transient CharSequence formatTitle;

    public String getCont() {
        return cont;
    }

    public String getCuuid() {
        return cuuid;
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

    public int getRepliesNum() {
        return repliesNum;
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

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setCuuid(String cuuid) {
        this.cuuid = cuuid;
    }

    public void setFormatTitle(CharSequence formatTitle) {
        this.formatTitle = formatTitle;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsLike(boolean like) {
        isLike = like;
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

    public void setRepliesNum(int repliesNum) {
        this.repliesNum = repliesNum;
    }

    public void setReport(boolean report) {
        isReport = report;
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
