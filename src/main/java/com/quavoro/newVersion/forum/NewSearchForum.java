/*
 * Drives a forum search screen: a search box whose content switches between a history and hot-word
 * panel and an embedded category fragment that shows results. Network replies and adapter
 * callbacks arrive on mHandler and are told apart by msg.what. initView wires the views, seeds a
 * placeholder hot word, starts the requests and fills the history list. Keyboard submit, hot-word
 * taps and history taps each end in search(), which hands the keyword to the fragment.
 */
package com.quavoro.newVersion.forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.custom.vg.list.CustomListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavoro.activity.R;
import com.quavoro.activity.community.category.CommunityCategoryFragment;
import com.quavoro.adapter.SearchHistoryAdapter;
import com.quavoro.adapter.HotWordAdapter;
import com.quavoro.base.SimpleTextWatcher;
import com.quavoro.baselibrary.utils.AppUrls;
import com.quavoro.bean.HotWordEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.dokit.NetConfigActivity;
import com.quavoro.newVersion.NewBean.AllForumBean;
import com.quavoro.util.HistoryListUtils;
import com.quavoro.util.ResponseJsonParser;
import com.quavoro.util.LogUtil;
import com.quavoro.util.HttpUtils;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.o00Ooo_2;

@AndroidEntryPoint
public class NewSearchForum extends BaseActivity2 implements View.OnClickListener {

    private EditText search;
    private ScrollView scrollView;
    /**
     * Backing list shared with hotWordAdapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<HotWordEntity> hotWords = new ArrayList<>();
    private HotWordAdapter hotWordAdapter;
    private CustomListView hotWordListView;
    private ImageView cancelTv,clearTv;
    private LinearLayout historyLayout,searchHistoryLayout;
    private TextView clear_record;
    private ListView mhistylist;
    /**
     * Backing list shared with SearchHistoryAdapter, refilled in place by refreshSearchHistory.
     */
    private List<String> hisrotyWords=new ArrayList<>();
    private SearchHistoryAdapter adapter;
    /**
     * Filled by NewSearchForum_ViewBinding; it hosts the result fragment and is visible only while
     * the search box holds text.
     */
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    /**
     * Created in initView, and search() calls into it, so searching before initView would reach a
     * null fragment.
     */
    private CommunityCategoryFragment fragment;



    /**
     * Dispatches by msg.what: 30 is a hot-word tap with the word's index in arg1, 123 reloads
     * search history, and every other code is treated as a reply string in msg.obj.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg) {
            // Drops messages that arrive after the activity is destroyed, such as late network
            // replies, so views and adapters are not touched.
            if (isDestroyed()) {
                return false;
            }
            switch (msg.what) {
                default:
                    // Only code "100" counts as success, and among reply codes only 1, the
                    // hot-word request from loadHotWords, updates state by replacing the whole
                    // hot-word list.
                    JsonData mJsonData = ResponseJsonParser.parseCodeMsg((String) msg.obj);
                    if (mJsonData.getCode().equals("100")) {
                        if (msg.what == 1) {
                            hotWords.clear();
                            List<HotWordEntity> list = ResponseJsonParser
                                    .parseHotWords(mJsonData.getMsg());
                            for (int i = 0; i < list.size(); i++) {
                                hotWords.add(list.get(i));
                            }
                            hotWordAdapter.notifyDataChanged();
                        }
                    }
                    break;
                case 30:
                    // Makes the tapped word the single checked one; for example, arg1 = 2 over
                    // five words checks index 2 and unchecks 0, 1, 3 and 4.
                    for (int i = 0; i < hotWords.size(); i++) {
                        if (i == msg.arg1)
                            hotWords.get(msg.arg1).setChecked(true);
                        else
                            hotWords.get(i).setChecked(false);
                    }
                    String seletecWord = hotWords.get(msg.arg1).getWord();
                    // The "..." placeholder seeded in initView is never saved or searched, but the
                    // adapter is still refreshed so the checked state shows.
                    if(!seletecWord.equals("...")) {
                        LogUtil.saveSearchHistory(seletecWord, NewSearchForum.this);
                        // Setting the text fires the watcher, which swaps the history panel for
                        // the result fragment before the search runs.
                        search.setText(seletecWord);
                        search(seletecWord);
                    }
                    hotWordAdapter.notifyDataChanged();
                    break;
                case 123:
                    refreshSearchHistory();
                    break;
            }
            return false;
        }
    });
    @Override
    protected void onPause() {
        //移动统计结束
        MobclickAgent.onPause(this);
        super.onPause();
    }
    @Override
    protected void onResume() {
        // Each trace pair brackets the super call, marking the start and end of this lifecycle
        // step.
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onResume", true);
        //移动统计开始
        MobclickAgent.onResume(this);
        super.onResume();
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onResume", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_newsearch;
    }

    @Override
    protected void initView() {
        LogUtil.setStatusTopMargin(this, findViewById(R.id.topview));

        // The result fragment is added once here; commitAllowingStateLoss avoids an exception if
        // state was already saved, at the cost that the add may not survive a restore.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = CommunityCategoryFragment.newInstance();
        // The wrapper receives the result of transaction.add, so the add itself still takes place
        // when that argument is evaluated.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragmentContainer, fragment,
                transaction.add(R.id.fragmentContainer, fragment));
        transaction.commitAllowingStateLoss();
        clear_record = findViewById(R.id.clear_record);
        historyLayout = findViewById(R.id.search_history);
        hotWordListView = findViewById(R.id.hot_word_lv);
        mhistylist = (ListView) findViewById(R.id.hitsory_record);
        clear_record.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // History storage is cleared first, then the list is reloaded so the visible rows
                // match the now empty storage.
                LogUtil.clearSearchHistory(getApplicationContext());
                refreshSearchHistory();
                LogUtil.showToast(getApplicationContext(), "清除完毕~", 0);
            }
        });

        // Seeds exactly one "..." placeholder so the hot-word list is not empty until the what 1
        // reply replaces it.
        for (int i = 0; i < 1; i++) {
            HotWordEntity e = new HotWordEntity();
            e.setWord("...");
            hotWords.add(e);
        }
        scrollView=(ScrollView) findViewById(R.id.scrollView1);
        searchHistoryLayout = (LinearLayout) findViewById(R.id.search_history);
        hotWordAdapter = new HotWordAdapter(this, hotWords, mHandler);
        hotWordListView.setDividerHeight(15);
        hotWordListView.setDividerWidth(10);
        hotWordListView.setAdapter(hotWordAdapter);

        search = (EditText) findViewById(R.id.chance_et_search);
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);

        cancelTv = (ImageView) findViewById(R.id.chance_tv_cancel);
        cancelTv.setOnClickListener(this);
        clearTv = (ImageView) findViewById(R.id.chance_iv);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                search.setText("");
            }
        });
        search.setOnEditorActionListener((v, actionId, event) -> submitSearch(v, actionId, event));
        search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the result fragment and hides history; emptying the box,
                // including through the clear icon, brings history back.
                if (s.length() > 0) {
                    fragmentContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fragmentContainer, View.VISIBLE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(searchHistoryLayout, View.GONE);
                } else {
                    fragmentContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fragmentContainer, View.GONE);
                    searchHistoryLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(searchHistoryLayout, View.VISIBLE);

                }
            }
        });
        // Sets the starting state to match an empty box, since the watcher only fires on later
        // edits.
        searchHistoryLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(searchHistoryLayout, View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fragmentContainer, View.GONE);
        // initHistoryList must run before refreshSearchHistory, because the latter notifies the
        // adapter created there.
        loadHotWords();
        initHistoryList();
        loadIndustries();
        refreshSearchHistory();
    }

    private void loadHotWords() {
        // Hot words are requested with sp=forum and tagged 1, which handleMessage matches to its
        // hot-word branch.
        String url = AppUrls.Companion.getBaseUrl() + "app/joblist";
        HttpUrl.Builder urlBuilder = HttpUrl.Oooo0O0(url).newBuilder();
        urlBuilder.OooO0oO("sp", "forum");
        HttpUtils.get(urlBuilder, mHandler, 1);
    }

    private void loadIndustries() {
        String url = AppUrls.Companion.getBaseUrl() + "app/industrylist";
        HttpUrl.Builder urlBuilder = HttpUrl.Oooo0O0(url).newBuilder();
        HttpUtils.get(urlBuilder, mHandler, 3);
    }

    private void loadDropTips(String type, String keyw) {
        o00Ooo_2.OooO00o_2 params = new o00Ooo_2.OooO00o_2();
        params.OooO00o("type", type + "");
        params.OooO00o("keyw", keyw + "");
        o00Ooo_2 body = params.OooO0OO();
        HttpUtils.post(body, "drop/tips", mHandler, 2);
    }

    private boolean submitSearch(TextView v, int actionId, KeyEvent event) {
        // Accepts the Done action or an Enter key event; anything else returns false so default
        // editor handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String searchWord = search.getText().toString().trim();
            // Blank or whitespace-only input is neither saved nor searched, yet focus is cleared,
            // the keyboard hidden and the event consumed.
            if (searchWord.length() > 0) {
                LogUtil.saveSearchHistory(searchWord,  this);
                search(searchWord);
            }

            search.clearFocus();
            LogUtil.hideSoftInput(this);
            return true;
        }
        return false;
    }

    /**
     * 검색기록을 표시
     */
    private void refreshSearchHistory() {
        // Reloads the stored history into the shared list, notifies the adapter, then sizes the
        // ListView to fit all its rows.
        List<String> list = LogUtil.getSearchHistory(this);
        hisrotyWords.clear();
        hisrotyWords.addAll(list);
        adapter.notifyDataSetChanged();
        HistoryListUtils.setListViewHeightBasedOnChildren(mhistylist);
    }

    private List<AllForumBean> forums = new ArrayList<>();


    private void search(String text) {
        // 特殊关键词打开网络配置页面
        if (text.equals("dsdjHofGGyeladOHGosdga")) {
            NetConfigActivity.start(this);
            return;
        }else {
            fragment.search(text);
        }
    }

    /**
     * 检索记录栏目
     */
    private void initHistoryList() {
        adapter = new SearchHistoryAdapter(this, hisrotyWords, "forum", mHandler);
        mhistylist.setAdapter(adapter);
        mhistylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A tapped history entry is searched directly without being saved again, unlike
                // the keyboard and hot-word paths.
                String tem = hisrotyWords.get(position);
                search.setText(tem);
                search(tem);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the cancel icon is registered with this listener, and it leaves the screen through
        // the normal back handling.
        if (v.getId() == R.id.chance_tv_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.quavoro.newVersion.forum.NewSearchForum", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
