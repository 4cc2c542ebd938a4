/*
 * Lists seven fixed salary-range labels, one per row. Row views are recycled through a ViewHolder
 * kept in the view's tag, and each row gets its label by position from bindViewData.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavoro.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SalaryListAdaper extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<String> salaryList;

	public SalaryListAdaper(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Fixed at seven, which matches the number of labels bindViewData adds; a position outside
		// 0..6 would fail in get.
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new view is inflated only when none is given to reuse; otherwise the holder stored in
		// its tag is fetched.
		if (converView == null) {
			converView = mInflater.inflate(R.layout.item_salary, null);
			holder = new ViewHolder();
			holder.tvSalary = (TextView) converView
					.findViewById(R.id.item_salary);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		bindViewData(position, holder);
		return converView;
	}

	/**
	 * The label list is rebuilt on every bind, and its index matches the row position, so position
	 * 0 shows "不限".
	 */
	private void bindViewData(int position, ViewHolder holder) {
		salaryList = new ArrayList<String>();
		salaryList.add("不限");
		salaryList.add("50元以下");
		salaryList.add("50-100元");
		salaryList.add("100-150元");
		salaryList.add("150-200元");
		salaryList.add("200-300元");
		salaryList.add("300元以上");
		holder.tvSalary.setText(salaryList.get(position).toString());
	}

	static class ViewHolder {
		private TextView tvSalary;
	}
}
