/*
 * Dagger factory for the binding from PendingMessagesNavigationProvider to
 * IPendingMessagesNavigationProvider, reachable only through its static method because get always
 * throws.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.navigation.PendingMessagesNavigationProvider;
import com.cyvafen.navigation.IPendingMessagesNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvidePendingMessagesNavigationProviderFactory implements Factory<IPendingMessagesNavigationProvider> {
  @Override
  public IPendingMessagesNavigationProvider get() {
    throw new IllegalStateException();
  }

  public static IPendingMessagesNavigationProvider providePendingMessagesNavigationProvider(
      NavigationModule instance,
      PendingMessagesNavigationProvider pendingMessagesNavigationProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise it passes the result through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePendingMessagesNavigationProvider(pendingMessagesNavigationProvider));
  }
}
