/*
 * Injects dependencies into the skills search activity, an MvpActivity subclass. When the activity
 * first obtains a Context, a listener registered by the constructor calls inject(). inject() takes
 * the component from an ActivityComponentManager built once under a lock and casts it to
 * SkillsSearchActivityEntryPoint. It then passes the concrete SkillsSearchActivity so that its
 * members are filled. getDefaultViewModelProviderFactory wraps the inherited factory so that
 * ViewModels use the same component.
 */
package com.quavoro.activity.resume.skillseditor.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.MvpActivity;
import com.quavoro.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.UnsafeCasts;

public abstract class Hilt_SkillsSearchActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {

    /**
     * Stays null until getComponentManager first runs. It is volatile so that the unlocked check
     * is reliable across threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against injecting the same instance twice.
     */
    private boolean injected = false;

    Hilt_SkillsSearchActivity() {
        initInjection();
    }

    private void initInjection() {
        // Fires at the start of onCreate, before code following super.onCreate in subclasses.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops duplicate creation.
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
     * Hook for subclasses, run only once, inside componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void inject() {
        // The flag is set before injecting, so a second dispatch returns immediately.
        if (!injected) {
            injected = true;
            ((SkillsSearchActivityEntryPoint) (this.generatedComponent())).inject((SkillsSearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
