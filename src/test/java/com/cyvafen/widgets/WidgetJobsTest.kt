package com.cyvafen.widgets

import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.widget.BabyTrackerWidgetViewBuilder
import com.cyvafen.appkinedu.widget.BabyTrackerWidgetWorker
import com.cyvafen.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The widgets' workers in the started app, run by WorkManager with the app's own configuration
 * (its Hilt worker factory), against the backend stand-in: the worker fetches its widget's data,
 * and the widget is drawn from what it kept.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class WidgetJobsTest {

    companion object {
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)

    @Before
    fun setUp() {
        server.start()
        StandInAccount.signIn(app, withBaby = true)
    }

    /** WorkManager keeps its instance in a static; the next test starts without it. */
    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val state = workManager.getWorkInfoById(request.id).get()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(100)
        }
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    @Test
    fun `the baby tracker widget shows the baby the backend gives`() {
        assertEquals(WorkInfo.State.SUCCEEDED, run(BabyTrackerWidgetWorker::class.java))

        val widget = BabyTrackerWidgetViewBuilder.buildRemoteViews(app).apply(app, FrameLayout(app))
        assertEquals("Leo", widget.findViewById<TextView>(R.id.widget_baby_name).text.toString())
    }
}
