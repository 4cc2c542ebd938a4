/*
 * Shows the caller's list of MyResumeEntity items in a ListView, one row each, reusing recycled
 * rows through the ViewHolder kept as the row's tag. Each row gets an online-or-attachment icon
 * from getStype and the name from getChname. getChscore is shown as a percentage in either the
 * English or the Chinese score frame, chosen by whether getLan equals "english", and the other
 * frame is hidden.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.MyResumeEntity;

import java.util.ArrayList;
import java.util.List;

public class ResumePostEmailAdpter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list reference, so the adapter reads the
	 * caller's list directly; data must not be null because getCount calls size on it.
	 */
	private List<MyResumeEntity> list = new ArrayList<MyResumeEntity>();
	private LayoutInflater inflater;
	private ViewHolder holder = null;

	public ResumePostEmailAdpter(Context context, List<MyResumeEntity> data) {
		inflater = LayoutInflater.from(context);
		list = data;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_resume_email_post,
					parent, false);
			holder.name = (TextView) convertView
					.findViewById(R.id.item_resume_email_name);
			holder.cn_score = (TextView) convertView
					.findViewById(R.id.item_resume_email_cn_score);
			holder.en_score = (TextView) convertView
					.findViewById(R.id.item_resume_email_en_score);
			holder.type = (ImageView) convertView
					.findViewById(R.id.item_resume_email_type);
			holder.cnFrameLayout = (FrameLayout) convertView
					.findViewById(R.id.item_resume_email_cn_fl);
			holder.enFrameLayout = (FrameLayout) convertView
					.findViewById(R.id.item_resume_email_en_fl);

		} else {
			// The holder comes from the tag attached by setTag at the end of an earlier getView
			// call.
			holder = (ViewHolder) convertView.getTag();
		}

		// getStype must be non-null because equals is called on it; any value other than "online"
		// shows the attachment icon.
		if (list.get(position).getStype().equals("online")) {
			holder.type.setImageResource(R.drawable.resume_online);
		} else {
			holder.type.setImageResource(R.drawable.resume_attach);
		}
		holder.name.setText(list.get(position).getChname());
		// The constant-first equals also accepts a null language, which falls to the Chinese
		// branch. Each row fills only one score field, always from getChscore, and both frames are
		// set every time because recycled rows keep their last visibility.
		if("english".equals(list.get(position).getLan())){
			holder.cnFrameLayout.setVisibility(View.GONE);
			holder.enFrameLayout.setVisibility(View.VISIBLE);
			holder.en_score.setText(list.get(position).getChscore() + "%");
		}else{
			holder.enFrameLayout.setVisibility(View.GONE);
			holder.cnFrameLayout.setVisibility(View.VISIBLE);
			holder.cn_score.setText(list.get(position).getChscore() + "%");
		}

		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		TextView name;
		TextView cn_score;
		TextView en_score;
		ImageView type;
		FrameLayout enFrameLayout;
		FrameLayout cnFrameLayout;
	}

}
