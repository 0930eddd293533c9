/*
 * Supplies four static setters for ManageSubscriptionFragment, covering family preferences, a
 * navigator, a disposable container and a scheduler provider. Each setter assigns its argument
 * directly to the matching field, with no null check or copy. The setters are independent, so any
 * order works, and calling one again overwrites the field.
 */
package com.cyvafen.menu.manageSubscription;

import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ManageSubscriptionFragment_MembersInjector {
  public static void injectFamilyPrefs(ManageSubscriptionFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectNavigator(ManageSubscriptionFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDisposables(ManageSubscriptionFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectSchedulerProvider(ManageSubscriptionFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
