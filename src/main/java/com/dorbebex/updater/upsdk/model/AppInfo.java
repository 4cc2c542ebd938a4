/*
 * Mutable record of an app's update details, with a copying clone and a toString for logging.
 * clone copies every field through Object.clone, then swaps in a clone of patchInfo so the copy
 * does not share that object. toString also prints fixed values for names it holds no field for.
 */
package com.dorbebex.updater.upsdk.model;

/**
 * 应用升级信息
 */
public class AppInfo implements Cloneable {
    public String appName;
    public int downloadType;
    public long apkSize;
    public String desc;
    public String forced;
    public String iconAddr;
    public boolean inAppMarket;
    public String pkgChannel;
    public String pkgName;
    public AppPatchInfo patchInfo;
    public String subChannel;
    public String versionCode;
    public String versionName;
    /**
     * warnForIcon starts true, while the other boolean, inAppMarket, defaults to false.
     */
    public boolean warnForIcon = true;

    public AppInfo() {
    }

    @Override
    public final AppInfo clone() {
        try {
            AppInfo appInfo = (AppInfo) super.clone();
            AppPatchInfo appPatchInfo = this.patchInfo;
            if (appPatchInfo != null) {
                appInfo.patchInfo = appPatchInfo.clone();
            }
            return appInfo;
        } catch (Throwable th) {
            // On any Throwable a new default AppInfo is returned, so callers always get an object,
            // but it holds none of the original values.
            StringBuilder b = new StringBuilder().append(getClass().getSimpleName()).append(":");
            return new AppInfo();
        }
    }

    @Override
    public final String toString() {
        // apkName, iconName and apkAddr print as null, needUpdate, ignoreVerCode and appType print
        // the text null, updateTime and appSourceType print 0, and contentType prints "apk".
        return new StringBuilder("AppInfo{pkgName='").append(this.pkgName).append('\'').append(", appName='").append(this.appName).append('\'').append(", versionCode='").append(this.versionCode).append('\'').append(", versionName='").append(this.versionName).append('\'').append(", apkSize=").append(this.apkSize).append(", apkName='").append((String) null).append('\'').append(", iconName='").append((String) null).append('\'').append(", iconAddr='").append(this.iconAddr).append('\'').append(", apkAddr='").append((String) null).append('\'').append(", forced='").append(this.forced).append('\'').append(", needUpdate='null").append('\'').append(", updateTime=").append(0).append(", desc='").append(this.desc).append('\'').append(", ignoreVerCode='null").append('\'').append(", contentType='").append("apk").append('\'').append(", warnForIcon=").append(this.warnForIcon).append(", inAppMarket=").append(this.inAppMarket).append(", appSourceType=").append(0).append(", downloadType=").append(this.downloadType).append(", appType='null").append('\'').append(", pkgChannel='").append(this.pkgChannel).append('\'').append(", subChannel='").append(this.subChannel).append('\'').append('}').toString();
    }
}
