/*
 * Shows the "all" tab of the message screen as a list backed by the shared
 * MessageActivity.entities_all, loaded page by page from the app/feedback endpoint. Each pull
 * gesture calls getData, which sends a GET with type "all" and a page number and routes the reply
 * to handler. handler parses the reply, replaces or extends the shared list, notifies the adapter
 * and switches between the list and the empty-record panel. msgType and page carry the pull
 * direction and paging state from the refresh listener to handler, and onAttach must run before
 * onCreateView because the stored context is used there.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
 * 消息界面全部消息页面
 */
public class AllFragment extends Fragment {
    private LinearLayout message_no_record;
    private TextView message_promt;
    private View view;
    private ListView lvAll;
    private PullToRefreshScrollView svAll;
    private Context context;
    /**
     * Highest page loaded so far; it starts at 1 and each pull-down refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Set to 0 by a pull-down (replace the list) and 1 by a pull-up (append); handler reads it
     * when the reply arrives.
     */
    private int msgType;
    private JsonData jsonData;
    private List<MessageEntity> temp = new ArrayList<MessageEntity>();
    /**
     * Static so that reflash can reach it without an instance; it refers to the adapter of the
     * most recently created view.
     */
    private static AllFragmentAdapter adapter;

    /**
     * Handles every reply to getData: code "100" is success and its msg is parsed into entries,
     * while any other code takes the error branch. Returning false lets the Handler's own
     * handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            jsonData = JsonTools.json2Data((String) msg.obj);
            if (jsonData.getCode().equals("100")) {
                temp = JsonTools.json2MessageData(jsonData.getMsg());
                // A pull-down reloads from page 1, so the old entries are dropped first; a pull-up
                // keeps them and appends.
                if (msgType == 0) {
                    MessageActivity.entities_all.clear();
                } else {
                    // page advances only when entries came back. Example: with page 1 a pull-up
                    // asks for "2"; if 5 entries return, page becomes 2 and the next pull-up asks
                    // for "3"; if none return, the next pull-up asks for "2" again.
                    if (temp.size() != 0) {
                        page++;
                    }

                }
                for (int i = 0; i < temp.size(); i++) {
                    Util.log(temp.get(i).toString());
                    MessageActivity.entities_all.add(temp.get(i));
                }
                // The adapter wraps entities_all itself, so notifying it shows the appended
                // entries; the height helper is run again after every data change.
                adapter.notifyDataSetChanged();
                GetHeightListview.setListViewHeightBasedOnChildren(lvAll);
            } else {
                // On any other code a non-empty server message is shown and the shared list is
                // emptied.
                if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
                    Util.makeText(getActivity(),
                            jsonData.getMsg(), Toast.LENGTH_SHORT);
                }
                MessageActivity.entities_all.clear();


            }
            // Runs after both branches. With no entries the list is hidden and the panel shows a
            // sign-in prompt when Constant.noLogin is set, otherwise a no-new-messages prompt.
            if (MessageActivity.entities_all.size() == 0) {
                lvAll.setVisibility(View.GONE);
                message_no_record.setVisibility(View.VISIBLE);
                if (Constant.noLogin) {
                    message_promt.setText("还没有登陆，请先登录吧!");
                } else {
                    message_promt.setText("暂时没有新的消息，赶快去投递简历吧!");
                }
            } else {
                lvAll.setVisibility(View.VISIBLE);
                message_no_record.setVisibility(View.GONE);
            }
            // Reached on success and on error alike, so the pull indicator stops either way.
            svAll.onRefreshComplete();


            return false;
        }
    });

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context, not the activity, is kept; it is later given to the adapter and
        // used to open PositionInfoActivity.
        context = activity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all, container, false);
        message_no_record = (LinearLayout) view.findViewById(R.id.message_no_record);
        message_promt = (TextView) view.findViewById(R.id.message_promt);
        lvAll = (ListView) view.findViewById(R.id.lv_all);
        svAll = (PullToRefreshScrollView) view.findViewById(R.id.sv_message_all);
        // BOTH enables pull-down (reload from page 1) and pull-up (next page).
        svAll.setMode(PullToRefreshBase.Mode.BOTH);
        svAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                msgType = 0;
                page = 1;
                getData("all", "1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                msgType = 1;
                // Requests the page after the last loaded one; page itself changes only in
                // handler, once the reply brings entries.
                getData("all", page + 1 + "");
            }
        });
        // The adapter gets the shared list object, not a copy made here, so changes by handler or
        // by other code appear after a notify. This fragment passes true as the third argument,
        // the other tabs pass false.
        adapter = new AllFragmentAdapter(context, MessageActivity.entities_all, true);
        lvAll.setAdapter(adapter);
        lvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                List<NameValuePair> data = new ArrayList<NameValuePair>();
                // The clicked position indexes entities_all directly; the entry's getIuuid and
                // getDuuid values go to PositionInfoActivity under the names uuid and duuid.
                data.add(new BasicNameValuePair("uuid",
                        MessageActivity.entities_all.get(position).getIuuid()));
                data.add(new BasicNameValuePair("duuid",
                        MessageActivity.entities_all.get(position).getDuuid())
                );
                BaseActivity.openActivity(context, PositionInfoActivity.class, data);

            }
        });
        GetHeightListview.setListViewHeightBasedOnChildren(lvAll);
        // Sets the first visibility from what the shared list already holds before any request,
        // using the same rule as handler.
        if (MessageActivity.entities_all.size() == 0) {
            lvAll.setVisibility(View.GONE);
            message_no_record.setVisibility(View.VISIBLE);
            if (Constant.noLogin) {
                message_promt.setText("还没有登陆，请先登录吧!");
            } else {
                message_promt.setText("暂时没有新的消息，赶快去投递简历吧!");
            }
        } else {
            lvAll.setVisibility(View.VISIBLE);
            message_no_record.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The parameter page shadows the field and is sent as given. handler is the reply target, so
     * results arrive in handleMessage.
     */
    private void getData(String type, String page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("page", page);
        NetUtil.sendGetRequest(map, "app/feedback", handler);

    }

    /**
     * Lets other code redraw the list after changing entities_all; onCreateView must have run
     * first, since that is where adapter is assigned.
     */
    public static void reflash() {
        adapter.notifyDataSetChanged();
    }
}
