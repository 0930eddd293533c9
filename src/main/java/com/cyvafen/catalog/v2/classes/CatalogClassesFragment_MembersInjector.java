/*
 * Supplies dependencies to a CatalogClassesFragment by writing its fields directly, with one
 * static method per field and eleven in all. Each method only stores the given value, so the
 * fragment's fields must be visible from this package and stay null until their method runs. The
 * methods do not depend on one another and may be called in any order. Calling the same method
 * twice leaves the last value in place.
 */
package com.cyvafen.catalog.v2.classes;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.vidas.IVidasStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The class has only static methods and holds no state, so it never needs an instance. Nothing
 * checks for a null fragment, which would fail with a NullPointerException on the field write.
 */
public final class CatalogClassesFragment_MembersInjector {
  public static void injectViewModelFactory(CatalogClassesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectClassroomsPref(CatalogClassesFragment instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }

  public static void injectEventLogger(CatalogClassesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The CompositeDisposable passed in becomes the fragment's own field, and whoever supplies it
   * decides whether it is shared with other objects.
   */
  public static void injectDisposables(CatalogClassesFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectCatalogCentersNavigationProvider(CatalogClassesFragment instance,
      ICatalogNavigationProvider catalogCentersNavigationProvider) {
    instance.catalogCentersNavigationProvider = catalogCentersNavigationProvider;
  }

  public static void injectUserExperienceHelper(CatalogClassesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectArticleDetailNavigationProvider(CatalogClassesFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectActivityPlayerNavProvider(CatalogClassesFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectOpenPPEventBus(CatalogClassesFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectVidasStore(CatalogClassesFragment instance, IVidasStore vidasStore) {
    instance.vidasStore = vidasStore;
  }

  public static void injectBabyPrefs(CatalogClassesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
