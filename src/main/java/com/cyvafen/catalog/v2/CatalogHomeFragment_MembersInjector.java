/*
 * Dependency injection fills the fragment's fields through one static setter per dependency. Each
 * setter assigns its argument directly to a field, so those fields must be writable from this
 * package. They are set after the fragment exists, not through its constructor.
 */
package com.cyvafen.catalog.v2;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@QualifierMetadata
@DaggerGenerated
public final class CatalogHomeFragment_MembersInjector {
  /**
   * Assigns whatever it is given, including null, with no check. A second call replaces the
   * earlier value.
   */
  public static void injectDisposables(CatalogHomeFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectEventLogger(CatalogHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserExperienceHelper(CatalogHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectUserPrefsV2(CatalogHomeFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(CatalogHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * The fragment receives this factory rather than a ready view model, so it can create its view
   * model through ViewModelProvider.
   */
  public static void injectViewModelFactory(CatalogHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
