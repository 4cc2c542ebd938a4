// Stand-in for the HMS scan kit's camera scanner screen (com.huawei.hms.hmsscankit.ScanKitActivity), not served by
// any registry. There is no camera scanner here: the screen closes at once with RESULT_CANCELED and no result, as
// when the user backs out of scanning.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

public class ScanKitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
