/*
 * Shows the user's saved jobs and saved companies in two pull-to-refresh lists behind a pair of
 * tabs, and loads each list from the server page by page. Tab clicks and pull gestures set the
 * shared page and msgType fields and then call getData. When the reply arrives, the shared handler
 * reads msgType to decide which list to replace or extend and which page counter to update. Each
 * adapter's cancel callback posts the item's uuid to a separate endpoint whose reply goes to
 * cancelHandler, so it never touches msgType. Each tab loads its data on its first selection only;
 * after that, only pulls fetch data.
 */
package com.quavoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavoro.adapter.CollectCompanyAdapter;
import com.quavoro.adapter.CollectJobAdapter;
import com.quavoro.bean.CompanyDataEntity;
import com.quavoro.bean.JobDataEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 收藏的职位或公司
 */
public class CollectActivity extends Activity implements View.OnClickListener ,PullToRefreshBase.OnRefreshListener2<ListView>{

	private LinearLayout back;
	private PullToRefreshListView lvCompany;
	private PullToRefreshListView lvJob;
	private TextView tvCompany;
	private TextView tvJob;
	
	/**
	 * Set the first time each tab is shown, so later tab switches only toggle visibility and keep
	 * the rows already loaded.
	 */
	private boolean isPosLoad=false;
	private boolean isCompLoad=false;
	
	/**
	 * Tells the shared handler how to treat the next reply: 0 replaces jobs, 1 replaces companies,
	 * 3 appends jobs, 4 appends companies. It is set just before each list request and read when
	 * the reply arrives; cancel replies go to cancelHandler and leave it alone.
	 */
	private int msgType=0;	//职位、公司、取消、更多、更多
	private int chooseType=0;	//职位(intern)、公司（company）
	/**
	 * The page sent with the next request; each list keeps its own last loaded page below.
	 */
	private int page=1;
	/**
	 * Only the reply handler changes these: a full reload sets them to 1, and an append sets them
	 * to the page just requested, so the next pull-up asks for the page after it.
	 */
	private int jobPage=1;
	private int compPage=1;
	
	private CollectCompanyAdapter comAdapter;
	private CollectJobAdapter jobAdapter;

	/**
	 * These lists are passed to the adapters when they are built; the handler clears and refills
	 * them in place and then calls notifyDataSetChanged.
	 */
	private List<JobDataEntity> jobDataEntities=new ArrayList<>();
	private List<CompanyDataEntity> companyDataEntities=new ArrayList<>();
	private List<Integer> cancelList=new ArrayList<>();
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		Util.setStatusBarColor(this);
		
		initView();

		// callOnClick runs the job-tab branch of onClick, which highlights the job tab, sets page
		// and msgType itself and fetches the first page because isPosLoad is still false.
		msgType=0;
		chooseType=0;
		tvJob.callOnClick();
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.collect_ll_back);
		tvCompany = (TextView) findViewById(R.id.collect_tv_company);
		tvJob = (TextView) findViewById(R.id.collect_tv_job);
		lvCompany = (PullToRefreshListView) findViewById(R.id.collect_company_lv);
		lvJob = (PullToRefreshListView) findViewById(R.id.collect_job_lv);
		
		// BOTH turns on pull-down (reload page 1) and pull-up (next page); the activity receives
		// both callbacks for both lists and tells them apart by view id.
		lvCompany.setMode(PullToRefreshBase.Mode.BOTH);
		lvCompany.setOnRefreshListener(this);

		lvJob.setMode(PullToRefreshBase.Mode.BOTH);
		lvJob.setOnRefreshListener(this);

		tvCompany.setOnClickListener(this);
		tvJob.setOnClickListener(this);
		back.setOnClickListener(this);

		// The job adapter is also given the shared handler, so anything it posts there is read
		// under whatever msgType is current at that moment.
		jobAdapter = new CollectJobAdapter(this,jobDataEntities,handler) {
			
			@Override
			public void cancle(int position) {
				// Cancelling sends the saved entry's uuid by POST; cancelHandler only shows a
				// toast, and nothing here changes the local list or msgType.
				List <NameValuePair> params=new ArrayList<>();
				params.add(new BasicNameValuePair("uuid",jobDataEntities.get(position).getUuid()));
				NetUtil.sendPostRequest(params, "app/mine/collect/cancle", cancelHandler);
			}
		};
		lvJob.setAdapter(jobAdapter);
		
		comAdapter=new CollectCompanyAdapter(this, companyDataEntities) {
			
			@Override
			public void cancle(int position) {
				List <NameValuePair> params=new ArrayList<>();
				params.add(new BasicNameValuePair("uuid",companyDataEntities.get(position).getUuid()));
				NetUtil.sendPostRequest(params, "app/mine/collect/cancle", cancelHandler);
			}
		};
		
		lvCompany.setAdapter(comAdapter);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_ll_back:
			finish();
			break;
		case R.id.collect_tv_job:
			tvCompany.setTextColor(getResources().getColor(R.color.white));
			tvCompany.setBackgroundResource(R.drawable.company_off);
			// INVISIBLE rather than GONE keeps the hidden list's layout space while the other list
			// is shown.
			lvCompany.setVisibility(View.INVISIBLE);
			
			tvJob.setTextColor(getResources().getColor(R.color.text_blue));
			tvJob.setBackgroundResource(R.drawable.job_on);
			lvJob.setVisibility(View.VISIBLE);
			
			// A tab's first page is requested only on its first selection; page is reset to 1
			// first because it may still hold a pull-up value from the other list.
			if (!isPosLoad) {
				page=1;
				msgType=0;		//职位、公司、取消、更多、更多
				chooseType=0;	//职位(intern)、公司（company）
				getData("intern");
				
				isPosLoad=true;
			}
			
			break;
		case R.id.collect_tv_company:
			tvCompany.setTextColor(getResources().getColor(R.color.text_blue));
			tvCompany.setBackgroundResource(R.drawable.company_on);
			lvCompany.setVisibility(View.VISIBLE);
			
			tvJob.setTextColor(getResources().getColor(R.color.white));
			tvJob.setBackgroundResource(R.drawable.job_off);
			lvJob.setVisibility(View.INVISIBLE);
			
			if (!isCompLoad) {
				page=1;
				msgType=1;	//职位、公司、取消、更多、更多
				chooseType=1;	//职位(intern)、公司（company）
				getData("company");
				
				isCompLoad=true;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends a GET to the collect endpoint with the current page and a type of "intern" for jobs or
	 * "company" for companies. Callers set page and msgType first, because the reply is
	 * interpreted with the values current when it arrives.
	 */
	private void getData(String type) {
		Map<String,String> map=new HashMap<>();
		map.put("page", String.valueOf(page));
		map.put("type", type);
		
		NetUtil.sendGetRequest(map, "app/mine/collect", handler);
	}
	
	Handler handler =new Handler(new Handler.Callback() {
		
		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
			// A code of "100" means success. Any other code shows the server's message, or a
			// generic failure text when the message is null or empty, and ends the refresh on both
			// lists because the list that failed is not known here.
			JsonData data=JsonTools.json2Data((String)msg.obj);
			
			if (data.getCode().equals("100")) {
				switch (msgType) {
				case 0:
					// A reload replaces the whole job list with page 1 and resets jobPage, so the
					// next pull-up asks for page 2.
					jobDataEntities.clear();
					List<JobDataEntity> temp1=JsonTools.json2JobData(data.getMsg());
					for (int i = 0; i < temp1.size(); i++) {
						jobDataEntities.add(temp1.get(i));
					}
					
					jobAdapter.notifyDataSetChanged();
					lvJob.onRefreshComplete();
					jobPage=1;
					break;
				case 1:
					companyDataEntities.clear();
					List<CompanyDataEntity> temp2=JsonTools.json2CompanyData(data.getMsg());
					for (int i = 0; i < temp2.size(); i++) {
						companyDataEntities.add(temp2.get(i));
					}
					
					comAdapter.notifyDataSetChanged();
					lvCompany.onRefreshComplete();
					compPage=1;
					break;
				case 2:
					Util.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_SHORT);

					break;
				case 3:
					// Example: with jobPage at 2, a pull-up sets page to 3; this reply's rows go
					// after the existing ones and jobPage becomes 3. An empty reply shows the
					// nothing-more toast and still records the page.
					List<JobDataEntity> temp3=JsonTools.json2JobData(data.getMsg());
					for (int i = 0; i < temp3.size(); i++) {
						jobDataEntities.add(temp3.get(i));
					}
					
					if(temp3.size()==0)Util.makeText(getApplicationContext(), "已经没有啦！", Toast.LENGTH_SHORT);
					jobPage=page;
					jobAdapter.notifyDataSetChanged();
					lvJob.onRefreshComplete();
					break;
				case 4:
					List<CompanyDataEntity> temp4=JsonTools.json2CompanyData(data.getMsg());
					for (int i = 0; i < temp4.size(); i++) {
						companyDataEntities.add(temp4.get(i));
					}
					if(temp4.size()==0)Util.makeText(getApplicationContext(), "已经没有啦！", Toast.LENGTH_SHORT);
					// Works the same way as the job append: rows go to the end of the company list
					// and compPage takes the page just requested.
					compPage=page;
					comAdapter.notifyDataSetChanged();
					lvCompany.onRefreshComplete();
					break;
				default:
					break;
				}
			}else{
				if (data.getMsg() != null && !data.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT);
				}else{
					Util.makeText(getApplicationContext(), "操作失败！", Toast.LENGTH_SHORT);
				}
				lvJob.onRefreshComplete();
				lvCompany.onRefreshComplete();
			}
			
			// Returning false lets the Handler's own handleMessage run as well; that method is not
			// overridden here.
			return false;
		}
	});

	/**
	 * Handles only replies to cancel requests; it is kept apart from handler so that a cancel
	 * finishing during a load is never read as list data.
	 */
	Handler cancelHandler =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			JsonData data=JsonTools.json2Data((String)msg.obj);
			if (data.getCode().equals("100")) {
				Util.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_SHORT);
			}else if (data.getMsg() != null && !data.getMsg().equals("")) {
				Util.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT);
			}else{
				Util.makeText(getApplicationContext(), "操作失败！", Toast.LENGTH_SHORT);
			}
			return false;
		}
	});

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always reloads from page 1. If the sender's id matches the company list,
		// companies are reloaded; any other sender reloads jobs.
		page=1;
		if (refreshView.getId()==R.id.collect_company_lv) {
			msgType=1;
			chooseType=1; //职位(intern)、公司（company）
			getData("company");
		}else{
			msgType=0;//职位、公司、取消、更多、更多
			chooseType=0; //职位(intern)、公司（company）
			getData("intern");
		}

	}

	// 上拉刷新
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getId()==R.id.collect_company_lv) {
			// Asks for the page after the last one loaded into that list: for example, compPage 1
			// gives page 2. compPage itself changes only when the reply arrives.
			page=compPage+1;
			msgType=4;
			chooseType=1; 
			getData("company");
		}else{
			page=jobPage+1;
			msgType=3;
			chooseType=0; 
			getData("intern");
		}
	}

    @Override
    protected void onResume() {
        // Paired calls in onResume and onPause report the screen's sessions to the Umeng analytics
        // agent.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
