/*
 * Builds one editable row per education record for a resume list and writes edits straight back
 * into the caller's list of REducationEntity objects. getView inflates a fresh layout on every
 * call and picks one of three layouts from Constant.isNewResume and Constant.isEnResume. It fills
 * the fields from the record and wires listeners: text watchers copy typed text into the record,
 * year dialogs set the begin and end years, a choice dialog sets the degree, and the delete icon
 * removes the record. The dialog and delete handlers call notifyDataSetChanged so rows are rebuilt
 * from the records, and deletion also resizes the ListView. Subclasses handle school and city
 * editing through editSchool and editCity, which receive the row index.
 */
package com.quavoro.adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.graphics.Color;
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
import com.quavoro.bean.REducationEntity;
import com.quavoro.dialog.ChooseStringDialog;
import com.quavoro.dialog.ChooseStringDialog.StringChooseLinsener;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class ResumeEducationAdapter extends BaseAdapter {

  /**
   * The empty list is replaced by the constructor's argument, so from then on the adapter and its
   * caller share one list object and see each other's changes.
   */
  private List<REducationEntity> educationEntities = new ArrayList<REducationEntity>();

  Context context;
  private LayoutInflater inflater;
  /**
   * Reassigned at the start of every getView call, so it refers to the row built most recently;
   * the delete listener keeps its own reference in rowHolder.
   */
  private ViewHolder holder;
  /**
   * Year at construction time, used as the default begin and end year for records whose year is
   * empty.
   */
  private int nowYear;
  /**
   * Shared starting values for the year dialogs; each click handler reassigns them before building
   * its dialog.
   */
  private int year, monthOfYear, dayOfMonth;
  private Calendar calendar = Calendar.getInstance(Locale.CHINA);
  private ListView lvEducation;

  /**
   * Field codes passed to MyTextWhacher to choose which record setter receives the text; no
   * watcher in getView uses SCHOOL, because clicking the school view calls editSchool instead.
   */
  private static final int SCHOOL = 0;
  private static final int MAJOR = 1;
  private static final int CITY = 2;
  private static final int GPA = 3;
  private static final int COURSE = 4;
  private static final int HONOR = 5;

  public ResumeEducationAdapter(Context context, List<REducationEntity> data,
      ListView lvEducation) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.educationEntities = data;
    this.lvEducation = lvEducation;
    // The calendar is read only here and in the dialogs, so it holds the time at which the adapter
    // was created.
    nowYear = calendar.get(Calendar.YEAR);
  }

  @Override
  public int getCount() {
    return educationEntities.size();
  }

  @Override
  public Object getItem(int arg0) {
    // getItem returns null and every id is 0; rows are reached by position through
    // educationEntities instead.
    return null;
  }

  @Override
  public long getItemId(int arg0) {
    return 0;
  }

  @SuppressLint("ViewHolder")
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // convertView is never reused, so each call builds a new view with new listeners bound to this
    // position.
    holder = new ViewHolder();
    View view = null;
    // The two new-format layouts (English or Chinese) add city, GPA, course and honor fields; the
    // older layout has only the common fields found below.
    if (Constant.isNewResume) {
      if (Constant.isEnResume) {
        view = inflater.inflate(R.layout.item_resume_education_new_en, null);
      } else {
        view = inflater.inflate(R.layout.item_resume_education_new, null);
      }

      holder.city = (TextView) view.findViewById(R.id.education_city);
      holder.GPA = (EditText) view.findViewById(R.id.education_gpa);
      holder.course = (EditText) view.findViewById(R.id.education_course);
      holder.honor = (EditText) view.findViewById(R.id.education_honor);

      holder.city.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View arg0) {
          editCity(position);
        }
      });
      // Empty values are skipped so the layout's own text stays visible; each getter must return
      // non-null, because equals is called on the result.
      if (!educationEntities.get(position).getCity().equals("")) {
        holder.city.setText(educationEntities.get(position).getCity());
      }
      if (!educationEntities.get(position).getHonor().equals("")) {
        holder.honor.setText(educationEntities.get(position).getHonor());
      }
      if (!educationEntities.get(position).getGPA().equals("")) {
        holder.GPA.setText(educationEntities.get(position).getGPA());
      }
      if (!educationEntities.get(position).getCourse().equals("")) {
        holder.course.setText(educationEntities.get(position).getCourse());
      }
      // Watchers are added after the setText calls above, so filling the row does not write back
      // to the record.
      holder.city.addTextChangedListener(new MyTextWhacher(position, CITY));
      holder.GPA.addTextChangedListener(new MyTextWhacher(position, GPA));
      holder.course.addTextChangedListener(new MyTextWhacher(position, COURSE));
      holder.honor.addTextChangedListener(new MyTextWhacher(position, HONOR));
    } else {
      view = inflater.inflate(R.layout.item_resume_education, null);
    }
    holder.school = (TextView) view.findViewById(R.id.education_school);
    holder.major = (EditText) view.findViewById(R.id.education_major);
    holder.education = (TextView) view.findViewById(R.id.education_degree);
    holder.start = (TextView) view.findViewById(R.id.education_time1);
    holder.end = (TextView) view.findViewById(R.id.education_time2);
    holder.delet = (ImageView) view.findViewById(R.id.education_delete);
    // 若原有年份为空，则默认显示当年
    if (educationEntities.get(position).getBegin_year().equals("")) {
      educationEntities.get(position).setBegin_year(nowYear + "");
    } else {
      // A year defaulted from nowYear keeps the layout's color on this pass; the record now holds
      // that year, so the next rebuild shows it in black.
      holder.start.setTextColor(Color.BLACK);
    }
    holder.start.setText(educationEntities.get(position).getBegin_year());
    if (educationEntities.get(position).getEnd_year().equals("")) {
      educationEntities.get(position).setEnd_year(nowYear + "");
    } else {
      holder.end.setTextColor(Color.BLACK);
    }
    holder.end.setText(educationEntities.get(position).getEnd_year());
    // An empty degree shows a prompt in the layout's default color rather than a stored value.
    if (educationEntities.get(position).getDegree().equals("")) {
      holder.education.setText("请选择学历");
    } else {
      holder.education.setTextColor(Color.BLACK);
      holder.education.setText(educationEntities.get(position).getDegree());
    }
    holder.major.setText(educationEntities.get(position).getMajor());
    holder.school.setText(educationEntities.get(position).getSchool());
    holder.school.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        editSchool(position);
      }

    });
    holder.major.addTextChangedListener(new MyTextWhacher(position, MAJOR));

    // Captured per row so the delete handler clears focus on this row's fields even after the
    // holder field has moved on to other rows.
    final ViewHolder rowHolder = holder;
    holder.delet.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        // Removes by the position captured at build time; the rebuild then gives later rows
        // listeners bound to their new indices, and the ListView height is recomputed from its
        // children.
        educationEntities.remove(position);
        rowHolder.school.clearFocus();
        rowHolder.major.clearFocus();
        notifyDataSetChanged();
        GetHeightListview.setListViewHeightBasedOnChildren(lvEducation);
      }
    });
    holder.education.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        // Five options, in English when Constant.isEnResume is set and in Chinese otherwise.
        List<String> data = new ArrayList<String>();
        if (Constant.isEnResume) {
          data.add("Junior College");
          data.add("Bachelor Degree");
          data.add("Master Degree");
          data.add("Doctorial Degree");
          data.add("Other");
        } else {
          data.add("大专");
          data.add("本科");
          data.add("硕士");
          data.add("博士");
          data.add("其他");
        }
        ChooseStringDialog dialog = new ChooseStringDialog(context, data);
        dialog.setOnStringChooseLinsener(new StringChooseLinsener() {
          @Override
          public void onClick(String degree, int position2) {
            holder.education.setTextColor(Color.BLACK);
            // The chosen label itself, not its index, is stored as the degree, and the rebuild
            // shows it in black.
            educationEntities.get(position).setDegree(degree);
            notifyDataSetChanged();
          }
        });
        dialog.show();
      }
    });

    holder.start.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        // The dialog opens on the stored begin year, or on the current year if it is empty; a
        // non-numeric stored year makes Integer.valueOf throw NumberFormatException.
        if (!educationEntities.get(position).getBegin_year().equals("")) {
          year = Integer.valueOf(educationEntities.get(position)
              .getBegin_year());
        } else {
          year = calendar.get(Calendar.YEAR);
        }
        // Month and day only set where the dialog starts; onDateSet keeps just the picked year.
        monthOfYear = 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog startDialog = new DatePickerDialog(context,
            DatePickerDialog.THEME_HOLO_LIGHT, new OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker arg0, int year, int arg2,
                  int arg3) {
                // 开始时间大于结束时间则结束时间为开始时间，然后更新开始时间
                if (year > Integer.valueOf(educationEntities.get(position).getEnd_year())) {
                  // For example, with begin 2015 and end 2017, picking 2019 sets both years to
                  // 2019, while picking 2016 changes only the begin year.
                  educationEntities.get(position).setEnd_year(year + "");
                }
                educationEntities.get(position).setBegin_year(year + "");
                notifyDataSetChanged();
              }

            }, year, monthOfYear - 1, dayOfMonth);
        startDialog.show();
      }

    });
    holder.end.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        if (!educationEntities.get(position).getEnd_year().equals("")) {
          year = Integer.valueOf(educationEntities.get(position).getEnd_year());
        } else {
          year = calendar.get(Calendar.YEAR);
        }
        monthOfYear = 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog endDialog = new DatePickerDialog(context,
            DatePickerDialog.THEME_HOLO_LIGHT, new OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker arg0, int year, int arg2,
                  int arg3) {
                // 结束时间小于开始时间则开始时间为结束时间
                if (year < Integer.valueOf(educationEntities.get(position).getBegin_year())) {
                  // For example, with begin 2015, picking 2013 as the end moves the begin to 2013
                  // too, so the begin never falls after the end.
                  educationEntities.get(position).setBegin_year(year + "");
                }
                educationEntities.get(position).setEnd_year(year + "");
                notifyDataSetChanged();
              }

            }, year, monthOfYear, dayOfMonth);
        endDialog.show();
      }

    });

    return view;
  }

  /**
   * Copies the field's final text into the record at this watcher's fixed position after every
   * edit, choosing the setter by type; a type with no case is ignored.
   */
  class MyTextWhacher implements TextWatcher {

    int position;
    int type;

    public MyTextWhacher(int position, int type) {
      this.position = position;
      this.type = type;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      switch (type) {
        case SCHOOL:
          educationEntities.get(position).setSchool((editable.toString()));
          break;
        case MAJOR:
          educationEntities.get(position).setMajor((editable.toString()));
          break;
        case CITY:
          educationEntities.get(position).setCity((editable.toString()));
          break;
        case GPA:
          educationEntities.get(position).setGPA((editable.toString()));
          break;
        case COURSE:
          educationEntities.get(position).setCourse((editable.toString()));
          break;
        case HONOR:
          educationEntities.get(position).setHonor((editable.toString()));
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

  /**
   * Per-row view references; city, GPA, course and honor stay null when the older layout is used.
   */
  static class ViewHolder {
    TextView school, education; // 学校，学位
    EditText major, course, honor; // 专业、主修课程、荣誉成就
    EditText GPA; // 平均绩点
    TextView start, end; // 开始时间、结束时间
    TextView city;
    ImageView delet; // 删除该行
  }

  /**
   * Called with the row index when the school view is clicked; the implementer decides how the
   * school is edited and stored.
   */
  public abstract void editSchool(int position);

  /**
   * Called with the row index when the city view is clicked; that view exists only in the
   * new-format layouts.
   */
  public abstract void editCity(int position);
}
