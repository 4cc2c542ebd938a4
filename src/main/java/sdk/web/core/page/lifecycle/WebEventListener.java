/*
 * Page lifecycle listener with six no-argument callbacks, in no order the interface fixes.
 */
package sdk.web.core.page.lifecycle;

public interface WebEventListener {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onReset();
    void onFinish();
}
