/*
 * Shows job listings from a JobDataEntity list in item_chance_list rows. The logo is loaded with
 * Util.loadImage2, or company_icon is used when the url is empty. The date line gets one of two
 * suffixes depending on ftype, and the salary shows as a per-day range or a fixed negotiable text.
 * Tapping a row opens PositionInfoActivity with the job uuid under the key "uuid".
 */
package com.quavoro.adapter;

import android.content.Context;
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

import java.util.List;

public class HotCompanyAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<JobDataEntity> jobDataEntities;

	public HotCompanyAdapter(Context context,
			List<JobDataEntity> jobDataEntities) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.jobDataEntities = jobDataEntities;
	}

	@Override
	public int getCount() {
		return jobDataEntities.size();
	}

	@Override
	public Object getItem(int positon) {
		// Returns the entity itself, while getItemId returns 0 for every row.
		return jobDataEntities.get(positon);
	}

	@Override
	public long getItemId(int positon) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_chance_list, null);
			holder = new ViewHolder();
			holder.ivCompany = (ImageView) convertView
					.findViewById(R.id.iv_company_img);
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.chance_tv_address);
			holder.tvCompanyName = (TextView) convertView
					.findViewById(R.id.chance_tv_company_name);
			holder.tvDate = (TextView) convertView
					.findViewById(R.id.chance_tv_date);
			holder.tvPosition = (TextView) convertView
					.findViewById(R.id.chance_tv_position);
			holder.tvSalary = (TextView) convertView
					.findViewById(R.id.chance_tv_salary);
			holder.tvDay = (TextView) convertView
					.findViewById(R.id.chance_tv_day);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url=jobDataEntities.get(position).getUrl();
		// Setting the default icon explicitly when the url is empty also replaces a logo left over
		// from a recycled row.
		if(!"".equals(url)){
			Util.loadImage2(url, holder.ivCompany, context);
		}else{
			holder.ivCompany.setImageResource(R.drawable.company_icon);
		}
		
		holder.tvAddress.setText(jobDataEntities.get(position).getCity());
		holder.tvCompanyName.setText(jobDataEntities.get(position).getCname());
		// An ftype of "0" adds the publish suffix to the refresh text; any other value adds the
		// update suffix. ftype must not be null.
		if(jobDataEntities.get(position).getFtype().equals("0")){
			holder.tvDate.setText(jobDataEntities.get(position).getRefresh()+" 发布");
		}else{
			holder.tvDate.setText(jobDataEntities.get(position).getRefresh()+" 更新");
		}
		
		holder.tvPosition.setText(jobDataEntities.get(position).getName());
		holder.tvDay.setText(jobDataEntities.get(position).getDay() + "天/周");
		// A maxsal of "0" or "" shows the fixed negotiable text; otherwise minsal "150" and maxsal
		// "300" give "¥ 150-300/天". This adds a per-day suffix that the range in CollectJobAdapter
		// lacks.
		if(jobDataEntities.get(position).getMaxsal().equals("0")||jobDataEntities.get(position).getMaxsal().equals("")){
			holder.tvSalary.setText("¥ 面议");
		}else{
			holder.tvSalary.setText("¥ "
					+ jobDataEntities.get(position).getMinsal() + "-"
					+ jobDataEntities.get(position).getMaxsal() + "/天");
		}
		

		// Set again on every bind so that a recycled row opens the job it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseActivity.transmit(context, PositionInfoActivity.class,
						"uuid", jobDataEntities.get(position).getUuid());
			}
		});

		return convertView;
	}

	static class ViewHolder {
		ImageView ivCompany;// 公司logo
		TextView tvCompanyName;// 公司名称
		TextView tvDate;// 时间
		TextView tvAddress;// 地址
		TextView tvPosition;// 职位
		TextView tvSalary;// 工资
		TextView tvDay;// 周
	}

}
