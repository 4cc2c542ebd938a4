/*
 * Holds one forum record as a flat Serializable set of string fields plus one int and two nested
 * objects, so it can travel whole through Java serialization. Each string field starts as an empty
 * string, which gives getters a non-null value until a setter or deserializer stores null; the
 * nested folw and pict objects start as null. Accessors only read and write fields, and toString
 * renders every field. No equals or hashCode is defined, so two instances compare by identity.
 */
package com.quavoro.newVersion.NewBean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it, and serialized copies of the old shape then
 * fail to read with InvalidClassException. Writing an instance also needs folw and pict, when
 * non-null, to be serializable, or NotSerializableException is thrown.
 */
public class AllForumBean implements Serializable{
    /**
     * These fields have no access modifier, so classes in this package can read and write them
     * directly without the accessors. Setters store whatever they are given, null included, so the
     * empty default only holds for fields never set.
     */
    String head = "";
    String name = "";
    String title = "";
    String cont = "";
    String userid = "";
    String page = "";
    String school = "";
    String from = "";
    String like = "";
    String repn = "";
    String time = "";
    String role = "";
    String reped = "";
    String flag = "";
    String ruuid = "";
    String owener = "";
    String flor = "";
    /**
     * Nested object of type folw; it stays null until setFolw or a deserializer fills it, so
     * callers of getFolw have to handle null.
     */
    folw folw;
    String liked = "";
    String check = "";
    String tname = "";
    String fhead = "";
    String fcont = "";
    String tcont = "";
    String fname = "";
    /**
     * The only int field; it reads 0 until set and is printed unquoted by toString.
     */
    int tback;
    String tuuid  = "";
    String descb = "";
    String tdesc = "";
    /**
     * Nested object of type pict, null by default like folw; toString prints it through its own
     * toString or as null.
     */
    pict pict;
    String phead = "";
    String pname = "";
    String ptitle = "";
    String puuid = "";

    public String getCheck() {
        return check;
    }

    public String getCont() {
        return cont;
    }

    public String getDescb() {
        return descb;
    }

    public String getFcont() {
        return fcont;
    }

    public String getFhead() {
        return fhead;
    }

    public String getFlag() {
        return flag;
    }

    public String getFlor() {
        return flor;
    }

    public String getFname() {
        return fname;
    }

    public folw getFolw() {
        return folw;
    }

    public String getFrom() {
        return from;
    }

    public String getHead() {
        return head;
    }

    /**
     * Returns the value that toString labels praise; it is separate from liked, which has its own
     * accessors.
     */
    public String getLike() {
        return like;
    }

    public String getLiked() {
        return liked;
    }

    public String getName() {
        return name;
    }

    public String getOwener() {
        return owener;
    }

    public String getPage() {
        return page;
    }

    public String getPhead() {
        return phead;
    }

    public pict getPict() {
        return pict;
    }

    public String getPname() {
        return pname;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getPuuid() {
        return puuid;
    }

    public String getReped() {
        return reped;
    }

    public String getRepn() {
        return repn;
    }

    public String getRole() {
        return role;
    }

    public String getRuuid() {
        return ruuid;
    }

    public String getSchool() {
        return school;
    }

    public int getTback() {
        return tback;
    }

    public String getTcont() {
        return tcont;
    }

    public String getTdesc() {
        return tdesc;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTname() {
        return tname;
    }

    public String getTuuid() {
        return tuuid;
    }

    public String getUserid() {
        return userid;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setDescb(String descb) {
        this.descb = descb;
    }

    public void setFcont(String fcont) {
        this.fcont = fcont;
    }

    public void setFhead(String fhead) {
        this.fhead = fhead;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFlor(String flor) {
        this.flor = flor;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setFolw(folw folw) {
        this.folw = folw;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwener(String owener) {
        this.owener = owener;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPhead(String phead) {
        this.phead = phead;
    }

    public void setPict(pict pict) {
        this.pict = pict;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public void setReped(String reped) {
        this.reped = reped;
    }

    public void setRepn(String repn) {
        this.repn = repn;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRuuid(String ruuid) {
        this.ruuid = ruuid;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setTback(int tback) {
        this.tback = tback;
    }

    public void setTcont(String tcont) {
        this.tcont = tcont;
    }

    public void setTdesc(String tdesc) {
        this.tdesc = tdesc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setTuuid(String tuuid) {
        this.tuuid = tuuid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Builds a single-line dump of all fields with string values in single quotes; the like field
     * appears under the label praise, and pict is printed before folw, unlike the declaration
     * order. Quotes inside values are not escaped, and a null string prints as 'null', the same as
     * the literal text null.
     */
    @Override
    public String toString() {
        return "AllForumBean{" +
                "head='" + head + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", cont='" + cont + '\'' +
                ", userid='" + userid + '\'' +
                ", page='" + page + '\'' +
                ", school='" + school + '\'' +
                ", from='" + from + '\'' +
                ", praise='" + like + '\'' +
                ", repn='" + repn + '\'' +
                ", time='" + time + '\'' +
                ", role='" + role + '\'' +
                ", reped='" + reped + '\'' +
                ", flag='" + flag + '\'' +
                ", ruuid='" + ruuid + '\'' +
                ", owener='" + owener + '\'' +
                ", flor='" + flor + '\'' +
                ", pict=" + pict +
                ", folw=" + folw +
                ", liked='" + liked + '\'' +
                ", check='" + check + '\'' +
                ", tname='" + tname + '\'' +
                ", fhead='" + fhead + '\'' +
                ", fcont='" + fcont + '\'' +
                ", tcont='" + tcont + '\'' +
                ", fname='" + fname + '\'' +
                ", tback=" + tback +
                ", tuuid='" + tuuid + '\'' +
                ", descb='" + descb + '\'' +
                ", tdesc='" + tdesc + '\'' +
                ", phead='" + phead + '\'' +
                ", pname='" + pname + '\'' +
                ", ptitle='" + ptitle + '\'' +
                ", puuid='" + puuid + '\'' +
                '}';
    }
}
