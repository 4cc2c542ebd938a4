// Stand-in for the Shanyan custom view click listener (com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface),
// not served by any registry.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
