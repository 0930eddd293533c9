/*
 * Shows the sign-up options screen and turns each button tap into an event on the injected
 * SignUpButtonsEventBus; the fragment does not act on the taps itself. The binding and the
 * subscriptions are created in onViewCreated and released together in onDestroyView, so the
 * injected CompositeDisposable holds only the current view's subscriptions. A screen view is
 * logged to analytics each time the view is created.
 */
package com.cyvafen.auth.home.signup.buttons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.transition.MaterialSharedAxis
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.databinding.FragmentSignUpButtonsBinding
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus.SignUpButtonsEvent.ContactUsClick
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus.SignUpButtonsEvent.GmailClick
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus.SignUpButtonsEvent.LogInClick
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus.SignUpButtonsEvent.PrivacyPolicyClick
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus.SignUpButtonsEvent.TermsConditionsClick
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SignUpButtonsFragment : Hilt_SignUpButtonsFragment() {
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSignUpButtonsBinding? = null

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var logInClickEventBus: SignUpButtonsEventBus

    @Inject
    lateinit var disposables: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))

        // Slides forward along the X axis when another screen replaces this one, and backward when
        // the user returns to it from the back stack.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding if one is still held; since onDestroyView sets it to null, each new
        // view normally inflates a fresh one.
        _binding = _binding ?: FragmentSignUpButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Runs on every view creation, including returns from the back stack, so a single visit
        // can log this view more than once.
        eventLogger.logView(
            event = AnalyticEvent.S_SIGNUP,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )

        // Each button gets one subscription that maps a tap to exactly one event. EmailClick is
        // written fully qualified because it is not imported.
        with(binding) {
            btnSignUpEmail.click()
                .subscribe {
                    logInClickEventBus.accept(SignUpButtonsEventBus.SignUpButtonsEvent.EmailClick)
                }
                .addTo(disposables)

            btnSignUpGmail.click()
                .subscribe {
                    logInClickEventBus.accept(GmailClick)
                }
                .addTo(disposables)

            btnLogin.click()
                .subscribe {
                    logInClickEventBus.accept(LogInClick)
                }
                .addTo(disposables)

            btnTermsConditions.click()
                .subscribe {
                    logInClickEventBus.accept(TermsConditionsClick)
                }
                .addTo(disposables)

            btnPrivacyPolicy.click()
                .subscribe {
                    logInClickEventBus.accept(PrivacyPolicyClick)
                }
                .addTo(disposables)

            // Uses RxBinding's clicks() directly instead of the project's click() extension, so
            // whatever that extension adds does not apply to this button.
            btnContactUs.clicks()
                .subscribe {
                    logInClickEventBus.accept(ContactUsClick)
                }
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() is used rather than dispose(), which leaves the injected CompositeDisposable
        // usable for the subscriptions added when the view is created again.
        _binding = null
        disposables.clear()
    }

    companion object {

        private val TAG = SignUpButtonsFragment::class.java.simpleName

        fun newInstance() =
            SignUpButtonsFragment()
    }
}
