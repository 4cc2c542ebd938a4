package apm.core.monitor.insight;

import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.prefs.DeviceIdProvider;

import com.ralnevan.applog.AppLog;
import com.bytedance.apm.insight.ApmInsight;

/**
 * DeviceIdProvider backed by the holder's dynamic params. Getters return an empty string when
 * params is null.
 */
public class AppLogDeviceInfo implements DeviceIdProvider {
    public final ApmInsightHolder owner;

    public AppLogDeviceInfo(ApmInsightHolder apmInsightHolder) {
        this.owner = apmInsightHolder;
    }

    @Override
    public final String getAbSdkVersion() {
        ApmInsightHolder holder = this.owner;
        return holder.params != null ? holder.params.getAbSdkVersion() : "";
    }

    @Override
    public final String getUserUniqueId() {
        ApmInsightHolder holder = this.owner;
        return holder.params != null ? holder.params.getUserUniqueID() : "";
    }

    @Override
    public final String getSsid() {
        ApmInsightHolder holder = this.owner;
        return holder.params != null ? holder.params.getSsid() : "";
    }

    @Override
    public final String getDid() {
        ApmInsightHolder holder = this.owner;
        if (holder.params != null) {
            // A non-empty did from params wins. Otherwise it comes from the AppLog instance for
            // the app's aid.
            if (!TextUtils.isEmpty(holder.params.getDid())) {
                return this.owner.params.getDid();
            }
            ApmInsight apmInsight = this.owner.insight;
            String aid = holder.appInfo.getAid();
            apmInsight.getClass();
            // An empty string is returned when AppLog.OooO0OO(aid) yields null.
            if (AppLog.OooO0OO(aid) != null) {
                return AppLog.OooO0OO(aid).OooO0O0();
            }
            return "";
        }
        // Without params, the same AppLog lookup by aid decides the did.
        String aid = holder.appInfo.getAid();
        holder.insight.getClass();
        if (AppLog.OooO0OO(aid) != null) {
            return AppLog.OooO0OO(aid).OooO0O0();
        }
        return "";
    }

    @Override
    public final String getUserId() {
        ApmInsightHolder holder = this.owner;
        String userId = "";
        if (holder.params != null) {
            userId = holder.params.getUserId();
        }
        // Each read also stores user_id as a common param. A failure there is ignored and the id
        // is still returned.
        try {
            ApmGlobals.putCommonParam("user_id", userId);
        } catch (Exception unused) {
        }
        return userId;
    }
}
