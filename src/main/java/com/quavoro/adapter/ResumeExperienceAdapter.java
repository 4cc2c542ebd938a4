/*
 * Builds one row per work-experience record for a resume list and writes edits directly into the
 * caller's list of RExperienceEntity objects. getView inflates a new layout on each call, with a
 * city field only in the new-format layouts. It defaults empty begin and end dates to the current
 * year and month, then wires text watchers, a delete icon and two date dialogs. Dates are stored
 * as year and month strings, and an end year of "0" is shown as 至今 in place of a date. getDate
 * opens the dialog and, on a pick, uses jugeSETime to keep the begin no later than the end before
 * storing the date and rebuilding the rows.
 */
package com.quavoro.adapter;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.RExperienceEntity;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class ResumeExperienceAdapter extends BaseAdapter {
  private List<RExperienceEntity> data;
  Context context;
  private LayoutInflater inflater;
  private Calendar calendar = Calendar.getInstance(Locale.CHINA);
  private ListView lvExperience;
  private static final int START = 0;
  private static final int END = 1;
  private static final int COMPANY = 2;
  private static final int POSITION = 3;
  private static final int EXPLAIN = 4;
  private static final int CITY = 5;
  /**
   * Today's date taken at construction, with a 1-based month; getDate compares picks against it to
   * detect today, and jugeSETime uses it in place of a "0" end date.
   */
  private int now_year, now_mon, now_day;

  public ResumeExperienceAdapter(Context context, List<RExperienceEntity> data,
      ListView lvExperience) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.data = data;
    this.lvExperience = lvExperience;
    now_year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12; for example March, reported as 2,
    // becomes 3.
    now_mon = calendar.get(Calendar.MONTH) + 1;
    now_day = calendar.get(Calendar.DAY_OF_MONTH);
  }

  @Override
  public int getCount() {
    return data.size();
  }

  @Override
  public Object getItem(int arg0) {
    return null;
  }

  @Override
  public long getItemId(int arg0) {
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // Declared final so the date click handlers can pass this row's views to getDate.
    final ViewHolder holder = new ViewHolder();
    View view = null;
    
    if (Constant.isNewResume) {
      if (Constant.isEnResume) {
        view = inflater.inflate(R.layout.item_resume_practice_new_en, null);
      } else {
        view = inflater.inflate(R.layout.item_resume_practice_new, null);
      }
      holder.city = (TextView) view.findViewById(R.id.experience_city);
      if (!"".equals(data.get(position).getCity())) {
        holder.city.setText(data.get(position).getCity());
      }
      holder.city.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View arg0) {
          editCity(position);
        }
      });
    } else {
      view = inflater.inflate(R.layout.item_resume_experience, null);
    }

    holder.company = (EditText) view.findViewById(R.id.experience_company);
    holder.delect = (ImageView) view.findViewById(R.id.experience_delete);
    holder.end = (TextView) view.findViewById(R.id.experience_end);
    holder.explain = (EditText) view.findViewById(R.id.experience_explain);
    holder.position = (EditText) view.findViewById(R.id.experience_position);
    holder.start = (TextView) view.findViewById(R.id.experience_start);

    int nowYear = calendar.get(Calendar.YEAR);
    int nowMon = calendar.get(Calendar.MONTH) + 1;
    // 若原有日期为空，则默认当前日期
    if (data.get(position).getEnd_year().equals("")
        || data.get(position).getEnd_month().equals("")) {
      // If either part is empty, both are reset; for example, year 2019 with an empty month
      // becomes the current year and month, and this month is not zero-padded.
      data.get(position).setEnd_year(nowYear + "");
      data.get(position).setEnd_month(nowMon + "");
    }
    // "0" is the marker getDate stores when today is picked as the end date.
    if (data.get(position).getEnd_year().equals("0")) {
      holder.end.setText("至今");
    } else {
      // Shown as year.month, for example 2020.03.
      holder.end.setText(data.get(position).getEnd_year() + "." + data.get(position).getEnd_month());
    }

    if (data.get(position).getBegin_year().equals("")
        || data.get(position).getBegin_month().equals("")) {
      data.get(position).setBegin_year(nowYear + "");
      data.get(position).setBegin_month(nowMon + "");
    }
    holder.start.setText(data.get(position).getBegin_year() + "." + data.get(position).getBegin_month());

    holder.position.setText(data.get(position).getPlay_role());
    holder.explain.setText(data.get(position).getDescription());
    
    // The company watcher is added before its setText, so filling the company text writes it back
    // through setName right away; position and explain are filled before their watchers are added.
    holder.company.addTextChangedListener(new MyTextWatcher(position, COMPANY));
    holder.position.addTextChangedListener(new MyTextWatcher(position, POSITION));
    holder.explain.addTextChangedListener(new MyTextWatcher(position, EXPLAIN));
    holder.company.setText(data.get(position).getName());

    holder.delect.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        // Removes by build-time position, then rebuilds every row so the remaining rows get
        // watchers for their new indices, and recomputes the ListView height.
        data.remove(position);
        notifyDataSetChanged();
        GetHeightListview.setListViewHeightBasedOnChildren(lvExperience);
      }
    });
    holder.start.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        getDate(data.get(position).getBegin_year(), data.get(position).getBegin_month(), holder.start, position, START);
      }
    });
    holder.end.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        getDate(data.get(position).getEnd_year(), data.get(position).getEnd_month(), holder.end, position, END);
      }
    });
    return view;
  }

  /**
   * Copies each edit into the record at the row's fixed position; no watcher in getView uses CITY,
   * because city changes go through editCity.
   */
  class MyTextWatcher implements TextWatcher {

    int position;
    int type;

    public MyTextWatcher(int position, int type) {
      this.position = position;
      this.type = type;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      switch (type) {
        case COMPANY:
          data.get(position).setName((editable.toString()));
          break;
        case POSITION:
          data.get(position).setPlay_role((editable.toString()));
          break;
        case EXPLAIN:
          data.get(position).setDescription((editable.toString()));
          break;
        case CITY:
          data.get(position).setCity((editable.toString()));
          break;
      }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
        int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

  }

  static class ViewHolder {
    EditText company, position, explain; // 公司，职位，经历描述
    TextView end, start; // 结束时间，开始时间
    TextView city;
    ImageView delect; // 删除该公司
  }

  /**
   * Called with the row index when the city view is clicked; that view exists only in the
   * new-format layouts.
   */
  public abstract void editCity(int position);

  private void getDate(final String syear, final String smon, final TextView textview, final int position, final int type) {
    int year = calendar.get(Calendar.YEAR);
    int monthOfYear = calendar.get(Calendar.MONTH) + 1;
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    // A "0" year (至今) leaves today as the starting date; otherwise each non-empty stored part
    // replaces year or month on its own.
    if (!"0".equals(syear)) {
      if (syear != null && !syear.equals("")) {
        year = Integer.valueOf(syear);
      }
      if (smon != null && !smon.equals("")) {
        monthOfYear = Integer.valueOf(smon);
      }
    }
    // Stored months are 1-based but DatePickerDialog takes a 0-based month, so the dialog is
    // started at monthOfYear - 1.
    DatePickerDialog startDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
          String sYear = year + "";
          String sMonth;
          // Picker months are 0-based, so 8 (September) gives "09" and 9 (October) gives "10";
          // stored picked months always have two digits.
          if (monthOfYear > 8) {
            sMonth = (monthOfYear + 1) + "";
          } else {
            sMonth = "0" + (monthOfYear + 1);
          }
          switch (type) {
            case START:
              // For example, with end 2020.03, picking 2020.05 as the begin sets both dates to
              // 2020.05; an end of "0" is compared as today.
              if (jugeSETime(sYear, sMonth, data.get(position).getEnd_year(), data.get(position).getEnd_month())) {
                data.get(position).setEnd_year(sYear);
                data.get(position).setEnd_month(sMonth);
              }
              data.get(position).setBegin_year(year + "");
              data.get(position).setBegin_month(sMonth);
              break;
            case END:
              // For example, with begin 2021.06, picking 2021.02 as the end moves the begin back
              // to 2021.02 as well.
              if (jugeSETime(data.get(position).getBegin_year(), data.get(position).getBegin_month(), sYear, sMonth)) {
                data.get(position).setBegin_year(sYear);
                data.get(position).setBegin_month(sMonth);
              }
              // 选择今天则记为“至今”
              if (year == now_year && monthOfYear == now_mon - 1 && dayOfMonth == now_day) {
                data.get(position).setEnd_year("0");
                data.get(position).setEnd_month("0");
              } else {
                data.get(position).setEnd_year(year + "");
                data.get(position).setEnd_month(sMonth);
              }
              break;
          }
          notifyDataSetChanged();
        }

      }, year, monthOfYear - 1, dayOfMonth);
    startDialog.show();
  }

  /**
   * Returns true when the first year-month is strictly later than the second, with a "0" second
   * year taken as today. Years are compared as numbers, but equal years are detected by string
   * equality before months are compared: 2020.05 against 2020.03 gives true, and 2020.03 against
   * 2020.03 gives false. A non-numeric part throws NumberFormatException.
   */
  private boolean jugeSETime(String syear1, String smon1, String syear2, String smon2) {
    if ("0".equals(syear2)) {
      syear2 = now_year + "";
      smon2 = now_mon + "";
    }
    if (Integer.valueOf(syear1) > Integer.valueOf(syear2)) {
      return true;
    } else if (!syear1.equals(syear2)) {
      return false;
    } else {
      if (Integer.valueOf(smon1) > Integer.valueOf(smon2)) {
        return true;
      } else {
        return false;
      }
    }
  }

}
