/*
 * Lists saved position subscriptions with a checkbox per row, and at most one row may be checked.
 * The constructor calls fixData to enforce that rule on the incoming list. A checkbox tap rewrites
 * every item's checked state, saves each item, flags the home screen for reload and refreshes the
 * list. Row taps and long presses go to the abstract check and delete methods, so a subclass must
 * supply both.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavoro.activity.HotCompanyActivity;
import com.quavoro.activity.R;
import com.quavoro.bean.PositionOrder;
import com.quavoro.util.Util;

import java.util.List;

public abstract class OrderListAdpter extends BaseAdapter {

    private List<PositionOrder> data;
    private LayoutInflater inflater;
    /**
     * One holder field is shared by all rows and reassigned on each getView call, so it is only
     * valid during that call.
     */
    private ViewHolder holder = null;
    private Context context;

    public OrderListAdpter(Context context, List<PositionOrder> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        fixData();
    }

    // 只保留第一个选中项，其余取消选中
    private void fixData() {
        // hasAnyOne turns true at the first checked item and stays true from then on, so every
        // later item is unchecked. For example, [false, true, true] becomes [false, true, false].
        boolean hasAnyOne = false;
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsChecked(data.get(i).getIsChecked() && !hasAnyOne);
            if (data.get(i).getIsChecked() || hasAnyOne) {
                hasAnyOne = true;
            } else {
                hasAnyOne = false;
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_order, parent, false);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_order_choose);
            holder.day = (TextView) convertView.findViewById(R.id.tv_orders_day);
            holder.address = (TextView) convertView.findViewById(R.id.tv_orders_address);
            holder.salary = (TextView) convertView.findViewById(R.id.tv_orders_salary);
            holder.position = (TextView) convertView.findViewById(R.id.tv_orders_position);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each empty field is shown as a "not set" or "unlimited" label instead of a blank value.
        if("".equals(data.get(position).getOrderPosition())){
            holder.position.setText("暂未设置");
        }else{
            holder.position.setText(data.get(position).getOrderPosition());
        }

        if("".equals(data.get(position).getOrderDayOfWeek())){
            holder.day.setText(Html.fromHtml("每周实习天数 : " + "<font color=\"#333333\">不限</font>"));
        }else{
            holder.day.setText(Html.fromHtml("每周实习天数 : " + "<font color=\"#0091ea\">"
                            + data.get(position).getOrderDayOfWeek() + "天/周" + "</font>")
            );
        }

        if ("".equals(data.get(position).getOrderAddress())) {
            holder.address.setText("期望实习地点 : 暂未设置");
        } else {
            holder.address.setText(Html.fromHtml("期望实习地点 : " + "<font color=\"#0091ea\">"
                            + data.get(position).getOrderAddress() + "</font>")
            );
        }

        // The salary has two special codes: "300-" is shown as over 300 per day and "-0" as
        // unlimited; any other value is shown as given, with a per-day suffix.
        if ("".equals(data.get(position).getOrderSalaryOfDay())) {
            holder.salary.setText("日薪 : " + "暂未填写");
        } else if("300-".equals(data.get(position).getOrderSalaryOfDay())){
            holder.salary.setText(Html.fromHtml("日薪 : " + "<font color=\"#0091ea\">"
                    + "300元以上/天"+ "</font>")
            );
        }else if("-0".equals(data.get(position).getOrderSalaryOfDay())){
            holder.salary.setText(Html.fromHtml("日薪 : " + "<font color=\"#333333\">"
                    + "不限" + "</font>")
            );
        }else{
            holder.salary.setText(Html.fromHtml("日薪 : " + "<font color=\"#0091ea\">"
                            + data.get(position).getOrderSalaryOfDay() + "元/天" + "</font>")
            );
        }

        holder.cb.setChecked(data.get(position).getIsChecked());
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < data.size(); i++) {
                    // The tapped row's state is read before it is rewritten, so tapping an
                    // unchecked row makes it the only checked one, and tapping the checked row
                    // leaves none checked. Every item, not only the tapped one, is saved under its
                    // index.
                    data.get(i).setIsChecked(i == position && data.get(position).getIsChecked() == false);
                    Util.savePositionOrder(context, i, data.get(i));
                }
                //刷新主页
                HotCompanyActivity.needReload = true;
                // The list is rebuilt from data rather than from the checkbox's own toggle, which
                // keeps every row's checkbox in line with the single-selection state.
                notifyDataSetChanged();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(position);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                delete(position);
                // Returning false leaves the long press unconsumed, so the framework may still
                // deliver the row click after delete runs.
                return false;
            }
        });

        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Subclasses decide what a row tap does; the argument is the row's index in data.
     */
    public abstract void check(int position);

    /**
     * Subclasses decide what a long press does, for example removing the item at that index; the
     * adapter itself never removes anything from data.
     */
    public abstract void delete(int position);

    public class ViewHolder {
        TextView position;
        TextView day;
        TextView address;
        TextView salary;
        public CheckBox cb;
    }
}
