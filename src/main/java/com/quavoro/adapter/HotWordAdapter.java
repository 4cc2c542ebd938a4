/*
 * Shows each HotWordEntity's word in an item_hot_word TextView through the CustomAdapter base,
 * recycling views with a ViewHolder kept in the tag.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.quavoro.activity.R;
import com.quavoro.bean.HotWordEntity;

import java.util.List;

public class HotWordAdapter extends CustomAdapter{
	
	private Context context;
	private List<HotWordEntity> hotWordList;
	private LayoutInflater inflater;
	
	public HotWordAdapter(Context context, List<HotWordEntity> hotWordList){
		this.context=context;
		this.hotWordList=hotWordList;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return hotWordList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the entity, and getItemId returns 0 for every row.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_hot_word, null);
			vh.tv = (TextView) convertView.findViewById(R.id.hot_word);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// toString is called on the word, so getWord must not return null for any entry.
		String str = hotWordList.get(position).getWord().toString();
		vh.tv.setText(str);
		return convertView;
	}

	public class ViewHolder {
		public TextView tv;
	}

}
