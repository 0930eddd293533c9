package com.cyvafen.appkinedu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.di.module.GatewayBaseUrl
import com.cyvafen.classrooms.api.S3Endpoint
import com.cyvafen.stubs.backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): starts the app as Android does (CyvafenApp, then the manifest's
 * launcher activity) with the backend stand-in running, follows each activity the app starts and
 * saves a PNG of each screen it reaches in target/screens/: once as a first start (the language
 * choice takes the first language), once signed in to a stand-in account with a baby (each section
 * of the main screen). Its name keeps it out of `mvn test`; run it with `mvn -B -ntp test -Dtest=AppScreens`.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class, qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppScreens {

    companion object {
        private val server = BackendServer(0)
        private val out = File("target/screens")

        /** The app builds its Retrofits in onCreate, before the test class is made: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server.start()
            out.deleteRecursively()
            out.mkdirs()
            System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl())
            System.setProperty(GatewayBaseUrl.PROPERTY, server.baseUrl())
            System.setProperty(S3Endpoint.PROPERTY, server.baseUrl())
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private var shots = 0

    @Test
    fun firstStart() = tour("first-start")

    @Test
    fun signedIn() {
        StandInAccount.signIn(app, withBaby = true)
        tour("signed-in")
    }

    private fun tour(name: String) {
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (next != null && shots < 20) {
            val activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
            ).setup().get()
            settle()
            save(activity, "$name-%02d-${activity.javaClass.simpleName}")
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.let { sections ->
                sections.menu.forEach {
                    sections.selectedItemId = it.itemId
                    settle()
                    save(activity, "$name-%02d-${activity.javaClass.simpleName}-${it.title}")
                }
            }
            activity.findViewById<RecyclerView>(com.cyvafen.utilitiesandroid.R.id.rvLanguages)?.let {
                it.getChildAt(0).performClick()
                settle()
            }
            next = shadowOf(app).nextStartedActivity
        }
    }

    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(100)
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, name.format(++shots) + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
