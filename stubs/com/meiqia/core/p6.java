// Stand-in for a Meiqia internal callback under its minified name (com.meiqia.core.p6).
package com.meiqia.core;

import com.meiqia.core.callback.OnFailureCallBack;

public interface p6 extends OnFailureCallBack {
}
