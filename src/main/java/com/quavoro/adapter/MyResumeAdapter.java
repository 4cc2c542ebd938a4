/*
 * Lists a user's resumes in a ListView, one row per MyResumeEntity. getView inflates a row or
 * reuses a recycled one and then chooses between two displays. A completeness score of "0"
 * produces a grey prompt to create an English resume. Any other score shows the resume language,
 * its update time and its completeness percentage.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.MyResumeEntity;

import java.util.ArrayList;
import java.util.List;

public class MyResumeAdapter extends BaseAdapter {
	private List<MyResumeEntity> list = new ArrayList<MyResumeEntity>();
	private LayoutInflater mInflater;

	public MyResumeAdapter(Context context, List<MyResumeEntity> list) {
		this.mInflater = LayoutInflater.from(context);

		this.list = list;
		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// The position is returned instead of the entity, so callers get back an index into the
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_resume_list, null);
			holder = new ViewHolder();
			holder.tvResumeName = (TextView) convertView.findViewById(R.id.resume_tv_name);
			holder.tvScore = (TextView) convertView.findViewById(R.id.resume_tv_chscore);
			holder.tvUpdate = (TextView) convertView.findViewById(R.id.resume_tv_update);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The score is compared as text, so only the exact string "0" selects the prompt; a null
		// score falls to the other branch.
		if("0".equals(list.get(position).getChscore())){
			holder.tvResumeName.setText(Html.fromHtml("<font color=\"#888888\">点击创建英文简历</font>"));
			holder.tvScore.setText("");
			holder.tvUpdate.setVisibility(View.GONE);
		}else{
			String resume = "";
			if("english".equals(list.get(position).getLan())){
				// Only the exact value "english" gives the English label; every other value, null
				// included, shows the Chinese-resume label.
				resume = resume + "英文简历";
			}else{
				resume = resume + "中文简历";
			}
			holder.tvResumeName.setText(resume);
			holder.tvUpdate.setVisibility(View.VISIBLE);
			holder.tvUpdate.setText(list.get(position).getUptime());
			holder.tvScore.setText("完善度：" + list.get(position).getChscore()+"%");
		}
		// The tag is set after binding on every call, so a freshly inflated row has its holder
		// stored before the view is recycled.
		convertView.setTag(holder);
		return convertView;
	}
	static class ViewHolder {
		private TextView tvResumeName;
		private TextView tvScore;
		private TextView tvUpdate;
	}

}
