/*
 * Edits one internship entry of a resume: the RPracticeEntity passed in the "data" extra, or a
 * blank one, fills a job field, city, days per week, salary, start month, end month and report
 * date. The dates live in string fields (syear/smon, eyear/emon, ryear/rmon/rday). initView seeds
 * them, the getDate picker callback rewrites them, and the save click reads them back. A city
 * comes back from AddressWannaActivity through onActivityResult, and the day count comes from a
 * ChooseStringDialog. Saving packs everything into a JSON object with mod "expc" and passes it to
 * the inherited update method, with layout and labels switching to English when
 * Constant.isEnResume is set.
 */
package com.quavoro.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.bean.RPracticeEntity;
import com.quavoro.dialog.ChooseStringDialog;
import com.quavoro.util.Constant;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumePracticeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Picker mode codes passed to getDate and switched on in its callback to decide which fields a
     * chosen date overwrites.
     */
    private static final int START_TIME = 0;// 开始时间
    private static final int END_TIME = 1;// 结束时间
    private static final int RE_TIME = 2;// 完成日期

    private LinearLayout back;
    private TextView save, city, day, salary, start, end, date;
    private EditText job;
    private RPracticeEntity practiceEntity;

    /**
     * 时间
     */
    String time, endTime;

    /**
     * Start year and zero-padded month, kept in step with the start label and sent as begin_year
     * and begin_month on save.
     */
    private String syear = "";// 开始年
    private String smon = "";// 开始月
    private String eyear = "";// 结束年
    private String emon = "";// 结束月
    /**
     * Report date parts, read from the entity in initView and replaced only by the RE_TIME picker,
     * which pads the day, e.g. 7 becomes "07".
     */
    private String ryear = "";// 汇报年
    private String rmon = "";// 汇报月
    private String rday = "";// 汇报日

    /**
     * Last city returned from the picker screen, already converted when the English resume is
     * active.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must provide the same view ids, since initView looks them up by id
        // whichever layout is chosen.
        if (Constant.isEnResume) {
            setContentView(R.layout.activity_resume_practice_en);
        } else {
            setContentView(R.layout.activity_resume_practice);
        }
        // A missing extra falls back to an empty entity so the getters in initView have an object
        // to read.
        practiceEntity = (RPracticeEntity) getIntent().getSerializableExtra(
                "data");
        if (practiceEntity == null)
            practiceEntity = new RPracticeEntity();
        initView();
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.practice_ll_back);
        save = (TextView) findViewById(R.id.practice_save);
        job = (EditText) findViewById(R.id.practice_job);
        city = (TextView) findViewById(R.id.practice_city);
        day = (TextView) findViewById(R.id.practice_day);
        salary = (TextView) findViewById(R.id.practice_salary);
        start = (TextView) findViewById(R.id.practice_start);
        end = (TextView) findViewById(R.id.practice_end);
        date = (TextView) findViewById(R.id.practice_date);

        job.setText(practiceEntity.getJob());
        // An empty city or day shows a prompt; a stored day gets a unit suffix for display, e.g.
        // "3" becomes "3 天/周" or "3 Day per week".
        if (practiceEntity.getCity().equals("")) {
            city.setText("请选择城市");
        } else {
            city.setText(practiceEntity.getCity());
        }
        if (practiceEntity.getDay().equals("")) {
            day.setText("请选择每周实习天数");
        } else {
            if (Constant.isEnResume)
                day.setText(practiceEntity.getDay() + " Day per week");
            else
                day.setText(practiceEntity.getDay() + " 天/周");
        }
        salary.setText(practiceEntity.getSly());

        back.setOnClickListener(this);
        save.setOnClickListener(this);
        city.setOnClickListener(this);
        day.setOnClickListener(this);
        salary.setOnClickListener(this);
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        date.setOnClickListener(this);

        // With no stored begin year, the current year and month seed the start; Calendar.MONTH is
        // zero-based, so 1 is added and April gives "4".
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        if ("".equals(practiceEntity.getBegin_year())) {
            syear = String.valueOf(calendar.get(Calendar.YEAR));
            smon = "" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            syear = practiceEntity.getBegin_year();
            smon = practiceEntity.getBegin_month();
        }
        // Pads one-digit months: "4" becomes "04", while "04" already contains "0" and "12" is not
        // below 10, so both stay as they are.
        if (Integer.valueOf(smon) < 10 && !smon.contains("0"))
            smon = "0" + smon;
        start.setText(syear + "-" + smon);

        // The end month follows the same rule as the start, defaulting to the current month and
        // then being padded.
        if ("".equals(practiceEntity.getEnd_year())) {
            eyear = String.valueOf(calendar.get(Calendar.YEAR));
            emon = "" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            eyear = practiceEntity.getEnd_year();
            emon = practiceEntity.getEnd_month();
        }
        if (Integer.valueOf(emon) < 10 && !emon.contains("0"))
            emon = "0" + emon;
        end.setText(eyear + "-" + emon);

        // With no report year stored, a report time is built from the start month and day 01, e.g.
        // "2024-04-01", and given to setReportTime before the repy, repm and repd getters are read
        // for the label and fields.
        if (practiceEntity.getRepy().equals("")) {
            String time = syear + "-" + smon + "-01";
            practiceEntity.setReportTime(time);
        }
        date.setText(practiceEntity.getRepy() + "-" + practiceEntity.getRepm() + "-" + practiceEntity.getRepd());
        ryear = practiceEntity.getRepy();
        rmon = practiceEntity.getRepm();
        rday = practiceEntity.getRepd();
    }

    /**
     * Accepts any returned intent with a non-empty cityName, whatever the request or result code;
     * in English mode the name passes through Util.getPingYin and then Util.exChange before
     * display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && !"".equals(data.getExtras().getString("cityName"))) {
            cityName = data.getExtras().getString("cityName");
            if (Constant.isEnResume) {
                cityName = Util.getPingYin(cityName);
                cityName = Util.exChange(cityName);
            }
            city.setText(cityName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.practice_ll_back:
                finish();
                break;
            // Job, city, salary and day are read from the views, but the dates come from the
            // string fields, so the last picker choice is what gets sent; the inner object is
            // stored as a string under "cont".
            case R.id.practice_save:
                JSONObject jsonData = new JSONObject();
                JSONObject jsonCont = new JSONObject();
                try {
                    jsonCont.put("job", job.getText().toString());
                    jsonCont.put("cty", city.getText().toString());
                    // The day label carries a unit suffix, so it goes through Util.getNumbers
                    // instead of being sent as shown.
                    jsonCont.put("day", Util.getNumbers(day.getText().toString()));
                    jsonCont.put("begin_year", syear);
                    jsonCont.put("begin_month", smon);
                    jsonCont.put("end_year", eyear);
                    jsonCont.put("end_month", emon);
                    jsonCont.put("sly", salary.getText().toString());
                    jsonCont.put("repy", ryear);
                    jsonCont.put("repm", rmon);
                    jsonCont.put("repd", rday);

                    jsonData.put("mod", "expc");
                    jsonData.put("cont", jsonCont.toString());
                    update(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.practice_city:// 选择企业城市
                startActivityForResult(
                        new Intent(ResumePracticeActivity.this,
                                AddressWannaActivity.class), 1);
                break;
            // Offers 2 to 6 days per week; the chosen label is displayed as is and only reduced to
            // a number on save.
            case R.id.practice_day:// 天数选择
                List<String> da = new ArrayList<>();
                if (Constant.isEnResume) {
                    da.add("2 Day per week");
                    da.add("3 Day per week");
                    da.add("4 Day per week");
                    da.add("5 Day per week");
                    da.add("6 Day per week");
                } else {
                    da.add("2天/周");
                    da.add("3天/周");
                    da.add("4天/周");
                    da.add("5天/周");
                    da.add("6天/周");
                }
                ChooseStringDialog dialog = new ChooseStringDialog(this, da);
                dialog.setOnStringChooseLinsener(new ChooseStringDialog.StringChooseLinsener() {

                    @Override
                    public void onClick(String result, int position) {
                        day.setText(result);
                    }
                });
                dialog.show();
                break;
            // Start and end pickers open at the stored year and month with no day, so getDate
            // falls back to today's day of month.
            case R.id.practice_start:
                getDate(syear, smon, null, start, START_TIME);
                break;
            case R.id.practice_end:
                getDate(eyear, emon, null, end, END_TIME);
                break;
            case R.id.practice_date:// 报告完成日期
                getDate(ryear, rmon, rday, date, RE_TIME);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定时间
     */
    private void getDate(String _year, String _mon, String _day, final TextView textview,
                         final int type) {
        // Opens a holo-light date picker at the given year, one-based month and day, each falling
        // back to today when null or empty; the month is turned back to zero-based for the dialog,
        // and the callback writes the result into the fields chosen by type and into textview.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (_year != null && !_year.equals("")) {
            year = Integer.valueOf(_year);
        }
        if (_mon != null && !_mon.equals("")) {
            month = Integer.valueOf(_mon);
        }
        if (_day != null && !_day.equals("")) {
            day = Integer.valueOf(_day);
        }
        DatePickerDialog startDialog = new DatePickerDialog(this,
                AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // The picker month is zero-based, so values below 9 (January to September) are
                // shifted and padded: 8 gives "09", 9 gives "10".
                String y = year + "";
                String m;
                if (monthOfYear < 9) {
                    m = "0" + (monthOfYear + 1);
                } else {
                    m = (monthOfYear + 1) + "";
                }
                switch (type) {
                    // A new start later than the stored end drags the end to the same month, e.g.
                    // start 2024-06 with end 2024-03 sets the end to 2024-06.
                    case START_TIME:
                        syear = y;
                        smon = m;
                        if (jugeSETime(y, m, eyear, emon)) {
                            eyear = y;
                            emon = m;
                            end.setText(y + "-" + m);
                        }
                        textview.setText(y + "-" + m);
                        break;
                    // Likewise a new end earlier than the stored start pulls the start to it, so
                    // the start is not left after the end.
                    case END_TIME:
                        eyear = y;
                        emon = m;
                        if (jugeSETime(syear, smon, y, m)) {
                            syear = y;
                            smon = m;
                            start.setText(y + "-" + m);
                        }
                        textview.setText(y + "-" + m);
                        break;
                    case RE_TIME:
                        ryear = y;
                        rmon = m;
                        if (dayOfMonth < 10) {
                            rday = "0" + dayOfMonth;
                        } else {
                            rday = dayOfMonth + "";
                        }
                        textview.setText(y + "-" + m + "-" + rday);
                        break;
                    default:
                        break;
                }
            }
        }, year, month - 1, day);
        startDialog.show();
    }

    /**
     * 判断时间的先后顺序
     *
     * @param stime1 开始的年
     * @param stime2 开始的月
     * @param etime1 结束的年
     * @param etime2 结束的月
     * @return 是否开始时间在结束时间之后
     */
    private boolean jugeSETime(String stime1, String stime2, String etime1, String etime2) {
        // Compares years numerically, then months only when the year strings are equal: 2025-01 vs
        // 2024-12 is true by year, 2024-05 vs 2024-03 is true by month, and equal months give
        // false.
        return Integer.valueOf(stime1) > Integer.valueOf(etime1)
                || (stime1.equals(etime1) && Integer.valueOf(stime2) > Integer
                .valueOf(etime2));
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        // Reports the page resume to Umeng analytics before the superclass call; onPause mirrors
        // it.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
