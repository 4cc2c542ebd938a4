/*
 * Abstract activity base that injects the concrete CommunityHomepageActivity through a lazily
 * built ActivityComponentManager. The constructor adds a context-available listener that calls
 * inject(). inject() casts the component to CommunityHomepageActivityInjector and hands it the
 * instance returned by ContextUnwrapper.unwrap. The injected flag makes every call after the first
 * do nothing.
 */
package com.quavoro.activity.community.mine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltsupport.ComponentHolder;
import hiltsupport.ContextUnwrapper;

public abstract class Hilt_CommunityHomepageActivity<T extends BasePresenter> extends MvpActivity<T>
    implements ComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  Hilt_CommunityHomepageActivity() {
    super();
    _initHiltInternal();
  }
  private void _initHiltInternal() {
    // Must be added from the constructor: the context becomes available during onCreate, and
    // injection has to be hooked in before then.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock after creation, and the check
    // inside the lock ensures only one manager is created when two threads see null together.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Runs the injection only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommunityHomepageActivityInjector) generatedComponent()).injectCommunityHomepageActivity((CommunityHomepageActivity) ContextUnwrapper.unwrap(this));
    }
  }
}
