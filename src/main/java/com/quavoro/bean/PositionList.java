/*
 * Models a three-level naming tree: a top-level name holds a list of P_2 entries, each P_2 holds a
 * list of P_3 leaves, and each leaf has only a name. The lists are null until set. The toString at
 * each level embeds the lists' own toString, so printing the root prints the whole tree.
 */
package com.quavoro.bean;

import java.util.List;

public class PositionList {

	private String name;
	private List<P_2> p_2;

	public static class P_2 {
		private String name;
		private List<P_3> p_3;

		public static class P_3 {
			private String name;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			@Override
			public String toString() {
				return "P_3 [name=" + name + "]";
			}

		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<P_3> getP_3() {
			return p_3;
		}

		public void setP_3(List<P_3> p_3) {
			this.p_3 = p_3;
		}

		@Override
		public String toString() {
			return "P_2 [name=" + name + ", p_3=" + p_3 + "]";
		}

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<P_2> getP_2() {
		return p_2;
	}

	public void setP_2(List<P_2> p_2) {
		this.p_2 = p_2;
	}

	@Override
	public String toString() {
		return "PositionList [name=" + name + ", p_2=" + p_2 + "]";
	}

}
