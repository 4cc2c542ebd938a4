/*
 * Abstract activity base that injects the concrete CommunityActivity through a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener that calls
 * inject(). inject() casts the object from generatedComponent() to CommunityActivityInjector and
 * passes it the unwrapped instance. The injected flag turns any later call into a no-op.
 */
package com.quavoro.activity.community;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltsupport.ComponentHolder;
import hiltsupport.ContextUnwrapper;

public abstract class Hilt_CommunityActivity<T extends BasePresenter> extends MvpActivity<T>
    implements ComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  Hilt_CommunityActivity() {
    super();
    _initHiltInternal();
  }
  private void _initHiltInternal() {
    // Registered from the constructor so the listener is in place before the activity's context
    // becomes available during onCreate, which is when injection runs.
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
    // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
    // check stops two threads that both saw null from each creating a manager.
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
      ((CommunityActivityInjector) generatedComponent()).injectCommunityActivity((CommunityActivity) ContextUnwrapper.unwrap(this));
    }
  }
}
