/*
 * Shows four message categories as tabs and fills them by chaining four GET requests to
 * "app/feedback", one per category. onResume starts the chain with type "all". Each successful
 * response in the handler stores its list, moves msgType on and sends the next request; the fourth
 * response refreshes the fragments. msgType records which category the next response belongs to,
 * and each request is sent only after the previous reply, so the replies come back in order. The
 * four lists and isLoad are static, so every instance of this class shares them.
 */
package com.quavoro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.quavoro.bean.JsonData;
import com.quavoro.bean.MessageEntity;
import com.quavoro.fragement.AllFragment;
import com.quavoro.fragement.CheckedFragment;
import com.quavoro.fragement.InappropriateFragment;
import com.quavoro.fragement.InformFragment;
import com.quavoro.fragement.MessageFragment;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends MessageFragment
{
    // 不同碎片的选择状态
    public static final int FRAGMENT_ALL_MESSAGE = 0;

    /**
     * These values double as the steps of the load chain and match the tab ids 0 to 3 given in
     * supplyTabs.
     */
    public static final int FRAGMENT_CHECKED = 1;

    public static final int FRAGMENT_INFORM = 2;

    public static final int FRAGMENT_INAPPROPRIATE = 3;

    /**
     * Private and never changed in this class, so every request asks for page 1.
     */
    private int page = 1;

    /**
     * Reset to FRAGMENT_ALL_MESSAGE in onResume before the first request, so the handler's switch
     * always starts at step one.
     */
    private int msgType = FRAGMENT_ALL_MESSAGE;

    public static boolean isLoad = false;

    /**
     * Each successful reply assigns a new list instead of refilling this one, so a reference taken
     * earlier still points at the old list.
     */
    public static List<MessageEntity> entities_all = new ArrayList<MessageEntity>();

    public static List<MessageEntity> entities_check = new ArrayList<MessageEntity>();

    public static List<MessageEntity> entities_notify = new ArrayList<MessageEntity>();

    public static List<MessageEntity> entities_reject = new ArrayList<MessageEntity>();

    @Override
    protected int supplyTabs(List<TabInfo> tabInfoList)
    {
        // The ids passed here follow the same 0 to 3 order as the FRAGMENT_ constants.
        tabInfoList.add(new TabInfo(0, getString(R.string.fragment_one), AllFragment.class));
        tabInfoList.add(new TabInfo(1, getString(R.string.fragment_two), CheckedFragment.class));
        tabInfoList.add(new TabInfo(2, getString(R.string.fragment_three), InformFragment.class));
        tabInfoList.add(new TabInfo(3, getString(R.string.fragment_four),
            InappropriateFragment.class));
        return 0;
    }

    Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // The reply arrives as a String in msg.obj. Only code "100" counts as success; any
            // other code goes to the else branch.
            JsonData jsonData = JsonTools.json2Data((String)msg.obj);
            if (jsonData.getCode().equals("100"))
            {
                // 依次加载全部、已查看、通知、不合适四类消息
                switch (msgType)
                {
                    // Trace: onResume requests "all" with msgType 0. That reply is stored here,
                    // msgType becomes 1 and "checked" is requested. The next reply fills
                    // entities_check and requests "notify", then "reject", and the fourth reply
                    // refreshes.
                    case FRAGMENT_ALL_MESSAGE:
                        msgType = FRAGMENT_CHECKED;
                        entities_all = JsonTools.json2MessageData(jsonData.getMsg());
                        for (int i = 0; i < entities_all.size(); i++)
                        {
                            Util.log(entities_all.get(i).toString(), 105);
                        }
                        getData("checked", String.valueOf(page), false);

                        break;
                    case FRAGMENT_CHECKED:
                        msgType = FRAGMENT_INFORM;
                        entities_check = JsonTools.json2MessageData(jsonData.getMsg());
                        getData("notify", String.valueOf(page), false);

                        break;
                    case FRAGMENT_INFORM:
                        msgType = FRAGMENT_INAPPROPRIATE;
                        entities_notify = JsonTools.json2MessageData(jsonData.getMsg());
                        getData("reject", String.valueOf(page), true);

                        break;
                    // Last step: nothing more is requested and msgType stays at 3 until the next
                    // onResume resets it.
                    case FRAGMENT_INAPPROPRIATE:

                        entities_reject = JsonTools.json2MessageData(jsonData.getMsg());
                        reFreshFragment();
                        break;
                }
            }
            else
            {
                // A failed load lets the next resume try again.
                isLoad = false;
                // A failure stops the chain at its current step. With a non-empty message, every
                // list is emptied before the refresh; with an empty message, only a generic toast
                // is shown and the lists keep their old contents.
                if (!jsonData.getMsg().equals(""))
                {
                    Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
                    entities_all.clear();
                    entities_check.clear();
                    entities_notify.clear();
                    entities_reject.clear();
                    reFreshFragment();
                }
                else
                {
                    Util.makeText(getApplicationContext(), "操作失败！", 0);
                    reFreshFragment();
                }
            }
            return false;
        }

    });

    /**
     * Sends type and page as GET parameters; the reply comes back through handler.
     */
    private void getData(String type, String page, boolean show)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("page", page);
        NetUtil.sendGetRequest(map, "app/feedback", handler);
    }

    @Override
    protected void onResume()
    {
        // While logged out, the fragments are emptied at once, even before any reply arrives.
        if (Constant.noLogin)
        {
            entities_all.clear();
            entities_check.clear();
            entities_notify.clear();
            entities_reject.clear();
            reFreshFragment();
        }
        // While logged out, every resume clears the lists, sends the requests again and leaves
        // isLoad false. Once logged in, the chain runs once unless a load fails. Because isLoad is
        // static, it also stops later instances from loading again.
        if (Constant.noLogin || !isLoad)
        {
            msgType = FRAGMENT_ALL_MESSAGE;
            getData("all", String.valueOf(page), false);
            if (Constant.noLogin)
            {
                isLoad = false;
            }
            else
            {
                isLoad = true;
            }
        }
        MobclickAgent.onResume(this);
        super.onResume();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back switches to the first tab instead of closing and is consumed. Other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.tabHost.setCurrentTab(0);
            MainActivity.chance.setChecked(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        // Pairs with the analytics call in onResume.
        MobclickAgent.onPause(this);
        super.onPause();
    }

}
