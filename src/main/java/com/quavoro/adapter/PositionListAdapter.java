/*
 * Lists job postings in a ListView, one row per JobDataEntity. It reuses recycled rows through a
 * ViewHolder stored in the row tag. Each bind shows the refresh date, the days per week, the name
 * with its city, and a salary range or a negotiable label.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.JobDataEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PositionListAdapter extends BaseAdapter {

    private List<JobDataEntity> jobDataEntities;
    private LayoutInflater mInflater;
    private Context context;


    public PositionListAdapter(Context context, List<JobDataEntity> jobDataEntities) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.jobDataEntities = jobDataEntities;
    }

    @Override
    public int getCount() {
        return jobDataEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is returned instead of the entity, and every row id is 0.
        return position;

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int positon, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_position_list, null);
            holder = new ViewHolder();
            holder.tvDate = (TextView) convertView.findViewById(R.id.position_tv_date);
            holder.tvDayNum = (TextView) convertView.findViewById(R.id.position_tv_day);
            holder.tvPosition = (TextView) convertView.findViewById(R.id.position_tv_position);
            holder.tvSalary = (TextView) convertView.findViewById(R.id.position_tv_salary);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // parse reads only the leading yyyy-MM-dd part and ignores trailing text, so a refresh
        // value with a time suffix shows only its date. The default parser is lenient, so an
        // out-of-range month rolls over into the next year. On ParseException the date text is
        // cleared for this row.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt=sf.parse(jobDataEntities.get(positon).getRefresh());
            String refresh = sf.format(dt);
            holder.tvDate.setText(refresh);
        } catch (ParseException e) {
            holder.tvDate.setText("");
            e.printStackTrace();
        }

        // The day count is shown as given, followed by a per-week suffix.
        holder.tvDayNum.setText(jobDataEntities.get(positon).getDay() + "天/周");
        // The city is shown in square brackets after the position name, for example "Designer
        // [Beijing]".
        holder.tvPosition.setText(jobDataEntities.get(positon).getName() + " [" + jobDataEntities.get(positon).getCity() + "]");

        // Only an empty minimum salary shows the negotiable label. Otherwise minimum and maximum
        // are joined with a dash and a per-day suffix, for example "150-200/天", even if the
        // maximum is empty.
        if ("".equals(jobDataEntities.get(positon).getMinsal())) {
            holder.tvSalary.setText("面议");
        } else {
            holder.tvSalary.setText(jobDataEntities.get(positon).getMinsal() + "-" + jobDataEntities.get(positon).getMaxsal() + "/天");
        }

        return convertView;
    }

    static class ViewHolder {
        private TextView tvDate;
        private TextView tvDayNum;
        private TextView tvPosition;
        private TextView tvSalary;
    }

}
