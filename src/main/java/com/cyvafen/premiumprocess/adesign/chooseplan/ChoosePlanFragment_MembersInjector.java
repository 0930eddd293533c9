/*
 * Static member-injection setters for the choose-plan fragment. They write its
 * CompositeDisposable, event logger and premium-process event holder directly into package-visible
 * fields. No argument is checked, and no setter reads another field, so they can be called in any
 * order.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.premiumprocess.HomePremiumProcessEvents;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoosePlanFragment_MembersInjector {
  // This overwrites any disposable container already held without disposing the old one.
  public static void injectDisposable(ChoosePlanFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectEventLogger(ChoosePlanFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectHomePremiumProcessEvent(ChoosePlanFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }
}
