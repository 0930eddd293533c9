/*
 * Static setters that assign the navigator, event logger, preference stores, in-app and billing
 * repositories and a CompositeDisposable directly to the matching fields of a DeepLinkFragment.
 * Each call sets one field and checks nothing, so a null argument is stored as given. The fields
 * must stay visible to this package.
 */
package com.cyvafen.deeplink;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DeepLinkFragment_MembersInjector {
  public static void injectNavigation(DeepLinkFragment instance, INavigator navigation) {
    instance.navigation = navigation;
  }

  public static void injectEventLogger(DeepLinkFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The method and field are spelled mtkPrefs while the type is IMktPrefs. Renaming the fragment's
   * field means renaming this assignment too.
   */
  public static void injectMtkPrefs(DeepLinkFragment instance, IMktPrefs mtkPrefs) {
    instance.mtkPrefs = mtkPrefs;
  }

  public static void injectBabyPrefs(DeepLinkFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectInappRepository(DeepLinkFragment instance,
      IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }

  public static void injectBillingRepository(DeepLinkFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectCompositeDisposable(DeepLinkFragment instance,
      CompositeDisposable compositeDisposable) {
    // Stores the instance it is given as is; this path does not give the fragment a fresh
    // container of its own.
    instance.compositeDisposable = compositeDisposable;
  }
}
