/*
 * Offers five kinds of school experience through a radio group and hands the chosen label, such as
 * "社会实践", to the listener given at construction. Checking a button reports its label and closes
 * the dialog. The finish text only closes it.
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

public class UniversityDialog extends Dialog {

    private RadioGroup university;
    private TextView finish;

    private RadioButton zhengshu;
    private RadioButton zhiwu;
    private RadioButton shijian;
    private RadioButton huojiang;
    private RadioButton other;

    /**
     * Package-private, so code in com.quavoro.dialog can swap the listener after construction.
     */
    UniversityListener listener;

    public UniversityDialog(Context context, UniversityListener listener) {
        super(context);

        this.listener = listener;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_university);
        initView();
    }

    private void initView() {

        university = (RadioGroup) findViewById(R.id.choose_university);
        zhengshu = (RadioButton) findViewById(R.id.rb_zhengshu);
        zhiwu = (RadioButton) findViewById(R.id.rb_zhiwu);
        shijian = (RadioButton) findViewById(R.id.rb_shijian);
        huojiang = (RadioButton) findViewById(R.id.rb_huojiang);
        other = (RadioButton) findViewById(R.id.rb_other_uni);
        finish = (TextView) findViewById(R.id.uni_cancle);

        // RadioGroup reports only changes of the checked button. If the same instance is shown
        // again with a button still checked, tapping that button reports nothing.
        university.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch maps one button to one label, e.g. rb_other_uni gives "其他"; an id
                // that matches none of them does nothing.
                if (checkedId == zhengshu.getId()) {
                    listener.refreshActivity("获得证书");
                    dismiss();
                } else if (checkedId == zhiwu.getId()) {
                    listener.refreshActivity("校内职务");
                    dismiss();
                } else if (checkedId == shijian.getId()) {
                    listener.refreshActivity("社会实践");
                    dismiss();
                } else if (checkedId == huojiang.getId()) {
                    listener.refreshActivity("获奖经历");
                    dismiss();
                } else if (checkedId == other.getId()) {
                    listener.refreshActivity("其他");
                    dismiss();
                }
            }
        });

        // The finish text dismisses the dialog without reporting any choice.
        finish.setOnClickListener(clickListener);

    }

    public interface UniversityListener {
        public void refreshActivity(String university);

    }
}
