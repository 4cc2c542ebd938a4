/*
 * Offers five skill levels through a radio group and hands the chosen label, such as "掌握", to the
 * listener passed to the constructor. Checking any button reports its label and closes the dialog.
 * The cancel text only closes it.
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

public class SkillDialog extends Dialog {

    private RadioGroup chooseSkill;

    private TextView cancle;

    private DayNumListener listener;

    private RadioButton skill1;
    private RadioButton skill2;
    private RadioButton skill3;
    private RadioButton skill4;
    private RadioButton skill5;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            dismiss();
        }
    };

    public SkillDialog(Context context, DayNumListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_skill);
        initView();
    }

    private void initView() {
        chooseSkill = (RadioGroup) findViewById(R.id.choose_skill);
        cancle = (TextView) findViewById(R.id.skill_tv_cancle);
        skill1 = (RadioButton) findViewById(R.id.skill_1);
        skill2 = (RadioButton) findViewById(R.id.skill_2);
        skill3 = (RadioButton) findViewById(R.id.skill_3);
        skill4 = (RadioButton) findViewById(R.id.skill_4);
        skill5 = (RadioButton) findViewById(R.id.skill_5);
        // RadioGroup reports only changes of the checked button. If the same instance is shown
        // again with a button still checked, tapping that button reports nothing.
        chooseSkill.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Buttons skill_1 to skill_5 map in order to the five labels; any other id is
                // ignored.
                if (checkedId == skill1.getId()) {
                    listener.refreshActivity("初学");
                    dismiss();
                } else if (checkedId == skill2.getId()) {
                    listener.refreshActivity("了解");
                    dismiss();
                } else if (checkedId == skill3.getId()) {
                    listener.refreshActivity("掌握");
                    dismiss();
                } else if (checkedId == skill4.getId()) {
                    listener.refreshActivity("熟练");
                    dismiss();
                } else if (checkedId == skill5.getId()) {
                    listener.refreshActivity("精通");
                    dismiss();
                }
            }
        });
        cancle.setOnClickListener(clickListener);
    }

    /**
     * This is declared inside SkillDialog, so it is a separate type from
     * DayNumDialog.DayNumListener even though the method is the same. A listener passed here must
     * implement this one.
     */
    public interface DayNumListener {
        public void refreshActivity(String day);
    }
}
