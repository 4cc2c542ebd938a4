/*
 * Injects a ChooseExpectJobActivity through a component manager that is created lazily. Each
 * constructor registers a context-available listener, and that listener calls inject. inject takes
 * the generated component from getComponentManager and passes it the unwrapped activity. The
 * manager is built at most once, using double-checked locking on lock, and the injected flag
 * limits injection to one run per instance. The default ViewModel factory is passed, together with
 * this activity, through dagger.hilt.android.internal.lifecycle.OooO00o_2.OooO00o.
 */
package com.quavoro.activity.job.chooseexpectjob;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity;

import hilt.ComponentHolder;
import hilt.ContextUnwrapper;

public abstract class Hilt_ChooseExpectJobActivity<V extends ViewBinding> extends BaseViewBindingActivity<V> implements ComponentHolder {

    /**
     * Null until the first getComponentManager call. It is volatile so that the unlocked first
     * null check in getComponentManager sees a fully assigned manager.
     */
    private volatile dagger.hilt.android.internal.managers.OooO00o_2 componentManager;

    private final Object lock = new Object();
    /**
     * Set before the component is fetched, so any later inject call does nothing. It is not
     * guarded by lock.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.OooO00o_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.OooO00o_2(this);
    }

    // Injects the activity as soon as a context is available.
    private void setupContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_ChooseExpectJobActivity.this.inject();
                    }
                });
    }

    Hilt_ChooseExpectJobActivity(boolean ignoreLoginStatus) {
        super(ignoreLoginStatus);
        // The listener is registered in the constructor so it exists before the activity's context
        // becomes available.
        setupContextListener();
    }

    Hilt_ChooseExpectJobActivity() {
        setupContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.OooO00o_2 getComponentManager() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // ChooseExpectJobActivityInjector.
            ChooseExpectJobActivityInjector component = (ChooseExpectJobActivityInjector) generatedComponent();
            // The cast requires the unwrapped context to be a ChooseExpectJobActivity.
            component.injectChooseExpectJobActivity((ChooseExpectJobActivity) ContextUnwrapper.unwrap(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.OooO00o_2.OooO00o(
                this, super.getDefaultViewModelProviderFactory());
    }
}
