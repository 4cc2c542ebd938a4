/*
 * Feeds a list of welfare strings to the CustomAdapter base from com.custom.vg.list, one
 * item_welfare TextView per string, recycling views through a ViewHolder kept in the tag.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.quavoro.activity.R;

import java.util.List;

public class CompanyWelfareAdapter extends CustomAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<String> welfareList;

	public CompanyWelfareAdapter(Context context, List<String> welfareList) {
		this.welfareList = welfareList;
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return welfareList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the string, and getItemId also returns the position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_welfare, null);
			holder.tv = (TextView) convertView.findViewById(R.id.tv_welfare);
			// This runs only when the row is first inflated; recycled rows keep the setting they
			// already have.
			holder.tv.setClickable(false); // 设为不可点击
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		String welfare = welfareList.get(position);
		holder.tv.setText(welfare);
		return convertView;
	}

	public class ViewHolder {
		TextView tv;
	}
	
}
