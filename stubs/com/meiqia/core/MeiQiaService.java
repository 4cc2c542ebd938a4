// Stand-in for the Meiqia background service (com.meiqia.core.MeiQiaService), not served by any registry: a service
// that nothing binds to here.
package com.meiqia.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MeiQiaService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
