/*
 * Supplies device and user identifiers through the dynamic params of the owning
 * ApmInsightInitTask, and returns empty strings when those params are null. The device id falls
 * back to the AppLog instance registered for the config's aid.
 */
package apm.core.monitor.insight;

import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.prefs.DeviceIdProvider;

import com.ralnevan.applog.AppLog;
import com.bytedance.apm.insight.ApmInsight;

public class AppLogDeviceInfo implements DeviceIdProvider {
    public final ApmInsightInitTask owner;

    public AppLogDeviceInfo(ApmInsightInitTask apmInsightHolder) {
        this.owner = apmInsightHolder;
    }

    @Override
    public final String getAbSdkVersion() {
        ApmInsightInitTask holder = this.owner;
        // Null params give an empty string, not null.
        return holder.params != null ? holder.params.getAbSdkVersion() : "";
    }

    @Override
    public final String getUserUniqueId() {
        ApmInsightInitTask holder = this.owner;
        return holder.params != null ? holder.params.getUserUniqueID() : "";
    }

    @Override
    public final String getSsid() {
        ApmInsightInitTask holder = this.owner;
        return holder.params != null ? holder.params.getSsid() : "";
    }

    @Override
    public final String getDid() {
        ApmInsightInitTask holder = this.owner;
        if (holder.params != null) {
            // A non-empty did from params is used; an empty or null one falls through to AppLog.
            if (!TextUtils.isEmpty(holder.params.getDid())) {
                return this.owner.params.getDid();
            }
            ApmInsight apmInsight = this.owner.insight;
            String aid = holder.config.getAid();
            apmInsight.getClass();
            // An empty string is returned when AppLog for the aid is not started.
            if (AppLog.getInstance(aid) != null) {
                return AppLog.getInstance(aid).getDid();
            }
            return "";
        }
        // Without params, the did comes only from AppLog for the configured aid.
        String aid = holder.config.getAid();
        holder.insight.getClass();
        if (AppLog.getInstance(aid) != null) {
            return AppLog.getInstance(aid).getDid();
        }
        return "";
    }

    @Override
    public final String getUserId() {
        ApmInsightInitTask holder = this.owner;
        String userId = "";
        // The returned id, even an empty string, is also stored as the user_id common param.
        if (holder.params != null) {
            userId = holder.params.getUserId();
        }
        try {
            // Any exception from storing the param is swallowed, so the id is still returned.
            ApmGlobals.putCommonParam("user_id", userId);
        } catch (Exception unused) {
        }
        return userId;
    }
}
