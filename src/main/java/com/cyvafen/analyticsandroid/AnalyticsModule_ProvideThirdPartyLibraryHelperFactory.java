/*
 * Supplies IThirdPartyLibraryHelper values for Dagger by pairing a fixed AnalyticsModule with a
 * provider of the concrete ThirdPartyLibraryHelper. Each get() call takes a helper from that
 * provider, lets the module map it to the interface type, and rejects a null result. The static
 * method exposes the same mapping and check directly.
 */
package com.cyvafen.analyticsandroid;

import com.cyvafen.analytics.IThirdPartyLibraryHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideThirdPartyLibraryHelperFactory implements Provider<IThirdPartyLibraryHelper> {
  private final AnalyticsModule module;

  private final Provider<ThirdPartyLibraryHelper> helperProvider;

  public AnalyticsModule_ProvideThirdPartyLibraryHelperFactory(AnalyticsModule module,
      Provider<ThirdPartyLibraryHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IThirdPartyLibraryHelper get() {
    // Calls helperProvider.get() before the module method runs, so any failure in building the
    // helper surfaces here first.
    return provideThirdPartyLibraryHelper(module, helperProvider.get());
  }

  /**
   * Fails with an exception if provideThirdPartyLibraryHelper returns null, so callers get either
   * a non-null helper or an error.
   */
  public static IThirdPartyLibraryHelper provideThirdPartyLibraryHelper(AnalyticsModule module,
      ThirdPartyLibraryHelper helper) {
    return Preconditions.checkNotNullFromProvides(module.provideThirdPartyLibraryHelper(helper));
  }
}
