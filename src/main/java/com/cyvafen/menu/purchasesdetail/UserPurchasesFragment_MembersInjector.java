/*
 * Holds Dagger's field-injection helpers for UserPurchasesFragment. Each static method writes one
 * dependency, either the ViewModelProvider.Factory or the event logger, straight into the matching
 * field of the given fragment. Because of this, those fields cannot be private and must be visible
 * from this package.
 */
package com.cyvafen.menu.purchasesdetail;

import androidx.lifecycle.ViewModelProvider;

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
public final class UserPurchasesFragment_MembersInjector {
    public static void injectViewModelFactory(UserPurchasesFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectEventLogger(UserPurchasesFragment instance, IEventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
