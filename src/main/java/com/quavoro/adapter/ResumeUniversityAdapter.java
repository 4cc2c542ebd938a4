/*
 * Edits a caller-supplied list of campus-experience entries in one of two modes, chosen by the
 * Constant flags. In the new-resume mode, each row shows name, role and description text plus a
 * city field and start and end month fields. In the older mode, each row has a type picked from
 * UniversityDialog and a free-text info field. Text edits reach the entities through
 * MyTextWatcher, and city selection is left to the subclass through editCity. Dates are stored as
 * year and month strings, and the start and end are kept in order by jugeSETime. An end of "0"/"0"
 * means the entry runs to the current month, which is captured once as now_year and now_mon when
 * the adapter is built.
 */
package com.quavoro.adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.RUniversityEntity;
import com.quavoro.dialog.UniversityDialog;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 校内经验Adapter
 * 
 */
public abstract class ResumeUniversityAdapter extends BaseAdapter {
	/**
	 * Field codes that tell MyTextWatcher which entity setter to call.
	 */
	private static final int NAME = 0;
	private static final int CITY = 1;
	private static final int POSITION = 2;
	private static final int EXPLAIN = 3;
	/**
	 * Codes passed to getDate to pick the start or end date; they are set apart from the
	 * text-field codes.
	 */
	private static final int START = 10;
	private static final int END = 11;
	private static final int INFO = 4;
	/**
	 * Current year and 1-based month, read once at construction; they are used as default dates
	 * and as the meaning of an end of "0".
	 */
	private int now_year;
	private int now_mon;
	private List<RUniversityEntity> data;
	private Context context;
	private ListView lvUniversity;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public ResumeUniversityAdapter(Context context, List<RUniversityEntity> data,
			ListView lv_university) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.lvUniversity = lv_university;

		Calendar cal = Calendar.getInstance(Locale.CHINA);
		now_year = cal.get(Calendar.YEAR);
		now_mon = cal.get(Calendar.MONTH) + 1;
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

	/**
	 * Does nothing when the list is empty or the position is past its end; otherwise it removes
	 * the entry, redraws the list and refits its height.
	 */
	public void delView(int position) {
		if (data.size() > 0 && position < data.size()) {
			data.remove(position);
			notifyDataSetChanged();
			GetHeightListview.setListViewHeightBasedOnChildren(lvUniversity);
		}
	}

	/**
	 * convertView is never reused, because a fresh row is inflated on each call.
	 */
	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		holder = new ViewHolder();
		if (Constant.isNewResume) {
			if (Constant.isEnResume) {
				convertView = inflater.inflate(
						R.layout.item_resume_experience_new_en, null);
			} else {
				convertView = inflater.inflate(
						R.layout.item_resume_experience_new, null);
			}
			holder.delect = (ImageView) convertView.findViewById(R.id.experience_delete);
			holder.start = (TextView) convertView.findViewById(R.id.experience_start);
			holder.end = (TextView) convertView.findViewById(R.id.experience_end);
			holder.name = (EditText) convertView.findViewById(R.id.experience_name);
			holder.city = (TextView) convertView.findViewById(R.id.experience_city);
			holder.position = (EditText) convertView.findViewById(R.id.experience_position);
			holder.explain = (EditText) convertView.findViewById(R.id.experience_explain);
			holder.city.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					editCity(position);
				}
			});
			// Empty dates are filled in with the current year and month, so the labels and getDate
			// always have numbers to parse. The end check looks only at the year but fills in both
			// the year and the month.
			if (data.get(position).getBegin_month().equals("")) {
				data.get(position).setBegin_year(now_year + "");
				data.get(position).setBegin_month(now_mon + "");
			}
			if (data.get(position).getEnd_year().equals("")) {
				data.get(position).setEnd_year(now_year + "");
				data.get(position).setEnd_month(now_mon + "");
			}

			// The labels are built through the entity's overloads that take a separator, or the
			// "至今" argument for the end year.
			holder.start.setText(data.get(position).getBegin_year()
					+ data.get(position).getBegin_month("."));
			holder.end.setText(
					data.get(position).getEnd_year("至今") + data.get(position).getEnd_month("."));
			holder.name.setText(data.get(position).getName());
			if (!"".equals(data.get(position).getCity())) {
				holder.city.setText(data.get(position).getCity());
			}
			holder.position.setText(data.get(position).getPlay_role());
			holder.explain.setText(data.get(position).getDescription());
			// Only the free-text fields get watchers; the city is chosen through editCity rather
			// than typed.
			holder.name.addTextChangedListener(new MyTextWatcher(position, NAME));
			holder.position.addTextChangedListener(new MyTextWatcher(position,
					POSITION));
			holder.explain.addTextChangedListener(new MyTextWatcher(position,
					EXPLAIN));
			holder.start.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					getDate(holder.start, START, position);
				}
			});
			holder.end.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					getDate(holder.end, END, position);
				}
			});

		} else {
			// The older layout keeps only a dialog-chosen type and an info text per entry.
			convertView = inflater.inflate(R.layout.item_resume_university, null);
			holder.delect = (ImageView) convertView.findViewById(R.id.clear_edit);
			holder.university_explain = (EditText) convertView.findViewById(R.id.university_explain);
			holder.university_type = (TextView) convertView.findViewById(R.id.university_type);
			if (!"".equals(data.get(position).getType())) {
				holder.university_type.setText(data.get(position).getType());
			}
			holder.university_explain.setText(data.get(position).getInfo());
			holder.university_type.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UniversityDialog dialog = new UniversityDialog(context,
							new UniversityDialog.UniversityListener() {

								@Override
								public void refreshActivity(String text) {
									// Stores the dialog's choice and redraws so the type field
									// shows it.
									data.get(position).setType(text);
									notifyDataSetChanged();
								}
							});
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置标题不可见
					dialog.show(); // show dialog
					dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
				}
			});
			holder.university_explain.addTextChangedListener(new MyTextWatcher(
					position, INFO));
		}
		// Both layouts assign holder.delect, so the delete handler applies to either mode.
		holder.delect.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						data.remove(position);
						notifyDataSetChanged();
						GetHeightListview
								.setListViewHeightBasedOnChildren(lvUniversity);
					}
				});

		return convertView;
	}

	/**
	 * Returns the same list that was passed in, including all edits made through the rows.
	 */
	public List<RUniversityEntity> getData() {
		return data;
	}

	/**
	 * The subclass decides how the city for the entry at this position is chosen.
	 */
	public abstract void editCity(int position);

	/**
	 * ViewHolder
	 * 
	 */
	static class ViewHolder {
		ImageView delect;
		TextView university_type;
		EditText university_explain;
		TextView start;
		TextView end;
		EditText name;
		TextView city;
		EditText position;
		EditText explain;
	}

	/**
	 * 文本监听器
	 * 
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
			// A code with no case, such as START or END, falls to default and changes nothing.
			switch (type) {
			case NAME:
				data.get(position).setName(editable.toString());
				break;
			case CITY:
				data.get(position).setCity(editable.toString());
				break;
			case POSITION:
				data.get(position).setPlay_role(editable.toString());
				break;
			case EXPLAIN:
				data.get(position).setDescription(editable.toString());
				break;
			case INFO:
				data.get(position).setInfo(editable.toString());
				break;

			default:
				break;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,

				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,

				int arg3) {

		}
	}

	/**
	 * 弹出日期选择框
	 */

	private void getDate(final TextView textview, final int type,
			final int position) {
		// The picker opens on the stored month when one exists, and on today otherwise. The day is
		// always today's because only the year and month are kept.
		Calendar cal = Calendar.getInstance(Locale.CHINA);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		switch (type) {
		case START:
			if (!data.get(position).getBegin_year().equals("")) {
				year = Integer.valueOf(data.get(position).getBegin_year());
			}
			if (!data.get(position).getBegin_month().equals("")) {
				// Stored months are 1-based but Calendar months are 0-based, so a stored "3"
				// becomes 2.
				month = Integer.valueOf(data.get(position).getBegin_month()) - 1;
			}
			break;

		case END:
			// An end year of "0" marks an ongoing entry, so the picker opens at the current date.
			// The "至今" value is also never parsed as a year.
			if (!"0".equals(data.get(position).getEnd_year())) {
				if (!data.get(position).getEnd_year().equals("")&&!data.get(position).getEnd_year().equals("至今")) {
					year = Integer.valueOf(data.get(position).getEnd_year());
				}
				if (!data.get(position).getEnd_month().equals("")) {
					month = Integer.valueOf(data.get(position).getEnd_month()) - 1;
				}
			}
			
			break;
		}
		int day = cal.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog startDialog = new DatePickerDialog(context,
				DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						String syear = "" + year;
						String smon;
						// monthOfYear is 0-based: 9 through 11 become "10" through "12", and 0
						// through 8 are zero-padded, for example 2 becomes "03".
						if (monthOfYear > 8) {
							smon = "" + (monthOfYear + 1);
						} else {
							smon = "0" + (monthOfYear + 1);
						}
						switch (type) {
						case START:
							// If the new start is later than the stored end, the end is moved to
							// the new start so the range stays ordered. For example, in the same
							// year, a start of "07" against an end of "03" moves the end to "07".
							if (jugeSETime(syear, smon, data.get(position)
									.getEnd_year(), data.get(position)
									.getEnd_month())) {
							
								data.get(position).setEnd_year(""+syear);
								data.get(position).setEnd_month(""+smon);
							}
							data.get(position).setBegin_year(""+year);
							data.get(position).setBegin_month(""+smon);
							break;
						case END:
							// In the same way, an end earlier than the stored start pulls the
							// start back to the new end.
							if (jugeSETime(data.get(position).getBegin_year(),
									data.get(position).getBegin_month(), syear,
									smon)) {
								data.get(position).setBegin_year(""+syear);
								data.get(position).setBegin_month(""+smon);
							}
							// Picking the current year and month stores "0"/"0", so the entry
							// keeps meaning "up to now" instead of a fixed month.
							if (year==now_year&&monthOfYear==now_mon-1) {
								data.get(position).setEnd_year("0");
								data.get(position).setEnd_month("0");
							}else {
								data.get(position).setEnd_year(""+syear);
								data.get(position).setEnd_month(""+smon);
							}
							
							break;
						}
						notifyDataSetChanged();
					}
				}, year, month, day);
		startDialog.show();
	}

	/**
	 * Returns true when the begin month comes after the end month. An end year of "0" stands for
	 * the current year and month. Years are compared as numbers, and months are compared only when
	 * the two year strings are equal; for example, the same year with "07" against "03" gives
	 * true.
	 */
	private boolean jugeSETime(String begin_year, String begin_mon,
			String end_year, String end_mon) {
		if ("0".equals(end_year)) {
			end_year = now_year+"";
			end_mon = now_mon+"";
		}
		return (Integer.valueOf(begin_year) > Integer.valueOf(end_year))
				|| (begin_year.equals(end_year) && Integer.valueOf(begin_mon) > Integer
						.valueOf(end_mon));
	}
}
