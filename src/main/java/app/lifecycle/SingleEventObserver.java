/*
 * Forwards a changed value to the wrapped observer only if the event's pending flag was true,
 * clearing it atomically. One pending value therefore reaches at most one wrapper.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import com.quavoro.baselibrary.utils.SingleLiveEvent;

public final class SingleEventObserver implements Observer {
    public final Object observer;
    public final SingleLiveEvent event;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.event = singleLiveEvent;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        if (this.event.pending.compareAndSet(true, false)) {
            ((Observer) this.observer).onChanged(value);
        }
    }
}
