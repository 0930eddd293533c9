/*
 * Static setters each copy one dependency into the matching field of a BrowseBySkillFragment, so
 * those fields must stay non-private and keep these exact names. The setters are independent and
 * can run in any order. Each stores the given reference without checks, so a null argument just
 * leaves the field null.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class BrowseBySkillFragment_MembersInjector {
    public static void injectDisposable(BrowseBySkillFragment fragment, CompositeDisposable disposable) {
        fragment.disposable = disposable;
    }

    public static void injectEventLogger(BrowseBySkillFragment fragment, IEventLogger eventLogger) {
        fragment.eventLogger = eventLogger;
    }

    public static void injectNavigator(BrowseBySkillFragment fragment, INavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectNavigationCatalogProvider(BrowseBySkillFragment fragment,
            ICatalogNavigationProvider navigationCatalogProvider) {
        fragment.navigationCatalogProvider = navigationCatalogProvider;
    }

    /**
     * Writes the field named disposables, which is separate from the disposable field that
     * injectDisposable sets.
     */
    public static void injectDisposables(BrowseBySkillFragment fragment, CompositeDisposable disposables) {
        fragment.disposables = disposables;
    }
}
