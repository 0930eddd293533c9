/*
 * Six static setters each write one collaborator into a DetailFamilyFragment: an event logger, a
 * presenter, a FamilyEvents instance, a premium-process navigation provider, a
 * UserExperienceHelper and a CompositeDisposable. They read nothing and share no state, so they
 * can run in any order, and a later call for the same field replaces the earlier value. No
 * argument is checked, so a null is stored as given.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.menu.home.event.FamilyEvents;
import com.cyvafen.navigation.IPremiumProcessNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DetailFamilyFragment_MembersInjector {
  public static void injectEventLogger(DetailFamilyFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPresenter(DetailFamilyFragment instance,
      DetailFamilyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFamilyEventBus(DetailFamilyFragment instance,
      FamilyEvents familyEventBus) {
    instance.familyEventBus = familyEventBus;
  }

  public static void injectOnPremiumProcessNavigationProvider(DetailFamilyFragment instance,
      IPremiumProcessNavigationProvider onPremiumProcessNavigationProvider) {
    instance.onPremiumProcessNavigationProvider = onPremiumProcessNavigationProvider;
  }

  public static void injectUserExperienceHelper(DetailFamilyFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectDisposable(DetailFamilyFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
