/*
 * Lets the user edit a list of RProjectEntity entries in a ListView, one row per project with
 * start and end dates, name, role and description fields and a delete button. When
 * Constant.isNewResume is set, the row also has a city field whose click calls the subclass's
 * editSchool. The layout is picked from the global Constant.isNewResume and Constant.isEnResume
 * flags, and each row is inflated fresh. Dates are chosen in a DatePickerDialog opened by getDate,
 * which uses jugeSETime to keep the start no later than the end and stores an end year and month
 * of "0" for "until now". Text fields flow back into the entities through MyWather.
 */
package com.quavoro.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.RProjectEntity;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class ResumeProjectAdapter extends BaseAdapter{
	/**
	 * Tags telling getDate and MyWather which date or text field to update.
	 */
	private static final int START = 0;
	private static final int END = START+1;
	private static final int NAME = START+2;
	private static final int ROLE = START+3;
	private static final int DES = START+4;
	private static final int CITY = START+5;
	private LayoutInflater inflater;
	private List<RProjectEntity> data;
	private ListView lvProject;
	/**
	 * Captured once in the constructor; now_mon is 1-based. These values serve as defaults for
	 * empty dates and as "today" when deciding on "until now".
	 */
	private int now_year,now_mon,now_day;
	Context context;
	
	/**
	 * Called with the row position when the city field is tapped; the subclass decides what
	 * happens.
	 */
	public abstract void editSchool(int position);

	
	
	public ResumeProjectAdapter(Context context, List<RProjectEntity> data, ListView lv) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		lvProject = lv;
		this.data = data;
		
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		now_year = calendar.get(Calendar.YEAR);
		now_mon = calendar.get(Calendar.MONTH)+1;
		now_day = calendar.get(Calendar.DAY_OF_MONTH);
		
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view ;
		final ViewHolder holder = new ViewHolder();
		// Only the new-resume layouts have a city view, so the older layout skips city binding and
		// editSchool.
		if(Constant.isNewResume){
			if(Constant.isEnResume){
				view = inflater.inflate(R.layout.item_resume_project_new_en, null);
			}else {
				view = inflater.inflate(R.layout.item_resume_project_new, null);
			}
			holder.city = (TextView) view.findViewById(R.id.project_city);
			// An empty city leaves the layout's own text in the view.
			if(!"".equals(data.get(position).getCity())){
				holder.city.setText(data.get(position).getCity());
			}
			holder.city.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					editSchool(position);
				}
			});
		}else {
			view = inflater.inflate(R.layout.item_resume_project, null);
		}
		
		holder.end = (TextView) view.findViewById(R.id.project_end);
		holder.explain = (EditText) view.findViewById(R.id.project_explain);
		holder.projectName = (EditText) view.findViewById(R.id.project_name);
		holder.start = (TextView) view.findViewById(R.id.project_start);
		holder.task = (EditText) view.findViewById(R.id.project_task);
		holder.delete = (ImageView) view.findViewById(R.id.project_delete);
		
		
		// An empty begin month stores the current year and month into the entity, so merely
		// showing a row writes defaults. The month is unpadded here: March becomes "3", while the
		// date picker stores "03".
		if(data.get(position).getBegin_month().equals("")){
			data.get(position).setBegin_year(""+now_year);
			data.get(position).setBegin_month(""+now_mon);
		}
		holder.start.setText(data.get(position).getBegin_year()+"."+data.get(position).getBegin_month());
		// The end defaults are keyed on an empty end year rather than an empty end month.
		if(data.get(position).getEnd_year().equals("")){
			data.get(position).setEnd_year(""+now_year);
			data.get(position).setEnd_month(""+now_mon);
		}
		// An end year of "0" means "until now" and is shown as a fixed label instead of
		// year.month.
		if(data.get(position).getEnd_year().equals("0")){
			holder.end.setText("至今");
		}else {
			holder.end.setText(data.get(position).getEnd_year()+"."+data.get(position).getEnd_month());
		}
		holder.explain.setText(data.get(position).getDescription());
		holder.projectName.setText(data.get(position).getName());
		holder.task.setText(data.get(position).getPlay_role());
		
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
		
		holder.delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				data.remove(position);
				ResumeProjectAdapter.this.notifyDataSetChanged();
				GetHeightListview.setListViewHeightBasedOnChildren(lvProject);
			}
		});
		
		
		// Watchers are attached after setText so that filling the fields does not write back into
		// the entity.
		holder.projectName.addTextChangedListener(new MyWather(NAME, position));
		holder.task.addTextChangedListener(new MyWather(ROLE, position));
		holder.explain.addTextChangedListener(new MyWather(DES, position));
		
		return view;
	}
	
	/**
	 * Opens a date picker preset to the stored start or end, falling back to the current year and
	 * month. The day is always today's because entities store no day. Stored months are 1-based,
	 * hence the minus 1 for the picker, and stored years and months must be numeric strings or
	 * Integer.valueOf throws NumberFormatException.
	 */
	private void getDate(final TextView textview ,final int type, final int position){
        //取得系统时间。
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        switch (type) {
		case START:
			if(!data.get(position).getBegin_year().equals("")){
				year = Integer.valueOf(data.get(position).getBegin_year());
			}
			if(!data.get(position).getBegin_month().equals("")){
				monthOfYear = Integer.valueOf(data.get(position).getBegin_month())-1;
			}
			break;
		case END:
			// An end of "0" ("until now") leaves the picker on today's year and month.
			if(!"0".equals(data.get(position).getEnd_year())){
				if(data.get(position).getEnd_year().equals("")){
				}else{
					year = Integer.valueOf(data.get(position).getEnd_year());
				}
				if(data.get(position).getEnd_month().equals("")){
				}else{
					monthOfYear = Integer.valueOf(data.get(position).getEnd_month())-1;
				}
			}
			break;
	
		default:
			break;
		}
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog startDialog =new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                /*
                 * 每当点击时间控件的时候，改变EditText控件显示的内容,同时也要显示出来月份。
                 * */
            	String syear ,smon;
            	syear = year+"";
            	// The picker's month is 0-based, so month > 8 means October or later, which is
            	// already two digits; month 2 becomes "03" and month 10 becomes "11".
            	if(month>8){
            		smon = (month+1)+"";
            	}else {
            		smon="0"+(month+1);
				}
                switch (type) {
				case START:
					// A start later than the current end drags the end along: with the end at
					// Y.05, picking a start of Y.08 sets both to Y.08.
					if(jugeSETime(syear, smon, data.get(position).getEnd_year(), data.get(position).getEnd_month())){
						data.get(position).setEnd_year(syear);
						data.get(position).setEnd_month(smon);
					}
					data.get(position).setBegin_year(""+syear);
					data.get(position).setBegin_month(smon);
					break;
				case END:
					// Symmetric case: an end earlier than the current start drags the start back
					// to the chosen month.
					if(jugeSETime(data.get(position).getBegin_year(), data.get(position).getBegin_month(), syear, smon)){
						data.get(position).setBegin_year(syear);
						data.get(position).setBegin_month(smon);
					}
					// Picking exactly the constructor's "today" stores "0"/"0", meaning "until
					// now"; month is 0-based here, hence the comparison with now_mon - 1.
					if(year==now_year&&month==now_mon-1&&dayOfMonth==now_day){
						data.get(position).setEnd_year("0");
						data.get(position).setEnd_month("0");
					}else {
						data.get(position).setEnd_year(""+syear);
						data.get(position).setEnd_month(smon);
					}
					break;
				default:
					break;
				}
                // The chosen date is written only into the entity; the rebuild triggered here is
                // what puts the new text on screen.
                notifyDataSetChanged();
            }
        },year, monthOfYear,dayOfMonth);
        
        startDialog.show();
    }
	
	// Returns true when the start date lies after the end date; an end year of "0" means "until now".
	private boolean jugeSETime(String year_startS, String mon_startS,
			String year_endS, String mon_endS) {
		boolean b = false;
		int year_start,year_end,mon_start,mon_end;
		// The "until now" substitution must happen before parsing, because "0" would otherwise act
		// as year 0.
		if("0".equals(year_endS)){
			year_endS = now_year+"";
			mon_endS = now_mon+"";
		}
		year_start = Integer.valueOf(year_startS);
		year_end = Integer.valueOf(year_endS);
		mon_start = Integer.valueOf(mon_startS);
		mon_end = Integer.valueOf(mon_endS);
		// Years are compared numerically, but the month check runs only when the year strings are
		// identical. Months parse numerically, so "3" and "03" compare as equal: start "08"
		// against end "05" in the same year gives true.
		if(year_start>year_end||(year_startS.equals(year_endS)&&mon_start>mon_end)){
			b = true;
		}else {
			b = false;
		}
		
		return b;
	}
	
	/**
	 * Like the watcher in the production adapter, only afterTextChanged acts, copying the full
	 * field text into the entity at the captured position.
	 */
	private class MyWather implements TextWatcher{
		
		int type = 0;
		int position = 0;
		
		public MyWather(int type, int position) {
			super();
			this.type = type;
			this.position = position;
		}

		@Override
		public void afterTextChanged(Editable editable) {
			switch (type) {
			case NAME:
				data.get(position).setName(editable.toString());
				break;
			case ROLE:
				data.get(position).setPlay_role(editable.toString());
				break;
			case DES:
				data.get(position).setDescription(editable.toString());
				break;
				
			case CITY:
				data.get(position).setCity(editable.toString());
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
	
	static class ViewHolder{
		TextView start,end,city;
		EditText projectName,task,explain;
		ImageView delete;
	}

}
