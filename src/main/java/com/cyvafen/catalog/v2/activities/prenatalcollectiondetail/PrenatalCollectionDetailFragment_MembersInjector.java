/*
 * Copies four dependencies into fields of a PrenatalCollectionDetailFragment, with one static
 * method per field. Each method is a plain assignment with no checks. The methods share no state
 * and need no call order. Calling one again overwrites its field, a null argument is stored as
 * null, and a null instance throws NullPointerException.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail;

import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PrenatalCollectionDetailFragment_MembersInjector {
  public static void injectSlideshowsNavigationProvider(
      PrenatalCollectionDetailFragment instance,
      ISlideshowsNavigationProvider slideshowsNavigationProvider) {
    instance.slideshowsNavigationProvider = slideshowsNavigationProvider;
  }

  public static void injectActivityPlayerNavigator(PrenatalCollectionDetailFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectOpenPremiumProcessEventBus(PrenatalCollectionDetailFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  /**
   * Assigns the reference itself, so if two fragments are given the same CompositeDisposable they
   * share that one object.
   */
  public static void injectDisposables(PrenatalCollectionDetailFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
