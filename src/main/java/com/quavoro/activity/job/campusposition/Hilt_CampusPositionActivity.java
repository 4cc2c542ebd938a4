/*
 * Base for CampusPositionActivity that injects it once, as soon as a context becomes available,
 * through a component manager built on first use. The constructor registers the context listener,
 * injectIfNeeded guards injection with a flag, and generatedComponent casts the manager's
 * component to CampusPositionActivityInjector. ViewModel creation goes through a lifecycle helper
 * that wraps the superclass default factory.
 */
package com.quavoro.activity.job.campusposition;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.managers.OooO00o_2;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_CampusPositionActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {
  private volatile OooO00o_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CampusPositionActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final OooO00o_2 componentManager() {
    // Double-checked locking: the volatile field plus componentLock ensure concurrent callers
    // build only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected OooO00o_2 createComponentManager() {
    return new OooO00o_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().o00oO0o();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback never injects twice.
      injected = true;
      ((CampusPositionActivityInjector) generatedComponent()).injectCampusPositionActivity((CampusPositionActivity) ContextUnwrapper.unwrap(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.OooO00o_2.OooO00o(this, super.getDefaultViewModelProviderFactory());
  }
}
