/*
 * Holds one comment's details as plain fields with getters and setters, and no method here
 * validates or derives a value, so each field returns whatever was last set. formatTitle is the
 * only transient field: serialization skips it, and it stays null until setFormatTitle is called.
 * Unlike CommentResponse, this type has no copy method and no follower list.
 */
package com.quavoro.community.model.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommentDetailResponse {

    private String cuuid;
    private String head;
    private String name;
    private String userUuid;
    private String school;
    private String cont;
    /**
     * likesNum and repliesNum are plain ints with no bounds check, so a negative or overflowing
     * value is stored and returned exactly as given.
     */
    private int likesNum;
    private int repliesNum;
    private boolean isLike;
    /**
     * No unit or conversion is applied to time here, and getTime returns it unchanged.
     */
    private long time;
    private List<String> tag;
    private boolean anonymous;
    private boolean owner;
    private boolean isReport;

    /**
     * Transient, so it is excluded from serialization and starts null on every new or deserialized
     * instance until setFormatTitle assigns it.
     */
    private transient CharSequence formatTitle;

    public String getCuuid() {
        return cuuid;
    }

    public List<String> getTag() {
        return tag;
    }

    /**
     * The isLike accessors keep the field's is prefix (isIsLike, setIsLike), while the isReport
     * field is read by isReport and written by setReport.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getName() {
        return name;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public int getRepliesNum() {
        return repliesNum;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getHead() {
        return head;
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

    public String getUserUuid() {
        return userUuid;
    }

    public String getCont() {
        return cont;
    }

    public String getSchool() {
        return school;
    }

    public long getTime() {
        return time;
    }

    public void setFormatTitle(CharSequence formatTitle) {
        this.formatTitle = formatTitle;
    }

    public CharSequence getFormatTitle() {
        return formatTitle;
    }
}
