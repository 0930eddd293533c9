/*
 * Dagger factory for the binding that exposes a NotificationSchedulerNavigationProvider as an
 * INotificationSchedulerNavigationProvider. The value can be obtained only through the static
 * method, which delegates to the module and rejects null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.navigation.NotificationSchedulerNavigationProvider;
import com.cyvafen.navigation.INotificationSchedulerNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_BindNotificationSchedulerNavigationProviderFactory implements Factory<INotificationSchedulerNavigationProvider> {
  @Override
  public INotificationSchedulerNavigationProvider get() {
    // This always throws, so the instance form can never be used to obtain the binding.
    throw new IllegalStateException();
  }

  public static INotificationSchedulerNavigationProvider bindNotificationSchedulerNavigationProvider(
      NavigationModule instance, NotificationSchedulerNavigationProvider notificationSchedulerNavigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationSchedulerNavigationProvider(notificationSchedulerNavigationProvider));
  }
}
