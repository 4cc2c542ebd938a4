/*
 * Mirrors one JSON object decoded with Moshi, with snake-case field names so that Moshi's
 * reflective adapter, which keys on field names, matches them to the JSON keys without
 * annotations. The @Json names on uuid and vid equal the field names, so they leave the mapping as
 * it would be anyway. Unlike TvInfoBean, uuid is kept as a string here. Accessors are direct field
 * reads and writes, and equals and hashCode both use all fifteen fields.
 */
package com.quavoro.model.http.response;

import com.squareup.moshi.Json;

import java.util.Objects;

public class VideoCollectionResponse {
    private String status;
    /**
     * Because of the annotation, renaming this Java field still decodes from the "uuid" key,
     * whereas each unannotated field is matched only by its own name; vid behaves the same way.
     */
    @Json(name = "uuid")
    private String uuid;
    private String img;
    private String title;
    private String live_id;
    private String record_id;
    private String room_id;
    /**
     * The int fields num, is_old and play_num read 0 when their key is absent from the JSON, so a
     * 0 here cannot be told apart from a missing value.
     */
    private int num;
    /**
     * time and date stay as the raw strings received; nothing in this class parses or checks their
     * format.
     */
    private String time;
    private String date;
    private String stype;
    private String com_name;
    private int is_old;
    private int play_num;
    @Json(name = "vid")
    private String vid;

    public String getCom_name() {
        return com_name;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    public int getIs_old() {
        return is_old;
    }

    public String getLive_id() {
        return live_id;
    }

    public int getNum() {
        return num;
    }

    public int getPlay_num() {
        return play_num;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStype() {
        return stype;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVid() {
        return vid;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_old(int is_old) {
        this.is_old = is_old;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Checks the three int fields before the strings and returns at the first difference; strings
     * go through Objects.equals, so two null values count as equal and a null never throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoCollectionResponse)) return false;
        VideoCollectionResponse that = (VideoCollectionResponse) o;
        if (is_old != that.is_old) return false;
        if (play_num != that.play_num) return false;
        if (num != that.num) return false;
        if (!Objects.equals(status, that.status)) return false;
        if (!Objects.equals(uuid, that.uuid)) return false;
        if (!Objects.equals(img, that.img)) return false;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(record_id, that.record_id)) return false;
        if (!Objects.equals(room_id, that.room_id)) return false;
        if (!Objects.equals(time, that.time)) return false;
        if (!Objects.equals(date, that.date)) return false;
        if (!Objects.equals(live_id, that.live_id)) return false;
        if (!Objects.equals(stype, that.stype)) return false;
        if (!Objects.equals(vid, that.vid)) return false;
        return Objects.equals(com_name, that.com_name);
    }

    /**
     * Covers the same fifteen fields as equals, in a different order, which keeps equal objects at
     * equal hash codes; Objects.hash boxes the ints and allocates a fresh array on every call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(status, uuid, img, title, live_id, record_id, room_id, num, time,
                date, stype, com_name, is_old, play_num, vid);
    }
}
