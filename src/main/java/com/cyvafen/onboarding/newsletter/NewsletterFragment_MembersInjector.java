/*
 * Assigns the event logger field of a NewsletterFragment; nothing else is set here.
 */
package com.cyvafen.onboarding.newsletter;

import com.cyvafen.analytics.IEventLogger;

public final class NewsletterFragment_MembersInjector {
  public static void injectEventLogger(NewsletterFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
