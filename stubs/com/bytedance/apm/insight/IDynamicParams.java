// Stand-in for the ByteDance APM Insight per-user parameters (com.bytedance.apm.insight.IDynamicParams), not served by
// any registry.
package com.bytedance.apm.insight;

public interface IDynamicParams {
    String getDid();

    String getUserId();

    String getUserUniqueID();

    String getSsid();

    String getAbSdkVersion();
}
