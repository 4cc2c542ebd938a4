// Stand-in for the old Umeng push agent (com.umeng.message.PushAgent). The served push SDK (6.0.1) has no public
// enable()/disable(), which the app's older screens call, and it starts native network code. Push registers to
// nothing here: the switches are accepted and nothing is received.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
    }

    public void disable() {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }
}
