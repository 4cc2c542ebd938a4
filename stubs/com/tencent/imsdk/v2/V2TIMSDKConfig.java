// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: start-up options (none
// are read here).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
