package com.cyvafen

import android.content.Context
import com.cyvafen.api.AuthService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Signs a new user up on the backend stand-in and keeps the session in the app's prefs, as log-in does. */
fun signUpOnStandIn(context: Context, server: BackendServer): UserPrefsV2 {
    val response = Retrofit.Builder()
        .baseUrl(server.baseUrl() + ApiBaseUrl.V3)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(AuthService::class.java)
        .signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-1", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
    return UserPrefsV2(context, UserPrefs(context, Gson()), Gson()).apply {
        setAccessToken(response.data.token)
        setUserId(response.data.user.id)
        setLanguage("en")
    }
}
