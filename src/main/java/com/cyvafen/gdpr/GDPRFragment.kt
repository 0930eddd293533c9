/*
 * Shows a privacy notice during account creation, with four collapsible sections, links to a
 * privacy policy and a support email, and a button that moves on to onboarding. newInstance puts
 * the email and password into the arguments, onCreate copies them into fields, and startOnBoarding
 * passes them to the navigator. onCreateView creates the binding, onStart attaches the click and
 * back handlers, and onDestroyView clears the binding, so binding may only be read while the view
 * exists. Each section's open or closed state is kept in its arrow view's tag.
 */
package com.cyvafen.gdpr

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.gdpr.databinding.FragmentObGdprBinding
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GDPRFragment : Hilt_GDPRFragment() {

    companion object {

        private val TAG = GDPRFragment::class.java.simpleName

        /**
         * The values go into the arguments Bundle, which the system restores when it recreates the
         * fragment. onCreate reads them back from there.
         */
        fun newInstance(email: String, password: String): GDPRFragment {
            val fragment = GDPRFragment()
            val bundle = bundleOf(EMAIL_KEY to email, PASSWORD_KEY to password)
            fragment.arguments = bundle
            return fragment
        }

        private const val EMAIL_KEY = "EMAIL.KEY"
        private const val PASSWORD_KEY = "PASSWORD.KEY"
    }

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * This holds a value only between onCreateView and onDestroyView. This keeps the fragment from
     * holding views after they are destroyed.
     */
    private var fragmentObGdprBinding: FragmentObGdprBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView. initActionView reads it from
     * onStart, when the view already exists.
     */
    private val binding: FragmentObGdprBinding get() = fragmentObGdprBinding!!

    /**
     * Enabled from the start, so this callback takes back presses as long as it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedCallback()
        }
    }

    private var email = ""
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarsPaddingFragment()
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().apply {
            // getString returns a nullable String, and toString() on null gives the text "null". A
            // missing key therefore yields "null" instead of throwing.
            email = this.getString(EMAIL_KEY).toString()
            password = this.getString(PASSWORD_KEY).toString()
        }
    }

    override fun onStart() {
        super.onStart()
        initActionView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentObGdprBinding = FragmentObGdprBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentObGdprBinding = null
    }

    private fun initActionView() {
        binding.apply {
            // The tag holds each section's expanded state, and the toggles cast it to Boolean, so
            // it must be set before any click. This runs on every onStart and only sets the tag
            // to collapsed when it is still unset.
            ivArrowCollect.tag = ivArrowCollect.tag ?: false
            ivArrowCollect.setOnClickListener {
                toggleCollect()
            }
            ivArrowInformation.tag = ivArrowInformation.tag ?: false
            ivArrowInformation.setOnClickListener {
                toggleInformation()
            }
            ivArrowShare.tag = ivArrowShare.tag ?: false
            ivArrowShare.setOnClickListener {
                toggleShare()

            }
            ivArrowReachUs.tag = ivArrowReachUs.tag ?: false
            ivArrowReachUs.setOnClickListener {
                toggleReachUs()
            }
            button.setOnClickListener {
                button.isEnabled = false
                button.setLoading(true)
                requireFragmentManager().popBackStack()
            }
            tvReachUsAppendix2.setOnClickListener {
                openPrivacyPolicy()
            }
            tvReachUsAppendixEmail.setOnClickListener {
                openHelpMe()
            }
            tvInfoAppendix2.setOnClickListener {
                openHelpMe()
            }
            tvShareAppendix7.setOnClickListener {
                openHelpMe()
            }
            // Setting a listener replaces any earlier one, so this listener handles taps on
            // button. Disabling the button first means a second tap before navigation cannot start
            // onboarding twice.
            button.setOnClickListener {
                button.isEnabled = false
                startOnBoarding()
            }
        }

        // initActionView runs on every onStart. Removing the callback before adding it again keeps
        // only one registration. The registration is also tied to this fragment's lifecycle.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Example: the tag starts as false, so the first tap sets it to true, rotates the arrow to -90
     * and calls showIf(true) on the section. A second tap sets it back to false, rotates to 90 and
     * calls showIf(false). The other three toggles work the same way, each on its own arrow and
     * section.
     */
    private fun toggleCollect() {
        binding.ivArrowCollect.apply {
            tag = !(tag as Boolean)
            rotation = if (tag as Boolean) -90f else 90f
        }
        binding.collectContent.showIf(binding.ivArrowCollect.tag as Boolean)
    }

    /**
     * Opens the URL from a string resource in a Custom Tab whose toolbar uses the app's shade
     * color. The help-text links call openHelpMe instead.
     */
    private fun openPrivacyPolicy() {
        val builder = CustomTabsIntent.Builder()

        builder.setToolbarColor(
            ContextCompat.getColor(
                requireContext(),
                UtilitiesR.color.cyvafenMainShade5
            )
        )

        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(
            requireContext(),
            Uri.parse(getString(R.string.gdpr_cyvafen_privacy_policy))
        )
    }

    private fun toggleInformation() {
        binding.ivArrowInformation.apply {
            tag = !(tag as Boolean)
            rotation = if (tag as Boolean) -90f else 90f
        }
        binding.informationContent.showIf(binding.ivArrowInformation.tag as Boolean)
    }

    private fun toggleShare() {
        binding.ivArrowShare.apply {
            tag = !(tag as Boolean)
            rotation = if (tag as Boolean) -90f else 90f
        }
        binding.shareContent.showIf(binding.ivArrowShare.tag as Boolean)
    }

    private fun toggleReachUs() {
        binding.ivArrowReachUs.apply {
            tag = !(tag as Boolean)
            rotation = if (tag as Boolean) -90f else 90f
        }
        binding.reachUsContent.showIf(binding.ivArrowReachUs.tag as Boolean)
    }

    /**
     * Clears the task, so this screen and the ones before it are dropped. Consent is given here,
     * so onboarding goes on without showing the notice again.
     */
    private fun startOnBoarding() {
        // email and password are the values onCreate read from the arguments.
        navigator.goToOnboarding(
            EntryPoint.CreateUser(
                email = email,
                password = password,
                requiresGdprNotice = false
            ),
            true,
            Source.OB
        )
    }

    /**
     * Finishes the whole activity, so back leaves the flow instead of returning to an earlier
     * screen. The Boolean result is ignored by the callback above.
     */
    private fun onBackPressedCallback(): Boolean {
        requireActivity().finish()
        return true
    }

    private fun openHelpMe() {
        // The analytics event is logged to three providers before the email intent is built. It is
        // logged whether or not the user then sends a message.
        eventLogger.logEvent(
            event = AnalyticEvent.MENU_HELP,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            )
        )
        // ACTION_SENDTO with a mailto: URI limits the choices to apps that handle email. The
        // address, subject and body come from the extras.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.gdpr_mail_to)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.gdpr_mail_subject))
        // The body resource is a format string. It is filled with the device model, the Android
        // release and three fixed values, in that order.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(
                R.string.gdpr_mail_body,
                Build.MODEL,
                Build.VERSION.RELEASE,
                "2.32.0",
                "",
                "KIN"
            )
        )
        // A chooser is shown every time, even when a default mail app is set.
        startActivity(Intent.createChooser(intent, "Help me"))
    }
}
