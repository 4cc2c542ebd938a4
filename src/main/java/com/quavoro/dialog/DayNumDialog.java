/*
 * Offers a choice of days per week through a radio group and hands the chosen label, such as
 * "3天/周", to the listener given at construction. Checking a button reports its label and closes
 * the dialog at once, with no separate confirm step. The cancel text only closes the dialog.
 */
package com.quavoro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavoro.activity.R;

public class DayNumDialog extends Dialog {

    private RadioGroup chooseDayNum;

    private TextView cancle;

    private DayNumListener listener;

    private RadioButton day2;
    private RadioButton day3;
    private RadioButton day4;
    private RadioButton day5;
    private RadioButton day6;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            dismiss();
        }
    };

    public DayNumDialog(Context context, DayNumListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_day_num);
        initView();
    }

    private void initView() {
        chooseDayNum = (RadioGroup) findViewById(R.id.choose_day);
        cancle = (TextView) findViewById(R.id.day_tv_cancle);
        day2 = (RadioButton) findViewById(R.id.day_2);
        day3 = (RadioButton) findViewById(R.id.day_3);
        day4 = (RadioButton) findViewById(R.id.day_4);
        day5 = (RadioButton) findViewById(R.id.day_5);
        day6 = (RadioButton) findViewById(R.id.day_6);
        // RadioGroup reports only changes of the checked button. If the same instance is shown
        // again with a button still checked, tapping that same button reports nothing.
        chooseDayNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch maps one button to one label, e.g. day_4 gives "4天/周"; an id that
                // matches none of the five buttons is ignored.
                if (checkedId == day2.getId()) {
                    listener.refreshActivity("2天/周");
                    dismiss();
                } else if (checkedId == day3.getId()) {
                    listener.refreshActivity("3天/周");
                    dismiss();
                } else if (checkedId == day4.getId()) {
                    listener.refreshActivity("4天/周");
                    dismiss();
                } else if (checkedId == day5.getId()) {
                    listener.refreshActivity("5天/周");
                    dismiss();
                } else if (checkedId == day6.getId()) {
                    listener.refreshActivity("6天/周");
                    dismiss();
                }
            }
        });
        cancle.setOnClickListener(clickListener);
    }

    public interface DayNumListener {
        public void refreshActivity(String day);
    }
}
