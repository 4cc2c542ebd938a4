/*
 * Fills item_fragment_all rows from a list of MessageEntity, showing company, last time, position
 * and the resume that was used. The isAll flag is fixed at construction and picks the status line.
 * When true, each row shows the entity's laststatus; when false, every row shows the same fixed
 * prompt text. Both cases use the color #0091ea, and rows are recycled through a ViewHolder kept
 * in the view's tag.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.MessageEntity;

import java.util.List;

public class AllFragmentAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater mInflater;
	private List<MessageEntity> entities;
	private boolean isAll=true;

	public AllFragmentAdapter(Context context,List<MessageEntity> entities, boolean isAll) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.entities = entities;
		this.isAll=isAll;
	}

	@Override
	public int getCount() {
		return entities.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			// With a null root, the layout_ attributes on the XML root are not applied to the
			// inflated row.
			convertView = mInflater.inflate(R.layout.item_fragment_all, null);
			holder = new ViewHolder();
			holder.tvCompany = (TextView) convertView.findViewById(R.id.all_tv_company);
			holder.tvDate = (TextView) convertView.findViewById(R.id.all_tv_date);
			holder.tvPosition = (TextView) convertView.findViewById(R.id.all_tv_position);
			holder.tvResume = (TextView) convertView.findViewById(R.id.all_tv_resume);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.all_tv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvCompany.setText(entities.get(position).getCname());
		holder.tvDate.setText(entities.get(position).getLasttime());
		holder.tvPosition.setText(entities.get(position).getPosition());
		// The resume line reads getcName, a different getter from the getCname used for the
		// company name above.
		holder.tvResume.setText("使用简历：" + entities.get(position).getcName());
		// Only the text depends on isAll, because the color is the same in both branches.
		if (isAll) {
			holder.tvStatus.setText(entities.get(position).getLaststatus());
			holder.tvStatus.setTextColor(Color.parseColor("#0091ea"));
		} else {
			holder.tvStatus.setText("点击查看反馈信息");
			holder.tvStatus.setTextColor(Color.parseColor("#0091ea"));
		}
		return convertView;
	}

	static class ViewHolder {
		private TextView tvCompany;// 公司名称
		private TextView tvPosition;// 职位
		private TextView tvStatus;// 状态
		private TextView tvResume;// 使用的简历
		private TextView tvDate;// 时间
	}

}
