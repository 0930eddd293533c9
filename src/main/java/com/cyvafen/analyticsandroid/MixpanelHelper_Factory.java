/*
 * Builds MixpanelHelper from a single MixpanelAPI provider. get resolves it and constructs a new
 * helper on each call, and newInstance does the same from a ready MixpanelAPI.
 */
package com.cyvafen.analyticsandroid;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelHelper_Factory implements Factory<MixpanelHelper> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  public MixpanelHelper_Factory(Provider<MixpanelAPI> mixpanelProvider) {
    // The provider is kept unresolved until get.
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public MixpanelHelper get() {
    return newInstance(mixpanelProvider.get());
  }

  public static MixpanelHelper_Factory create(Provider<MixpanelAPI> mixpanelProvider) {
    return new MixpanelHelper_Factory(mixpanelProvider);
  }

  public static MixpanelHelper newInstance(MixpanelAPI mixpanel) {
    return new MixpanelHelper(mixpanel);
  }
}
