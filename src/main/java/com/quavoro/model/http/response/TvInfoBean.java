/*
 * Carries one video entry's details as plain fields, plus two transient fields for local playback
 * progress that Java serialization skips. Accessors read and write fields directly, except that
 * getHighlight stores an empty string in place of null and isLive derives its answer from status.
 * equals and hashCode both cover all twelve fields, the transient ones included, so updating
 * playback progress on a bean held in a HashSet or used as a HashMap key changes its hash there.
 */
package com.quavoro.model.http.response;

import java.util.Objects;

public class TvInfoBean {
    private String roomId;
    private String liveId;
    private int uuid;
    private String title;
    private String status;
    private String img;
    private String highlight;
    private String videoUrl;
    private String recordId;
    private String tag;

    // 是否播放完成
    private transient boolean isComplete;

    /**
     * Transient like isComplete, so Java serialization leaves it out and a deserialized bean reads
     * 0 here; within this class only setPlayPosition assigns it.
     */
    private transient long playPosition;

    /**
     * Replaces a null highlight with an empty string on first read and keeps it, so callers never
     * get null. Because the field itself changes, a bean read through this getter stops equaling
     * an otherwise identical bean whose highlight is still null, and its hashCode changes too.
     */
    public String getHighlight() {
        if (highlight == null) {
            highlight = "";
        }
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    /**
     * Decimal text of the numeric uuid, e.g. 1024 gives "1024"; a negative value keeps its minus
     * sign.
     */
    public String getUuidString() {
        return String.valueOf(uuid);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * True only for the exact, case-sensitive values "running" and "pend"; calling equals on the
     * literal makes a null status give false instead of throwing.
     */
    public boolean isLive() {
        return "running".equals(status) || "pend".equals(status);
    }

    /**
     * Using instanceof rather than a class comparison lets a subclass instance compare equal to a
     * TvInfoBean; the transient playback fields take part here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvInfoBean)) {
            return false;
        }
        TvInfoBean that = (TvInfoBean) o;
        return uuid == that.uuid &&
                playPosition == that.playPosition &&
                isComplete == that.isComplete &&
                Objects.equals(title, that.title) &&
                Objects.equals(status, that.status) &&
                Objects.equals(highlight, that.highlight) &&
                Objects.equals(img, that.img) &&
                Objects.equals(videoUrl, that.videoUrl) &&
                Objects.equals(liveId, that.liveId) &&
                Objects.equals(recordId, that.recordId) &&
                Objects.equals(tag, that.tag) &&
                Objects.equals(roomId, that.roomId);
    }

    /**
     * Hashes the same twelve fields that equals compares, which keeps equal beans at equal hash
     * codes; both lists must change together when a field is added.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uuid, title, status, highlight, img,
                videoUrl, liveId, recordId, tag, roomId, playPosition, isComplete);
    }
}
