/*
 * Adds an entry keyed by the fully qualified ManageSubscriptionViewModel class name, always mapped
 * to true, to a string-keyed boolean map installed in ViewModelComponent.
 */
package com.cyvafen.menu.manageSubscription;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public final class ManageSubscriptionViewModel_HiltModules$KeyModule {
  @Provides
  @IntoMap
  @StringKey("com.cyvafen.menu.manageSubscription.ManageSubscriptionViewModel")
  public static boolean provide() {
    return true;
  }
}
