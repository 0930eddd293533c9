package com.cyvafen.appkinedu

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import javax.inject.Named
import kotlin.coroutines.ContinuationInterceptor

/**
 * Starts the app as Android does: the manifest's content providers (the Facebook SDK's and
 * Firebase's init providers among them) are installed before CyvafenApp.onCreate, which
 * Robolectric's default environment skips. Tests name the app with @Config(application = CyvafenApp::class).
 *
 * The SDKs that the app starts (Facebook, Firebase, Mixpanel) call their servers from background
 * threads; here every HTTP(S) request to a host other than this machine's loopback goes to a closed
 * loopback port and fails, so nothing leaves the machine. The backend stand-in (127.0.0.1) is reached directly.
 */
class StartedAppTestRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector()
        .bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(ProviderInstallingEnvironment::class.java))
        .build()
) {
    init {
        ProxySelector.setDefault(LoopbackOnly)
    }
}

class ProviderInstallingEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    /**
     * Each test's app gets its own WorkManager, made at start with the app's configuration (its Hilt
     * worker factory), as WorkManager's start-up initializer makes it on a device. WorkManager keeps
     * the instance in two statics, which are cleared before and after each test.
     */
    override fun setUpApplicationState(tmpDirName: String?, configuration: Configuration?, appManifest: AndroidManifest?) {
        forgetWorkManager()
        super.setUpApplicationState(tmpDirName, configuration, appManifest)
        RuntimeEnvironment.getApplication().let { if (it is androidx.work.Configuration.Provider) WorkManager.getInstance(it) }
        postComposeDispatchAgain()
    }

    /**
     * Compose's main-thread dispatcher, a static, posts its callback to the main looper and
     * the choreographer once, then only queues work until that callback runs. Robolectric drops the
     * looper's messages and the choreographer's callbacks after each test, so when a late answer of
     * the stand-in set a state just before, the dispatcher waited for a callback that never came,
     * and no later test's screen composed again (nor ran its LaunchedEffect loads). Each test posts it again.
     */
    private fun postComposeDispatchAgain() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    override fun tearDownApplication() {
        super.tearDownApplication()
        forgetWorkManager()
    }

    private fun forgetWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}

private object LoopbackOnly : ProxySelector() {
    private val closedPort = InetSocketAddress(
        InetAddress.getLoopbackAddress(),
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
    )

    override fun select(uri: URI): List<Proxy> {
        val host = uri.host.orEmpty().removePrefix("[").removeSuffix("]")
        val local = host == "localhost" || host.startsWith("127.") || host == "::1"
        return listOf(if (local) Proxy.NO_PROXY else Proxy(Proxy.Type.HTTP, closedPort))
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
}
