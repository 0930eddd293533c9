/*
 * Declares the Dagger Android injector for ErrorViewsActivity. Its nested Factory builds one
 * injector for each activity instance, and that injector fills in the activity's fields.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeErrorViewsActivity$utilities_android_release$ErrorViewsActivitySubcomponent extends AndroidInjector<ErrorViewsActivity> {
  interface Factory extends AndroidInjector.Factory<ErrorViewsActivity> {}
}
