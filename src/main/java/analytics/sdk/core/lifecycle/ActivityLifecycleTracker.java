/*
 * Turns activity lifecycle callbacks into page events, using only static state. A resume records a
 * PageEvent keyed by the activity's class name, with the last paused page as referrer and a
 * duration of -1. A pause sends a copy of that event stamped with the pause time and elapsed time,
 * and keeps its key as the referrer for the next resume. The hash codes in resumedActivities tell
 * whether a resume is the first one after creation. The start count clears the remembered referrer
 * once the stops catch up with the starts.
 */
package analytics.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import ca.da.ca.identity.PageEvent;

import com.ralnevan.applog.AppLog;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int startCount = 0;
    /**
     * Holds the hash codes of activities that are added on create and removed on their first
     * resume or on destroy.
     */
    public static final HashSet resumedActivities = new HashSet(8);
    public static PageEvent currentEvent = null;
    public static String currentPage = null;

    static {
        new HashMap();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        resumedActivities.add(Integer.valueOf(activity.hashCode()));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        resumedActivities.remove(Integer.valueOf(activity.hashCode()));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (currentEvent != null) {
            currentPage = currentEvent.pageKey;
            long currentMs = System.currentTimeMillis();
            PageEvent pe = (PageEvent)currentEvent.clone();
            pe.setLocalTimeMs(currentMs);
            long duration = currentMs - currentEvent.localTimeMs;
            // For example, a zero or negative elapsed time, as from a clock change or a pause in
            // the same millisecond, is recorded as 1000 ms.
            pe.duration = duration > 0L ? duration : 1000L;
            AppLog.onEvent(pe);
            // Clearing the event means a second pause without a resume sends nothing.
            currentEvent = null;
            if(activity != null){
                activity.isChild();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        long currentMs = System.currentTimeMillis();
        String name = activity.getClass().getName();
        String referPage = currentPage != null ? currentPage : null;
        String pageKey = "";
        long duration = -1;
        PageEvent e = new PageEvent();
        if(!TextUtils.isEmpty(pageKey)){
            e.pageKey = name + ":" + pageKey;
        }else {
            e.pageKey = name;
        }
        e.setLocalTimeMs(currentMs);
        e.duration = duration;

        // The first page after the referrer is cleared gets an empty referrer.
        if(referPage == null){
            referPage = pageKey;
        }
        e.referPageKey = referPage;
        AppLog.onEvent(e);
        currentEvent = e;
        // 1 表示该 Activity 不是新创建后首次显示
        currentEvent.isBack = !resumedActivities.remove(activity.hashCode()) ? 1 : 0;

        boolean curIsTab = activity.isChild();

        if(!curIsTab){
            Window mWindow = activity.getWindow();
            if(mWindow != null && mWindow.getDecorView() != null){
                mWindow.getDecorView().hashCode();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Because of the short-circuit, the count drops only while a page key is held. When it
        // reaches zero, the next resume starts with no referrer.
        if (currentPage != null && --startCount <= 0) {
            currentPage = null;
        }
    }
}
