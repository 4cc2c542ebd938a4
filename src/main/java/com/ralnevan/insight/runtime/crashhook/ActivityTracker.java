/*
 * Follows the app's activity lifecycle through callbacks registered on the Application. For each
 * event it keeps the latest activity name and its wall-clock time. It also keeps index-aligned
 * name and time lists of created-but-not-destroyed and of destroyed activities, and a count of
 * resumed activities that detects moving to and from the background. Each event is handed to a
 * background executor, which stores it in a fixed-size buffer of recent records and, when logging
 * is on, appends a line to the runtime log file. Both activity lists can be exported as JSON
 * arrays of name and time objects.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.ralnevan.applog.AppLog;
import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.TimeFormats;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so the unsynchronized
     * first read there sees a fully constructed tracker.
     */
    public static volatile ActivityTracker instance;

    public String resumedActivity;
    public String pausedActivity;
    public String createdActivity;
    public String startedActivity;

    public String stoppedActivity;

    /**
     * The first four and stopTime are wall-clock milliseconds from System.currentTimeMillis, on a
     * different clock from backgroundTime.
     */
    public long resumedTime, pauseTime, createTime, startTimestamp, stopTime;

    /**
     * Names of created and not yet destroyed activities, index-aligned with aliveActivityTimes.
     * Both lists are added to and removed from together, or the JSON export would pair the wrong
     * names and times.
     */
    public final ArrayList aliveActivityNames = new ArrayList();

    public final ArrayList aliveActivityTimes = new ArrayList();
    /**
     * Destroyed activity names, index-aligned with destroyedActivityTimes in the same way.
     */
    public final ArrayList destroyedActivityNames = new ArrayList();
    public final ArrayList destroyedActivityTimes = new ArrayList();
    public final int maxRecords = 50;
    /**
     * Filled by recordEvent's background task with up to maxRecords ActivityRecord entries, oldest
     * at the head.
     */
    public final LinkedList recentRecords = new LinkedList();
    /**
     * Number of activities resumed and not yet paused; reset to 0 in onActivityPaused if a pause
     * arrives without a matching resume.
     */
    public int resumedCount;


    public static boolean isFirstResume = true;
    /**
     * True when the most recently created activity was restored from a saved-state Bundle.
     */
    public static boolean hasSavedState = false;

    /**
     * True while at least one activity is resumed, so the return-from-background block in
     * onActivityResumed runs only on the first resume after the count reached zero.
     */
    public boolean resumed = false;
    /**
     * Set by every onCreate and cleared when the resumed count reaches zero, so on resume it tells
     * whether an activity was created since the app last left the foreground.
     */
    public static boolean appVisible = false;
    public static int resumeType = 1;
    public static long resumeTimestamp = -1L;
    /**
     * SystemClock.uptimeMillis when the resumed count last reached zero; -1 until then.
     */
    public long backgroundTime = -1L;
    public static boolean firstLaunch = false;


    /**
     * Returns an empty object when activity recording is off, otherwise one with name and time
     * keys; a JSONException is swallowed and leaves the object partly filled.
     */
    public static JSONObject buildRecordJson(long ts, String activityName) {
        final JSONObject jsonObject = new JSONObject();
        if (!AppLog.enableActivityRecord) {
            return jsonObject;
        }
        try {
            jsonObject.put("name", activityName);
            jsonObject.put("time", ts);
        } catch (JSONException e) {
        }

        return jsonObject;
    }

    /**
     * With a null Application no callbacks are registered, and a failure during registration is
     * swallowed; in both cases the tracker stays empty.
     */
    public ActivityTracker(Application app) {
        if (app == null) return;

        try {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    String activityName = activity.getClass().getName();
                    createdActivity = activityName;
                    createTime = System.currentTimeMillis();
                    hasSavedState = (savedInstanceState != null);
                    appVisible = true;
                    // Name and time are appended together to keep the alive lists aligned.
                    aliveActivityNames.add(createdActivity);
                    aliveActivityTimes.add(createTime);
                    recordEvent(createTime, ActivityTracker.this, createdActivity, "onCreate");
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    String activityName = activity.getClass().getName();
                    startedActivity = activityName;
                    startTimestamp = System.currentTimeMillis();
                    recordEvent(startTimestamp, ActivityTracker.this, startedActivity, "onStart");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    String activityName = activity.getClass().getName();
                    resumedActivity = activityName;
                    resumedTime = System.currentTimeMillis();
                    ++resumedCount;
                    if (!resumed) {
                        resumed = true;
                        // The first resume of the process sets type 1; pausedActivity is still
                        // null then, so the check below cannot override it.
                        if (isFirstResume) {
                            isFirstResume = false;
                            resumeType = 1;
                            resumeTimestamp = resumedTime;
                        }

                        // Returning to the activity that was last paused gives type 4 if an
                        // activity was created since going to the background without a saved-state
                        // Bundle, and type 3 if none was created. For example, pausing A (count 1
                        // to 0, appVisible false) and then resuming A gives 3. If neither case
                        // holds, resumeType and resumeTimestamp keep their earlier values.
                        if (resumedActivity.equals(pausedActivity)) {
                            if (appVisible && !hasSavedState) {
                                resumeType = 4;
                                resumeTimestamp = resumedTime;
                            } else if (!appVisible) {
                                resumeType = 3;
                                resumeTimestamp = resumedTime;
                            }
                        }

                        RuntimeState.putState("Background", "false");
                    }

                    recordEvent(resumedTime, ActivityTracker.this, resumedActivity, "onResume");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    String activityName = activity.getClass().getName();
                    pausedActivity = activityName;
                    pauseTime = System.currentTimeMillis();
                    // When the count reaches 0 the app counts as backgrounded; a negative count
                    // from an unmatched pause is reset to 0 and has the same effect.
                    --resumedCount;
                    if (resumedCount == 0) {
                        resumed = false;
                        appVisible = false;
                        backgroundTime = SystemClock.uptimeMillis();
                    } else if (resumedCount < 0) {
                        resumedCount = 0;
                        resumed = false;
                        appVisible = false;
                        backgroundTime = SystemClock.uptimeMillis();
                    }

                    recordEvent(pauseTime, ActivityTracker.this, pausedActivity, "onPause");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    String activityName = activity.getClass().getName();
                    stoppedActivity = activityName;
                    stopTime = System.currentTimeMillis();
                    recordEvent(stopTime, ActivityTracker.this, stoppedActivity, "onStop");
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    String activityName = activity.getClass().getName();
                    // indexOf matches by class name, so with two live instances of one class the
                    // earliest-added entry is removed; the bounds check skips names never recorded
                    // as created.
                    int alivePos = aliveActivityNames.indexOf(activityName);
                    if (alivePos > -1 && alivePos < aliveActivityNames.size()) {
                        aliveActivityNames.remove(alivePos);
                        aliveActivityTimes.remove(alivePos);
                    }

                    destroyedActivityNames.add(activityName);
                    long ts = System.currentTimeMillis();
                    destroyedActivityTimes.add(ts);
                    recordEvent(ts, ActivityTracker.this, activityName, "onDestroy");
                }
            });
        } catch (Throwable e) {
        }

    }

    /**
     * Builds the tracker from ApmInsightContext.application on first call; if that is null then,
     * the tracker registers nothing and stays empty for the process.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker(ApmInsightContext.application);
                }
            }
        }

        return instance;
    }

    /**
     * Lifecycle callbacks only queue work here. The task updates the record buffer before the
     * optional log write, and a failure in either step is swallowed without stopping the other.
     */
    public static void recordEvent(final long eventTime, final ActivityTracker tracker, final String activityName, final String eventType) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LinkedList recordList = tracker.recentRecords;
                    ActivityTracker.ActivityRecord record;
                    // Once the buffer is full, the oldest record is moved to the end and overwritten.
                    if (recordList.size() >= tracker.maxRecords) {
                        record = (ActivityTracker.ActivityRecord) recordList.poll();
                        if (record != null) {
                            recordList.add(record);
                        }
                    } else {
                        record = null;
                    }

                    // Reached while the buffer is below the limit, or if poll returned null.
                    if (record == null) {
                        record = new ActivityTracker.ActivityRecord();
                        record.eventType = eventType;
                        record.eventTime = eventTime;
                        record.activityName = activityName;
                        recordList.add(record);
                    }
                    record.eventType = eventType;
                    record.activityName = activityName;
                    record.eventTime = eventTime;
                } catch (Throwable e) {
                }

                // The line is written only when the log level is above zero and a log file exists.
                // It reads logPrefix, " activityLifeCycle ", the formatted event time, " : ", the
                // activity name and the event type.
                int level = ApmInsightContext.logLevel;
                if (level > 0 && level != 0) {
                    try {
                        File file = RuntimeState.getLogFile();
                        if (file != null) {
                            FileUtils.writeFile(file, RuntimeState.logPrefix + " activityLifeCycle " + TimeFormats.getDateFormat().format(new Date(eventTime)) + " : " + activityName + " " + eventType + "\n", true);
                        }
                    } catch (Throwable e) {
                    }
                }

            }
        });
    }

    /**
     * Pairs names and times by index; on the first failure, such as a times list shorter than the
     * names list, it stops and returns the entries built so far. Returns an empty array when
     * activity recording is off.
     */
    public final JSONArray getAliveActivitiesJson() {
        JSONArray activityList = new JSONArray();
        if (!AppLog.enableActivityRecord) {
            return activityList;
        } else if (this.aliveActivityNames != null && !this.aliveActivityNames.isEmpty()) {
            for (int i = 0; i < this.aliveActivityNames.size(); ++i) {
                try {
                    String activityName = (String) this.aliveActivityNames.get(i);
                    JSONObject activity = buildRecordJson((Long) aliveActivityTimes.get(i), activityName);
                    activityList.put(activity);
                } catch (Throwable e) {
                    break;
                }
            }

            return activityList;
        } else {
            return activityList;
        }
    }

    /**
     * Same export for the destroyed lists, with the same stop-on-first-failure behaviour.
     */
    public final JSONArray getDestroyedActivitiesJson() {
        JSONArray activityList = new JSONArray();
        if (!AppLog.enableActivityRecord) {
            return activityList;
        } else if (this.destroyedActivityNames != null && !destroyedActivityNames.isEmpty()) {
            for (int i = 0; i < this.destroyedActivityNames.size(); ++i) {
                try {
                    String activityName = (String) destroyedActivityNames.get(i);
                    JSONObject activity = buildRecordJson((Long) destroyedActivityTimes.get(i), activityName);
                    activityList.put(activity);
                } catch (Throwable e) {
                    break;
                }
            }

            return activityList;
        } else {
            return activityList;
        }
    }

    /**
     * Mutable buffer entry; recordEvent overwrites all three fields when it reuses an entry.
     */
    public static class ActivityRecord {
        public long eventTime;
        public String activityName;
        public String eventType;

        @Override
        public final String toString() {
            return TimeFormats.getDateFormat().format(new Date(this.eventTime)) + " : " + this.activityName + " " + this.eventType;
        }
    }


}
