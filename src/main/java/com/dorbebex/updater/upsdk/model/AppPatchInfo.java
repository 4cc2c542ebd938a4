/*
 * Holds a patch size and copies itself with a shallow Object.clone, which copies the whole state
 * because its only field is a primitive. If the clone throws, a new instance with size 0 is
 * returned.
 */
package com.dorbebex.updater.upsdk.model;

/**
 * 应用补丁信息
 */
public class AppPatchInfo implements Cloneable {
    public long patchSize;

    public AppPatchInfo() {
    }

    @Override
    public final AppPatchInfo clone() {
        try {
            return (AppPatchInfo) super.clone();
        } catch (Throwable th) {
            StringBuilder b = new StringBuilder().append(getClass().getSimpleName()).append(":");
            return new AppPatchInfo();
        }
    }

    @Override
    public final String toString() {
        // patchPath, sourceVersionCode and targetVersionCode are always printed as null, since
        // none of them is stored.
        return new StringBuilder("AppPatchInfo{patchPath='").append((String) null).append('\'').append(", patchSize=").append(this.patchSize).append(", sourceVersionCode='").append((String) null).append('\'').append(", targetVersionCode='").append((String) null).append('\'').append('}').toString();
    }
}
