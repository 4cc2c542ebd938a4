/*
 * Callbacks for activity creation, start and stop, for the app coming to the foreground, and for
 * saving instance state; each receives the affected Activity or the outgoing Bundle.
 */
package apm.common.report.api.contract;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onForeground();

    void onActivitySaveInstanceState(Bundle outState);
}
