/*
 * Newsletter opt-in screen. It watches the email field and tints the accept button green when the
 * text passes EmailValidator and pale otherwise. On accept, it records the email as an analytics
 * super property when it is valid, then logs OB_NOTIFICATION. The text stream caches the latest
 * input in email, so the click path reads that field rather than the view. Subscriptions go into a
 * CompositeDisposable that is cleared with the binding in onDestroyView.
 */
package com.cyvafen.onboarding.newsletter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.onboarding.databinding.OnboardingFragmentNewsletterBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class NewsletterFragment : Fragment() {
    private var _binding: OnboardingFragmentNewsletterBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var eventLogger: IEventLogger
    /**
     * This holds the last text emitted by the email field, including invalid input, and is written
     * only by the map step in onViewCreated.
     */
    private var email = ""

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so eventLogger is set before any later lifecycle
        // callback can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = OnboardingFragmentNewsletterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rxbinding's textChanges emits the current text on subscription, so the button is tinted
        // as soon as the view is created, not only after the first edit.
        binding.emailInput.textChanges()
            .map {
                // The map step both stores the raw text and turns it into a Boolean validity flag
                // for the subscriber.
                email = it.toString()
                emailValidator.validate(it.toString())
            }
            .subscribe {
                val color = if (it) {
                    R.color.cyvafenGreen
                } else {
                    R.color.cyvafenNeutralPaleSky
                }

                binding.acceptButton.setColor(ContextCompat.getColor(requireContext(), color))

            }
            .addTo(disposable)

        binding.cancelButton.setOnClickListener {
        }

        // The click does not check validity. subscribeToNewsletter stores the email only if valid.
        binding.acceptButton.setOnClickListener {
            subscribeToNewsletter()
        }
    }

    private fun subscribeToNewsletter() {
        // The super property and the event both go to Firebase and Mixpanel.
        val providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        // A valid email super property is set before OB_NOTIFICATION is logged, for both Firebase
        // and Mixpanel.
        if (emailValidator.validate(email)) {
            eventLogger.addSuperProperties(
                providers,
                mapOf(UserSuperPropertiesParam.USER_EMAIL to email)
            )
        }
        eventLogger.logEvent(
            AnalyticEvent.OB_NOTIFICATION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, rather than dispose, leaves the CompositeDisposable usable, so a recreated view
        // can add new subscriptions to it.
        disposable.clear()
        _binding = null
    }

    companion object {
        private val TAG: String = NewsletterFragment::class.java.simpleName
        fun newInstance(): Fragment {
            return NewsletterFragment()
        }
    }

    /**
     * Both are created with the fragment instance, before any lifecycle callback runs, even though
     * they are declared last.
     */
    private val emailValidator = EmailValidator()
    private val disposable: CompositeDisposable = CompositeDisposable()
}
