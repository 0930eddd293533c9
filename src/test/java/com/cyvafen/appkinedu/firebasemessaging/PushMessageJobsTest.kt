/*
 * Drives CyvafenFirebaseMessagingService directly, built through Robolectric's service controller
 * inside the started CyvafenApp. One BackendServer serves the whole class: it starts once in a
 * @BeforeClass hook, and both the API and push gateway base URLs point at it through system
 * properties. The first test posts a message and inspects the NotificationManager shadow and the
 * content intent of the resulting notification. The second test hands the service a new token,
 * then polls the server's stored user until a device record appears.
 */
package com.cyvafen.appkinedu.firebasemessaging

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.di.module.GatewayBaseUrl
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.splash.SplashActivity
import com.cyvafen.stubs.backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The app's push service in the started app, created as Android creates it: a message carrying a
 * notification payload is shown, and tapping it opens the app (its link activity) at the link; a
 * new push token is registered with the push gateway (the stand-in here).
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class PushMessageJobsTest {

    companion object {
        /**
         * Kept in the companion so that one instance outlives every test instance, and one start
         * in the class hook serves all tests.
         */
        private val server = BackendServer(0)

        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            server.start()
            // The API and gateway properties share one URL, so the token registration lands in the
            // same store the second test reads.
            System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
            System.setProperty(GatewayBaseUrl.PROPERTY, server.baseUrl())
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `a push message becomes a notification whose tap opens the app at its link`() {
        // Both the runtime permission and the app's own notification switch are turned on before
        // the message arrives, since the test expects exactly one notification to be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).setNotificationsEnabled(true)
        val service = Robolectric.buildService(CyvafenFirebaseMessagingService::class.java).create().get()

        // The payload is a JSON string under the "notification" data key, not an FCM notification
        // block; the assertions below check that its title and deeplink reach the notification and
        // its tap.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("notification", """{"title":"Time to play","body":"Today's activity is ready","deeplink":"https://babyapp.example/app/nps"}""")
                .build()
        )

        // single() fails when no notification or more than one was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time to play", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent wrapped in the PendingIntent. Resolving it through the package
        // manager shows which activity a tap would open: SplashActivity, carrying the link as its
        // data.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("https://babyapp.example/app/nps", tap.dataString)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }

    @Test
    fun `a new push token has the worker register the device on the user at the gateway`() {
        // Signing in stores a userId, which is the key used below to look up the user in the
        // server's store.
        StandInAccount.signIn(app, withBaby = false)
        val userId = UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).userId
        Robolectric.buildService(CyvafenFirebaseMessagingService::class.java).create().get().onNewToken("token-7")

        // The registration runs off the test thread, so the device object is polled until the
        // stored user carries it.
        val device = awaitValue { server.store().user(userId).getAsJsonObject("device") }
        assertEquals("token-7", device.get("pushToken").asString)
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", device.get("deviceModel").asString)
        assertEquals("sampleapp", device.get("customerAlias").asString)
    }

    /**
     * Tries up to 300 times: each try idles the main looper, reads value(), and sleeps 100 ms on a
     * miss, which adds up to about 30 s. Returns the first non-null value, otherwise throws
     * AssertionError.
     */
    private fun <T> awaitValue(value: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not there in time")
    }
}
