/*
 * Injector type for FeedbackDialog: Dagger obtains it from the nested Factory by passing the
 * dialog, then injects the dialog's members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.feedback.FeedbackDialog;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogSearchFeedbackDialogFragment$catalog_release$FeedbackDialogSubcomponent extends AndroidInjector<FeedbackDialog> {
  interface Factory extends AndroidInjector.Factory<FeedbackDialog> {}
}
