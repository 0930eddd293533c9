package com.cyvafen.premiumprocess

import android.app.Application
import com.cyvafen.appkinedu.DaggerCyvafenApp_HiltComponents_SingletonC
import com.dornetia.sdk.Dornetia
import com.facebook.FacebookSdk
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Until CyvafenApp is in the build: an application that holds the program's own object graph
 * (the generated singleton component), as CyvafenApp's Hilt base does, so that the screens are
 * injected by it.
 */
class GraphTestApp : Application(), GeneratedComponentManagerHolder, HasAndroidInjector {

    private val componentManager = ApplicationComponentManager {
        DaggerCyvafenApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // As CyvafenApp does at start: the app's analytics take the Facebook logger.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The paywall SDK (its stand-in: no campaigns), configured at start as CyvafenApp does.
        Dornetia.configure(this, apiKey = "pk_test")
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // The dagger-android screens (AndroidInjection.inject) reach the graph through this, as through CyvafenApp's base.
    override fun androidInjector() =
        (generatedComponent() as DaggerCyvafenApp_HiltComponents_SingletonC).androidInjector()
}
