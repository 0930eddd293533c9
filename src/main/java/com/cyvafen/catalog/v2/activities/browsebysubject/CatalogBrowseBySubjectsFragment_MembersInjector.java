/*
 * Two static setters write the disposables container and the event logger straight into a
 * CatalogBrowseBySubjectsFragment's fields, in either order and without null checks.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CatalogBrowseBySubjectsFragment_MembersInjector {
    public static void injectDisposables(CatalogBrowseBySubjectsFragment fragment, CompositeDisposable disposables) {
        fragment.disposables = disposables;
    }

    public static void injectEventLogger(CatalogBrowseBySubjectsFragment fragment, IEventLogger eventLogger) {
        fragment.eventLogger = eventLogger;
    }
}
