/*
 * Holds everything a resume preview shows: avatar details, basic personal information, job
 * expectations, and sections such as education, internships, campus practice, projects, skills,
 * social habits and attachments. Single values are strings, while each list section is a list of
 * string-to-string maps with one map per entry, so the keys inside are whatever the filling code
 * puts there. The class can also hold a list of its own type for list data. Only the four expc_
 * date fields start as empty strings; every other field is null until set.
 */
package com.quavoro.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 我的简历预览数据封装
 * 
 */
public class PriviewResumeEntity implements Serializable {

	/**
	 * Fixed serialization id; the map-typed sections serialize only if the concrete lists and maps
	 * stored in them are Serializable themselves.
	 */
	private static final long serialVersionUID = 8734106522625570628L;

	// 列表数据
	private List<PriviewResumeEntity> priviewList;

	// 用户头像名称
	private String head_name;
	// 用户头像类型
	private String head_type;
	// 简历uuid
	private String head_uuid;

	// 基本信息
	private String base_name; // 用户姓名
	private String base_sex; // 用户性别
	private String base_city; // 现居城市
	private String base_school; // 毕业学校
	private String base_major; // 专业
	private String base_grady; // 毕业时间
	private String base_tel; // 手机号码
	/**
	 * base_head has no description; it is separate from the head_ fields above and has its own
	 * accessors.
	 */
	private String base_head;

	// 求职期望
	private String expc_city; // 求职城市
	private String expc_job; // 职业期望
	/**
	 * Salary is kept as text, and no numeric form is derived from it here.
	 */
	private String expc_salary;// 求职薪资
	private String expc_day; // 每周可实习天数
	private String expc_month; // 可实习的月数
	/**
	 * Whether out-of-town internships are accepted is stored as a string, not a boolean, so its
	 * values are whatever the filling code writes.
	 */
	private String expc_reportway; // 是否接受外地实习
	/**
	 * These four start as empty strings, so their getters return "" on a fresh instance, unlike
	 * the other expc_ fields, which return null.
	 */
	private String expc_byear = "";
	private String expc_bmonth = "";
	private String expc_eyear = "";
	private String expc_emonth = "";

	// 教育背景
	private List<Map<String, String>> educ;
	// 实习经历
	private List<Map<String, String>> expe;
	// 校园实践
	private List<Map<String, String>> prac;
	// 项目经历
	private List<Map<String, String>> proj;
	// 技能评价
	private List<Map<String, String>> skil;
	// 荣耀描述
	private String desc;
	// 社交习惯
	private List<Map<String, String>> prod;
	// 附件
	private List<Map<String, String>> atts;

	/**
	 * rurl is a plain string with no default, and toString prints it last.
	 */
	private String rurl;

	/**
	 * Returns the nested list field itself, so changes made through the returned list show up in
	 * this object.
	 */
	public List<PriviewResumeEntity> getPriviewList() {
		return priviewList;
	}

	public void setPriviewList(List<PriviewResumeEntity> priviewList) {
		this.priviewList = priviewList;
	}

	public String getHead_name() {
		return head_name;
	}

	public void setHead_name(String head_name) {
		this.head_name = head_name;
	}

	public String getHead_type() {
		return head_type;
	}

	public void setHead_type(String head_type) {
		this.head_type = head_type;
	}

	public String getHead_uuid() {
		return head_uuid;
	}

	public void setHead_uuid(String head_uuid) {
		this.head_uuid = head_uuid;
	}

	public String getBase_name() {
		return base_name;
	}

	public void setBase_name(String base_name) {
		this.base_name = base_name;
	}

	public String getBase_sex() {
		return base_sex;
	}

	public void setBase_sex(String base_sex) {
		this.base_sex = base_sex;
	}

	public String getBase_city() {
		return base_city;
	}

	public void setBase_city(String base_city) {
		this.base_city = base_city;
	}

	public String getBase_school() {
		return base_school;
	}

	public void setBase_school(String base_school) {
		this.base_school = base_school;
	}

	public String getBase_major() {
		return base_major;
	}

	public void setBase_major(String base_major) {
		this.base_major = base_major;
	}

	public String getBase_grady() {
		return base_grady;
	}

	public void setBase_grady(String base_grady) {
		this.base_grady = base_grady;
	}

	public String getBase_tel() {
		return base_tel;
	}

	public void setBase_tel(String base_tel) {
		this.base_tel = base_tel;
	}

	public String getBase_head() {
		return base_head;
	}

	public void setBase_head(String base_head) {
		this.base_head = base_head;
	}

	public String getExpc_city() {
		return expc_city;
	}

	public void setExpc_city(String expc_city) {
		this.expc_city = expc_city;
	}

	public String getExpc_job() {
		return expc_job;
	}

	public void setExpc_job(String expc_job) {
		this.expc_job = expc_job;
	}

	public String getExpc_salary() {
		return expc_salary;
	}

	public void setExpc_salary(String expc_salary) {
		this.expc_salary = expc_salary;
	}

	public String getExpc_day() {
		return expc_day;
	}

	public void setExpc_day(String expc_day) {
		this.expc_day = expc_day;
	}

	public String getExpc_month() {
		return expc_month;
	}

	public void setExpc_month(String expc_month) {
		this.expc_month = expc_month;
	}

	public String getExpc_reportway() {
		return expc_reportway;
	}

	public void setExpc_reportway(String expc_reportway) {
		this.expc_reportway = expc_reportway;
	}

	public String getExpc_byear() {
		return expc_byear;
	}

	public void setExpc_byear(String expc_byear) {
		this.expc_byear = expc_byear;
	}

	public String getExpc_bmonth() {
		return expc_bmonth;
	}

	public void setExpc_bmonth(String expc_bmonth) {
		this.expc_bmonth = expc_bmonth;
	}

	public String getExpc_eyear() {
		return expc_eyear;
	}

	public void setExpc_eyear(String expc_eyear) {
		this.expc_eyear = expc_eyear;
	}

	public String getExpc_emonth() {
		return expc_emonth;
	}

	public void setExpc_emonth(String expc_emonth) {
		this.expc_emonth = expc_emonth;
	}

	/**
	 * Each map in the list is one education entry; the list and its maps are returned as stored,
	 * so callers edit this object's data directly.
	 */
	public List<Map<String, String>> getEduc() {
		return educ;
	}

	public void setEduc(List<Map<String, String>> educ) {
		this.educ = educ;
	}

	public List<Map<String, String>> getExpe() {
		return expe;
	}

	public void setExpe(List<Map<String, String>> expe) {
		this.expe = expe;
	}

	public List<Map<String, String>> getPrac() {
		return prac;
	}

	public void setPrac(List<Map<String, String>> prac) {
		this.prac = prac;
	}

	public List<Map<String, String>> getProj() {
		return proj;
	}

	public void setProj(List<Map<String, String>> proj) {
		this.proj = proj;
	}

	public List<Map<String, String>> getSkil() {
		return skil;
	}

	public void setSkil(List<Map<String, String>> skil) {
		this.skil = skil;
	}

	/**
	 * desc is the only section held as a single string rather than a list of maps.
	 */
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<Map<String, String>> getProd() {
		return prod;
	}

	public void setProd(List<Map<String, String>> prod) {
		this.prod = prod;
	}

	/**
	 * Attachments use the same list-of-maps shape as the other sections, with one map per
	 * attachment.
	 */
	public List<Map<String, String>> getAtts() {
		return atts;
	}

	public void setAtts(List<Map<String, String>> atts) {
		this.atts = atts;
	}

	public String getRurl() {
		return rurl;
	}

	public void setRurl(String rurl) {
		this.rurl = rurl;
	}

	/**
	 * Joins every field into one string, and nested entities in priviewList print through their
	 * own toString. priviewList must not contain this instance, directly or through nested
	 * entries, or printing recurses until the stack overflows.
	 */
	@Override
	public String toString() {
		return "PriviewResumeEntity [priviewList=" + priviewList
				+ ", head_name=" + head_name + ", head_type=" + head_type
				+ ", head_uuid=" + head_uuid + ", base_name=" + base_name
				+ ", base_sex=" + base_sex + ", base_city=" + base_city
				+ ", base_school=" + base_school + ", base_major=" + base_major
				+ ", base_grady=" + base_grady + ", base_tel=" + base_tel
				+ ", base_head=" + base_head + ", expc_city=" + expc_city
				+ ", expc_job=" + expc_job + ", expc_salary=" + expc_salary
				+ ", expc_day=" + expc_day + ", expc_month=" + expc_month
				+ ", expc_reportway=" + expc_reportway + ", expc_byear="
				+ expc_byear + ", expc_bmonth=" + expc_bmonth
				+ ", expc_eyear=" + expc_eyear + ", expc_emonth=" + expc_emonth
				+ ", educ=" + educ + ", expe=" + expe + ", prac=" + prac
				+ ", proj=" + proj + ", skil=" + skil + ", desc=" + desc
				+ ", prod=" + prod + ", atts=" + atts + ", rurl=" + rurl + "]";
	}

}
