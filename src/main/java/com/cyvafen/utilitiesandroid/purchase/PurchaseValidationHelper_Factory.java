/*
 * Builds PurchaseValidationHelper objects for Dagger from providers of user preferences, baby
 * preferences and the user experience helper. Construction through create() or the constructor
 * only stores the three providers. get() resolves each provider once per call, in that order, and
 * hands the results to newInstance, so every call produces a new helper.
 */
package com.cyvafen.utilitiesandroid.purchase;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseValidationHelper_Factory implements Factory<PurchaseValidationHelper> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public PurchaseValidationHelper_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public PurchaseValidationHelper get() {
    // Argument order must match the helper's constructor: user prefs, baby prefs, then the
    // experience helper.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), userExperienceHelperProvider.get());
  }

  public static PurchaseValidationHelper_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new PurchaseValidationHelper_Factory(userPrefsV2Provider, babyPrefsProvider, userExperienceHelperProvider);
  }

  /**
   * Builds the helper from ready dependencies and skips the providers, so the caller supplies all
   * three directly.
   */
  public static PurchaseValidationHelper newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, UserExperienceHelper userExperienceHelper) {
    return new PurchaseValidationHelper(userPrefsV2, babyPrefs, userExperienceHelper);
  }
}
