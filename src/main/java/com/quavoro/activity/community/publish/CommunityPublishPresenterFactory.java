/*
 * Dagger factory for CommunityPublishPresenter. Each get call pulls a CommunityApi from the
 * provider and builds a new presenter through newInstance, so every call returns a separate
 * instance.
 */
package com.quavoro.activity.community.publish;

import com.quavoro.model.http.api.CommunityApi;

import dagger.internal.Factory;
import dagger.internal.OooO_2;

import javax.inject.Provider;

@OooO_2
public final class CommunityPublishPresenterFactory implements Factory<CommunityPublishPresenter> {
  private final Provider<CommunityApi> communityApiProvider;

  public CommunityPublishPresenterFactory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public CommunityPublishPresenter get() {
    return newInstance(communityApiProvider.get());
  }

  public static CommunityPublishPresenterFactory create(Provider<CommunityApi> communityApiProvider) {
    return new CommunityPublishPresenterFactory(communityApiProvider);
  }

  /**
   * Builds the presenter from an already resolved CommunityApi, and get uses it too.
   */
  public static CommunityPublishPresenter newInstance(CommunityApi communityApi) {
    return new CommunityPublishPresenter(communityApi);
  }
}
