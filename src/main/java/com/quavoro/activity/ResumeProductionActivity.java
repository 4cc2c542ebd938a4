/*
 * Manages a list of portfolio entries (RProduction) received in the "data" extra and edited row by
 * row through ResumeProductionAdapter. Adding appends a blank entry up to Constant.maxProd, and
 * save sends each entry's url and info as a JSON array with mod "prod" through the inherited
 * update method.
 */
package com.quavoro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.ResumeProductionAdapter;
import com.quavoro.bean.RProduction;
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
 * 作品管理
 */
public class ResumeProductionActivity extends BaseActivity implements
        View.OnClickListener {
    private List<RProduction> data;

    private MyTextView add;
    private LinearLayout back;
    private TextView save;
    private ListView lvProduction;
    private ResumeProductionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_production);
        // Unchecked cast of the extra; a missing list becomes empty, and an empty list later gets
        // one blank row so there is always something to edit.
        data = (List<RProduction>) getIntent().getSerializableExtra("data");
        if (data == null)
            data = new ArrayList<>();
        initView();
        // Must follow initView, because addView notifies the adapter created there.
        if (data.size() < 1)
            addView();
    }

    private void initView() {
        lvProduction = (ListView) findViewById(R.id.lv_production);
        add = (MyTextView) findViewById(R.id.production_add);
        back = (LinearLayout) findViewById(R.id.production_ll_back);
        save = (TextView) findViewById(R.id.production_save);

        // The adapter is given the same list object, so edits made in rows are what save later
        // reads from data.
        adapter = new ResumeProductionAdapter(this, data, lvProduction);
        lvProduction.setAdapter(adapter);
        // Sizes the ListView to the height of all its rows via GetHeightListview; addView repeats
        // this after each new row.
        GetHeightListview.setListViewHeightBasedOnChildren(lvProduction);

        back.setOnClickListener(this);
        save.setOnClickListener(this);
        add.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.production_add:
                addView();
                break;
            case R.id.production_ll_back:
                finish();
                break;
            case R.id.production_save:
                // Every entry in data is sent, including blank ones just added, and the array is
                // stored as a string under "cont".
                JSONObject jsonData = new JSONObject();
                JSONArray jsonCont = new JSONArray();
                try {
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("url", data.get(i).getUrl());
                        item.put("info", data.get(i).getInfo());
                        jsonCont.put(item);
                    }
                    jsonData.put("mod", "prod");
                    jsonData.put("cont", jsonCont.toString());
                    update(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    private void addView() {
        // At the limit a Constant.maxWaring toast is shown and nothing is added.
        if (data.size() >= Constant.maxProd) {
            Util.makeText(getApplicationContext(), Constant.maxWaring, 1000);
        } else {
            data.add(new RProduction());
            adapter.notifyDataSetChanged();
            GetHeightListview.setListViewHeightBasedOnChildren(lvProduction);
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
