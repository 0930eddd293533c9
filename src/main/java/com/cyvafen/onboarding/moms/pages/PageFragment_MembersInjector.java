/*
 * Sets three fields of a PageFragment: an event logger, the mom-selection answer bus and a
 * view-model factory. Each method is a plain assignment, so whether the fragment shares a bus with
 * MomsFragment depends only on the instance the caller passes.
 */
package com.cyvafen.onboarding.moms.pages;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.onboarding.moms.events.MomSelectionAnswerEventBus;

public final class PageFragment_MembersInjector {
  public static void injectEventLogger(PageFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectMomSelectionAnswerEventBus(PageFragment instance,
      MomSelectionAnswerEventBus momSelectionAnswerEventBus) {
    instance.momSelectionAnswerEventBus = momSelectionAnswerEventBus;
  }

  public static void injectVmFactory(PageFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
