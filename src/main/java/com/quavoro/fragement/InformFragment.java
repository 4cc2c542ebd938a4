/*
 * Shows the notifications held in the shared static list MessageActivity.entities_notify inside a
 * pull-to-refresh scroll view, with an empty-state prompt when that list is empty. Pulling down
 * requests page 1 of type notify from app/feedback, and the reply replaces the list. Pulling up
 * requests the page after the last loaded one, and the reply is appended. The reply arrives as a
 * string in msg.obj on handler, which parses it, edits the shared list, refreshes the adapter,
 * resizes the ListView and ends the refresh. Tapping an entry opens PositionInfoActivity with that
 * entry's uuid and duuid.
 */
package com.quavoro.fragement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quavoro.activity.BaseActivity;
import com.quavoro.activity.MessageActivity;
import com.quavoro.activity.PositionInfoActivity;
import com.quavoro.activity.R;
import com.quavoro.adapter.AllFragmentAdapter;
import com.quavoro.bean.JsonData;
import com.quavoro.bean.MessageEntity;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 消息通知
 * 
 */
public class InformFragment extends Fragment {
	private Context context;
	private PullToRefreshScrollView svInform;
	private ListView lvInform;
	private LinearLayout message_no_record;
	private TextView message_promt;
	private View view;
	/**
	 * Last page merged into the list. It starts at 1, is reset to 1 on pull-down, and only the
	 * handler raises it, after a pull-up reply that has items.
	 */
	private int page = 1;
	private JsonData jsonData;
	private List<MessageEntity> temp = new ArrayList<>();
	private AllFragmentAdapter adapter;
	/**
	 * Tells the handler how to merge the next reply: 0 replaces the list (pull-down) and 1 appends
	 * to it (pull-up).
	 */
	private int msgType;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_all, container, false);
		message_no_record = (LinearLayout) view
				.findViewById(R.id.message_no_record);
		message_promt = (TextView) view.findViewById(R.id.message_promt);
		lvInform = (ListView) view.findViewById(R.id.lv_all);
		svInform = (PullToRefreshScrollView) view
				.findViewById(R.id.sv_message_all);
		svInform.setMode(Mode.BOTH);
		svInform.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				msgType = 0;
				page = 1;
				getData("notify", "" + 1);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				msgType = 1;
				// The page field is not advanced here, so a failed or empty pull-up asks for the
				// same page again. For example, with page 3 this requests 4, and page becomes 4
				// only if that reply has items.
				int pages = page + 1;
				getData("notify", "" + pages);
			}
		});
		// The adapter wraps the shared list itself, so the handler's edits appear after
		// notifyDataSetChanged.
		adapter = new AllFragmentAdapter(context,
				MessageActivity.entities_notify, false);
		lvInform.setAdapter(adapter);
		lvInform.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// position indexes entities_notify directly because the adapter shows that same
				// list.
				List<NameValuePair> data = new ArrayList<NameValuePair>();
				data.add(new BasicNameValuePair("uuid",
						MessageActivity.entities_notify.get(position).getIuuid()));
				data.add(new BasicNameValuePair("duuid",
						MessageActivity.entities_notify.get(position).getDuuid()));
				BaseActivity.openActivity(context,
						PositionInfoActivity.class, data);

			}
		});
		// No request is made here; visibility follows whatever the shared list already holds.
		if (MessageActivity.entities_notify.size() == 0) {
			lvInform.setVisibility(View.GONE);
			message_no_record.setVisibility(View.VISIBLE);
			if (Constant.noLogin) {
				message_promt.setText("还没有登陆，请先登录吧!");
			} else {
				message_promt.setText("暂时没有新的消息，赶快去投递简历吧!");
			}
		} else {
			lvInform.setVisibility(View.VISIBLE);
			message_no_record.setVisibility(View.GONE);
		}
		// The ListView sits inside a scroll view, so its height is set from its children; the
		// handler repeats this after each data change.
		GetHeightListview.setListViewHeightBasedOnChildren(lvInform);
		return view;
	}

	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			jsonData = JsonTools.json2Data((String) msg.obj);
			// Only code 100 counts as success.
			if (jsonData.getCode().equals("100")) {
				temp = JsonTools.json2MessageData(jsonData.getMsg());
				if (msgType == 0) {
					MessageActivity.entities_notify.clear();
				} else {
					// An empty appended page leaves page unchanged.
					if (temp.size() != 0) {
						page++;
					}
				}
				for (int i = 0; i < temp.size(); i++) {
					Util.log(temp.get(i).toString());
					MessageActivity.entities_notify.add(temp.get(i));
				}
				adapter.notifyDataSetChanged();
				GetHeightListview.setListViewHeightBasedOnChildren(lvInform);
			} else {
				if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
					Util.makeText(getActivity(), jsonData.getMsg(), 0);
				}
				// A non-"100" reply shows its message, if any, and empties the list, which switches
				// to the empty-state view below.
				MessageActivity.entities_notify.clear();
			}
			if (MessageActivity.entities_notify.size() == 0) {
				lvInform.setVisibility(View.GONE);
				message_no_record.setVisibility(View.VISIBLE);
				if (Constant.noLogin) {
					message_promt.setText("还没有登陆，请先登录吧!");
				} else {
					message_promt.setText("暂时没有新的消息，赶快去投递简历吧!");
				}
			} else {
				lvInform.setVisibility(View.VISIBLE);
				message_no_record.setVisibility(View.GONE);
			}
			// Runs after both the success and failure branches, so the pull-to-refresh indicator
			// stops once a reply is handled.
			svInform.onRefreshComplete();
			return false;
		}
	});

	/**
	 * The page parameter shadows the field, and both strings are sent as request parameters, with
	 * handler receiving the reply.
	 */
	private void getData(String type, String page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		map.put("page", page);
		NetUtil.sendGetRequest(map, "app/feedback", handler);

	}
}
