package com.cyvafen.activitydetail

import android.app.Application
import com.cyvafen.appkinedu.DaggerCyvafenApp_HiltComponents_SingletonC
import com.facebook.FacebookSdk
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Until CyvafenApp starts under Robolectric: the program's generated graph, also handing out its
 * dagger-android injector, which the activity detail's DaggerAppCompatActivity asks the
 * application for.
 */
class DetailGraphTestApp : Application(), GeneratedComponentManagerHolder, HasAndroidInjector {

    private val componentManager = ApplicationComponentManager {
        DaggerCyvafenApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun androidInjector(): AndroidInjector<Any> =
        (generatedComponent() as DaggerCyvafenApp_HiltComponents_SingletonC).androidInjector()
}
