/*
 * Shows the "checked" tab of the message screen as a list backed by the shared
 * MessageActivity.entities_check, loaded page by page from the app/feedback endpoint with type
 * "checked". A pull-down reloads page 1 and a pull-up asks for the next page; both go through
 * getData, whose reply lands in handler. handler parses the reply, replaces or extends the shared
 * list, notifies the adapter and toggles between the list and the empty-record panel, sharing the
 * msgType and page fields with the refresh listener. The layout and view ids are the same ones the
 * all-messages tab inflates.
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
 * 消息界面已查看消息页面
 */
public class CheckedFragment extends Fragment {
    private LinearLayout message_no_record;
    private TextView message_promt;
    private View view;
    private ListView lvChecked;
    private PullToRefreshScrollView svChecked;
    private Context context;
    /**
     * An instance field, unlike the all-messages tab, so no static refresh hook reaches this
     * adapter.
     */
    private AllFragmentAdapter adapter;
    /**
     * Last loaded page; starts at 1, reset to 1 on pull-down, raised in handler only after a
     * non-empty page.
     */
    private int page = 1;
    /**
     * 0 means the pending reply replaces the list (pull-down), 1 means it is appended (pull-up).
     */
    private int msgType;
    private JsonData jsonData;
    private List<MessageEntity> temp = new ArrayList<MessageEntity>();

    /**
     * Processes each reply to getData; code "100" is success, any other code goes to the error
     * branch. Returning false lets the Handler's own handleMessage run too.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            jsonData = JsonTools.json2Data((String) msg.obj);
            if (jsonData.getCode().equals("100")) {
                temp = JsonTools.json2MessageData(jsonData.getMsg());
                if (msgType == 0) {
                    // A pull-down starts over from page 1, so previous entries are cleared before
                    // the new ones are added.
                    MessageActivity.entities_check.clear();
                } else {
                    // Empty pages leave page unchanged. Example: page 3, a pull-up requests "4";
                    // with entries back page becomes 4, with none the next pull-up requests "4"
                    // again.
                    if (temp.size() != 0) {
                        page++;
                    }

                }
                for (int i = 0; i < temp.size(); i++) {
                    Util.log(temp.get(i).toString());
                    MessageActivity.entities_check.add(temp.get(i));
                }
                // The adapter holds entities_check itself, so this notify shows the added entries;
                // the height helper is re-run after the change.
                adapter.notifyDataSetChanged();
                GetHeightListview.setListViewHeightBasedOnChildren(lvChecked);
            } else {
                // On any other code a non-empty server message is shown and entities_check is
                // emptied.
                if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
                    Util.makeText(getActivity(),
                            jsonData.getMsg(), Toast.LENGTH_SHORT);
                }
                MessageActivity.entities_check.clear();

            }
            // Reached after success and error alike: with no entries the list is hidden and the
            // panel shows a sign-in prompt if Constant.noLogin is set, else a no-new-messages
            // prompt.
            if (MessageActivity.entities_check.size() == 0) {
                lvChecked.setVisibility(View.GONE);
                message_no_record.setVisibility(View.VISIBLE);
                if (Constant.noLogin) {
                    message_promt.setText("还没有登陆，请先登录吧!");
                } else {
                    message_promt.setText("暂时没有新的消息，赶快去投递简历吧!");
                }
            } else {
                lvChecked.setVisibility(View.VISIBLE);
                message_no_record.setVisibility(View.GONE);
            }
            // Called on both branches, so the pull indicator stops after every reply.
            svChecked.onRefreshComplete();


            return false;
        }
    });


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is stored for the adapter and for opening PositionInfoActivity;
        // onCreateView depends on it being set.
        context = activity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the all-messages layout, so the ids below are the same as in that tab.
        view = inflater.inflate(R.layout.fragment_all, container, false);
        message_no_record = (LinearLayout) view.findViewById(R.id.message_no_record);
        message_promt = (TextView) view.findViewById(R.id.message_promt);
        lvChecked = (ListView) view.findViewById(R.id.lv_all);
        svChecked = (PullToRefreshScrollView) view.findViewById(R.id.sv_message_all);
        svChecked.setMode(PullToRefreshBase.Mode.BOTH);
        svChecked.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                msgType = 0;
                page = 1;
                getData("checked", "1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                msgType = 1;
                // Asks for the page after page; the field itself moves only when handler sees
                // entries.
                getData("checked", page + 1 + "");
            }
        });
        // The shared entities_check list is passed as the adapter's data, with false as the third
        // argument.
        adapter = new AllFragmentAdapter(context, MessageActivity.entities_check, false);
        lvChecked.setAdapter(adapter);
        lvChecked.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                List<NameValuePair> data = new ArrayList<NameValuePair>();
                // Position indexes entities_check directly; the entry's getIuuid and getDuuid
                // values are passed as uuid and duuid.
                data.add(new BasicNameValuePair("uuid",
                        MessageActivity.entities_check.get(position).getIuuid()));
                data.add(new BasicNameValuePair("duuid",
                        MessageActivity.entities_check.get(position).getDuuid())
                );
                BaseActivity.openActivity(context, PositionInfoActivity.class, data);

            }
        });
        // First visibility is decided from the shared list's current contents before any request,
        // with the same rule as handler.
        if (MessageActivity.entities_check.size() == 0) {
            lvChecked.setVisibility(View.GONE);
            message_no_record.setVisibility(View.VISIBLE);
            if (Constant.noLogin) {
                message_promt.setText("还没有登陆，请先登录吧!");
            } else {
                message_promt.setText("暂时没有新的消息，赶快去投递简历吧!");
            }
        } else {
            lvChecked.setVisibility(View.VISIBLE);
            message_no_record.setVisibility(View.GONE);
        }
        // Runs after the visibility is set, unlike the all-messages tab where it runs before.
        GetHeightListview.setListViewHeightBasedOnChildren(lvChecked);
        return view;
    }

    /**
     * Builds the type and page query map and sends it through NetUtil with handler as the reply
     * target; the parameter page shadows the field.
     */
    private void getData(String type, String page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("page", page);
        NetUtil.sendGetRequest(map, "app/feedback", handler);

    }

}
