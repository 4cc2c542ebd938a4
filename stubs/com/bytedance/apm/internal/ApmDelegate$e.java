// Stand-in for a ByteDance APM listener type, under the name the app's code imports it by
// (com.bytedance.apm.internal.ApmDelegate$e). The code only checks whether one is set.
package com.bytedance.apm.internal;

public class ApmDelegate$e {
}
