/*
 * Static helpers that assign an ActivityPresenter and an event logger into a DescriptionFragment's
 * fields; each method only stores its argument.
 */
package com.cyvafen.dap.activity;

import com.cyvafen.analytics.IEventLogger;

public final class DescriptionFragment_MembersInjector {
    public static void injectPresenter(DescriptionFragment instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventLogger(DescriptionFragment instance, IEventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
