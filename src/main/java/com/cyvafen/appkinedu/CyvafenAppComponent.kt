package com.cyvafen.appkinedu

import com.cyvafen.appkinedu.di.component.ApplicationComponent
import dagger.hilt.android.EntryPointAccessors

/** The app's component under its dagger-android interface, for the screens that inject themselves. */
val CyvafenApp.Companion.applicationComponent: ApplicationComponent
    get() = EntryPointAccessors.fromApplication(CyvafenApp.context, ApplicationComponent::class.java)
