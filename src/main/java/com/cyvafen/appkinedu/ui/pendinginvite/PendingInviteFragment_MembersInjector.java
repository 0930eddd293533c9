/*
 * Six static setters write a presenter, a navigator, an in-app repository, an event logger, a
 * disposable container and family preferences into a PendingInviteFragment. Each touches only its
 * own field and returns nothing, so call order does not change the result. Calling one twice keeps
 * the last value.
 */
package com.cyvafen.appkinedu.ui.pendinginvite;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PendingInviteFragment_MembersInjector {
  public static void injectPresenter(PendingInviteFragment instance,
      PendingInvitePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(PendingInviteFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectInappRepository(PendingInviteFragment instance,
      IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }

  public static void injectEventLogger(PendingInviteFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * A CompositeDisposable already held by the fragment is replaced by reference here and is not
   * disposed by this method.
   */
  public static void injectDisposables(PendingInviteFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectFamilyPrefs(PendingInviteFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }
}
