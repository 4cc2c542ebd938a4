/*
 * Edits the project list, titled as academic experience when Constant.isNewResume is set.
 * RProjectEntity items from the "data" extra are shown through an anonymous ResumeProjectAdapter
 * subclass. When a row asks to edit its city, the row index goes into choosePosition and
 * ChooseCity is started, and onActivityResult writes the returned cityName into that row. Save
 * serializes each entry's eight fields into a JSON array with mod "proj" and calls one of two
 * inherited update overloads depending on the resume type.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavoro.adapter.ResumeProjectAdapter;
import com.quavoro.bean.RProjectEntity;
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

/**
 * 项目经历
 */
public class ResumeProjectActivity extends BaseActivity implements
        View.OnClickListener {
    private List<RProjectEntity> data;

    private MyTextView add;
    private LinearLayout back;
    private TextView save;
    private ListView lvProject;
    private ResumeProjectAdapter adapter;
    private TextView web_tv_title;

    /**
     * Row index waiting for a city from ChooseCity; only one choice is pending at a time, and the
     * next editSchool call overwrites it.
     */
    private int choosePosition;// 选择的项目编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constant.isEnResume)
            setContentView(R.layout.activity_resume_project_en);
        else
            setContentView(R.layout.activity_resume_project);
        // A missing list becomes empty; an empty list then gets a blank row, which must wait for
        // initView since addView uses the adapter.
        data = (List<RProjectEntity>) getIntent().getSerializableExtra("data");
        if (data == null)
            data = new ArrayList<>();
        initView();
        if (data.size() < 1)
            addView();
    }

    private void initView() {
        lvProject = (ListView) findViewById(R.id.lv_project);
        // editSchool is the adapter hook overridden here to launch the city chooser with request
        // code 0, matched in onActivityResult.
        adapter = new ResumeProjectAdapter(this, data, lvProject) {

            @Override
            public void editSchool(int position) {
                choosePosition = position;
                ResumeProjectActivity.this.startActivityForResult(new Intent(ResumeProjectActivity.this, ChooseCity.class), 0);
            }
        };
        add = (MyTextView) findViewById(R.id.project_add);
        lvProject.setAdapter(adapter);
        back = (LinearLayout) findViewById(R.id.project_ll_back);
        save = (TextView) findViewById(R.id.project_save);
        web_tv_title = (TextView) findViewById(R.id.web_tv_title);

        // The Chinese title is set first and replaced by the English one when the English resume
        // is also active.
        if (Constant.isNewResume) {
            web_tv_title.setText("学术经历");
            if (Constant.isEnResume)
                web_tv_title.setText("Programme & Research");
        }

        back.setOnClickListener(this);
        save.setOnClickListener(this);
        add.setOnClickListener(this);
        GetHeightListview.setListViewHeightBasedOnChildren(lvProject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent chooseData) {
        // Only an OK result for request 0 is applied; the city goes into the row remembered in
        // choosePosition, and the list redraws.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            data.get(choosePosition).setCity(chooseData.getStringExtra("cityName"));
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, chooseData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_add:
                addView();
                break;
            case R.id.project_ll_back:
                finish();
                break;
            case R.id.project_save:
                JSONObject jsonData = new JSONObject();
                JSONArray jsonCont = new JSONArray();
                try {
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("city", data.get(i).getCity());
                        item.put("name", data.get(i).getName());
                        item.put("end_year", data.get(i).getEnd_year());
                        item.put("end_month", data.get(i).getEnd_month());
                        item.put("play_role", data.get(i).getPlay_role());
                        item.put("begin_year", data.get(i).getBegin_year());
                        item.put("begin_month", data.get(i).getBegin_month());
                        item.put("description", data.get(i).getDescription());
                        jsonCont.put(item);
                    }
                    jsonData.put("mod", "proj");
                    jsonData.put("cont", jsonCont.toString());
                    // New-style resumes call update with the entry count plus one, e.g. 4 for
                    // three projects; old-style ones pass 1 and a list holding the key "city".
                    if (Constant.isNewResume)
                        update(jsonData, data.size() + 1);
                    else {
                        List<String> dontWaring = new ArrayList<>();
                        dontWaring.add("city");
                        update(jsonData, 1, dontWaring);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    private void addView() {
        // Capped by Constant.maxProj; at the cap only the warning toast appears.
        if (data.size() >= Constant.maxProj) {
            Util.makeText(getApplicationContext(), Constant.maxWaring, Toast.LENGTH_SHORT);
        } else {
            data.add(new RProjectEntity());
            adapter.notifyDataSetChanged();
            GetHeightListview.setListViewHeightBasedOnChildren(lvProject);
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
