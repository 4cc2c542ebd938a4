// Stand-in for a Honor push internal class under its minified name (com.hihonor.push.sdk.f0), which the app's code
// binds a service with: a connection to the push service, which is never there to connect here.
package com.hihonor.push.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class f0 implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
