/*
 * Wraps one deferred action for whatever runs it. The type code picks the action and the cast
 * applied to the untyped target: 0 starts a live tag view's animation, and 1 or any other code
 * passes the target to a static method of a Cronet stream or upload sink class.
 */
package tvlive;

import com.quavoro.export_tv.widge.LiveTagView;

import org.chromium.net.impl.CronetBidirectionalStream;
import org.chromium.net.impl.JavaUploadDataSinkBase;

public final class DeferredActionRunner implements Runnable {
    public final int type;
    /**
     * The target is typed as Object so one runner class can serve unrelated targets. A target that
     * does not match the type code throws ClassCastException in run.
     */
    public final Object target;

    public DeferredActionRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int i = LiveTagView.defaultFlags;
                ((LiveTagView) obj).startAnim();
                return;
            case 1:
                CronetBidirectionalStream.OooO00o((CronetBidirectionalStream) obj);
                return;
            default:
                JavaUploadDataSinkBase.OooO0o0((JavaUploadDataSinkBase) obj);
                return;
        }
    }
}
