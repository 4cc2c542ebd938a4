/*
 * Abstract fragment base that wraps its host context with a Hilt fragment context and injects the
 * concrete CommunityCategoryFragment once attached. Both onAttach overloads build the wrapper
 * through initializeComponentContext and then call inject(). inject() resolves its injector from
 * the FragmentComponentManager, which is created lazily. getContext and onGetLayoutInflater hand
 * out wrapped contexts instead of the raw host. The Activity overload also rejects a reattach to a
 * different activity than the one the wrapper was built for.
 */
package com.quavoro.activity.community.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpFragment;

import hiltsupport.ArgumentChecks;
import hiltsupport.ComponentHolder;
import hiltsupport.ContextUnwrapper;

public abstract class Hilt_CommunityCategoryFragment<T extends BasePresenter> extends MvpFragment<T>
    implements ComponentHolder {
  private ContextWrapper componentContext;
  private boolean contextWrapperDisabled;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    // Runs once per instance: the first attach fixes both the wrapper and the flag, and every
    // later attach reuses them.
    if (componentContext == null) {
      componentContext =
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // Runs the injection only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      CommunityCategoryFragment_GeneratedInjector injector = ((CommunityCategoryFragment_GeneratedInjector) generatedComponent());
      CommunityCategoryFragment UnsafeCasts = (CommunityCategoryFragment) ContextUnwrapper.unwrap(this);
      injector.injectCommunityCategoryFragment(UnsafeCasts);
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and the flag is still false, so this
    // returns null. After detach it returns null when the flag is false. When the flag is true, it
    // falls through and keeps returning the wrapper built at attach.
    if (super.getContext() == null && !contextWrapperDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // When the host is an activity, Fragment's onAttach(Context) also calls onAttach(Activity), so
    // the wrapper and injection may already be done. The null check and the injected flag make the
    // next two calls no-ops in that case.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // componentContext is null on the first attach. On a later attach the wrapper's activity must
    // be the one passed in, or checkState fails with this message.
    ArgumentChecks.checkState(wrappedActivity == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
