/*
 * Hooks Hilt injection into an MvpActivity subclass. The constructor registers a listener, and
 * when a context first becomes available, injectOnce asks the activity component to inject the
 * concrete EditCommunityUserInfoActivity. componentManager builds that component manager lazily,
 * once per instance. generatedComponent and the injection path share it, and the view-model
 * factory is also routed through Hilt.
 */
package com.quavoro.activity.community.mine.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_EditCommunityUserInfoActivity<T extends BasePresenter> 
        extends MvpActivity<T>implements ComponentHolder {
    /**
     * Package-private, so only classes in this package can extend it; the listener has to be
     * registered here, before the activity receives its context.
     */
    Hilt_EditCommunityUserInfoActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile because componentManager reads it without the lock on the fast path; this lets
     * other threads see the fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private boolean injected = false;

    /**
     * The flag is set before injecting, so repeated context callbacks or nested calls return at
     * once; the casts require the component to implement the injector interface and this object to
     * be an EditCommunityUserInfoActivity.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((EditCommunityUserInfoActivityInjector) generatedComponent()).injectEditCommunityUserInfoActivity(
                    (EditCommunityUserInfoActivity) ContextUnwrapper.unwrap(this));
        }
    }
}
