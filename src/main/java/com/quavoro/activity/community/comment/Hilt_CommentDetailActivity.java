/*
 * Abstract activity base that injects the concrete CommentDetailActivity through an
 * ActivityComponentManager created on first use. A listener added in the constructor calls
 * inject() once a context is available. inject() casts the component to
 * CommentDetailActivityInjector and passes it the unwrapped instance. The injected flag keeps
 * injection to a single run.
 */
package com.quavoro.activity.community.comment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltsupport.ComponentHolder;
import hiltsupport.ContextUnwrapper;

public abstract class Hilt_CommentDetailActivity<T extends BasePresenter> extends MvpActivity<T>
    implements ComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  Hilt_CommentDetailActivity() {
    super();
    _initHiltInternal();
  }
  private void _initHiltInternal() {
    // Added in the constructor so it is registered before the activity's context becomes available
    // during onCreate; a listener added later would miss that point.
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
    // Double-checked locking: once the volatile field is set, no lock is taken; the second check
    // keeps two racing threads from creating two managers.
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
      ((CommentDetailActivityInjector) generatedComponent()).injectCommentDetailActivity((CommentDetailActivity) ContextUnwrapper.unwrap(this));
    }
  }
}
