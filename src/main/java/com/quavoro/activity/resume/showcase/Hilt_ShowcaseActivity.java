/*
 * Injects dependencies into the showcase activity, which is built on BaseViewBindingActivity. Each
 * constructor registers a context-available listener that calls inject(). inject() takes the
 * component from a lazily created ActivityComponentManager, casts it to ShowcaseActivityEntryPoint
 * and passes it the concrete ShowcaseActivity. The ViewModel factory is wrapped so that ViewModels
 * resolve through the same component.
 */
package com.quavoro.activity.resume.showcase;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity;

import injection.ComponentHolder;
import injection.UnsafeCasts;

public abstract class Hilt_ShowcaseActivity<V extends ViewBinding> extends BaseViewBindingActivity<V> implements ComponentHolder {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so the entry point is called at most once per instance.
     */
    private boolean injected = false;

    /**
     * Forwards ignoreLoginStatus to the base class and still registers injection. Both
     * constructors must call initInjection or the activity is never injected.
     */
    Hilt_ShowcaseActivity(boolean ignoreLoginStatus) {
        super(ignoreLoginStatus);
        initInjection();
    }

    /**
     * Uses the base class's no-argument constructor and otherwise behaves like the one above.
     */
    Hilt_ShowcaseActivity() {
        initInjection();
    }

    private void initInjection() {
        // Fires at the start of onCreate, so members are set before code that follows
        // super.onCreate in subclasses.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapping factory receives the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Uses double-checked locking on the volatile field. Only the first caller while the field
        // is null builds the manager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called only from getComponentManager under componentLock, once per instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void inject() {
        // The flag is set first, so a later context-available dispatch on the same instance leaves
        // the members alone.
        if (!injected) {
            injected = true;
            ((ShowcaseActivityEntryPoint) (this.generatedComponent())).inject((ShowcaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
