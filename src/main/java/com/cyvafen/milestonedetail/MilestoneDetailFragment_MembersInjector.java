/*
 * Assigns Dagger-provided dependencies straight into MilestoneDetailFragment's fields, one static
 * method per field. Each method writes only its own field and does no null check, so whatever
 * value is passed, null included, is stored as given. Because the assignments touch the fields
 * directly from another class, those fields cannot be private.
 */
package com.cyvafen.milestonedetail;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

public final class MilestoneDetailFragment_MembersInjector {
  public static void injectViewModelFactory(MilestoneDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectActivityPlayerNavProvider(MilestoneDetailFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectBabyPrefs(MilestoneDetailFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(MilestoneDetailFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOpenPPEventBus(MilestoneDetailFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
