/*
 * Models a comment notice reply: a type string, an isRed flag, likeInfo and commentInfo both
 * shaped as CommentInfoBean, and a BaseInfoBean with a uuid, text and picture list. Each nested
 * bean is decoded by field name and stays null when its key is missing, so a caller reading
 * likeInfo or commentInfo must null-check first. LikeInfoBean is a separate nested type holding
 * four of CommentInfoBean's fields.
 */
package com.quavoro.model.http.response;

import java.util.List;

public class CommentNoticeResponse {

    /**
     * A free-form string; no constants here restrict its values.
     */
    private String type;
    /**
     * Getter isIsRed and setter setIsRed keep the Is prefix from the field name.
     */
    private boolean isRed;
    /**
     * Declared as CommentInfoBean, not LikeInfoBean, so a like entry is decoded with the full
     * comment shape and any cont or uuid it carries is kept.
     */
    private CommentInfoBean likeInfo;
    private CommentInfoBean commentInfo;
    private BaseInfoBean baseInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsRed() {
        return isRed;
    }

    public void setIsRed(boolean isRed) {
        this.isRed = isRed;
    }

    public CommentInfoBean getLikeInfo() {
        return likeInfo;
    }

    public void setLikeInfo(CommentInfoBean likeInfo) {
        this.likeInfo = likeInfo;
    }

    public CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfoBean commentInfo) {
        this.commentInfo = commentInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Seven fields decoded by name; time is a long, and anonymous stays false when its key is
     * absent.
     */
    public static class CommentInfoBean {

        private String uuid;
        private String cont;
        private long time;
        private boolean anonymous;
        private String head;
        private String name;
        private String userUuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public boolean isAnonymous() {
            return anonymous;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }
    }

    /**
     * pict holds strings as received: null if the key is missing, empty if the JSON has an empty
     * array.
     */
    public static class BaseInfoBean {

        private String uuid;
        private String cont;
        private List<String> pict;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        public List<String> getPict() {
            return pict;
        }

        public void setPict(List<String> pict) {
            this.pict = pict;
        }
    }

    /**
     * Holds only userUuid, head, name and time, without the uuid, cont or anonymous fields of
     * CommentInfoBean.
     */
    public static class LikeInfoBean {

        private String userUuid;
        private String head;
        private String name;
        private long time;

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
