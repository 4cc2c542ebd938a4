/*
 * Edits the skill list: RSkillEntity items from the "data" extra are shown through
 * ResumeSkillAdapter, with an add button capped at Constant.maxkil. Saving uses one of two
 * schemas. New-style resumes send type and info under mod "skill", and older ones send name and
 * level under mod "skil". Both go through the inherited update method as a stringified JSON array.
 */
package com.quavoro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavoro.adapter.ResumeSkillAdapter;
import com.quavoro.bean.RSkillEntity;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.MyTextView;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeSkillActivity extends BaseActivity implements
        View.OnClickListener {
    private List<RSkillEntity> data;

    private MyTextView add;
    private LinearLayout back;
    private TextView save;
    private ListView lvSkill;
    private ResumeSkillAdapter adapter;
    private TextView web_tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constant.isEnResume)
            setContentView(R.layout.activity_resume_skill_en);
        else
            setContentView(R.layout.activity_resume_skill);
        // Unchecked cast of the extra; a missing list is replaced by an empty one.
        data = (List<RSkillEntity>) getIntent()
                .getSerializableExtra("data");
        if (data == null) {
            data = new ArrayList<>();
        }
        initView();
    }

    private void initView() {
        web_tv_title = (TextView) findViewById(R.id.web_tv_title);
        back = (LinearLayout) findViewById(R.id.skill_ll_back);
        lvSkill = (ListView) findViewById(R.id.lv_skill);
        add = (MyTextView) findViewById(R.id.add_new_skill);
        save = (TextView) findViewById(R.id.save_skill_info);

        // The adapter shares the list object, so save reads row edits straight from data.
        adapter = new ResumeSkillAdapter(this, data, lvSkill);
        lvSkill.setAdapter(adapter);
        GetHeightListview.setListViewHeightBasedOnChildren(lvSkill);

        back.setOnClickListener(this);
        save.setOnClickListener(this);
        add.setOnClickListener(this);

        // The blank first row is added here, after the adapter exists, so that addView can notify
        // it.
        if (data.size() == 0) {
            addView();
        }

        // The Chinese title is set first and replaced by the English one when both flags are set.
        if (Constant.isNewResume) {
            web_tv_title.setText("技能爱好");
            if (Constant.isEnResume)
                web_tv_title.setText("Skills & Interests");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_new_skill:
                addView();
                break;
            case R.id.skill_ll_back:
                // Back runs onBackPressed instead of calling finish directly.
                onBackPressed();
                break;
            case R.id.save_skill_info:
                JSONObject jsonData = new JSONObject();
                JSONArray jsonCont = new JSONArray();
                // Constant.isNewResume decides which keys and mod name are written, so it must be
                // read at save time, not when the screen opened.
                if (Constant.isNewResume) {
                    try {
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put("type", data.get(i).getType());
                            item.put("info", data.get(i).getInfo());
                            jsonCont.put(item);
                        }
                        jsonData.put("mod", "skill");
                        jsonData.put("cont", jsonCont.toString());
                        update(jsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put("name", data.get(i).getName());
                            // getLevelNum is joined with "" so the level is sent as a string, e.g.
                            // 3 becomes "3".
                            item.put("level", data.get(i).getLevelNum() + "");
                            jsonCont.put(item);
                        }
                        jsonData.put("mod", "skil");
                        jsonData.put("cont", jsonCont.toString());
                        update(jsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    private void addView() {
        // At Constant.maxkil entries a warning toast appears and no row is added.
        if (data.size() >= Constant.maxkil) {
            Util.makeText(getApplicationContext(), Constant.maxWaring, Toast.LENGTH_SHORT);
        } else {
            data.add(new RSkillEntity());
            adapter.notifyDataSetChanged();
            GetHeightListview.setListViewHeightBasedOnChildren(lvSkill);
        }
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        // Reports page resume and pause to Umeng analytics around the superclass calls.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
