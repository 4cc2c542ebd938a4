/*
 * Profile tab. When logged in, it loads base info from "app/mine/baseinfo" and shows it; when
 * logged out, it shows a login placeholder. The handler parses each reply into a MyBaseDataBean.
 * setData builds two summary lines from it and counts empty fields in cout, and that count sets
 * needWriteInfo, which blocks the resume screen. Clicks open the related screens, several only
 * when logged in. The same base-info request is sent again after any screen started for request
 * code 0 returns data, and on resume when the static needReload flag is set. onResume also shows
 * or hides two "update" badges from saved preferences.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavoro.bean.JsonData;
import com.quavoro.bean.MyBaseDataBean;
import com.quavoro.dialog.ShowDialog;
import com.quavoro.util.CircleImageView;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.RequesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyActivity extends Activity implements View.OnClickListener
{

    private LinearLayout my_ll_back;

    private ImageView iv_my_set;

    private ImageView update_my_resume;

    private TextView tvName;

    private TextView tvNum;

    private TextView tvRecord;

    private TextView tvResume;

    private TextView tvCollect;

    private TextView tvPost;

    private TextView tvMoney;

    private TextView tvNotice;

    private TextView tvBase;

    private TextView tvData;

    private CircleImageView head;
    
    private JsonData jsonData;
    
    private ImageView update_my_post;

    /**
     * Static so another screen can ask for a reload; onResume sends the request and clears the
     * flag.
     */
    public static boolean needReload = false;
    
    /**
     * Set by setData; true blocks opening the resume screen.
     */
    private boolean needWriteInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        initView();
        // Logged out: show the placeholder and make the portrait and name clickable, since
        // clicking them opens the login screen.
        if (Constant.noLogin)
        {
            clearData();
            head.setClickable(true);
            tvName.setClickable(true);
        }
        else
        {
            Map<String, String> map = new HashMap<String, String>();
            // An empty map sends the request with no parameters; the reply is handled by handler.
            NetUtil.sendGetRequest(map, "app/mine/baseinfo", handler);
        }
    }
    
    // 基本信息中缺失的项数
    int cout = 0;
    
    Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {

            jsonData = JsonTools.json2Data((String)msg.obj);
            // Only code "100" counts as success and is parsed into baseDataBean.
            if (jsonData.getCode().equals("100"))
            {
                String info = jsonData.getMsg();
                baseDataBean = JsonTools.json2BaseData(MyActivity.this, info);
                setData(baseDataBean);

            }
            else
            {
                // A failure with an empty message changes nothing, so the screen keeps what it
                // last showed.
                if (!jsonData.getMsg().equals(""))
                {
                    Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
                    clearData();
                }
            }
            return false;
        }

        // Fills the name, contact and base lines and counts missing fields. Nine fields are
        // counted: name, tel, email, sex, age, city, grady, school and degree.
        private void setData(MyBaseDataBean baseDataBean)
        {
            // Reset first so repeated loads do not add to the previous count.
            cout = 0;
            if (baseDataBean.getName() == null || baseDataBean.getName().equals(""))
            {
                cout++;
                tvName.setText("");
            }
            else
            {
                tvName.setText(baseDataBean.getName());
            }
            String num = "";
            List<String> numList = new ArrayList<String>();
            if (baseDataBean.getTel() == null || baseDataBean.getTel().equals(""))
            {
                cout++;
            }
            else
            {
                numList.add(baseDataBean.getTel());
            }
            if (baseDataBean.getEmail() == null || baseDataBean.getEmail().equals(""))
            {
                cout++;
            }
            else
            {
                numList.add(baseDataBean.getEmail());
            }
            // Joins the contact items with "  |  ": tel "T" and email "E" give "T  |  E", a single
            // item gives just that item, and none gives "".
            for (int i = 0; i < numList.size(); i++)
            {
                if (i == numList.size() - 1)
                {
                    num += numList.get(i);
                    break;
                }
                num += numList.get(i);
                num += "  |  ";
            }
            String base = "";
            List<String> baseList = new ArrayList<String>();
            // Sex, age and grady only add to the count and are not shown.
            if (baseDataBean.getSex() == null || baseDataBean.getSex().equals(""))
            {
                cout++;
            }
            if (baseDataBean.getAge() == null || baseDataBean.getAge().equals(""))
            {
                cout++;
            }
            if (baseDataBean.getCity() == null || baseDataBean.getCity().equals(""))
            {
                cout++;
            }
            else
            {
                baseList.add(baseDataBean.getCity());
            }
            if (baseDataBean.getGrady() == null || baseDataBean.getGrady().equals(""))
            {
                cout++;
            }
            if (baseDataBean.getMajor() == null || baseDataBean.getMajor().equals(""))
            {
                
            }
            if (baseDataBean.getSchool() == null || baseDataBean.getSchool().equals(""))
            {
                cout++;
            }
            else
            {
                baseList.add(baseDataBean.getSchool());
            }
            if (baseDataBean.getDegree() == null || baseDataBean.getDegree().equals(""))
            {
                cout++;
            }
            else
            {
                baseList.add(baseDataBean.getDegree());
            }
            // Joins city, school and degree with " | ": all three give "C | S | D", and missing
            // ones are skipped without leaving an extra separator.
            for (int i = 0; i < baseList.size(); i++)
            {
                if (i == baseList.size() - 1)
                {
                    base += baseList.get(i);
                    break;
                }
                base += baseList.get(i);
                base += " | ";
            }
            // More than 7 of the 9 counted fields empty, meaning at most one filled, asks the user
            // to complete the profile. In that case tvNum is left with its previous text.
            if (cout > 7)
            {
                needWriteInfo = true;
                tvName.setText("请先完善基本信息");
                
            }
            else
            {
                needWriteInfo = false;
                tvNum.setText(num);
            }
            // The base line and the portrait are updated whether or not the profile is flagged.
            tvBase.setText(base);
            String url = baseDataBean.getHead();
            Util.loadImage(url, head, MyActivity.this);
        }

    });

    MyBaseDataBean baseDataBean = new MyBaseDataBean();

    /**
     * Restores the logged-out look. It does not reset needWriteInfo or the clickable state.
     */
    private void clearData()
    {
        tvName.setText("请登录");
        tvNum.setText("");
        tvBase.setText("");
        head.setImageResource(R.drawable.test_icon);
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every startActivityForResult here uses code 0 (login, my data, settings), so the data is
        // reloaded after any of them returns an Intent, whatever the resultCode.
        if (requestCode == 0 && data != null)
        {
            if (Constant.noLogin)
            {
                clearData();
                head.setClickable(true);
                tvName.setClickable(true);
            }
            else
            {
                Map<String, String> map = new HashMap<String, String>();
                NetUtil.sendGetRequest(map, "app/mine/baseinfo", handler);
            }
            
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Back switches to the first tab instead of closing and is consumed. Other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            MainActivity.tabHost.setCurrentTab(0);
            MainActivity.chance.setChecked(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initView()
    {
        my_ll_back = (LinearLayout)findViewById(R.id.my_ll_back);
        iv_my_set = (ImageView)findViewById(R.id.iv_my_set);
        update_my_resume = (ImageView)findViewById(R.id.update_my_resume);
        update_my_post = (ImageView)findViewById(R.id.update_my_post);
        tvName = (TextView)findViewById(R.id.tv_my_name);
        tvNum = (TextView)findViewById(R.id.tv_my_num);
        tvRecord = (TextView)findViewById(R.id.tv_my_record);
        tvResume = (TextView)findViewById(R.id.tv_my_resume);
        tvCollect = (TextView)findViewById(R.id.tv_my_collect);
        tvPost = (TextView)findViewById(R.id.tv_my_post);
        tvMoney = (TextView)findViewById(R.id.tv_my_money);
        tvNotice = (TextView)findViewById(R.id.tv_my_notice);
        tvBase = (TextView)findViewById(R.id.tv_my_base);
        tvData = (TextView)findViewById(R.id.tv_my_data);
        head = (CircleImageView)findViewById(R.id.iv_my_portrait);
        my_ll_back.setOnClickListener(this);
        iv_my_set.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvPost.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvResume.setOnClickListener(this);
        tvMoney.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        tvData.setOnClickListener(this);
        head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Portrait and name lead to login when logged out, and to the user's data screen
            // otherwise.
            case R.id.iv_my_portrait:
            case R.id.tv_my_name:
                if (Constant.noLogin)
                {
                    Intent intent = new Intent(MyActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 0);
                }
                else
                {
                    Intent intent = new Intent(MyActivity.this, MyDataActivity.class);
                    startActivityForResult(intent, 0);
                    
                }
                break;
            case R.id.tv_my_data:
            	if (Constant.noLogin)
            	{
            		Util.makeText(getApplicationContext(), "请先登陆！", 0);
            	}
            	else
            	{
            		Intent intent = new Intent(MyActivity.this, MyDataActivity.class);
            		startActivityForResult(intent, 0);
            		
            	}
            	
            	break;
            case R.id.tv_my_resume:
                if (Constant.noLogin)
                {
                    Util.makeText(getApplicationContext(), "请先登陆！", Toast.LENGTH_SHORT);
                }
                else if(needWriteInfo){
                	Util.makeText(getApplicationContext(), "请完善基本信息！", Toast.LENGTH_SHORT);
                }
                else
                {
                    // A non-empty "my_resume" value hides its badge in onResume from then on.
                    PreferencesUtil.record(getApplicationContext(), "update", "my_resume", "true");
                    BaseActivity.openActivity(MyActivity.this, MyResumeActivity.class);
                }
                break;
            case R.id.tv_my_collect:
                if (Constant.noLogin)
                {
                    Util.makeText(getApplicationContext(), "请先登陆！", Toast.LENGTH_SHORT);
                }
                else {
                    BaseActivity.openActivity(MyActivity.this, CollectActivity.class);
                }
                break;
            case R.id.tv_my_post:
                // No login check here; opening the screen also marks the post badge as seen.
                BaseActivity.openActivity(MyActivity.this, OrderActivity.class);
                PreferencesUtil.record(getApplicationContext(), "update", "my_post", "true");
                break;
            case R.id.tv_my_record:
                BaseActivity.openActivity(MyActivity.this, SendRecordActivity.class);
                break;
            case R.id.tv_my_notice:
                // Notices come from Constant.adList; when it is empty, only a toast is shown.
                if (Constant.adList.size() == 0)
                {
                    Util.makeText(this, "当前没有通知信息", 0);
                }
                else
                {
                    ShowDialog dialog = new ShowDialog(this, R.style.add_dialog, Constant.adList, true);
                    dialog.show();
                }
                break;
            case R.id.tv_my_money:
                // The request's result is passed to WebActivity as the "url" parameter, which is
                // opened with the application context.
                RequesUtil.getSengLiCai(new RequesUtil.ResponseCallBack()
                {

                    @Override
                    protected void response(String result)
                    {
                        List<NameValuePair> data = new ArrayList<NameValuePair>();
                        data.add(new BasicNameValuePair("url", result));
                        BaseActivity.openActivity(getApplicationContext(), WebActivity.class, data);
                    }
                });
                break;
            case R.id.my_ll_back:
                // The header's back area goes to the first tab, the same as the hardware back key.
                MainActivity.tabHost.setCurrentTab(0);
                MainActivity.chance.setChecked(true);
                break;
            case R.id.iv_my_set:
                Intent intent = new Intent(MyActivity.this, SettingActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onResume()
    {
        MobclickAgent.onResume(this);
        // The resume badge is hidden once it has been seen or while logged out. The post badge
        // depends only on its own preference.
        if (!PreferencesUtil.get(getApplicationContext(), "update", "my_resume").equals("") || Constant.noLogin)
        {
            update_my_resume.setVisibility(View.GONE);
        }else{
            update_my_resume.setVisibility(View.VISIBLE);
        }
        if (!PreferencesUtil.get(getApplicationContext(), "update", "my_post").equals(""))
        {
            update_my_post.setVisibility(View.GONE);
        }
        else
        {
            update_my_post.setVisibility(View.VISIBLE);
        }
        // Sends a single reload and clears the flag, so later resumes do not reload again until it
        // is set.
        if (needReload)
        {
            Map<String, String> map = new HashMap<String, String>();
            NetUtil.sendGetRequest(map, "app/mine/baseinfo", handler);
            needReload = false;
        }
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
