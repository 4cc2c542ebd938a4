// Stand-in for the Meiqia customer-chat screen (com.meiqia.meiqiasdk.activity.MQConversationActivity), not served by
// any registry. The chat service cannot be reached here, so the screen only says that customer service is
// unavailable; the back key closes it.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("客服暂不可用");
        setContentView(message);
    }
}
