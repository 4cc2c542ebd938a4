/*
 * Abstract view-binding activity base that injects ResumeDetailActivity's dependencies through
 * Hilt once a context is available. Each of the two constructors adds a listener that calls
 * inject. inject fetches the activity component from an ActivityComponentManager that is created
 * lazily, once per instance. It casts the component to ResumeDetailInjector and hands over the
 * activity returned by ContextUnwrapper.unwrap. ViewModel creation goes through Hilt's activity
 * factory, with the superclass factory as the delegate.
 */
package com.quavoro.activity.resume.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_ResumeDetailActivity<V extends ViewBinding> extends BaseViewBindingActivity<V> implements
        ComponentHolder {
    /**
     * Volatile so a manager created under the lock is visible, fully built, to readers that skip
     * the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Forwards ignoreLoginStatus to BaseViewBindingActivity and still registers the listener, so
     * injection happens whichever constructor a subclass uses.
     */
    Hilt_ResumeDetailActivity(boolean ignoreLoginStatus) {
        super(ignoreLoginStatus);
        
        registerContextListener();
    }

    Hilt_ResumeDetailActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking keeps creation to one manager even if two threads arrive
        // together, and skips the lock on later calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first turns any repeated call into a no-op. The cast requires the
            // unwrapped object to be a ResumeDetailActivity.
            injected = true;
            ResumeDetailInjector injector = (ResumeDetailInjector) generatedComponent();
            injector.injectResumeDetailActivity((ResumeDetailActivity) ContextUnwrapper.unwrap(this));
        }
    }
}
