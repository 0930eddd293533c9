/*
 * Sets the injected fields of an NpsFeedbackFragment, with one static method per field. Each
 * method writes its argument straight into the fragment's package-visible field. The methods share
 * no state and need no call order, so each can be called on its own.
 */
package com.cyvafen.nps.npsfeedback;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.nps.NpsPresenter;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus;

public final class NpsFeedbackFragment_MembersInjector {
    /**
     * The argument is stored without any check, so passing null leaves the fragment's field null.
     */
    public static void injectEventLogger(NpsFeedbackFragment instance, IEventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectPresenter(NpsFeedbackFragment instance, NpsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewModelFactory(NpsFeedbackFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNpsEventBus(NpsFeedbackFragment instance, NpsEventBus npsEventBus) {
        instance.npsEventBus = npsEventBus;
    }

    public static void injectSchedulerProvider(NpsFeedbackFragment instance,
            SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
