/*
 * Static setters, one per dependency, each writing its argument straight into the matching field
 * of an OnDemandHomeFragment: the premium process navigator, a CompositeDisposable, the event
 * logger and the in-app repository. No setter checks for null or reads any other field, so they
 * can run in any order. The fields must be reachable from this package, and they hold nothing
 * until these setters run on the instance.
 */
package com.cyvafen.ondemand;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OnDemandHomeFragment_MembersInjector {
  public static void injectPpNavigator(OnDemandHomeFragment instance,
      IPremiumProcessNavigationProvider ppNavigator) {
    instance.ppNavigator = ppNavigator;
  }

  public static void injectDisposable(OnDemandHomeFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(OnDemandHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectInappRepository(OnDemandHomeFragment instance,
      IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }
}
