/*
 * Holds Dagger field-injection helpers for NpsFeedbackFragment. Each static method assigns one
 * dependency, either the event logger or the presenter, directly to the matching field of the
 * given fragment.
 */
package com.cyvafen.nps;

import com.cyvafen.analytics.IEventLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NpsFeedbackFragment_MembersInjector {
  public static void injectEventLogger(NpsFeedbackFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPresenter(NpsFeedbackFragment instance, NpsPresenter presenter) {
    instance.presenter = presenter;
  }
}
