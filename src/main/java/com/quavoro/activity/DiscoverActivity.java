/*
 * Shows a discovery feed as a grouped list inside a pull-to-refresh scroll view, with an animated
 * search bar and a column picker. Every request goes through getColum or getSearchData. Each of
 * them cancels the request still pending and posts its reply to the shared handler. msgType is set
 * just before each request and tells the handler how to use the reply: 0 (column) and 2 (search)
 * replace the list, while 1 (column) and 3 (search) append the next page. After each reply the
 * handler expands all groups, switches the empty-result view and sizes the list to its full
 * content height through setViewHight.
 */
package com.quavoro.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestHandle;
import com.quavoro.R;
import com.quavoro.adapter.DiscoverAdapter;
import com.quavoro.bean.DiscoverChildEntity;
import com.quavoro.bean.DiscoverGroupEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.dialog.DiscoverDialog;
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

public class DiscoverActivity extends Activity {
	/**
	 * True while a column next-page request is pending. The pull-up listener refuses another
	 * column page while this or onButtom is set, and the handler clears it on every reply.
	 */
	private boolean onLoad = false;//是否在上拉下拉
	/**
	 * Set when a column page comes back with no groups. Only a successful column reload (msgType
	 * 0) clears it.
	 */
	private boolean onButtom = false;//是否在上拉下拉到底部
	/**
	 * Search-mode counterparts of onLoad and onButtom, used when isSearchMode is set. A successful
	 * search reload (msgType 2) clears onSButtom.
	 */
	private boolean onSLoad = false;//是否在上拉下拉
	private boolean onSButtom = false;//是否在上拉下拉到底部
	private PullToRefreshScrollView pullToRefreshScrollView;//刷新控件
	private DiscoverAdapter statusAdapter;//展示ExpandableListView适配器
	private ExpandableListView expandlistView;
	/**
	 * Last page held in the current list, starting at 1. Pull-up asks for page + 1, and the
	 * handler increments page only when that page returned groups, so after an empty page the next
	 * request asks for the same number again.
	 */
	private int page = 1;
	/**
	 * Chooses how the handler merges the next reply: 0 column reload, 1 column append, 2 search
	 * reload, 3 search append. There is one field for all requests, so it describes whichever
	 * request was set up last.
	 */
	private int msgType = 0;
	/**
	 * True whenever the search box has text. Pull gestures then send search requests instead of
	 * column requests.
	 */
	private boolean isSearchMode = false;
	/**
	 * Blocks repeated search-key presses until the handler has handled the reply.
	 */
	private boolean isSearching = false;
	/**
	 * Chooses the branch of changeSearchBarStatus. It starts true, so the first toggle runs the
	 * hide branch.
	 */
	private boolean isShowSearch = true;
	/**
	 * Position picked in the column dialog, kept as a string and sent as "sort" in both request
	 * types.
	 */
	private String column = "0";

	private EditText search;
	private ImageView iv_disc_close;
	private ImageView iv_search_item;
	private FrameLayout search_ll_title;
	private FrameLayout ll_disc_search;
	private LinearLayout ll_search_failed;
	private ImageView iv_menu_item;
	private TextView discover_title;
	private CardView cw_search_bar;
	private Resources res;
	private Drawable temp;

	/**
	 * Height taken from ll_disc_search's layout params in initView. The animations use it both as
	 * the slide distance and as the base height.
	 */
	private float hight = 0;

	private float touchX = 0;
	private float touchY = 0;

	private JsonData jsonData;
	private List<DiscoverGroupEntity> discoverGroupList = new ArrayList<DiscoverGroupEntity>();
	/**
	 * The one request tracked as in flight. Both senders cancel it before they start a new one.
	 */
	private RequestHandle requestHandle;
	/**
	 * Created on the main thread, so replies are handled there. msg.obj carries the reply body as
	 * a String.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			jsonData = JsonTools.json2Data((String) msg.obj);
			// Only code "100" changes the list. Any other code shows the server message, unless
			// that message is empty.
			if (jsonData.getCode().equals("100")) {
				switch (msgType) {
					case 0:
						onButtom = false;
						// A reload restarts paging at 1 and lifts the end-of-list block.
						page = 1;
						discoverGroupList = JsonTools.json2DiscorerGroup(jsonData.getMsg());
						for (int i = 0; i < discoverGroupList.size(); i++) {
							for (int j = 0; j < discoverGroupList.get(i).getChildList().size(); j++) {
							}
						}
						// A new adapter is built because discoverGroupList now refers to a new
						// list object, which the old adapter does not hold.
						statusAdapter = new DiscoverAdapter(DiscoverActivity.this, discoverGroupList);
						expandlistView.setAdapter(statusAdapter);
						break;
					case 1://上拉加载
						// Paging needs the last loaded group. With an empty list there is none,
						// and every group on the new page is added as a new group.
						int now = discoverGroupList.size() - 1;
						String lastOne = now >= 0 ? discoverGroupList.get(now).getGroupName() : null;
						List<DiscoverGroupEntity> temp = JsonTools.json2DiscorerGroup(jsonData.getMsg());
						// An empty page marks the end of the list. Otherwise page moves to the
						// page just received.
						if (temp.size() == 0) {
							onButtom = true;
							Util.makeText(getApplicationContext(), "不要拉我啦，已经到底了！o(>﹏<)o", Toast.LENGTH_SHORT);
						} else {
							page++;
						}
						// Example: the list ends with group "A" and the page returns "A" and "B".
						// The children of "A" join the existing last group, and "B" is appended.
						// now and lastOne are fixed before the loop, so only groups named like the
						// old last group are merged.
						for (int i = 0; i < temp.size(); i++) {
							if (now >= 0 && lastOne.equals(temp.get(i).getGroupName())) {
								for (int j = 0; j < temp.get(i).getChildList().size(); j++) {
									DiscoverChildEntity temopChild = temp.get(i).getChildList().get(j);
									discoverGroupList.get(now).getChildList().add(temopChild);
								}
							} else {
								discoverGroupList.add(temp.get(i));
							}
						}
						// The adapter is still null when no earlier reply built one, for example a
						// pull-up before any successful load. In that case it is created here over
						// the merged list.
						if (statusAdapter == null) {
							statusAdapter = new DiscoverAdapter(DiscoverActivity.this, discoverGroupList);
							expandlistView.setAdapter(statusAdapter);
						}
						statusAdapter.notifyDataSetChanged();
						break;
					case 2:
						onSButtom = false;
						// A search reload also clears the end-of-search block and the search-key
						// lock.
						isSearching = false;
						page = 1;
						discoverGroupList = JsonTools.json2DiscorerGroup(jsonData.getMsg());
						for (int i = 0; i < discoverGroupList.size(); i++) {
							for (int j = 0; j < discoverGroupList.get(i).getChildList().size(); j++) {
								Util.log(discoverGroupList.get(i).getChildList().get(j).toString(), 105);
							}
						}
						statusAdapter = new DiscoverAdapter(DiscoverActivity.this, discoverGroupList);
						expandlistView.setAdapter(statusAdapter);
						// Replays the list's layout animation for fresh search results.
						expandlistView.startLayoutAnimation();
						break;
					case 3://上拉加载
						// Same merge as case 1, using the search flags onSButtom and onSLoad
						// instead.
						isSearching = false;
						int sNow = discoverGroupList.size() - 1;
						String sLastOne = sNow >= 0 ? discoverGroupList.get(sNow).getGroupName() : null;
						List<DiscoverGroupEntity> sTemp = JsonTools.json2DiscorerGroup(jsonData.getMsg());
						if (sTemp.size() == 0) {
							onSButtom = true;
							Util.makeText(getApplicationContext(), "不要拉我啦，已经到底了！o(>﹏<)o", Toast.LENGTH_SHORT);
						} else {
							page++;
						}
						for (int i = 0; i < sTemp.size(); i++) {
							if (sNow >= 0 && sLastOne.equals(sTemp.get(i).getGroupName())) {
								for (int j = 0; j < sTemp.get(i).getChildList().size(); j++) {
									DiscoverChildEntity temopChild = sTemp.get(i).getChildList().get(j);
									discoverGroupList.get(sNow).getChildList().add(temopChild);
								}
							} else {
								discoverGroupList.add(sTemp.get(i));
							}
						}
						if (statusAdapter == null) {
							statusAdapter = new DiscoverAdapter(DiscoverActivity.this, discoverGroupList);
							expandlistView.setAdapter(statusAdapter);
						}
						statusAdapter.notifyDataSetChanged();
						break;
				}

				// Each case leaves statusAdapter set, so every group can be expanded here. The
				// group click listener consumes clicks, so the groups stay open.
				int groupCount = statusAdapter.getGroupCount();
				for (int i = 0; i < groupCount; i++) {
					expandlistView.expandGroup(i);
				}
			} else if (!"".equals(jsonData.getMsg())) {
				Util.makeText(getApplicationContext(), jsonData.getMsg(), Toast.LENGTH_SHORT);
			}
			// Also runs after a failed reply, so an empty list shows the no-result view even when
			// the request failed.
			if (discoverGroupList.size() == 0) {
				ll_search_failed.setVisibility(View.VISIBLE);
				expandlistView.setVisibility(View.GONE);
			} else {
				ll_search_failed.setVisibility(View.GONE);
				expandlistView.setVisibility(View.VISIBLE);
			}
			// Does nothing while no adapter exists, for example when the first reply failed.
			setViewHight(expandlistView, statusAdapter);
			// This runs on every reply, success or not. It clears the pull spinner, both load
			// flags and the search flag so the next pull or search key is accepted.
			pullToRefreshScrollView.onRefreshComplete();
			onLoad = false;
			onSLoad = false;
			isSearching = false;
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover);
		msgType = 0;
		initView();
		// The first load is a search with the box's current text and msgType 0, so its reply
		// replaces the list like a column reload.
		getSearchData(search.getText().toString(), "1");
	}

	private void initView() {
		res = getResources();

		discover_title = (TextView) findViewById(R.id.discover_title);
		search = (EditText) findViewById(R.id.et_disc_search);
		cw_search_bar = (CardView) findViewById(R.id.cw_search_bar);
		iv_disc_close = (ImageView) findViewById(R.id.iv_disc_close);
		ll_disc_search = (FrameLayout) findViewById(R.id.ll_disc_search);
		search_ll_title = (FrameLayout) findViewById(R.id.search_ll_title);
		iv_search_item = (ImageView) findViewById(R.id.iv_search_item);
		iv_menu_item = (ImageView) findViewById(R.id.iv_menu_item);
		ll_search_failed = (LinearLayout) findViewById(R.id.search_failed);

		// Read before any layout pass, so this is the height given in the layout params, not a
		// measured height.
		hight = ll_disc_search.getLayoutParams().height;
		iv_disc_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first press clears the text, which fires afterTextChanged and reloads the
				// columns. A press while the box is already empty toggles the bar.
				if (search.getText().toString().length() > 0)
					search.setText("");
				else
					changeSearchBarStatus();
			}
		});
		// Labels for the column dialog. The position of an entry becomes the column value, so the
		// order matters.
		final List<String> data = new ArrayList<>();
		data.add("全部栏目");
		data.add("僧妞有约");
		data.add("实习电台");
		data.add("大神来了");
		data.add("职场干货");

		iv_menu_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final DiscoverDialog dialog = new DiscoverDialog(DiscoverActivity.this);
				dialog.addItems(data);
				dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						switch (position) {
							case 0:
								iv_menu_item.setImageResource(R.drawable.dis_all_0);
								break;
							case 1:
								iv_menu_item.setImageResource(R.drawable.dis_date_0);
								break;
							case 2:
								iv_menu_item.setImageResource(R.drawable.dis_radio_0);
								break;
							case 3:
								iv_menu_item.setImageResource(R.drawable.dis_biggod_0);
								break;
							case 4:
								iv_menu_item.setImageResource(R.drawable.dis_dfood_0);
								break;
						}
						if (position != 0)
							discover_title.setText(data.get(position));
						else
							discover_title.setText("全部栏目");
						// Picking a column always reloads page 1 of that column, even when search
						// text is present. page itself goes back to 1 only when that reply
						// succeeds.
						column = position + "";
						msgType = 0;
						getColum("1");
						dialog.dismiss();
					}
				});
				dialog.showAsDropDown(iv_menu_item);
			}
		});
		iv_search_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeSearchBarStatus();
			}
		});

		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An emptied box, whether typed away or cleared by the close button, goes back to
				// the first column page.
				if (s.toString().equals("")) {
					msgType = 0;
					page = 1;
					getColum(String.valueOf(page));
				}
				if (s.toString().length() > 0) {
					isSearchMode = true;
				} else {
					isSearchMode = false;
				}
			}
		});

		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts either the keyboard's search action or an Enter key event. It returns
				// true even when a search is already pending, so the key is consumed either way.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if (!isSearching) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
						isSearching = true;
						msgType = 2;
						getSearchData(search.getText().toString(), "1");
					}
					return true;
				}
				return false;
			}
		});
		pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pulltorefresh);
		pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// A pull-down reloads page 1 of whichever mode is active.
				if (isSearchMode) {
					msgType = 2;
					page = 1;
					getSearchData(search.getText().toString(), String.valueOf(page));
				} else {
					msgType = 0;
					page = 1;
					getColum(String.valueOf(page));
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				if (isSearchMode) {
					// At the end, or while a page is loading, no request is sent, so the spinner
					// is stopped here, since no reply will stop it.
					if (onSButtom || onSLoad) {
						Util.makeText(getApplicationContext(), "不要拉我啦，已经到底了！o(>﹏<)o", Toast.LENGTH_SHORT);
						pullToRefreshScrollView.onRefreshComplete();
					} else {
						msgType = 3;
						onSLoad = true;
						// Requests the page after the last one held. page only moves forward when
						// the handler receives groups.
						getSearchData(search.getText().toString(), String.valueOf(page + 1));
					}
					return;
				} else {
					if (onButtom || onLoad) {
						Util.makeText(getApplicationContext(), "不要拉我啦，已经到底了！o(>﹏<)o", Toast.LENGTH_SHORT);
						pullToRefreshScrollView.onRefreshComplete();
					} else {
						msgType = 1;
						onLoad = true;
						getColum(String.valueOf(page + 1));
					}
				}
			}
		});
		expandlistView = (ExpandableListView) findViewById(R.id.expandlist);
		initExpandListView();
	}

	/**
	 * Shows or hides the search panel with animations. Showing slides ll_disc_search in and then
	 * scales the card up. Hiding fades the card out, then slides the panel away and hides it.
	 * isShowSearch flips when the method returns, before the animations finish.
	 */
	private void changeSearchBarStatus() {
		if (!isShowSearch) {
			search_ll_title.setBackgroundColor(Color.parseColor("#039be5"));
			iv_search_item.setVisibility(View.GONE);
			ll_disc_search.setVisibility(View.VISIBLE);
			cw_search_bar.setAlpha(1);
			// Translation runs from -hight to 0 over 160 ms, while every frame also resizes the
			// panel and moves the scroll view below it.
			final ObjectAnimator trans = ObjectAnimator.ofFloat(ll_disc_search, "translationY",
					new float[] { (float)-1 * hight , 0});
			trans.setDuration(160);
			trans.setInterpolator(new DecelerateInterpolator());
			trans.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					ViewGroup.LayoutParams layoutParams = ll_disc_search.getLayoutParams();
					// Height follows the translation. With hight 120 and an animated value of -60,
					// the panel is 60 high and the scroll view's top margin becomes 52 (8 less, so
					// the two overlap).
					layoutParams.height = (int)(hight + Float.valueOf(animation.getAnimatedValue().toString()));
					// Fresh MATCH_PARENT params are built every frame, so only the top margin of
					// the scroll view changes.
					FrameLayout.LayoutParams marginParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					marginParams.setMargins(0,layoutParams.height-8,0,0);
					pullToRefreshScrollView.setLayoutParams(marginParams);
					ll_disc_search.setLayoutParams(layoutParams);
				}
			});
			trans.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {}
				@Override
				public void onAnimationRepeat(Animator animation) {}
				@Override
				public void onAnimationEnd(Animator animation) {
					// The card appears only after the slide ends, and it scales from 0 to 1 on
					// both axes at the same time.
					cw_search_bar.setVisibility(View.VISIBLE);
					ObjectAnimator scaleY = ObjectAnimator.ofFloat(cw_search_bar, "scaleY",
							new float[] { 0,1});
					scaleY.setInterpolator(new DecelerateInterpolator((float)2.0));
					scaleY.setDuration(160);
					scaleY.start();
					ObjectAnimator scaleX = ObjectAnimator.ofFloat(cw_search_bar, "scaleX",
							new float[] {0,1});
					scaleX.setInterpolator(new DecelerateInterpolator((float)2.0));
					scaleX.setDuration(160);
					scaleX.start();
				}
				@Override
				public void onAnimationCancel(Animator animation) {}
			});
			trans.start();
		} else {
			iv_search_item.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(search.getWindowToken(),0);
			final ObjectAnimator trans = ObjectAnimator.ofFloat(ll_disc_search, "translationY",
					new float[] { 0, (float)-1 * hight });
			trans.setDuration(160);
			trans.setInterpolator(new DecelerateInterpolator());
			trans.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(final ValueAnimator animation) {
					ViewGroup.LayoutParams layoutParams = ll_disc_search.getLayoutParams();
					// Same height formula in reverse: the value runs from 0 to -hight, so the
					// panel shrinks to 0 and the top margin follows it without the 8-pixel
					// overlap.
					layoutParams.height = (int)(hight + Float.valueOf(animation.getAnimatedValue().toString()));
					FrameLayout.LayoutParams marginParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					marginParams.setMargins(0,layoutParams.height,0,0);

					pullToRefreshScrollView.setLayoutParams(marginParams);
					ll_disc_search.setLayoutParams(layoutParams);
				}
			});
			trans.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {}
				@Override
				public void onAnimationRepeat(Animator animation) {}
				@Override
				public void onAnimationEnd(Animator animation) {
					// Once the panel has slid away, the title background returns to its drawable
					// and the panel is removed from layout.
					search_ll_title.setBackgroundResource(R.drawable.shadow_title_bl600_bg);
					ll_disc_search.setVisibility(View.GONE);
				}
				@Override
				public void onAnimationCancel(Animator animation) {}
			});
			// The fade runs first, and trans starts only from its end listener, so the card is
			// gone before the panel slides up.
			final ObjectAnimator alpha = ObjectAnimator.ofFloat(cw_search_bar, "alpha", new float[] { 1 , 0 });
			alpha.setInterpolator(new AccelerateInterpolator((float)2.0));
			alpha.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {}
				@Override
				public void onAnimationRepeat(Animator animation) {}
				@Override
				public void onAnimationEnd(Animator animation) {
					cw_search_bar.setVisibility(View.GONE);
					trans.start();
				}
				@Override
				public void onAnimationCancel(Animator animation) {}
			});
			alpha.setDuration(160);
			alpha.start();
		}isShowSearch = !isShowSearch;
	}

	private void setViewHight(ExpandableListView expandableListView, DiscoverAdapter statusAdapter) {
		if(statusAdapter == null){
			return;
		}

		// Sums the measured heights of every child and group view, then adds one divider between
		// each pair of rows. This gives the list its full height, so the outer scroll view does
		// the scrolling.
		int totalHeight = 0;
		int count = 0;

		int len = statusAdapter.getGroupCount();
		for (int i = 0; i < len; i++) {
			for( int j = 0; j < statusAdapter.getChildrenCount(i); j++ ){
				View listItem = statusAdapter.getChildView(i,j,false,null, null);
				// measure(0, 0) passes unspecified specs, so each row reports its natural size
				// without width constraints.
				listItem.measure(0, 0);// 计算子项View的宽高
				totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
				count++;
			}

			View listItem = statusAdapter.getGroupView(i,true,null, null);
			listItem.measure(0, 0);// 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
			count++;
		}

		ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
		// Example: 2 groups with 3 children each gives count 8, so 7 divider heights are added to
		// the summed row heights.
		params.height = totalHeight  + expandableListView.getDividerHeight() * (count - 1);// 子项总高度加分隔符高度，得到完整显示所需的高度
		expandableListView.setLayoutParams(params);
	}
	//获取栏目
	private void getColum(String spage){
		// Column request sent to "app/discovery" with the page and the sort column.
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", spage);
		map.put("sort", column);
		// Cancels whichever request is pending, column or search, so only the newest request is
		// left running.
		if(requestHandle!=null && !requestHandle.isCancelled()){
			requestHandle.cancel(true);
		}
		requestHandle = NetUtil.sendGetRequest(map, "app/discovery", handler);
	}
	//获取搜索结果
	private void getSearchData(String cond, String spage){
		// Same as getColum, but it also sends the search text as "cond" and calls the search
		// endpoint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("cond", cond);
		map.put("page", spage);
		map.put("sort", column);
		if(requestHandle!=null && !requestHandle.isCancelled()){
			requestHandle.cancel(true);
		}
		requestHandle = NetUtil.sendGetRequest(map, "app/discovery/search", handler);
	}
	private void initExpandListView(){
		// Starts with an empty list so the click handler and the merges have a list before the
		// first reply arrives.
		discoverGroupList = new ArrayList<>();
		expandlistView.setGroupIndicator(null);
		expandlistView.setSelection(0);
		// Consuming group clicks keeps the groups from being collapsed.
		expandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		expandlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Opens WebActivity for the tapped child, passing its url, title and logo as
				// name-value pairs.
				String url = discoverGroupList.get(groupPosition).getChildList().get(childPosition).getUrl();
				String title = discoverGroupList.get(groupPosition).getChildList().get(childPosition).getTitle();
				String logo = discoverGroupList.get(groupPosition).getChildList().get(childPosition).getLogo();
				List<NameValuePair> data = new ArrayList<>();
				data.add(new BasicNameValuePair("url", url));
				data.add(new BasicNameValuePair("title", title));
				data.add(new BasicNameValuePair("shareLogo", logo));
				BaseActivity.openActivity(getApplicationContext(), WebActivity.class, data);
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		// The analytics agent is told when this screen resumes; onPause reports the matching
		// pause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/**
		 * 返回键
		 */
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed here and switches MainActivity to its first tab instead of
			// finishing this screen. Other keys go to the default handling.
			MainActivity.tabHost.setCurrentTab(0);
			MainActivity.chance.setChecked(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//获取InputMethodManager ，隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
		Util.log(event.getY()+"");
		return super.onTouchEvent(event);
	}

}
