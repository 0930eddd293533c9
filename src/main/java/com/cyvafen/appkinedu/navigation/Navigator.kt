/*
 * Implements INavigator. Most methods build an Intent for a target screen, add task flags and
 * start it from the injected context, while openApp and intentToPromos only return the Intent.
 * Deep links take a separate path: handleDeepLink, navigateTo and urlNavigation push DeepLinkData
 * into a relay that subscribers read through deepLinkRequests(). Valid web URLs open in a Custom
 * Tab instead.
 */
package com.cyvafen.appkinedu.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.pendinginvite.PendingInviteActivity
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.IDeepLinkNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.onboarding.OnboardingActivity
import com.cyvafen.skilldetail.SkillDetailActivity
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import com.cyvafen.utilitiesandroid.R
import io.reactivex.rxjava3.core.Observable
import javax.inject.Singleton
import timber.log.Timber

/**
 * Activities are started from the injected context, which need not be an Activity. Starting from a
 * non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so every launch here adds it. One instance
 * serves the app: a screen's navigateTo reaches MainActivity's presenter through its relay.
 */
@Singleton
class Navigator(
    private val context: Context,
    private val babyPrefs: IBabyPrefs,
    private val deeplinkNavigator: IDeepLinkNavigationProvider
) : INavigator {
    /**
     * PublishRelay holds no value and delivers only to current subscribers, so a request accepted
     * while nothing is subscribed is dropped. Unlike a Subject, it never terminates.
     */
    private val deepLinkRequests: PublishRelay<DeepLinkData> = PublishRelay.create()

    override fun reLaunchApp() {
        val restartAppIntent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the existing task, so the splash screen
        // restarts the app with no back stack.
        restartAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(restartAppIntent)
    }

    override fun reLaunchAndNavigate(destination: Destination) {
        val restartAppIntent = Intent(context, SplashActivity::class.java)
        restartAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The destination's link travels as the intent data, so the splash screen receives it
        // after the restart.
        restartAppIntent.data = Uri.parse(destination.link)
        context.startActivity(restartAppIntent)
    }

    /**
     * Returns the Intent without starting it, with the same clearing flags as reLaunchApp.
     */
    override fun openApp(): Intent {
        val launcherIntent =
            Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        return launcherIntent
    }

    override fun goToMain(url: String?) {
        // A null url falls back to the plain MainActivity intent with no data.
        val intent = url?.let {
            MainActivity.getStartActivityIntent(context, it.toUri())
        } ?: MainActivity.getStartActivityIntent(context)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Unlike the other goToMain, this uses the caller's context, requires a url and clears the
     * task.
     */
    override fun goToMain(context: Context, url: String) {
        val startIntent = MainActivity.getStartActivityIntent(context, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(startIntent)
    }

    override fun intentToPromos(
        context: Context,
        url: String,
        title: String,
        source: String
    ): Intent {
        // Building the intent is left to deeplinkNavigator. Only NEW_TASK is added, and the intent
        // is returned unstarted.
        return deeplinkNavigator.provideDeepLinkIntent(context, url.toUri(), title, source)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    override fun goToChromeTab(targetUrl: String) {
        // URLUtil.isValidUrl accepts only recognized schemes such as http, https, file or content,
        // so custom-scheme links are logged and ignored here.
        if (URLUtil.isValidUrl(targetUrl)) {
            // The same toolbar colour is applied to both the light and the dark scheme.
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.cyvafenMainShade5))
                .build()
            val customTabsIntent = CustomTabsIntent.Builder()
                .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, colorSchemeParams)
                .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams)
                .build()
            customTabsIntent.intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            customTabsIntent.launchUrl(context, targetUrl.toUri())
        } else {
            Timber.e("ChromeTab: Invalid url")
        }
    }

    override fun goToOnboarding(
        entryPoint: EntryPoint,
        clearTask: Boolean,
        source: Source,
        skipWelcome: Boolean
    ) {
        val onboardingIntent = OnboardingActivity.getStartActivityIntent(
            context,
            entryPoint,
            source
        )
        // With clearTask, the existing task is cleared so onboarding starts a fresh back stack.
        // Otherwise onboarding is pushed on top of it.
        if (clearTask) {
            onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(onboardingIntent)
    }

    override fun goToSkillDetail(skillId: Int, areaId: Int, age: Int, source: Source) {
        // Baby id and name are read from babyPrefs at call time, and areaId is mapped through
        // CyvafenArea.fromId.
        val skillDetailIntent = SkillDetailActivity.getStartActivityIntent(
            context,
            skillId,
            CyvafenArea.fromId(areaId),
            babyPrefs.babyId,
            babyPrefs.babyName,
            age,
            source,
        )
        skillDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(skillDetailIntent)
    }

    /**
     * Reuses OnboardingActivity with the PrenatalWasBorn entry point.
     */
    override fun goToPrenatalWasBorn(source: Source) {
        val onboardingIntent = OnboardingActivity.getStartActivityIntent(
            context,
            EntryPoint.PrenatalWasBorn,
            source,
        )
        onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(onboardingIntent)
    }

    override fun goToAddBaby(
        entryPoint: EntryPoint,
        skipIntro: Boolean,
        addBabyFlow: AddBabyFlow,
        source: Source,
        entryPointId: Int,
    ) {
        // Opens the same OnboardingActivity as goToOnboarding, passes the add-baby options
        // through, and never clears the task.
        val onboardingIntent =
            OnboardingActivity.getStartActivityIntent(
                context,
                entryPoint,
                source,
                skipIntro,
                addBabyFlow,
                entryPointId
            )
        onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(onboardingIntent)
    }

    override fun goToPendingInvites(invites: List<Membership>, entryPoint: InviteEntryPoint) {
        val newIntent =
            PendingInviteActivity.getStartActivityIntent(context, invites, entryPoint).apply {
                // Clears the task, so the pending-invites screen starts a fresh back stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        context.startActivity(newIntent)
    }

    override fun handleDeepLink(deepLinkData: DeepLinkData?) {
        // A null deepLinkData is ignored and nothing reaches the relay.
        deepLinkData?.let { deepLinkRequests.accept(it) }
    }

    override fun navigateTo(destination: Destination) {
        // Wraps the destination's link so it travels through the same relay as external deep
        // links.
        deepLinkRequests.accept(DeepLinkData(destination.link))
    }

    override fun urlNavigation(url: String) {
        try {
            val uri = url.toUri()
            if (URLUtil.isValidUrl(url)) {
                goToChromeTab(url)
            } else if (uri.host == LINK_HOST && uri.scheme == LINK_SCHEME) {
                navigateTo(Destination.ContentDeepLink(url))
            } else {
                Timber.tag(URL_NAVIGATION_ERROR_TAG).e("Invalid url")
            }
        } catch (e: Exception) {
            Timber.tag(URL_NAVIGATION_URI_ERROR_TAG).e(e)
        }
    }

    /**
     * Returned as an Observable, so callers see a type without accept and can only subscribe.
     */
    override fun deepLinkRequests(): Observable<DeepLinkData> {
        return deepLinkRequests
    }

    companion object {
        private const val LINK_HOST = "knd"
        private const val LINK_SCHEME = "cyvafen"
        private const val URL_NAVIGATION_ERROR_TAG = "URLNavigationError"
        private const val URL_NAVIGATION_URI_ERROR_TAG = "URLNavigationURIError"
    }
}
