/*
 * Checks one event name every second through AppInfo.verifyEvent and counts how many checks in a
 * row have failed. After more than three failures in a row, it sends message 15 with FALSE and the
 * event name to the handler of the engine that the AppLog instance for this app id holds.
 */
package analytics.sdk.core.engine;

import analytics.sdk.core.api.AppInfo;

import com.ralnevan.applog.AppLog;

/**
 * 事件校验任务，定时校验事件名
 */
public class EventVerifyTask extends TimedTask {

    public final String eventName;//需要校验的事件名
    public final EventEngine engine2;
    public final AppLog appLog;
    /**
     * Counts consecutive failures only, because any successful check sets it back to zero.
     */
    public int verifyFailures = 0;

    public EventVerifyTask(EventEngine engine, String evName) {
        super(engine);
        this.eventName = evName;
        this.engine2 = engine;
        this.appLog = AppLog.getInstance(engine.appInfo.getAppId());
    }

    @Override
    public final String getName() {
        return "RangersEventVerify";
    }

    @Override
    public final long getInterval() {
        return 1000L;
    }

    @Override
    public final long[] getRetryIntervals() {
        return new long[]{1000L};
    }

    @Override
    public final boolean doWork() {
        boolean verifyResult = AppInfo.verifyEvent(engine2, null, eventName);

        if (!verifyResult) {//未通过，失败计数+1
            ++verifyFailures;
        } else {//已进行一次成功校验，对失败计数清空
            verifyFailures = 0;
        }
        // For example, the fourth failure in a row makes the count 4, which is above 3, and every
        // later failure sends the message again until a check succeeds.
        if (verifyFailures > 3) {//失败次数超过设定值，向引擎发送消息 15
            EventEngine appLog = this.appLog.engine;
            if (appLog != null) {
                // Removing pending copies first keeps at most one message 15 queued on that
                // handler.
                appLog.handler.removeMessages(15);
                appLog.handler.obtainMessage(15, new Object[]{Boolean.FALSE, eventName}).sendToTarget();
            }
        }
        // Always reporting success keeps TimedTask's failCount at zero, so this task keeps running
        // on its one-second interval.
        return true;
    }
}
