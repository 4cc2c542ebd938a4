/*
 * Routes crash entities to a processor for each crash type and assembles batch reports.
 * getInstance builds one dispatcher from ApmInsightContext.context, along with a shared
 * ActivityTracker and SessionState. getStrategy lazily creates one processor per CrashType from
 * those objects and caches it, so every processor shares the same tracker and session state.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.AppConstants;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;

public class CrashDispatcher {

    public static volatile CrashDispatcher dispatcher;
    /**
     * Cache of processors keyed by CrashType, filled only by getStrategy and only with non-null
     * results.
     */
    public HashMap strategies;
    public Context context;
    public ActivityTracker config;
    public SessionState state;

    public static CrashDispatcher getInstance() {
        // ApmInsightContext.context must be set before the first call; otherwise
        // IllegalArgumentException is thrown and nothing is stored, so a later call can try again.
        if (dispatcher == null) {
            Context context = ApmInsightContext.context;
            if (context == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            CrashDispatcher self = new CrashDispatcher();
            self.strategies = new HashMap();
            self.context = context;
            try {
                self.config = ActivityTracker.getInstance();
                final SessionState state = new SessionState();
                state.sessionStart = -1;
                self.state = state;
            } catch (Throwable thr) {
                int value = AppConstants.value;
                ErrorLogger.log("NPTH_CATCH", thr);
            }
            dispatcher = self;
        }
        return dispatcher;
    }

    public final CrashEntity dispatch(CrashType crashType, CrashEntity entity) {
        if (crashType == null) {
            return entity;
        }
        BaseCrashProcessor ctx = getStrategy(crashType);
        if (ctx != null) {
            return ctx.processCrash(entity, null, false);
        }
        // A type with no processor returns the entity unchanged, just as a null type does.
        return entity;
    }

    public final CrashEntity dispatchCallback(CrashType crashType, BaseCrashProcessor.ResultCallback callback) {
        if (crashType == null) {
            return null;
        }
        BaseCrashProcessor ctx = getStrategy(crashType);
        if (ctx != null) {
            // Unlike dispatch, this passes no entity, the callback and true; it returns null when
            // the type is null or has no processor.
            return ctx.processCrash(null, callback, true);
        }
        return null;
    }

    public final BaseCrashProcessor getStrategy(CrashType crashType) {
        BaseCrashProcessor value = (BaseCrashProcessor) strategies.get(crashType);
        if (value != null) {
            return value;
        } else {
            BaseCrashProcessor ctx = null;
            // Chooses by enum ordinal, so reordering CrashType changes the mapping; ordinals
            // without a case yield null, which is not cached, so each lookup for them runs this
            // switch again.
            switch (crashType.ordinal()) {
                case 0:
                    ctx = new LaunchStrategy(this.context, this.config, this.state);
                    break;
                case 1:
                    ctx = new JavaStrategy(this.context, this.config, this.state);
                    break;
                case 2:
                    ctx = new NativeStrategy(this.context, this.config, this.state);
                    break;
                case 5:
                    ctx = new AnrCrashProcessor(this.context, this.config, this.state);
                    break;
                case 6:
                    ctx = new BlockCrashProcessor(this.context, this.config, this.state);
                    break;
                case 7:
                    ctx = new EnsureStrategy(this.context, this.config, this.state);
                    break;
                case 8:
                    ctx = new DartStrategy(this.context, this.config, this.state);
                    break;
                case 9:
                    ctx = new CustomJavaStrategy(this.context, this.config, this.state);
                    break;
                case 12:
                    ctx = new ExitStrategy(this.context, this.config, this.state);
                    break;
                case 13:
                    ctx = new PortraitStrategy(context, config, state);
            }
            if (ctx != null) {
                strategies.put(crashType, ctx);
            }
            return ctx;
        }
    }

    public final CrashEntity buildBatch(LinkedList list, JSONArray jSONArray) {
        // An empty list yields null rather than an entity with an empty data array.
        if (list.isEmpty()) {
            return null;
        }
        CrashEntity entity = new CrashEntity();
        JSONArray jSONArray2 = new JSONArray();
        Iterator<CrashEntity> it = list.iterator();
        while (it.hasNext()) {
            jSONArray2.put(it.next().toJson());
        }
        entity.put("data", jSONArray2);
        // The caller's array is stored as given under all_data; only data is built here, from each
        // entity's toJson in list order.
        entity.put("all_data", jSONArray);
        Header create = Header.create();
        Header.addRuntimeHeader(create.json);
        create.addTimeHeader();
        create.addProcessHeader();
        create.addSessionHeader();
        Header.addCommonHeader(create);
        entity.setHeader(create);
        return entity;
    }
}
