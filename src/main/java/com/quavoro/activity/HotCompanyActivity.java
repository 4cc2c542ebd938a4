/*
 * Shows a paged list of internship jobs from the server, together with a slideshow, a horizontal
 * row of hot-word shortcuts and a pull-to-refresh scroll container. Every load goes through
 * getNetData, which sends either a plain city query or, when a stored subscription is checked, a
 * subscription search. Both replies reach the same handler, which replaces the list when msgType
 * is 0 or appends to it when msgType is 1. The static page counter only moves forward when an
 * appended page is non-empty. Each reload path first resets msgType to 0 and page to 1.
 */
package com.quavoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestHandle;
import com.quavoro.adapter.HotCompanyAdapter;
import com.quavoro.adapter.HotpositionAdapter;
import com.quavoro.bean.HotWordEntity;
import com.quavoro.bean.JobDataEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.bean.PositionOrder;
import com.quavoro.dialog.ChooseStringDialog;
import com.quavoro.dialog.ShowDialog;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.SlideShowView;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *
 * @des  首页-热门实习列表
 */
public class HotCompanyActivity extends Activity implements View.OnClickListener {
    /* Begin----------------------------------------变量区 */
    private int msgType = 0;// 0表示初始化，1表示重新加载更多
    /**
     * Static, so it is shared by every instance and outlives this activity; it holds the last page
     * that loaded, and pull-up asks for page + 1 without changing it.
     */
    private static int page = 1;
    /**
     * When it is true and a subscription is checked, onResume reloads page 1 and clears it.
     */
    public static boolean needReload = false;
    /**
     * Subscription list, re-read from the cache on every checkHasOrder call; the switch dialog's
     * item positions are indices into it.
     */
    private List<PositionOrder> orders = null;
    /**
     * First checked entry of orders, or null; getJobListByOrder reads it without a null check, so
     * it may only run after checkHasOrder returned true.
     */
    private PositionOrder positionOrder = null;
    /**
     * Time of the last back press that only showed the exit hint; 0 until then.
     */
    private long mExitTime = 0;
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to HotCompanyAdapter, so the handler clears and fills it in
     * place and then calls notifyDataSetChanged.
     */
    private List<JobDataEntity> jobDataEntities = new ArrayList<>();
    /**
     * Hot words behind the horizontal RecyclerView; a click's position indexes this list.
     */
    private List<HotWordEntity> word = new ArrayList<>();
    /* End----------------------------------------变量区 */
    /* Begin----------------------------------------控件区 */
    private ListView hotCompany;// 热门实习生
    private HotCompanyAdapter adapter;
    private SlideShowView showView;
    private PullToRefreshScrollView scrollView;
    private LinearLayout searchJob; // 搜索窗口
    private Button btnCity;
    private JsonData jsonData;
    /**
     * Handle of the last plain city request; the retry click uses it to cancel a pending request.
     */
    private RequestHandle requestHandle;
    /**
     * Empty-state view, shown after any reply that leaves jobDataEntities empty.
     */
    private LinearLayout hot_company_no_itme;

    // 请求失败控件布局
    private LinearLayout request_failed;

    /* End----------------------------------------控件区 */

    /* Begin----------------------------------------生命周期区 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_company);
        Log.LOG = true;
        //友盟检查更新
        UmengUpdateAgent.update(this);

        // initView must come first: refresh uses scrollView, and checkHasOrder inside getNetData
        // writes to btnCity.
        initView();
        refresh();
        // page is static and may still hold a value from an earlier instance, so it is reset;
        // msgType starts at 0, so the first reply replaces the list.
        page = 1;
        getNetData(String.valueOf(page), true);
    }

    /**
     * 下拉刷新
     */
    @SuppressLint("NewApi")
    private void refresh() {
        // BOTH turns on the pull-down and the pull-up gestures.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads page 1 in replace mode, without the progress dialog.
                msgType = 0;
                page = 1;
                getNetData(String.valueOf(page), false);
            }

            // 上拉刷新
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                msgType = 1;
                // Asks for the next page but leaves page unchanged; the handler bumps it only if
                // items arrive. Example: page 2 requests "3", and five returned items make page 3,
                // while an empty reply keeps it at 2.
                getNetData(String.valueOf((page + 1)), false);
            }
        });
    }

    /**
     * 请求网络数据
     * @param page 页码
     * @param isShowDialog 是否显示对话框
     */
    private void getNetData(String page, boolean isShowDialog) {
        // The cached subscriptions are re-read on each request, so a change of the checked entry
        // takes effect on the next load; a checked entry also sets the button text.
        boolean hasOeder = checkHasOrder();
        if (!hasOeder) {// 没有订阅
            /* Begin----------------------------------------参数区*/
            Map<String, String> map = new HashMap<String, String>();
            // The city comes from the global Constant.chooseCity, not from the button text.
            map.put("city", Constant.chooseCity);
            map.put("page", page);
            /* End----------------------------------------参数区 */
            if (isShowDialog) {
                // Only calls with isShowDialog true, such as the first load and the explicit
                // reloads, go through the dialog variant.
                requestHandle = NetUtil.sendGetRequestWithPDialog(map, "app/interns", handler, HotCompanyActivity.this);
            } else {
                requestHandle = NetUtil.sendGetRequest(map, "app/interns", handler);
            }
        } else {// 有订阅
            // The subscription path always uses sendGetRequest, whatever isShowDialog says.
            getJobListByOrder(page);
        }
    }

    /**
     * 判断是否有订阅信息
     * @return
     */
    private boolean checkHasOrder() {
        orders = Util.getPositionOrder(getApplicationContext());// 获取缓存data数据
        // Cleared first, so an entry checked on an earlier call does not linger once it is
        // unchecked.
        positionOrder = null;
        // The first checked entry wins, and any later checked entries are ignored.
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getIsChecked() == true) {
                positionOrder = orders.get(i);
                break;
            }
        }
        if (positionOrder == null) {
            return false;
        } else {
            // With a subscription the button shows the subscribed position instead of the
            // bracketed city.
            btnCity.setText(positionOrder.getOrderPosition());
            return true;
        }
    }

    /**
     * 有订阅信息时，请求数据
     * @param page 页码
     */
    private void getJobListByOrder(String page) {
        /* Begin----------------------------------------参数区*/
        Map<String, String> map = new HashMap<String, String>();
        // The keyword is always sent empty.
        map.put("k", "");
        // The literal 不限 is sent as an empty "i" value; any other position is sent as it is.
        if ("不限".equals(positionOrder.getOrderPosition())) {
            map.put("i", "");
        } else {
            map.put("i", positionOrder.getOrderPosition());
        }
        map.put("c", positionOrder.getOrderAddress());
        map.put("s", positionOrder.getOrderSalaryOfDay());
        map.put("d", positionOrder.getOrderDayOfWeek());
        // page is the string passed in, e.g. "1" or page + 1 from pull-up.
        map.put("page", page);
        map.put("m", positionOrder.getOrderMons());
        map.put("x", positionOrder.getOrderDegree());
        map.put("z", positionOrder.getOrderRegular());
        /* End----------------------------------------参数区*/
        NetUtil.sendGetRequest(map, "app/interns/search", handler);
    }

    /**
     * 请求数据后的回调
     */
    Handler handler = new Handler(new Handler.Callback() {
        // Holds the last parsed page; it is reassigned on every successful reply.
        List<JobDataEntity> temp = new ArrayList<>();

        @Override
        public boolean handleMessage(Message msg) {

            // msg.obj is taken to be the response body String; code "100" is the only success
            // case.
            jsonData = JsonTools.json2Data((String) msg.obj);
            if (jsonData.getCode().equals("100")) {// 有数据
                // Replace mode: the list is cleared and the slideshow rebuilt before the new items
                // are copied in.
                if (msgType == 0) {
                    jobDataEntities.clear();
                    showView.reBuild();
                    temp = JsonTools.json2JobData(jsonData.getMsg());
                    for (int i = 0; i < temp.size(); i++) {
                        jobDataEntities.add(temp.get(i));
                    }
                    hotCompany.setVisibility(View.VISIBLE);
                    request_failed.setVisibility(View.GONE);
                } else {
                    // Append mode: the new items go after the existing ones, and each is logged.
                    temp = JsonTools.json2JobData(jsonData.getMsg());
                    for (int i = 0; i < temp.size(); i++) {
                        jobDataEntities.add(temp.get(i));
                        Util.log(temp.get(i).toString());
                    }
                    // An empty appended page shows an end-of-list toast, and page stays the same.
                    if (temp.size() == 0) {
                        Util.makeText(HotCompanyActivity.this.getApplicationContext(), "已经到底了", Toast.LENGTH_SHORT);
                    } else {
                        // The only place where page moves forward.
                        page = page + 1;
                    }
                }
            } else { // 无数据时
                // Any non-100 reply hides the list in either mode, but entries already in
                // jobDataEntities stay.
                request_failed.setVisibility(View.VISIBLE);
                hotCompany.setVisibility(View.GONE);
                // The server message is only toasted when it is non-null and non-empty.
                if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
                    Util.makeText(HotCompanyActivity.this.getApplicationContext(), jsonData.getMsg(), Toast.LENGTH_SHORT);
                }
            }
            // Runs on every reply, success or failure, before the adapter is notified.
            GetHeightListview.setListViewHeightBasedOnChildren(hotCompany);
            adapter.notifyDataSetChanged();
            // Ends the pull-to-refresh animation on every reply, including failures.
            scrollView.onRefreshComplete();
            // Decided on the list size after this reply, so a failed append with earlier items
            // keeps the empty view hidden.
            if (jobDataEntities.size() == 0) {
                hot_company_no_itme.setVisibility(View.VISIBLE);
            } else {
                hot_company_no_itme.setVisibility(View.GONE);
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 控件初始化
     */
    private void initView() {
        hot_company_no_itme = (LinearLayout) findViewById(R.id.hot_company_no_itme);
        showView = (SlideShowView) findViewById(R.id.slideshowView);
        // Eight fixed hot words; the word at index i gets the image hotImage/i.png, so "设计" at
        // index 4 maps to 4.png.
        String[] words = {"财会", "行政", "前端", "软件", "设计", "市场", "银行", "招聘"};
        for (int i = 0; i < words.length; i++) {
            HotWordEntity hotWordEntity = new HotWordEntity();
            hotWordEntity.setWord(words[i]);
            hotWordEntity.setImg("assets://hotImage/" + i + ".png");
            word.add(hotWordEntity);
        }

        // Runs after word is filled, because the RecyclerView adapter is built from that list.
        initHorizaontal();
        // The adapter gets the shared jobDataEntities list before the ListView is looked up.
        adapter = new HotCompanyAdapter(this, jobDataEntities);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.hot_refresh);

        hotCompany = (ListView) findViewById(R.id.hot_listview);
        searchJob = (LinearLayout) findViewById(R.id.ll_search_job);
        btnCity = (Button) findViewById(R.id.hot_btn_city);
        request_failed = (LinearLayout) findViewById(R.id.request_failed);
        hotCompany.setAdapter(adapter);
        // 单击事件注册
        request_failed.setOnClickListener(this);
        btnCity.setOnClickListener(this);
        searchJob.setOnClickListener(this);

        // 显示广告对话框
        if (Constant.adList != null) {
            // The ad dialog cannot be cancelled and is shown on each creation while
            // Constant.adList is non-null.
            ShowDialog dialog = new ShowDialog(HotCompanyActivity.this, R.style.add_dialog, Constant.adList);
            dialog.setCancelable(false);
            dialog.show();
        }
        hotCompany.setFocusable(false);
    }


    /**
     * 热词列表
     * */
    private void initHorizaontal() {
        recyclerView = (RecyclerView) findViewById(R.id.lv_hot_position);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // This local adapter shadows the field of the same name, so the field still refers to
        // HotCompanyAdapter.
        HotpositionAdapter adapter = new HotpositionAdapter(this, word);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLinstener(new HotpositionAdapter.OnItemClickLinsterner() {
            @Override
            public void onItemClick(int position) {
                List<NameValuePair> data = new ArrayList<NameValuePair>();
                // Opens ChanceActivity with the clicked hot word and the current global city.
                data.add(new BasicNameValuePair("hot_word", word.get(position).getWord()));
                data.add(new BasicNameValuePair("city", Constant.chooseCity));
                BaseActivity.openActivity(HotCompanyActivity.this, ChanceActivity.class, data);
            }
        });
    }



    /* Begin----------------------------------------覆写方法区*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 is the one the city button uses to start AddressActivity.
            case 1:
                if (data != null) {
                    String cityName = data.getExtras().getString("cityName");
                    if (cityName != null) {
                        Constant.chooseCity = cityName;
                        // The name is wrapped in brackets to match the button's format before
                        // comparing; "X" becomes "[X]".
                        cityName = "[" + cityName + "]";
                        // Only a changed city reloads; picking the same city again sends no
                        // request.
                        if (!cityName.equals(btnCity.getText().toString())) {// 城市被修改了
                            btnCity.setText(cityName);
                            msgType = 0;
                            page = 1;
                            getNetData(String.valueOf(page), true);
                        }
                    }

                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当按下返回键时执行，重写父类方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Two back presses within 2000 ms finish the activity. Example: a press at t=10000
            // records the time and shows the hint; a press at 11500 (gap 1500) finishes; a press
            // at 12500 would show the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                Util.makeText(getApplicationContext(), "再按一次退出程序", 1000);
            } else {
                finish();
            }
            // Both branches consume the back key, so the default back handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /* End----------------------------------------覆写方法区*/

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // checkHasOrder also refreshes the button text. With a subscription, only needReload
        // triggers a reload; without one, a global city that differs from the bracketed button
        // text does.
        if (checkHasOrder()) {
            if (needReload) {
                msgType = 0;
                page = 1;
                needReload = false;
                getNetData(String.valueOf(page), true);
            }
        } else {
            String cityName = "[" + Constant.chooseCity + "]";
            if (!cityName.equals(btnCity.getText().toString())) {// 城市被修改了
                btnCity.setText(cityName);
                msgType = 0;
                page = 1;
                getNetData(String.valueOf(page), true);
            }
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request_failed:// 请求失败控件被单击
                // Retry always sends the plain city query for page 1 with the dialog, even when a
                // subscription is checked.
                msgType = 0;
                page = 1;
                /* Begin----------------------------------------参数区*/
                Map<String, String> map = new HashMap<String, String>();
                map.put("city", Constant.chooseCity);
                map.put("page", String.valueOf(page));
                /* End----------------------------------------参数区 */
                // 取消上个请求
                if (requestHandle != null && !requestHandle.isCancelled()) {
                    // The pending request is cancelled first, so only the new one feeds the
                    // handler.
                    requestHandle.cancel(true);
                }
                requestHandle = NetUtil.sendGetRequestWithPDialog(map, "app/interns",
                        handler, HotCompanyActivity.this);

                break;

            // 切换订阅职位或选择城市
            case R.id.hot_btn_city:
                // Refreshes orders so that the dialog's positions line up with the list indices.
                boolean checkHasOrder = checkHasOrder();
                if (checkHasOrder == true) {// 有订阅
                    List<String> data = new ArrayList<String>();
                    for (int i = 0; i < orders.size(); i++) {
                        data.add(orders.get(i).getOrderPosition());
                    }

                    ChooseStringDialog chooseStringDialog = new ChooseStringDialog(
                            HotCompanyActivity.this, data);
                    chooseStringDialog.setMyTitle("切换订阅职位");
                    chooseStringDialog.setOnStringChooseLinsener(new ChooseStringDialog.StringChooseLinsener() {
                        @Override
                        public void onClick(String result, int position) {
                            // Unchecks every entry, checks the one at the chosen position and
                            // saves each by index, leaving exactly one checked.
                            for (int i = 0; i < orders.size(); i++) {
                                orders.get(i).setIsChecked(false);
                                if (i == position) {
                                    orders.get(i).setIsChecked(true);
                                }
                                Util.savePositionOrder(HotCompanyActivity.this, i,
                                        orders.get(i));
                            }
                            msgType = 0;
                            page = 1;
                            // The new checked entry makes getNetData take the subscription path.
                            getNetData(String.valueOf(page), true);
                        }
                    });
                    chooseStringDialog.show();

                } else {// 无订阅
                    Intent intent = new Intent(HotCompanyActivity.this,
                            AddressActivity.class);
                    // The result returns to onActivityResult with request code 1.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_search_job:
                BaseActivity.openActivity(HotCompanyActivity.this, SearchActivity.class);
                break;
            default:
                break;
        }
    }
}
