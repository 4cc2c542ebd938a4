/*
 * Turns JSON text into the app's bean objects, with one static method for each payload layout plus
 * helpers for asset files and key lookup. Almost every parser creates its result object or list
 * before parsing and catches JSONException inside. On an error it prints the stack trace and
 * returns whatever was filled before the failing field, so callers get partial or empty results
 * instead of exceptions. Required keys are read with getString, which throws when a key is absent.
 * Optional keys are guarded with has or read through getJsonData, which falls back to an empty
 * string. json2BaseData also writes the profile into preferences, and jsonArrayIntoDataBase stores
 * schools through Constant.dbOpenHelper, so both have side effects beyond their return values.
 */
package com.quavoro.util;

import android.content.Context;

import com.quavoro.bean.ADEntity;
import com.quavoro.bean.AdvertisementEntity;
import com.quavoro.bean.AttachmentEntity;
import com.quavoro.bean.CityChildEntity;
import com.quavoro.bean.CityGroupEntity;
import com.quavoro.bean.CompanyDataEntity;
import com.quavoro.bean.DiscoverChildEntity;
import com.quavoro.bean.DiscoverGroupEntity;
import com.quavoro.bean.HotWordEntity;
import com.quavoro.bean.JobDataEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.bean.MessageEntity;
import com.quavoro.bean.MyBaseDataBean;
import com.quavoro.bean.MyResumeEntity;
import com.quavoro.bean.PositionList;
import com.quavoro.bean.PriviewResumeEntity;
import com.quavoro.bean.ResumeList;
import com.quavoro.bean.School;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:解析JSON工具类
 */
public class JsonTools {
	/**
	 * Reads the envelope fields code and msg through getJsonData, so a missing key leaves ""
	 * instead of failing. A null or unparseable msg returns a JsonData with nothing set.
	 */
	public static JsonData json2Data(String msg) {
		JsonData data = new JsonData();
		JSONObject jsonObject = null;
		if (msg != null) {
			try {
				jsonObject = new JSONObject(msg);
				data.setCode(getJsonData(jsonObject, "code"));
				data.setMsg(getJsonData(jsonObject, "msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return data;
	}

	/**
	 * Each array element is fetched as a string and parsed again into a JSONObject, so elements
	 * must be objects that carry a name key. The first element without one ends the loop, and only
	 * the words before it are returned.
	 */
	public static List<HotWordEntity> json2Hotword(String msg) {
		List<HotWordEntity> hotWordEntities = new ArrayList<HotWordEntity>();
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		if (msg != null) {
			try {
				jsonArray = new JSONArray(msg);
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = new JSONObject(jsonArray.getString(i));
					HotWordEntity hotWordEntity = new HotWordEntity();
					hotWordEntity.setWord(jsonObject.getString("name"));
					hotWordEntities.add(hotWordEntity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return hotWordEntities;
	}

	/**
	 * Parses the user's profile and mirrors each field into the "userinfo" preferences as it goes.
	 * A missing key therefore stops both the bean and the stored values at that point: fields read
	 * earlier are already recorded, and later ones keep whatever was stored before.
	 */
	public static MyBaseDataBean json2BaseData(Context context, String msg) {
		MyBaseDataBean myBaseDataBean = new MyBaseDataBean();
		JSONObject jsonObject = new JSONObject();
		if (msg != null) {
			try {
				jsonObject = new JSONObject(msg);
				myBaseDataBean.setName(jsonObject.getString("name"));
				PreferencesUtil.record(context, "userinfo", "name",
						jsonObject.getString("name"));
				myBaseDataBean.setSex(jsonObject.getString("sex"));
				PreferencesUtil.record(context, "userinfo", "sex",
						jsonObject.getString("sex"));
				myBaseDataBean.setAge(jsonObject.getString("age"));
				PreferencesUtil.record(context, "userinfo", "age",
						jsonObject.getString("age"));
				myBaseDataBean.setByear(jsonObject.getString("byear"));
				PreferencesUtil.record(context, "userinfo", "byear",
						jsonObject.getString("byear"));
				myBaseDataBean.setBmonth(jsonObject.getString("bmonth"));
				PreferencesUtil.record(context, "userinfo", "bmonth",
						jsonObject.getString("bmonth"));
				myBaseDataBean.setCity(jsonObject.getString("city"));
				PreferencesUtil.record(context, "userinfo", "city",
						jsonObject.getString("city"));
				myBaseDataBean.setSchool(jsonObject.getString("school"));
				PreferencesUtil.record(context, "userinfo", "school",
						jsonObject.getString("school"));
				myBaseDataBean.setMajor(jsonObject.getString("major"));
				PreferencesUtil.record(context, "userinfo", "major",
						jsonObject.getString("major"));
				myBaseDataBean.setDegree(jsonObject.getString("degree"));
				PreferencesUtil.record(context, "userinfo", "degree",
						jsonObject.getString("degree"));
				myBaseDataBean.setTel(jsonObject.getString("tel"));
				PreferencesUtil.record(context, "userinfo", "tel",
						jsonObject.getString("tel"));
				myBaseDataBean.setEmail(jsonObject.getString("email"));
				PreferencesUtil.record(context, "userinfo", "email",
						jsonObject.getString("email"));
				myBaseDataBean.setGrady(jsonObject.getString("grady"));
				PreferencesUtil.record(context, "userinfo", "grady",
						jsonObject.getString("grady"));
				myBaseDataBean.setHead(jsonObject.getString("head"));
				PreferencesUtil.record(context, "userinfo", "head",
						jsonObject.getString("head"));
				// huuid is only recorded in preferences; no field on the returned bean is set from
				// it. Because it is read last, it is stored only when every earlier key was
				// present.
				PreferencesUtil.record(context, "userinfo", "huuid",
						jsonObject.getString("huuid"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return myBaseDataBean;
	}

	/**
	 * Builds one MyResumeEntity per array element. Text fields go through getJsonData, so absent
	 * keys become "" instead of aborting the loop. newd is read only when present, and then it
	 * must hold a boolean value or the loop stops at that element.
	 */
	public static List<MyResumeEntity> json2ResumData(String msg) {
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		List<MyResumeEntity> lists = new ArrayList<MyResumeEntity>();
		if (msg != null) {
			try {
				jsonArray = new JSONArray(msg);
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					MyResumeEntity entity = new MyResumeEntity();
					if (jsonObject.has("newd")) {
						entity.setNewd(jsonObject.getBoolean("newd"));
					}
					entity.setChname(getJsonData(jsonObject, "chname"));
					entity.setLan(getJsonData(jsonObject, "lan"));
					// The JSON key is default, and it is stored through set_default.
					entity.set_default(getJsonData(jsonObject, "default"));
					entity.setGuuid(getJsonData(jsonObject, "guuid"));
					entity.setStype(getJsonData(jsonObject, "stype"));
					entity.setUptime(getJsonData(jsonObject, "uptime"));
					entity.setChscore(getJsonData(jsonObject, "chscore"));
					entity.setChuuid(getJsonData(jsonObject, "chuuid"));
					// 判断是否有url属性
					if(jsonObject.has("url"))
					entity.setUrl(jsonObject.getString("url"));
					// url and email are present on only some entries; when absent, the entity
					// keeps its initial values for them.
					if(jsonObject.has("email"))
					entity.setEmail(jsonObject.getString("email"));
					lists.add(entity);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return lists;
	}

	/**
	 * Parses a full resume preview. The expc object is mandatory: if it or any of its six plain
	 * keys is missing, the exception skips every section below, and the caller gets an entity with
	 * default values only. Every other section is optional and, when absent, is set to an empty
	 * list rather than left unset. Although the method declares JSONException, parse errors are
	 * caught inside and not passed on.
	 */
	public static PriviewResumeEntity json2ResumDetail(String msg)
			throws org.json.JSONException {
		PriviewResumeEntity resumeEntity = new PriviewResumeEntity();
		JSONObject wholeJson = null;
		JSONObject jsonObject = null;
		JSONArray jsonArray = null;
		if (msg != null) {
			try {
				wholeJson = new JSONObject(msg);// 整个json；
				jsonObject = wholeJson.getJSONObject("expc");// 解析“期望”
				resumeEntity.setExpc_city(jsonObject.getString("city"));
				resumeEntity.setExpc_job(jsonObject.getString("job"));
				resumeEntity.setExpc_salary(jsonObject.getString("salary"));
				resumeEntity.setExpc_day(jsonObject.getString("day"));
				resumeEntity.setExpc_month(jsonObject.getString("month"));
				resumeEntity.setExpc_reportway(jsonObject.getString("reportway"));
				// The presence of by alone decides this branch, so an entry with by but no bm
				// throws on bm and abandons the rest of the parse. The same holds for ey and em
				// below.
				if (jsonObject.has("by")) {
					resumeEntity.setExpc_byear(jsonObject.getString("by"));
					resumeEntity.setExpc_bmonth(jsonObject.getString("bm"));
				}
				if (jsonObject.has("ey")) {
					resumeEntity.setExpc_eyear(jsonObject.getString("ey"));
					resumeEntity.setExpc_emonth(jsonObject.getString("em"));
				}
				// Each section becomes a list of string maps keyed by the same names as the JSON
				// fields. Every key listed for a section is required in each element. One missing
				// key aborts the whole remaining parse, which leaves this section and all later
				// ones unset.
				List<Map<String, String>> list_educ = new ArrayList<Map<String, String>>();
				if (wholeJson.has("educ")) {
					jsonArray = wholeJson.getJSONArray("educ");// 解析“教育经历”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("major", jsonArray.getJSONObject(i)
								.getString("major"));
						map.put("degree", jsonArray.getJSONObject(i)
								.getString("degree"));
						map.put("school", jsonArray.getJSONObject(i)
								.getString("school"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						list_educ.add(map);
					}
				}
				resumeEntity.setEduc(list_educ);

				List<Map<String, String>> list_expe = new ArrayList<Map<String, String>>();
				if (wholeJson.has("expe")) {
					// Work experience keeps only exp_info and exp_type here; json2NewResumDetail
					// reads a different, larger set of keys for the same section.
					jsonArray = wholeJson.getJSONArray("expe");// 解析“工作经历”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("exp_info", jsonArray.getJSONObject(i)
								.getString("exp_info"));
						map.put("exp_type", jsonArray.getJSONObject(i)
								.getString("exp_type"));
						list_expe.add(map);
					}
				}
				resumeEntity.setExpe(list_expe);

				// Practice entries need seven keys, the same seven that project entries use below.
				List<Map<String, String>> list_prac = new ArrayList<Map<String, String>>();
				if (wholeJson.has("prac")) {
					jsonArray = wholeJson.getJSONArray("prac");// 解析“社会实践”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("end_month", jsonArray.getJSONObject(i)
								.getString("end_month"));
						map.put("play_role", jsonArray.getJSONObject(i)
								.getString("play_role"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						map.put("begin_month", jsonArray.getJSONObject(i)
								.getString("begin_month"));
						map.put("description", jsonArray.getJSONObject(i)
								.getString("description"));
						list_prac.add(map);
					}
				}
				resumeEntity.setPrac(list_prac);

				List<Map<String, String>> list_proj = new ArrayList<Map<String, String>>();
				if (wholeJson.has("proj")) {
					jsonArray = wholeJson.getJSONArray("proj");// 解析“项目经历”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("end_month", jsonArray.getJSONObject(i)
								.getString("end_month"));
						map.put("play_role", jsonArray.getJSONObject(i)
								.getString("play_role"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						map.put("begin_month", jsonArray.getJSONObject(i)
								.getString("begin_month"));
						map.put("description", jsonArray.getJSONObject(i)
								.getString("description"));
						list_proj.add(map);
					}
				}
				resumeEntity.setProj(list_proj);

				// Skills hold name and level here, whereas json2NewResumDetail reads info and
				// type.
				List<Map<String, String>> list_skil = new ArrayList<Map<String, String>>();
				if (wholeJson.has("skil")) {
					jsonArray = wholeJson.getJSONArray("skil");// 解析“技能证书”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("level", jsonArray.getJSONObject(i)
								.getString("level"));
						list_skil.add(map);
					}
				}
				resumeEntity.setSkil(list_skil);
				// desc is a plain string rather than an array, and it is left unset when absent.
				if (wholeJson.has("desc")) {
					resumeEntity.setDesc(wholeJson.getString("desc"));
				}

				List<Map<String, String>> list_prod = new ArrayList<Map<String, String>>();
				if (wholeJson.has("prod")) {
					jsonArray = wholeJson.getJSONArray("prod");// 解析“作品展示”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("url", jsonArray.getJSONObject(i)
								.getString("url"));
						map.put("info", jsonArray.getJSONObject(i)
								.getString("info"));
						list_prod.add(map);
					}
				}
				resumeEntity.setProd(list_prod);

				// Attachment maps carry the same five keys that json2Attachemts copies into
				// AttachmentEntity.
				List<Map<String, String>> list_atts = new ArrayList<Map<String, String>>();
				if (wholeJson.has("atts")) {
					jsonArray = wholeJson.getJSONArray("atts");// 解析“附件”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("old_sid", jsonArray.getJSONObject(i)
								.getString("old_sid"));
						map.put("filepath", jsonArray.getJSONObject(i)
								.getString("filepath"));
						map.put("url", jsonArray.getJSONObject(i)
								.getString("url"));
						map.put("type", jsonArray.getJSONObject(i)
								.getString("type"));
						list_atts.add(map);
					}
				}
				resumeEntity.setAtts(list_atts);

				// rurl is read last through getJsonData, so it is "" when absent and is set only
				// if every section before it parsed.
				resumeEntity.setRurl(getJsonData(wholeJson, "rurl"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resumeEntity;
	}

	/**
	 * Follows the same flow and failure rules as json2ResumDetail for the newer resume layout;
	 * only the keys read in each section differ. A missing key in expc or in any array element
	 * still aborts everything after it, and absent sections still become empty lists.
	 */
	public static PriviewResumeEntity json2NewResumDetail(String msg)
			throws org.json.JSONException {
		PriviewResumeEntity resumeEntity = new PriviewResumeEntity();
		JSONObject wholeJson = null;
		JSONObject jsonObject = null;
		JSONArray jsonArray = null;
		if (msg != null) {
			try {
				wholeJson = new JSONObject(msg);// 整个json；
				jsonObject = wholeJson.getJSONObject("expc");// 解析“期望”
				resumeEntity.setExpc_city(jsonObject.getString("city"));
				resumeEntity.setExpc_job(jsonObject.getString("job"));
				resumeEntity.setExpc_salary(jsonObject.getString("salary"));
				resumeEntity.setExpc_day(jsonObject.getString("day"));
				resumeEntity.setExpc_month(jsonObject.getString("month"));
				resumeEntity.setExpc_reportway(jsonObject.getString("reportway"));
				if (jsonObject.has("by")) {
					resumeEntity.setExpc_byear(jsonObject.getString("by"));
					resumeEntity.setExpc_bmonth(jsonObject.getString("bm"));
				}
				if (jsonObject.has("ey")) {
					resumeEntity.setExpc_eyear(jsonObject.getString("ey"));
					resumeEntity.setExpc_emonth(jsonObject.getString("em"));
				}
				// Education maps add GPA, city, honor and course to the older layout's five keys,
				// and all nine are required in each element.
				List<Map<String, String>> list_educ = new ArrayList<Map<String, String>>();
				if (wholeJson.has("educ")) {
					jsonArray = wholeJson.getJSONArray("educ");// 解析“教育经历”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("GPA", jsonArray.getJSONObject(i)
								.getString("GPA"));
						map.put("city", jsonArray.getJSONObject(i)
								.getString("city"));
						map.put("honor", jsonArray.getJSONObject(i)
								.getString("honor"));
						map.put("major", jsonArray.getJSONObject(i)
								.getString("major"));
						map.put("course", jsonArray.getJSONObject(i)
								.getString("course"));
						map.put("degree", jsonArray.getJSONObject(i)
								.getString("degree"));
						map.put("school", jsonArray.getJSONObject(i)
								.getString("school"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						list_educ.add(map);
					}
				}
				resumeEntity.setEduc(list_educ);

				// Work experience now uses the same eight keys as practice and project entries:
				// city, name, begin and end year and month, play_role and description.
				List<Map<String, String>> list_expe = new ArrayList<Map<String, String>>();
				if (wholeJson.has("expe")) {
					jsonArray = wholeJson.getJSONArray("expe");// 解析“工作经历”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("city", jsonArray.getJSONObject(i)
								.getString("city"));
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("end_month", jsonArray.getJSONObject(i)
								.getString("end_month"));
						map.put("play_role", jsonArray.getJSONObject(i)
								.getString("play_role"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						map.put("begin_month", jsonArray.getJSONObject(i)
								.getString("begin_month"));
						map.put("description", jsonArray.getJSONObject(i)
								.getString("description"));
						list_expe.add(map);
					}
				}
				resumeEntity.setExpe(list_expe);

				List<Map<String, String>> list_prac = new ArrayList<Map<String, String>>();
				if (wholeJson.has("prac")) {
					jsonArray = wholeJson.getJSONArray("prac");// 解析“社会实践”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("city", jsonArray.getJSONObject(i)
								.getString("city"));
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("end_month", jsonArray.getJSONObject(i)
								.getString("end_month"));
						map.put("play_role", jsonArray.getJSONObject(i)
								.getString("play_role"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						map.put("begin_month", jsonArray.getJSONObject(i)
								.getString("begin_month"));
						map.put("description", jsonArray.getJSONObject(i)
								.getString("description"));
						list_prac.add(map);
					}
				}
				resumeEntity.setPrac(list_prac);

				List<Map<String, String>> list_proj = new ArrayList<Map<String, String>>();
				if (wholeJson.has("proj")) {
					jsonArray = wholeJson.getJSONArray("proj");// 解析“项目经历”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("city", jsonArray.getJSONObject(i)
								.getString("city"));
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("end_year", jsonArray.getJSONObject(i)
								.getString("end_year"));
						map.put("end_month", jsonArray.getJSONObject(i)
								.getString("end_month"));
						map.put("play_role", jsonArray.getJSONObject(i)
								.getString("play_role"));
						map.put("begin_year", jsonArray.getJSONObject(i)
								.getString("begin_year"));
						map.put("begin_month", jsonArray.getJSONObject(i)
								.getString("begin_month"));
						map.put("description", jsonArray.getJSONObject(i)
								.getString("description"));
						list_proj.add(map);
					}
				}
				resumeEntity.setProj(list_proj);

				List<Map<String, String>> list_skil = new ArrayList<Map<String, String>>();
				if (wholeJson.has("skil")) {
					// Skill entries are read as info and type rather than name and level.
					jsonArray = wholeJson.getJSONArray("skil");// 解析“技能证书”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("info", jsonArray.getJSONObject(i)
								.getString("info"));
						map.put("type", jsonArray.getJSONObject(i)
								.getString("type"));
						list_skil.add(map);
					}
				}
				resumeEntity.setSkil(list_skil);
				if (wholeJson.has("desc")) {
					resumeEntity.setDesc(wholeJson.getString("desc"));
				}

				List<Map<String, String>> list_prod = new ArrayList<Map<String, String>>();
				if (wholeJson.has("prod")) {
					jsonArray = wholeJson.getJSONArray("prod");// 解析“作品展示”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("url", jsonArray.getJSONObject(i)
								.getString("url"));
						map.put("info", jsonArray.getJSONObject(i)
								.getString("info"));
						list_prod.add(map);
					}
				}
				resumeEntity.setProd(list_prod);

				List<Map<String, String>> list_atts = new ArrayList<Map<String, String>>();
				if (wholeJson.has("atts")) {
					jsonArray = wholeJson.getJSONArray("atts");// 解析“附件”数组
					for (int i = 0; i < jsonArray.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", jsonArray.getJSONObject(i)
								.getString("name"));
						map.put("old_sid", jsonArray.getJSONObject(i)
								.getString("old_sid"));
						map.put("filepath", jsonArray.getJSONObject(i)
								.getString("filepath"));
						map.put("url", jsonArray.getJSONObject(i)
								.getString("url"));
						map.put("type", jsonArray.getJSONObject(i)
								.getString("type"));
						list_atts.add(map);
					}
				}
				resumeEntity.setAtts(list_atts);

				// As in json2ResumDetail, rurl falls back to "" and is reached only when every
				// earlier section parsed.
				resumeEntity.setRurl(getJsonData(wholeJson, "rurl"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resumeEntity;
	}

	/**
	 * Unlike the earlier parsers, this one also rejects an empty string up front and returns an
	 * empty list for it. city, maxsal, name, day, minsal and uuid are required for each job. tag,
	 * cname, url and refresh are optional and keep the entity's initial values when absent.
	 */
	public static List<JobDataEntity> json2JobData(String msg) {
		List<JobDataEntity> jobDatas = new ArrayList<JobDataEntity>();
		if (msg != null && !msg.isEmpty()) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(msg);
				for (int i = 0; i < jsonArray.length(); i++) {
					JobDataEntity jobData = new JobDataEntity();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					jobData.setCity(jsonObject.getString("city"));
					jobData.setMaxsal(jsonObject.getString("maxsal"));
					if (jsonObject.has("tag")) {
						jobData.setTag(jsonObject.getString("tag"));
					}
					jobData.setName(jsonObject.getString("name"));
					// 是否含有cname属性
					if (jsonObject.has("cname"))
						jobData.setCname(jsonObject.getString("cname"));
					// 是否含有url属性
					if (jsonObject.has("url"))
						jobData.setUrl(jsonObject.getString("url"));
					jobData.setDay(jsonObject.getString("day"));
					jobData.setMinsal(jsonObject.getString("minsal"));
					jobData.setUuid(jsonObject.getString("uuid"));
					// When absent, status and ftype are explicitly set to "" rather than left at
					// the entity's initial value, unlike the other optional keys here.
					if (jsonObject.has("status"))
						jobData.setStatus(jsonObject.getString("status"));
					else
						jobData.setStatus("");
					if (jsonObject.has("refresh"))
						jobData.setRefresh(jsonObject.getString("refresh"));
					if (jsonObject.has("ftype"))
						jobData.setFtype(jsonObject.getString("ftype"));
					else
						jobData.setFtype("");
					jobDatas.add(jobData);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jobDatas;
	}

	/**
	 * All six company fields are required. An element missing any of them stops the loop, and the
	 * companies parsed before it are still returned.
	 */
	public static List<CompanyDataEntity> json2CompanyData(String msg) {
		List<CompanyDataEntity> companyDataEntities = new ArrayList<CompanyDataEntity>();
		if (msg != null && !msg.isEmpty()) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(msg);
				for (int i = 0; i < jsonArray.length(); i++) {
					CompanyDataEntity entity = new CompanyDataEntity();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					entity.setScale(jsonObject.getString("scale"));
					entity.setUuid(jsonObject.getString("uuid"));
					entity.setUrl(jsonObject.getString("url"));
					entity.setIndustry(jsonObject.getString("industry"));
					entity.setDescrip(jsonObject.getString("descrip"));
					entity.setName(jsonObject.getString("name"));
					companyDataEntities.add(entity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return companyDataEntities;
	}

	/**
	 * rname is an array of names. With two or more entries, the first goes to cName and the second
	 * to eName, and any further entries are ignored. With exactly one entry, only cName is set.
	 * For example, ["A","B"] gives cName A and eName B, while ["A"] gives cName A alone. An empty
	 * rname array throws on index 0 and ends parsing.
	 */
	public static List<MessageEntity> json2MessageData(String msg) {
		List<MessageEntity> messageEntities = new ArrayList<MessageEntity>();
		if (msg != null && !msg.isEmpty()) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(msg);
				for (int i = 0; i < jsonArray.length(); i++) {
					MessageEntity entity = new MessageEntity();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					JSONArray name = jsonObject.getJSONArray("rname");
					if (name.length() > 1) {
						entity.setcName(name.getString(0));
						entity.seteName(name.getString(1));
					} else {
						entity.setcName(name.getString(0));
					}
					// The lower-case cname key is stored through setCname, a different setter from
					// setcName, which receives the first rname entry.
					entity.setCname(jsonObject.getString("cname"));
					entity.setPosition(jsonObject.getString("position"));
					entity.setLasttime(jsonObject.getString("lasttime"));
					entity.setLaststatus(jsonObject.getString("laststatus"));
					entity.setIuuid(jsonObject.getString("iuuid"));
					entity.setDuuid(jsonObject.getString("duuid"));
					entity.setUsercheck(jsonObject.getString("usercheck"));
					messageEntities.add(entity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return messageEntities;
	}

	/**
	 * A null msg yields an empty list. iurl, title and turl are required in each element, while
	 * uuid and type are set only when present.
	 */
	public static List<AdvertisementEntity> json2AdvertisementEntities(
			String msg) {
		List<AdvertisementEntity> advertisementEntities = new ArrayList<AdvertisementEntity>();
		if (msg != null) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(msg);
				for (int i = 0; i < jsonArray.length(); i++) {
					AdvertisementEntity entity = new AdvertisementEntity();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject.has("uuid"))
						entity.setUuid(jsonObject.getString("uuid"));
					entity.setIurl(jsonObject.getString("iurl"));
					entity.setTitle(jsonObject.getString("title"));
					entity.setTurl(jsonObject.getString("turl"));
					if (jsonObject.has("type")) {
						entity.setType(jsonObject.getString("type"));
					}
					advertisementEntities.add(entity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return advertisementEntities;
	}

	/**
	 * Each array element is an object whose keys are group names and whose values are arrays of
	 * links. Every key becomes its own DiscoverGroupEntity, in the order the key iterator returns
	 * them. For example, [{"A":[{..},{..}],"B":[]}] yields two groups: A with two children and B
	 * with none.
	 */
	public static List<DiscoverGroupEntity> json2DiscorerGroup(String msg) {
		List<DiscoverGroupEntity> discoverGroupEntities = new ArrayList<DiscoverGroupEntity>();
		if (msg != null) {

			try {

				JSONArray msgJ1 = new JSONArray(msg);
				for (int i1 = 0; i1 < msgJ1.length(); i1++) {
					JSONObject jsonObjectI = msgJ1.getJSONObject(i1);
					Iterator<String> iter = jsonObjectI.keys();
					while (iter.hasNext()) {
						List<DiscoverChildEntity> list = new ArrayList<DiscoverChildEntity>();
						DiscoverGroupEntity entity = new DiscoverGroupEntity();
						String name = iter.next();
						entity.setGroupName(name);
						// The value is fetched again from msgJ1 (the same object as jsonObjectI),
						// read as a string and parsed as an array. Each child needs title, url and
						// logo.
						JSONArray jsonArray = new JSONArray(msgJ1
								.getJSONObject(i1).getString(name));

						for (int i2 = 0; i2 < jsonArray.length(); i2++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i2);
							DiscoverChildEntity entityJ = new DiscoverChildEntity();
							entityJ.setTitle(jsonObject.getString("title"));
							entityJ.setUrl(jsonObject.getString("url"));
							entityJ.setLogo(jsonObject.getString("logo"));
							list.add(entityJ);
						}
						entity.setChildList(list);
						discoverGroupEntities.add(entity);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return discoverGroupEntities;
	}

	/**
	 * Expects an array of string arrays in which index 0 of each inner array is the group label
	 * and the rest are city names. For example, ["X","x1","x2"] yields label X with two cities. An
	 * empty inner array gives a group with no label set and an empty city list.
	 */
	public static List<CityGroupEntity> json2CityGroup(String msg) {
		List<CityGroupEntity> cityGroupEntities = new ArrayList<CityGroupEntity>();
		if (msg != null) {
			try {
				JSONArray msg1 = new JSONArray(msg);
				for (int i1 = 0; i1 < msg1.length(); i1++) {
					List<CityChildEntity> jobMs=new ArrayList<CityChildEntity>();
					CityGroupEntity entity=new CityGroupEntity();
					// Each outer element must itself be an array; anything else throws and ends
					// the parse, returning the groups built so far.
					JSONArray jsonArray = msg1.getJSONArray(i1);
					for (int i2 = 0; i2 < jsonArray.length(); i2++) {
						if(i2==0){
							entity.setCityLabel(jsonArray.getString(i2));
						}else{
							CityChildEntity entityJ=new CityChildEntity();
							entityJ.setCityName(jsonArray.getString(i2));
							jobMs.add(entityJ);
						}
					}
					entity.setCityList(jobMs);
					cityGroupEntities.add(entity);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		return cityGroupEntities;
	}

	/**
	 * Parses a three-level tree. Each array element is an object that maps a top name to an array
	 * of objects, and each of those maps a second name to an array of leaf strings. One
	 * PositionList is added per outer element and one P_2 per second-level object. For example,
	 * [{"T":[{"S":["a","b"]}]}] yields PositionList T holding P_2 S with two P_3 leaves, a and b.
	 */
	public static List<PositionList> json2PositionList(String msg) {
		List<PositionList> lists=new ArrayList<PositionList>();
		if(msg!=null){
			try {
				JSONArray posJson=new JSONArray(msg);
				for(int i=0;i<posJson.length();i++){
					JSONObject jsonObjectP1=posJson.getJSONObject(i);
					PositionList p_1=new PositionList();
					Iterator<String> iter=jsonObjectP1.keys();
					// If a first-level object has more than one key, each pass overwrites p_1's
					// name and P_2 list, so only the last key visited survives. Second-level
					// objects with several keys behave the same way for p_2.
					while (iter.hasNext()) {
						List<PositionList.P_2> listP2=new ArrayList<PositionList.P_2>();
						List<PositionList.P_2.P_3> listP3;
						String name=iter.next();
						p_1.setName(name);
						JSONArray posJsonP2=jsonObjectP1.getJSONArray(name);
						for(int j=0;j<posJsonP2.length();j++){
							JSONObject posJsonP3=posJsonP2.getJSONObject(j);
							PositionList.P_2 p_2=new PositionList.P_2();
							Iterator<String> iterP2= posJsonP3.keys();
							while (iterP2.hasNext()) {
								String nameP2=iterP2.next();
								// Second-level values must be arrays; a key whose value is not an
								// array throws and ends the whole parse.
								JSONArray posArray=posJsonP3.getJSONArray(nameP2);
								listP3=new ArrayList<PositionList.P_2.P_3>();
								p_2.setName(nameP2);
								for(int k=0;k<posArray.length();k++){
									PositionList.P_2.P_3 p_3=new PositionList.P_2.P_3();
									p_3.setName(posArray.getString(k));
									listP3.add(p_3);
								}
								p_2.setP_3(listP3);
							}
							listP2.add(p_2);
						}
						p_1.setP_2(listP2);
					}
					lists.add(p_1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return lists;
	}
	
	/**
	 * Merges two optional arrays into one list, with every resumes entry placed before the
	 * enresumes entries. Each entry needs all eight keys, and newd must hold a boolean value.
	 * setList runs only after both arrays parse, so any exception leaves the list unset even if
	 * some entries were read. email and url may already have been set by then.
	 */
	public static ResumeList json2ResumeList(String json){
		ResumeList resume = new ResumeList();
		List<ResumeList.ResumeListEntity> list = new ArrayList<ResumeList.ResumeListEntity>();
		if(json!=null){
			try {
				JSONObject js=new JSONObject(json);
				if(js.has("email"))
					resume.setEmail(js.getString("email"));
				if(js.has("url"))
					resume.setUrl(js.getString("url"));
				if(js.has("resumes")){
					JSONArray resumes=js.getJSONArray("resumes");
					for(int i=0;i<resumes.length();i++){
						ResumeList.ResumeListEntity entity = new ResumeList.ResumeListEntity();
						JSONObject jsonObject=resumes.getJSONObject(i);
						entity.setNewd(jsonObject.getBoolean("newd"));
						entity.setUptime(jsonObject.getString("uptime"));
						entity.setGuuid(jsonObject.getString("guuid"));
						entity.setChuuid(jsonObject.getString("chuuid"));
						entity.set_default(jsonObject.getString("default"));
						entity.setChscore(jsonObject.getString("chscore"));
						entity.setChname(jsonObject.getString("chname"));
						entity.setStype(jsonObject.getString("stype"));
						list.add(entity);
					}
				}
				if(js.has("enresumes")){
					JSONArray resumes=js.getJSONArray("enresumes");
					for(int i=0;i<resumes.length();i++){
						ResumeList.ResumeListEntity entity = new ResumeList.ResumeListEntity();
						JSONObject jsonObject=resumes.getJSONObject(i);
						entity.setNewd(jsonObject.getBoolean("newd"));
						entity.setUptime(jsonObject.getString("uptime"));
						entity.setGuuid(jsonObject.getString("guuid"));
						entity.setChuuid(jsonObject.getString("chuuid"));
						entity.set_default(jsonObject.getString("default"));
						entity.setChscore(jsonObject.getString("chscore"));
						entity.setChname(jsonObject.getString("chname"));
						entity.setStype(jsonObject.getString("stype"));
						// Only entries from enresumes get lan 1; entries from resumes keep the
						// entity's initial lan.
						entity.setLan(1);
						list.add(entity);
					}
				}
				resume.setList(list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resume;
	}

	/**
	 * Unlike most parsers here, there is no null check, so msg is expected to be JSON array text.
	 * All five attachment keys are required, and the entries before the first incomplete one are
	 * returned.
	 */
	public static List<AttachmentEntity> json2Attachemts(String msg){
		List<AttachmentEntity> attachmentEntities=new ArrayList<AttachmentEntity>();
		JSONArray jsonArray=null;
		JSONObject jsonObject=null;
			try {
				jsonArray=new JSONArray(msg);
				for(int i=0;i<jsonArray.length();i++){
					jsonObject=jsonArray.getJSONObject(i);
					AttachmentEntity attachmentEntity=new AttachmentEntity();
					attachmentEntity.setFilepath(jsonObject.getString("filepath"));
					attachmentEntity.setName(jsonObject.getString("name"));
					attachmentEntity.setOld_sid(jsonObject.getString("old_sid"));
					attachmentEntity.setType(jsonObject.getString("type"));
					attachmentEntity.setUrl(jsonObject.getString("url"));
					attachmentEntities.add(attachmentEntity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return attachmentEntities;
	}
	/**
	 * Follows the same pattern with no null check. iurl, cont, uuid, prio, turl and type are all
	 * required in each element.
	 */
	public static List<ADEntity> json2ADs(String msg){
		List<ADEntity> adEntities=new ArrayList<ADEntity>();
		JSONArray jsonArray=null;
		JSONObject jsonObject=null;
			try {
				jsonArray=new JSONArray(msg);
				for(int i=0;i<jsonArray.length();i++){
					ADEntity adEntity=new ADEntity();
					jsonObject=jsonArray.getJSONObject(i);
					adEntity.setIurl(jsonObject.getString("iurl"));
					adEntity.setCont(jsonObject.getString("cont"));
					adEntity.setUuid(jsonObject.getString("uuid"));
					adEntity.setPrio(jsonObject.getString("prio"));
					adEntity.setTurl(jsonObject.getString("turl"));
					adEntity.setType(jsonObject.getString("type"));
					adEntities.add(adEntity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return adEntities;
	}
	/**
	 * The JSON key type is stored through setOpreation. name, uuid and type are all required, and
	 * there is no null check on msg.
	 */
	public static List<School> json2Schools(String msg){
		List<School> schools=new ArrayList<School>();
		JSONArray jsonArray=null;
		JSONObject jsonObject=null;
			try {
				jsonArray=new JSONArray(msg);
				for(int i=0;i<jsonArray.length();i++){
					School school=new School();
					jsonObject=jsonArray.getJSONObject(i);
					school.setName(jsonObject.getString("name"));
					school.setUuid(jsonObject.getString("uuid"));
					school.setOpreation(jsonObject.getString("type"));
					schools.add(school);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return schools;
	}
	/**
	 * 从数组中取出json串的属性值
	 */
	public static List<String> getJsonData(JSONObject jsonObject,
			String[] name) {
		// Absent keys are skipped rather than filled, so the result can be shorter than name, and
		// its positions need not line up with it. For example, names {"a","b","c"} on
		// {"a":"x","c":"z"} give ["x","z"].
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < name.length; i++) {
			if (jsonObject.has(name[i])) {
				try {
					result.add(jsonObject.getString(name[i]));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 从名称中取出json串的属性值
	 */
	public static String getJsonData(JSONObject jsonObject,
			String name) {
		// Returns "" both when the key is absent and when getString fails, so callers cannot tell
		// either case apart from a real empty-string value.
		String result = "";
		if (jsonObject.has(name)) {
			try {
				result = jsonObject.getString(name);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * 
	 * @param context  上下文对象
	 * @param filePath 文件的路径
	 * @return  json数组对象
	 */
	public static JSONArray file2JsonArray(Context context,String filePath){
		try {
			JSONArray jsonArray = null;
	        // Reads the whole asset into memory: the buffer is sized from available(), filled with
	        // one read and decoded as UTF-8. A missing asset or a read error is rethrown as a
	        // RuntimeException. Text that is not a JSON array only prints a trace, and the method
	        // returns null.
	        InputStream is = context.getAssets().open(filePath);
	        int size = is.available();
	            byte[] buffer = new byte[size];
	            is.read(buffer);
	            is.close();
	            String text = new String(buffer, "UTF-8");
	            try {
					jsonArray = new JSONArray(text);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	            return jsonArray;
	        } catch (IOException ex) {
	            throw new RuntimeException(ex);
	        }
	}
	/**
	 * @param jsonArray  json数组对象
	 */
	public static List<School> jsonArray2Schools(JSONArray jsonArray){
		// Asset entries use the short keys d for the uuid and n for the name. The first entry
		// missing either one ends the loop, and the schools read before it are returned.
		List<School> schools = new ArrayList<School>();
		try {
		for(int i=0;i<jsonArray.length();i++){
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			//获取院校的uuid
			String uuid=jsonObject.getString("d");
			//获取院校的名字
			String name=jsonObject.getString("n");
			School school=new School(uuid,name);
			schools.add(school);
		}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return schools;
	}
	/**
	 * @param jsonArray  json数组对象
	 * 将JsonArray 解析后的 院校数据封装至School中、添加入数据库
	 */
	public static void jsonArrayIntoDataBase(JSONArray jsonArray){
		// Saves one School per element as it goes, through the shared Constant.dbOpenHelper, which
		// must be initialised before this runs. When an element lacks d or n, the schools saved
		// before it stay in the database and the rest are skipped.
		try {
			for(int i=0;i<jsonArray.length();i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String uuid=jsonObject.getString("d");
				String name=jsonObject.getString("n");
				Constant.dbOpenHelper.save(new School(uuid, name));
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
