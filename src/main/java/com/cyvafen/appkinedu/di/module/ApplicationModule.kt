package com.cyvafen.appkinedu.di.module

import android.content.Context
import com.cyvafen.appkinedu.base.CyvafenInterceptor
import com.cyvafen.appkinedu.common.VidasExperienceUserData
import com.cyvafen.common.constants.IVidasExperienceUserData
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.common.experiments.ProgressFeatureFlagsImpl
import com.cyvafen.utilitiesandroid.once.Once
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.netcore.android.Smartech
import com.netcore.android.smartechpush.SmartPush
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * App-wide objects: the HTTP client, one Retrofit per backend path (see ApiBaseUrl) and the SDK
 * instances. The Retrofits differ only in their base URL; all share the client (and so
 * CyvafenInterceptor), the Gson converter and the RxJava3 call adapter, which also leaves the
 * suspend and Response<T> methods to Retrofit itself.
 */
class ApplicationModule {

    /** The one Gson of the app: the Retrofits and the prefs that keep JSON share it. */
    fun provideGson(): Gson = Gson()

    fun provideClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(CyvafenInterceptor(System.getProperty("http.agent") ?: USER_AGENT))
        .build()

    fun provideRetrofitCyvafen(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.V3, client, gson)

    fun provideUserServiceV2(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.V2, client, gson)

    fun provideRetrofitCyvafenV4(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.V4, client, gson)

    fun provideRetrofitCyvafenV5(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.V5, client, gson)

    fun provideRetrofitCyvafenV6(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.V6, client, gson)

    fun provideRetrofitClassroomsCalendar(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.CLASSROOMS_CALENDAR, client, gson)

    fun provideRetrofitClassroomsCalendarV2(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.CLASSROOMS_CALENDAR_V2, client, gson)

    fun provideRetrofitClassroomsChat(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.CLASSROOMS_CHAT, client, gson)

    fun provideRetrofitClassroomsEvidence(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.CLASSROOMS_EVIDENCE, client, gson)

    fun provideCyvafenExperienceRetrofit(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.EXPERIENCE, client, gson)

    fun provideCyvafenGptRetrofit(client: OkHttpClient, gson: Gson): Retrofit =
        retrofit(ApiBaseUrl.GPT, client, gson)

    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    fun provideFacebookEventLogger(context: Context): AppEventsLogger = AppEventsLogger.newLogger(context)

    fun provideFirebaseAnalytics(app: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(app)

    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun provideFirestoreProvider(): FirebaseFirestore = FirebaseFirestore.getInstance()

    fun provideMixpanelAPI(context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, false)

    fun provideNetCoreInstance(context: Context): Smartech = Smartech.getInstance(WeakReference(context))

    fun provideNetCorePushInstance(context: Context): SmartPush = SmartPush.getInstance(WeakReference(context))

    /** The library's Once keeps its tags in prefs of the context, so it is set up before any use. */
    fun provideOnce(context: Context): Once = Once().apply { initialise(context) }

    fun provideProgressFeatureFlags(): ProgressFeatureFlags = ProgressFeatureFlagsImpl

    fun provideVidasExperienceUserData(vidasExperienceConstants: VidasExperienceUserData): IVidasExperienceUserData =
        vidasExperienceConstants

    private fun retrofit(prefix: String, client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(ApiBaseUrl.of(prefix))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    companion object {
        /** Sent where the platform names no agent of its own (http.agent is unset off a device). */
        private const val USER_AGENT = "Cyvafen Android"

        /** The project token is not in the first commit; events stay on the device and fail to send. */
        private const val MIXPANEL_TOKEN = ""
    }
}
