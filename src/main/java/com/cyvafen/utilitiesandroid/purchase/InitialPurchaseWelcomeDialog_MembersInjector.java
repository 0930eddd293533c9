/*
 * Three static setters, each storing one dependency directly in a field of the given
 * InitialPurchaseWelcomeDialog. They are independent of each other, so call order does not matter,
 * and a repeat call overwrites the earlier value.
 */
package com.cyvafen.utilitiesandroid.purchase;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class InitialPurchaseWelcomeDialog_MembersInjector {
  public static void injectDisposables(InitialPurchaseWelcomeDialog instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserExperienceHelper(InitialPurchaseWelcomeDialog instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectUserPrefsV2(InitialPurchaseWelcomeDialog instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
