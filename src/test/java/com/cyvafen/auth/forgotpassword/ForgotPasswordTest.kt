/*
 * Tests the forgot-password flow end to end: each test builds a presenter over a real interactor
 * whose AuthService is a Retrofit client for a local BackendServer, and setUp signs EMAIL up
 * first. Trampoline schedulers and a synchronous call adapter keep every request on the test
 * thread. idle() then drains the Robolectric main looper so the presenters' results can be read.
 * The reset tests check the presenter's error and navigation values and the server's pending reset
 * pins. The restore test checks the field errors and that neither recorder proxy saw a call.
 */
package com.cyvafen.auth.forgotpassword

import android.os.Looper
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.AuthService
import com.cyvafen.auth.R
import com.cyvafen.auth.forgotpassword.reset.ResetPasswordPresenter
import com.cyvafen.auth.forgotpassword.restore.RestorePasswordPresenter
import com.cyvafen.interactors.authentication.RequestPasswordResetInteractor
import com.cyvafen.interactors.authentication.RestorePasswordInteractor
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.navigation.INavigator
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilities.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Forgot password through the presenters and interactors against the backend stand-in, and the
 * rules that refuse a bad email, a short code or a weak password, with the reason each field shows.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    /**
     * Built with port 0, so no address is hard-coded; the service is pointed at server.baseUrl()
     * only after start() in setUp.
     */
    private val server = BackendServer(0)
    private lateinit var authService: AuthService
    /**
     * Shared by both recorder proxies and filled only by them; only restore() creates proxies, so
     * an empty list means neither the navigator nor the logger was called.
     */
    private val calls = mutableListOf<String>()

    /** Interface calls recorded by name (navigator, logger): the screens' way out. */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // Returning null works for methods returning void or a reference type; a proxied
            // method returning a primitive would throw NullPointerException when the proxy unboxes
            // the null.
            null
        } as T

    /**
     * Trampoline on both sides runs subscribeOn and observeOn work in place on the calling thread,
     * so each presenter call finishes its request before it returns.
     */
    private val schedulers = object : SchedulerProvider {
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
    }

    /**
     * A new presenter with its own CompositeDisposable on each call; it reads authService, so it
     * must only be called after setUp has assigned it.
     */
    private fun reset() = ResetPasswordPresenter(
        CompositeDisposable(), RequestPasswordResetInteractor(authService), schedulers
    )

    private fun restore() = RestorePasswordPresenter(
        recorder<IEventLogger>(), RestorePasswordInteractor(authService), CompositeDisposable(),
        schedulers, recorder<INavigator>()
    )

    @Before
    fun setUp() {
        server.start()
        // Retrofit requires a base URL ending in "/", hence "v3/". createSynchronous runs each
        // HTTP call on the subscribing thread, which keeps the whole test on one thread together
        // with the trampoline schedulers.
        authService = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "v3/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
            .create(AuthService::class.java)
        // EMAIL is registered before every test, so the reset tests have a known address.
        // blockingGet throws if sign-up fails, and setUp then fails.
        authService.signUp(
            SignUpBody(
                email = EMAIL, password = "first-secret", name = "Ana", lastname = "Ruiz", locale = "en",
                gender = "female", idfa = "device-1", relationship = 1, receiptData = null,
                appInstanceId = "instance-1"
            )
        ).blockingGet()
    }

    @After
    fun tearDown() {
        // Pairs with start() in setUp; JUnit makes a new test instance, and so a new server field,
        // for each test.
        server.stop()
    }

    /**
     * Runs every task queued on Robolectric's main looper, so anything the presenters hand to the
     * main thread is visible before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a registered email gets a reset code mailed and the screen moves on to entering it`() {
        val reset = reset()
        reset.tryRequestPasswordReset(EMAIL)
        idle()
        assertNull(reset.emailError().value)
        // The navigation event must still hold unconsumed content, which shows the screen was told
        // to move on to entering the code.
        assertNotNull(reset.goToRestorePassword().value?.getContentIfNotHandled())
        // The server store must now hold a reset pin for EMAIL, which ties the screen change to
        // the backend side.
        assertNotNull(server.store().pendingResetPin(EMAIL))
    }

    @Test
    fun `an unknown email is told apart from a badly formed one`() {
        val reset = reset()
        // A malformed address gets the format error, and the store is then checked to hold no pin
        // for EMAIL.
        reset.tryRequestPasswordReset("ana@")
        idle()
        assertEquals(R.string.auth_error_invalid_email, reset.emailError().value)
        assertNull(server.store().pendingResetPin(EMAIL))

        // Well formed but never signed up, so the expected error differs from the format one
        // above; the same presenter is reused and its error value is replaced.
        reset.tryRequestPasswordReset("nobody@example.com")
        idle()
        assertEquals(R.string.auth_error_invalid_email_not_exist, reset.emailError().value)
    }

    @Test
    fun `a short code and a weak password are refused with their reasons and nothing is sent`() {
        val restore = restore()
        // "abcd" is the same four-character password that PasswordValidatorTest shows being
        // refused.
        restore.tryRestorePassword("123", "abcd")
        idle()
        assertEquals(R.string.auth_error_invalid_code_digit, restore.pinCodeError().value)
        assertEquals(R.string.auth_error_password_contain_more_4_character, restore.passwordError().value)
        // Empty means the restore presenter neither logged an event nor navigated after its inputs
        // failed.
        assertTrue(calls.isEmpty())
    }

    private companion object {
        /**
         * Signed up in setUp, so it is the address the server knows.
         */
        const val EMAIL = "ana@example.com"
    }
}
