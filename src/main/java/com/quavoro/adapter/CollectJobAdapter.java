/*
 * Shows saved jobs from a JobDataEntity list in item_collect_job rows: logo, city, job name,
 * company, days per week, salary and a status badge. The status values "overdue", "abexpire" and
 * "offline" each show the badge with their own drawable, and any other value hides it. Tapping the
 * state icon calls the subclass's cancle, then removes the entry from the caller's list and
 * refreshes. Tapping the row opens PositionInfoActivity with the job uuid under the key "uuid".
 */
package com.quavoro.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.activity.BaseActivity;
import com.quavoro.activity.PositionInfoActivity;
import com.quavoro.activity.R;
import com.quavoro.bean.JobDataEntity;
import com.quavoro.util.Util;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectJobAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * The empty ArrayList is replaced in the constructor, so the adapter then works on the
	 * caller's list.
	 */
	private List<JobDataEntity> dataEntities = new ArrayList<JobDataEntity>();
	private Handler handler;

	public CollectJobAdapter(Context context,
			List<JobDataEntity> dataEntities, Handler handler) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.dataEntities = dataEntities;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return dataEntities.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_collect_job, null);
			holder.ivJobImg = (ImageView) convertView
					.findViewById(R.id.collect_job_img);
			holder.tvJobAddress = (TextView) convertView
					.findViewById(R.id.collect_tv_job_address);
			holder.tvJobPosition = (TextView) convertView
					.findViewById(R.id.collect_tv_job_position);
			holder.tvJobState = (ImageView) convertView
					.findViewById(R.id.collect_tv_job_state);
			holder.tvJobName = (TextView) convertView
					.findViewById(R.id.collect_tv_job_name);
			holder.tvJobDay = (TextView) convertView
					.findViewById(R.id.collect_tv_job_day);
			holder.tvJobSalary = (TextView) convertView
					.findViewById(R.id.collect_tv_job_salary);
			holder.status = (ImageView) convertView
					.findViewById(R.id.collect_job_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url = dataEntities.get(position).getUrl();
		// 使用自定义加载图片工具
		Util.loadImage(url, holder.ivJobImg, context);
		holder.tvJobAddress.setText(dataEntities.get(position).getCity());
		holder.tvJobPosition.setText(dataEntities.get(position).getName());
		holder.tvJobName.setText(dataEntities.get(position).getCname());
		// The day count gets a fixed per-week suffix, e.g. getDay 3 shows "3天/周".
		holder.tvJobDay.setText(dataEntities.get(position).getDay() + "天/周");
		// getStatus must not be null, since equals is called on it; the values are compared
		// exactly, so case matters.
		if (dataEntities.get(position).getStatus().equals("overdue")) {
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageResource(R.drawable.status_2);
		} else if (dataEntities.get(position).getStatus().equals("abexpire")) {
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageResource(R.drawable.status_3);
		} else if (dataEntities.get(position).getStatus().equals("offline")) {
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageResource(R.drawable.status_1);
		} else {
			// Hiding the badge for other statuses also clears one left over from a recycled row.
			holder.status.setVisibility(View.GONE);
		}
		// A maxsal of "0" or "" shows the fixed negotiable text whatever minsal is; otherwise,
		// e.g. minsal "100" and maxsal "200", it shows "¥ 100-200". maxsal must not be null.
		if (dataEntities.get(position).getMaxsal().equals("0")||dataEntities.get(position).getMaxsal()
				.equals("")) {
			holder.tvJobSalary.setText("¥ 面议");
		} else {
			holder.tvJobSalary.setText("¥ "
					+ dataEntities.get(position).getMinsal() + "-"
					+ dataEntities.get(position).getMaxsal());
		}

		holder.tvJobState.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 取消收藏
				cancle(position);
				// cancle has already been called with the same position, so the subclass sees the
				// entry before the removal shifts later rows down by one.
				dataEntities.remove(position);
				notifyDataSetChanged();
			}
		});

		// Set again on every bind so that a recycled row opens the job it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到职位详情
				BaseActivity.transmit(context, PositionInfoActivity.class,
						"uuid", dataEntities.get(position).getUuid());
			}
		});

		return convertView;
	}

	/**
	 * tvJobState is an ImageView used as the cancel control, and status holds the badge.
	 */
	static class ViewHolder {
		ImageView ivJobImg;// 公司logo
		TextView tvJobAddress;// 职位地址
		TextView tvJobPosition;// 职位
		ImageView tvJobState;// 状态
		TextView tvJobName;// 公司名称
		TextView tvJobDay;// 工作时间
		TextView tvJobSalary;// 工资
		ImageView status;

	}

	/**
	 * 取消收藏操作
	 * 
	 * @param position
	 */
	public abstract void cancle(int position);
}
