/*
 * Backs a ListView with the sub-categories of one top-level position category. The constructor
 * flattens that category's two nested levels into one list of names. getView then shows one name
 * per row and reuses recycled rows through a tag-stored ViewHolder.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.PositionList;

import java.util.ArrayList;
import java.util.List;

public class JobSubAdapter extends BaseAdapter {

	private List<String> itemList = new ArrayList<String>();
	private LayoutInflater layoutInflater;
	private Context context;
	private int foodpoition;

	/**
	 * The category at index position is flattened depth-first: each second-level name is followed
	 * directly by its third-level names. For example, second-level items A (children a1, a2) and B
	 * (no children) produce [A, a1, a2, B]. An index outside list throws at construction.
	 */
	public JobSubAdapter(Context context, List<PositionList> list, int position) {

		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.foodpoition = position;
		for(int i = 0;i<list.get(foodpoition).getP_2().size();i++){
			itemList.add(list.get(foodpoition).getP_2().get(i).getName());
			for(int j = 0;j<list.get(foodpoition).getP_2().get(i).getP_3().size();j++){
				itemList.add(list.get(foodpoition).getP_2().get(i).getP_3().get(j).getName());
			}
		}

	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are list indexes, so they are stable only while the flattened list stays
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.item_job_category_sub, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.job_tv_sub);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(itemList.get(position));
		// The color is reset to opaque black on every bind so that a recycled row never keeps a
		// color set elsewhere.
		holder.textView.setTextColor(0xff000000);

		return convertView;
	}

	public static class ViewHolder {
		public TextView textView;
	}

}
