/*
 * Runs the settings screen. At creation it sums the byte sizes of the image cache and the resume
 * file folder and shows each, plus their total, in MB. Three check boxes (no-picture, night
 * no-disturb, interview push) start from static Constant flags; each change is written to the
 * "setting" preferences and mirrored back into Constant. The other rows clear caches, check for
 * updates, open other screens or log out. Logout posts "app/logout"; handler processes the reply
 * and, on success, marks the user logged out, returns an "exit" result and finishes. onResume
 * hides the logout row whenever Constant.noLogin is set.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.quavoro.bean.JsonData;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends Activity implements View.OnClickListener {
	private TextView tvAbount;// 关于实习僧
	private TextView tvCache;// 清除缓存
	private TextView tvFileCache;// 文件缓存
	/**
	 * Shows the image-cache size; tvCache is the clickable row that clears it.
	 */
	private TextView tvCache_;// 图片缓存大小
	private TextView tvQuite;// 退出
	private TextView fileCache;//文件cache
	private LinearLayout back;
	private TextView tvOpinion;// 建议反馈相关
	private RelativeLayout rlVersions;// 检查版本更新相关
	private TextView tvVersionName;// 显示版本
	private TextView about_tv_goodjob;

	/**
	 * "#.##" prints at most two decimals and drops trailing zeros, so 1.50 becomes "1.5".
	 */
	DecimalFormat df;
	private CheckBox noPic;// 无图模式
	private TextView total_storage;// 总计存储
	/**
	 * Byte count, not MB; it is divided by 1024 twice only for display.
	 */
	private double cacheSize = 0.00;// 图片缓存大小
	private double fileCacheSize = 0.00;
	private CheckBox cbDisturb;// 夜间免打扰
	private CheckBox cbPostRecord;// 面试通知
	private PushAgent mPushAgent;
    /**
     * Combined size in MB, recomputed from the two byte counters after each clear.
     */
    private double total;
    /**
     * Resume cache folder under external storage at "/quavoro/file/".
     */
    private File resumeFile = new File(Environment.getExternalStorageDirectory() + "/quavoro/file/");// 简历缓存文件夹

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		Util.setStatusBarColor(this);
		initView();
	}

	// 在onCreat()方法中被调用，初始化成员变量，设置监听器，初始化数据
	private void initView() {
		cbDisturb = (CheckBox) findViewById(R.id.rb_no_disturb);// 夜间免打扰
		cbPostRecord = (CheckBox) findViewById(R.id.rb_post_record);// 面试通知
		back = (LinearLayout) findViewById(R.id.set_ll_back);
		rlVersions = (RelativeLayout) findViewById(R.id.set_rl_versions);// 检查更新
		tvAbount = (TextView) findViewById(R.id.set_tv_about);// 关于
		tvQuite = (TextView) findViewById(R.id.set_tv_quite);// 退出

		tvVersionName = (TextView) findViewById(R.id.set_tv_versionName);// 版本号
		tvOpinion = (TextView) findViewById(R.id.about_tv_opinion);// 意见反馈

		total_storage = (TextView) findViewById(R.id.total_storage);
		tvCache = (TextView) findViewById(R.id.about_rl_cache);
		tvCache_ = (TextView) findViewById(R.id.about_tv_cache_);
		fileCache= (TextView) findViewById(R.id.about_rl_filecache);
		tvFileCache= (TextView) findViewById(R.id.about_tv_filecache);

		about_tv_goodjob = (TextView) findViewById(R.id.about_tv_goodjob);
		noPic = (CheckBox) findViewById(R.id.cb_about_no_pic);
		df = new DecimalFormat("#.##");
		// 初始化pushAgent
		mPushAgent = PushAgent.getInstance(this);

		// 计算得到缓存大小
		File file = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "quavoro/imageCache");
		// Sums File.length of the directory's direct entries only; subfolders are not descended.
		File[] cache = file.listFiles();
		for (int i = 0; i < cache.length; i++) {
			cacheSize += cache[i].length();
		}

		// Example: 1,572,864 bytes / 1024 / 1024 = 1.5, shown as "1.5 MB".
		String st = df.format(cacheSize / 1024 / 1024);
		if(st.equals(".0")){
			st="0";
		}
		tvCache_.setText(st + " MB");
		
		//简历缓存大小
		if (resumeFile != null&&resumeFile.listFiles()!=null) {
			// listFiles is called again on each pass; only direct entries are counted.
			for (int i = 0; i < resumeFile.listFiles().length; i++) {
				fileCacheSize += resumeFile.listFiles()[i].length();
			}
		}
		String fileSt = df.format(fileCacheSize / 1024 / 1024);
		if(fileSt.equals(".0")){
			fileSt="0";
		}
		tvFileCache.setText(fileSt + " MB");	
		
		// Adds raw bytes before converting, so rounding happens once. For example, 1,048,576 +
		// 524,288 bytes gives 1.5 MB.
		total=(cacheSize+fileCacheSize)/1024/1024;
		// An exact zero skips formatting and shows "0 MB".
		if(total==0.0){
			total_storage.setText("0 MB");
		}else{
			total_storage.setText(df.format(total) + " MB");
		}
		tvVersionName.setText("v " + Constant.version);// 版本号
		back.setOnClickListener(this);
		rlVersions.setOnClickListener(this);
		tvAbount.setOnClickListener(this);
		tvQuite.setOnClickListener(this);
		tvOpinion.setOnClickListener(this);
		tvCache.setOnClickListener(this);
		fileCache.setOnClickListener(this);
		about_tv_goodjob.setOnClickListener(this);
		// 按本地配置设置无图模式
		noPic.setChecked(Constant.setNopic);
		noPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1) { // 选中
					Util.makeText(getApplicationContext(),"无图模式打开",1000);
				} else { // 未选中
					Util.makeText(getApplicationContext(),"无图模式关闭",1000);
				}
				// Flips the stored flag instead of reading arg1, then saves it as the string
				// "true" or "false".
				Constant.setNopic = !Constant.setNopic;
				// 将无图模式数据更新到本地配置文件
				PreferencesUtil.record(getApplicationContext(), "setting",
						"setNopic", String.valueOf(Constant.setNopic));
			}
		});
		// Both boxes are restored before their listeners exist, for the same reason as noPic.
		cbDisturb.setChecked(Constant.setDisturb);
		cbPostRecord.setChecked(Constant.setPostRecord);
		cbDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				// Each change is saved first, then mirrored into Constant.setDisturb, then applied
				// to the push agent.
				PreferencesUtil.record(getApplicationContext(), "setting",
						"setDisturb", String.valueOf(cbDisturb.isChecked()));
				Constant.setDisturb = cbDisturb.isChecked();
				if (cbDisturb.isChecked() == true) {
					/* 开启夜间免打扰 */
					mPushAgent.setNoDisturbMode(0, 00, 8, 00);
					Util.makeText(SettingActivity.this, "已开启夜间免打扰", 0);
				} else {
					/* 关闭夜间免打扰 */
					mPushAgent.setNoDisturbMode(0, 0, 0, 0);
					Util.makeText(SettingActivity.this, "已关闭夜间免打扰", 0);
				}
			}
		});

		cbPostRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

				PreferencesUtil.record(getApplicationContext(), "setting",
						"setPostRecord",
						String.valueOf(cbPostRecord.isChecked()));
				// Enabling or disabling the push agent follows the saved value.
				Constant.setPostRecord = cbPostRecord.isChecked();
				if (cbPostRecord.isChecked() == true) {
					/* 开启推送 */
					mPushAgent.enable();
					Util.makeText(SettingActivity.this, "已开启面试通知", 0);
				} else {
					/* 关闭推送 */
					mPushAgent.disable();
					Util.makeText(SettingActivity.this, "已关闭面试通知", 0);
				}
			}
		});
	}

	// 控件的点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_tv_new_msg: // 消息提醒
			BaseActivity.openActivity(this, MsgRemindActivity.class);
			break;
		case R.id.about_rl_cache:// 缓存清除
			// Only the image cache is cleared. fileCacheSize is kept, so the total drops to the
			// resume files alone; for example, 524,288 bytes gives "0.5 MB".
			Constant.imageLoader.clearDiskCache();
			Util.makeText(getApplicationContext(),"图片缓存清除完毕!",0);
			tvCache_.setText("0 MB");
			cacheSize=0.0;
			total=(cacheSize+fileCacheSize)/1024/1024;
			if(total==0.0){
				total_storage.setText("0 MB");
			}else{
				total_storage.setText(df.format(total) + " MB");
			}			
			break;
			
		case R.id.about_rl_filecache://简历缓存
			// Deletes the direct entries of the resume folder. If the folder cannot be listed, a
			// failure toast is shown instead.
			if(resumeFile!=null&&resumeFile.listFiles()!=null){
              File[] resumeFiles = resumeFile.listFiles();
              for(int i=0;i<resumeFiles.length;i++){
            	  resumeFiles[i].delete();
              }
              Util.makeText(getApplicationContext(),"简历缓存清除完毕!",0);
            tvFileCache.setText("0 MB");
			}else{
				Util.makeText(getApplicationContext(),"简历缓存清除失败!",0);
			}
			// The counter is reset on both branches, so the total excludes resume files afterward.
			fileCacheSize=0.0;
			total=(cacheSize+fileCacheSize)/1024/1024;
			if(total==0.0){
				total_storage.setText("0 MB");
			}else{
				total_storage.setText(df.format(total) + " MB");
			}
			
			break;
		case R.id.set_rl_versions: // 检查版本
			// Restricts the check to Wi-Fi, starts it, and registers the listener that maps status
			// 0–3 to toasts; any other status shows nothing.
			UmengUpdateAgent.setUpdateOnlyWifi(true);
			UmengUpdateAgent.forceUpdate(this);
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				@Override
				public void onUpdateReturned(int status,
						UpdateResponse arg1) {
					switch (status) {
					case 0: // has update
						Util.makeText(getApplicationContext(),"检查到最新版本!",0);
						break;
					case 1: // has no update
						Util.makeText(getApplicationContext(),"当前已是最新版本!",0);
						break;
					case 2: // none wifi
						Util.makeText(getApplicationContext(),"无网络!",0);
						break;
					case 3: // time out
						Util.makeText(getApplicationContext(),"检查超时!",0);
						break;
					}
				}
			});
			
			break;
		case R.id.set_tv_about: // 关于实习僧
			BaseActivity.openActivity(this, AboutSxsActivity.class);
			break;
		case R.id.about_tv_opinion: // 建议反馈
			BaseActivity.openActivity(this, OpinionActivity.class);
			break;
		case R.id.about_tv_goodjob: // 给个好评
			Intent intent = Util.getIntent(this);
			// The rating intent is started only when Util.judge returns false.
			boolean b = Util.judge(this, intent);
			if (!b) {
				startActivity(intent);
			}
			break;
		case R.id.set_tv_quite: // 退出当前
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Sends an empty parameter list; the reply is handled by handler.
			NetUtil.sendPostRequest(params, "app/logout", handler);
			break;
		case R.id.set_ll_back:
			finish();
			break;
		}

	}

	/**
	 * Handles only the logout reply.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			JsonData jsonData = JsonTools.json2Data((String) msg.obj);
			Util.log(jsonData.toString());
			// Only code "100" logs out; any other code stays on this screen and shows a toast.
			if (jsonData.getCode().equals("100")) {
				Toast.makeText(SettingActivity.this, "退出成功", 0).show();
				// Stores "0" under "isLogin" in the "login" preferences and sets the static flag
				// that onResume reads.
				PreferencesUtil.record(SettingActivity.this, "login", "isLogin", "0");
				// 更改登录标志
				Constant.noLogin = true;
				// Resets MessageActivity.isLoad.
				MessageActivity.isLoad = false;
				// 返回到上一个activity
				Intent intent = new Intent();
				intent.putExtra("exit", "yes");
				// Returns result code 0 with extra "exit" = "yes" to the caller, then finishes.
				setResult(0, intent);
				finish();
			} else {
				if (!jsonData.getMsg().equals("")) {
					Util.makeText(
							getApplicationContext(),
							jsonData.getMsg(), 0);
				} else {
					// Falls back to a fixed toast when the server message is empty.
					Util.makeText(getApplicationContext(),"登录失败！",0);

				}

			}
			return false;
		}
	});

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Checked on every resume, so the logout row follows the current login flag.
		if (Constant.noLogin) { // 没有登陆
			tvQuite.setVisibility(View.GONE);
		} else {
			tvQuite.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
