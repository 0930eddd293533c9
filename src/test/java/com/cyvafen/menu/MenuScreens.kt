package com.cyvafen.menu

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.myEditBaby.EditBabyFragment
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.model.payments.CyvafenSubscriptionPurchase
import com.cyvafen.splash.SplashActivity
import com.cyvafen.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Waiting for and using the started app's Compose screens in the menu tests. */
internal object MenuScreens {

    fun awaitUntil(shown: () -> Any? = { null }, done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out; on screen: ${shown()}")
    }

    /**
     * For a screen that shows its progress indicator until the app restarts: the indicator asks for
     * frames without end, so the looper stays still while the view model's io thread does the work.
     * Such a test sits alone in a *RestartTest class (a JVM of its own).
     */
    fun awaitRestart(app: Application, done: () -> Boolean = { true }) {
        var restarted = false
        repeat(400) {
            restarted = restarted || relaunched(app)
            if (restarted && done()) return
            Thread.sleep(50)
        }
        throw AssertionError("restarted: $restarted")
    }

    /**
     * Every (merged) semantics node in the view tree, in the order they are laid out. Compose lays
     * out a changed node (e.g. a list's items) when its view draws, which Robolectric never does:
     * each root is laid out first, as Compose's own test rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList().orEmpty()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    }

    /** The nodes of the activity's own window and of the windows (dialogs, sheets) it opened. */
    fun windowNodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views).distinct().flatMap(::nodes)

    fun clickables(view: View) = nodes(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    fun SemanticsNode.type(text: String) = config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString { it.text }

    fun List<SemanticsNode>.clickable(text: String) =
        first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().contains(text) }

    /** Clicks what shows [text] once it is on screen: a screen's rows come a frame or more after its state. */
    fun clickShown(activity: FragmentActivity, text: String) {
        awaitUntil(screen(activity)) { windowNodes(activity).any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().contains(text) } }
        windowNodes(activity).clickable(text).click()
    }

    inline fun <reified T : Fragment> FragmentActivity.shown() =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    private val started = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** The activity of that class that the app asked for (since the last look), started. */
    fun <T : Activity> startedActivity(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        awaitUntil { intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } ?: intent; intent != null }
        return start(type, intent)
    }

    /**
     * Ends the activities a test started, as Android does when the app restarts its task. Their
     * screens are taken off first: one left waiting for the restart (its progress indicator
     * running) would ask for frames without end, and Compose's pending frame must run before the
     * next test, or Compose stays stuck for the rest of the JVM.
     */
    fun closeAll() {
        started.forEach { (it.get().window.decorView as ViewGroup).removeAllViews() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
    }

    /** Starts the app from the launcher with a link (https://babyapp.example/app/[path]): the splash loads the account and opens main with it. */
    fun openLink(app: Application, path: String): MainActivity {
        start(SplashActivity::class.java, Intent(app, SplashActivity::class.java).setData(Uri.parse("https://babyapp.example/app/$path")))
        return startedActivity(MainActivity::class.java)
    }

    /** The menu link: main opens on the family screen. */
    fun openMenu(app: Application): MainActivity {
        val main = openLink(app, "menu")
        awaitUntil(screen(main)) { main.shown<MyFamilyFragment>()?.viewModel?.uiState?.value?.memberships?.isNotEmpty() == true }
        // The state comes first; its rows reach the screen on a later frame.
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == app.getString(R.string.caregivers) } }
        return main
    }

    /** The menu, then its header's last button (back, the family's name, settings): the settings. */
    fun openSettings(app: Application): MainActivity {
        val main = openMenu(app)
        val header = {
            val nodes = clickables(main.shown<MyFamilyFragment>()!!.requireView())
            nodes.filter { it.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } }
        }
        awaitUntil(screen(main)) { header().size == 3 } // while loading, an overlay covers the screen
        header().maxBy { it.boundsInRoot.left }.click()
        awaitUntil(screen(main)) { main.shown<SettingsFragment>()?.view?.let { clickables(it).isNotEmpty() } == true }
        return main
    }

    /** Opens the baby's (Leo's) profile from the family screen. */
    fun editBaby(main: MainActivity) {
        clickShown(main, "Leo")
        awaitUntil(screen(main)) { main.shown<EditBabyFragment>() != null && windowNodes(main).any { it.text() == "Leo" } }
    }

    /** Whether the app asked for a restart from the splash since the last look. */
    fun relaunched(app: Application): Boolean = generateSequence { shadowOf(app).nextStartedActivity }
        .any { it.component?.className == SplashActivity::class.java.name }

    fun screen(activity: FragmentActivity) = { activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } to windowNodes(activity).map { it.text() } }

    inline fun <reified T> service(): T = Retrofit.Builder().baseUrl(ApiBaseUrl.of(ApiBaseUrl.V3))
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(T::class.java)

    /** The family's plan is paid on the backend (with a store receipt it verifies), as after a purchase. */
    fun payForFamily(server: BackendServer, prefs: UserPrefsV2) {
        server.store().verifyReceipt("receipt-1")
        val familyId = server.store().defaultFamily(prefs.userId)!!.get("id").asInt
        service<CyvafenPaymentsService>().subscriptionPurchase(prefs.getToken(),
            CyvafenSubscriptionPurchase("premium_yearly", "google", familyId, 1.0, "USD", 0, "order-1", "receipt-1", "menu", null, "1.0"))
            .blockingGet()
    }
}
