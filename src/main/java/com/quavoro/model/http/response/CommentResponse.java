/*
 * Models one comment in a list: author fields, text, tags, like and reply counts, flags, a time
 * value and a list of FollowerBean entries, each a pair of strings named cnt and name. copy
 * overwrites this instance's decoded fields from another one, so an object already held elsewhere
 * can be refreshed in place without swapping its reference.
 */
package com.quavoro.model.http.response;

import java.util.List;

public class CommentResponse {

    private String cuuid;
    private String head;
    private String name;
    private String userUuid;
    private String school;
    private String cont;
    private List<String> tag;
    /**
     * 点赞数
     */
    private int likesNum;
    /**
     * 回复数
     */
    private int repliesNum;
    /**
     * isLike and likesNum are independent; setting one never adjusts the other, so a like toggle
     * must update both.
     */
    private boolean isLike;
    private long time;
    private boolean owner;
    private boolean anonymous;
    private boolean isReport;
    /**
     * Null when the reply has no follower key; each FollowerBean keeps its two strings exactly as
     * received.
     */
    private List<FollowerBean> follower;

    /**
     * 显示用的格式化标题，不参与序列化
     */
    private transient CharSequence formatTitle;

    //复制本体属性
    public void copy(CommentResponse another) {
        // another must not be null. formatTitle keeps its current value.
        this.cuuid = another.cuuid;
        // All fifteen non-transient fields are copied, one per line; a new field must be added
        // here too, or copy leaves its old value in place.
        this.head = another.head;
        this.name = another.name;
        this.userUuid = another.userUuid;
        this.school = another.school;
        this.cont = another.cont;
        this.likesNum = another.likesNum;
        this.repliesNum = another.repliesNum;
        this.isLike = another.isLike;
        this.time = another.time;
        // follower and tag are assigned by reference, so both objects then share the same lists
        // and a change made through one shows in the other.
        this.follower = another.follower;
        this.owner = another.owner;
        this.isReport = another.isReport;
        this.anonymous = another.anonymous;
        this.tag = another.tag;
    }

    public List<FollowerBean> getFollower() {
        return follower;
    }

    public void setFollower(List<FollowerBean> follower) {
        this.follower = follower;
    }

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

    /**
     * Like setReport's getter isReport, these drop the Is prefix, while the like flag uses
     * isIsLike and setIsLike.
     */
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

    public static class FollowerBean {

        private String cnt;
        private String name;

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
