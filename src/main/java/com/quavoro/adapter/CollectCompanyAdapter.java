/*
 * Shows saved companies from a CompanyDataEntity list in item_collect_company rows: a logo loaded
 * by Util.loadImage, the name, and the description above the industry and scale. Tapping the state
 * icon calls the subclass's cancle with the row position, then removes that entry from the
 * caller's list and refreshes. Tapping the row opens PositionListActivity with the company uuid
 * under the key "cuuid".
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
import com.quavoro.activity.PositionListActivity;
import com.quavoro.activity.R;
import com.quavoro.bean.CompanyDataEntity;
import com.quavoro.util.Util;

import java.util.List;

public abstract class CollectCompanyAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	private List<CompanyDataEntity> companyDataEntities;

	public CollectCompanyAdapter(Context context,
			List<CompanyDataEntity> companyDataEntities) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.companyDataEntities = companyDataEntities;
	}

	@Override
	public int getCount() {
		return companyDataEntities.size();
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
			convertView = mInflater.inflate(R.layout.item_collect_company, null);
			holder.ivCompanyImg = (ImageView) convertView
					.findViewById(R.id.collect_company_img);
			holder.tvCompanyName = (TextView) convertView
					.findViewById(R.id.collect_company_name);
			
			// Despite its prefix, this field is an ImageView and serves as the cancel control.
			holder.tvCompanyState = (ImageView) convertView
					.findViewById(R.id.collect_company_state);
			holder.tvCompanyIntroduce = (TextView) convertView
					.findViewById(R.id.collect_company_introduce);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String url = companyDataEntities.get(position).getUrl();
		// 使用自定义加载图片工具
		Util.loadImage(url, holder.ivCompanyImg, context);
		holder.tvCompanyName.setText(companyDataEntities.get(position).getName());
		// Description, industry and scale are joined as description, newline, industry/scale, e.g.
		// "X", "IT" and "50" give "X\nIT/50".
		holder.tvCompanyIntroduce.setText(companyDataEntities.get(position)
				.getDescrip()
				+ "\n"
				+ companyDataEntities.get(position).getIndustry()
				+ "/"
				+ companyDataEntities.get(position).getScale());

		holder.tvCompanyState.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 取消收藏
				cancle(position);
				// cancle runs first so the subclass still finds the entry at position; after the
				// removal every later entry moves down by one.
				companyDataEntities.remove(position);
				notifyDataSetChanged();
			}
		});

		// The listener is set again on every bind so that a recycled row opens the company it now
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳到公司里
				BaseActivity.transmit(context, PositionListActivity.class,
						"cuuid", companyDataEntities.get(position).getUuid());
			}
		});

		return convertView;
	}

	/**
	 * The holder is created once per inflated row and read back from the tag on reuse.
	 */
	static class ViewHolder {
		ImageView ivCompanyImg;// 公司logo
		TextView tvCompanyName;// 公司名称
		ImageView tvCompanyState;// 状态
		TextView tvCompanyIntroduce;// 公司介绍（描述，行业，规模）
	}

	/**
	 * 取消收藏操作
	 * 
	 * @param position
	 */
	public abstract void cancle(int position);
}
