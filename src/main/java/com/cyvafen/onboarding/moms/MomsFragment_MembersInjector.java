/*
 * Assigns dependencies into fields of a MomsFragment, one static method per field: a view-model
 * factory, the mom-selection answer bus, a scheduler provider, an onboarding navigation provider
 * and classroom preferences. Each method writes its argument straight into the field with no null
 * check, so a field stays unset until its method is called.
 */
package com.cyvafen.onboarding.moms;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.navigation.IOnboardingNavigationProvider;
import com.cyvafen.onboarding.moms.events.MomSelectionAnswerEventBus;
import com.cyvafen.utilities.SchedulerProvider;

public final class MomsFragment_MembersInjector {
  public static void injectVmFactory(MomsFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectMomSelectionAnswerEventBus(MomsFragment instance,
      MomSelectionAnswerEventBus momSelectionAnswerEventBus) {
    instance.momSelectionAnswerEventBus = momSelectionAnswerEventBus;
  }

  public static void injectScheduler(MomsFragment instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectNavProvider(MomsFragment instance,
      IOnboardingNavigationProvider navProvider) {
    instance.navProvider = navProvider;
  }

  public static void injectClassroomsPref(MomsFragment instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }
}
