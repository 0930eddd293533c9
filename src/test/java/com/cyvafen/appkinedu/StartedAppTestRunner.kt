package com.cyvafen.appkinedu

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import javax.inject.Named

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
