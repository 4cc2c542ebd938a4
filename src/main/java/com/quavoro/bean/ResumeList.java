/*
 * Wraps a user's resume list together with an email and a link, keeping each resume as a nested
 * ResumeListEntity. The list starts as an empty ArrayList, and setList replaces it wholesale, so
 * getList returns that same list object for callers to read or add to. Every string field starts
 * empty, except the score, which starts at "0"; newd starts false and the language starts at 0.
 */
package com.quavoro.bean;

import java.util.ArrayList;
import java.util.List;

public class ResumeList {
	private String email = "";
	private String url = "";

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<ResumeListEntity> getList() {
		return list;
	}

	public void setList(List<ResumeListEntity> list) {
		this.list = list;
	}

	/**
	 * Declared after its accessors but set up at construction like the other fields, so getList
	 * returns null only after setList was passed null.
	 */
	private List<ResumeListEntity> list = new ArrayList<ResumeListEntity>();

	public static class ResumeListEntity {
		// 简历名称
		private String chname = "";
		// 完整度
		private String chscore = "0";
		// 最近更新时间
		private String uptime = "";
		// 是否默认
		private String _default = "";
		// 简历类型
		private String stype = "";
		// 简历id
		private String chuuid = "";
		private String guuid = "";
		private boolean newd = false;
		// 语言
		private int lan = 0;

		public boolean isNewd() {
			return newd;
		}

		public void setNewd(boolean newd) {
			this.newd = newd;
		}

		/**
		 * Language is kept as an int starting at 0, while MyResumeEntity keeps the same value as a
		 * string.
		 */
		public int getLan() {
			return lan;
		}

		public void setLan(int lan) {
			this.lan = lan;
		}

		public String getStype() {
			return stype;
		}

		public void setStype(String stype) {
			this.stype = stype;
		}

		public String getChname() {
			return chname;
		}

		public void setChname(String chname) {
			this.chname = chname;
		}

		public String getChscore() {
			return chscore;
		}

		public void setChscore(String chscore) {
			this.chscore = chscore;
		}

		public String getGuuid() {
			return guuid;
		}

		public void setGuuid(String guuid) {
			this.guuid = guuid;
		}

		public String get_default() {
			return _default;
		}

		public void set_default(String _default) {
			this._default = _default;
		}

		public String getUptime() {
			return uptime;
		}

		public void setUptime(String uptime) {
			this.uptime = uptime;
		}

		public String getChuuid() {
			return chuuid;
		}

		public void setChuuid(String chuuid) {
			this.chuuid = chuuid;
		}

	}
}
