/*
 * Runs the sign-in home screen: an image carousel that advances on its own, above a child
 * container that shows the sign-up buttons, email sign-up or login fragment. Events from three
 * injected event buses are merged into one subscription and routed to child-fragment navigation,
 * Google or Facebook sign-in through the presenter, a contact-email chooser, or a Compose legal
 * bottom sheet driven by a state flow. The presenter's LiveData outputs drive personal-email
 * setup, an error snackbar and an access-token reset. Rx subscriptions are added to the injected
 * CompositeDisposable in onViewCreated and cleared in onDestroyView together with the binding, so
 * each new view subscribes afresh.
 */
package com.cyvafen.auth.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.databinding.FragmentAuthHomeBinding
import com.cyvafen.auth.forgotpassword.reset.ResetPasswordFragment
import com.cyvafen.auth.home.adapter.CarouselPagerAdapter
import com.cyvafen.auth.home.login.LoginEventBus
import com.cyvafen.auth.home.login.LoginFragment
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsEventBus
import com.cyvafen.auth.home.signup.buttons.SignUpButtonsFragment
import com.cyvafen.auth.home.signup.email.SignUpEmailEventBus
import com.cyvafen.auth.home.signup.email.SignUpEmailFragment
import com.cyvafen.auth.setpersonalemail.SetPersonalEmailFragment
import com.cyvafen.auth.thirdpartyauth.ThirdPartyAuthPresenter
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.SignUpProviderType
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.compose.LegalTextBottomSheet
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.viewpager2.widget.ViewPager2
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@AndroidEntryPoint
class HomeAuthFragment : Hilt_HomeAuthFragment() {

    /**
     * Obtained through viewModels, so it is scoped to this fragment and outlives view recreation;
     * activity results are forwarded to it in onActivityResult.
     */
    private val thirdPartyAuthPresenter by viewModels<ThirdPartyAuthPresenter>()

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * IllegalStateException through checkNotNull if read outside that window.
     */
    private var _binding: FragmentAuthHomeBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Built on first access in onCreateView and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter; requireActivity means it must not be touched before attach.
     */
    private val pagesAdapter by lazy { CarouselPagerAdapter(requireActivity(), pagesListInfo) }

    /**
     * Legal-sheet state held in the Compose layer. Non-null shows the bottom
     * sheet; the enum value picks which content (+ title) to render.
     */
    private val legalSheet = MutableStateFlow<LegalKind?>(null)

    /**
     * The three buses below are read only through consume(), merged into a single subscriber in
     * onViewCreated.
     */
    @Inject
    lateinit var signUpClickEventBus: SignUpButtonsEventBus

    @Inject
    lateinit var signUpEmailEventBus: SignUpEmailEventBus

    @Inject
    lateinit var loginEventBus: LoginEventBus

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Cleared rather than disposed in onDestroyView; with RxJava, clear keeps the container
     * usable, so the next onViewCreated can add new subscriptions to it.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Supplies the language that picks the legal asset files and holds the access token reset when
     * the presenter reports a new user.
     */
    @Inject
    lateinit var userPrefs: IUserPrefsV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onDestroyView nulls _binding, so every new view inflates fresh, wires the shared adapter
        // and registers the page callback on the new ViewPager; the indicator count comes from
        // pagesListInfo (four pages).
        if (_binding == null) {
            _binding = FragmentAuthHomeBinding.inflate(inflater, container, false).apply {
                vpSlides.adapter = pagesAdapter
                pageIndicatorView.setCount(pagesListInfo.size)
                pageIndicatorView.setRadius(4)
                vpSlides.registerOnPageChangeCallback(swipeViewPagerCallback)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        // The composable reads legalSheet through collectAsState: while it is null it returns
        // early and draws nothing, setting Terms or Privacy recomposes into the sheet, and
        // onDismiss sets it back to null to hide it.
        binding.legalBottomSheet.setContent {
            val kind = legalSheet.collectAsState().value ?: return@setContent
            LegalTextBottomSheet(
                title = stringResource(
                    when (kind) {
                        LegalKind.Privacy -> UtilitiesR.string.privacy_policy_title
                        LegalKind.Terms -> UtilitiesR.string.terms_conditions_title
                    },
                ),
                assetFileName = when (kind) {
                    // Recomputed on each composition, so the asset follows the language stored in
                    // userPrefs at that moment.
                    LegalKind.Privacy -> privacyPolicyAsset()
                    LegalKind.Terms -> termsConditionsAsset()
                },
                onDismiss = { legalSheet.value = null },
            )
        }

        eventLogger.logView(
            AnalyticEvent.SP_HOME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )

        // RxJava's interval ticks every 6 seconds on its default computation scheduler; observeOn
        // moves each tick to the UI scheduler so updatePager can touch views. Ticks keep coming
        // until onDestroyView clears the disposable, and a manual swipe does not restart the
        // timer.
        Observable.interval(6000, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe {
                updatePager()
            }
            .addTo(disposable)

        // Events from all three buses reach one subscriber with no observeOn, so each handler runs
        // on whatever thread the bus emits on; the when picks the first branch whose type check
        // matches.
        Observable.merge(
            signUpClickEventBus.consume(),
            signUpEmailEventBus.consume(),
            loginEventBus.consume(),
        )
            .subscribe {
                when (it) {
                    is SignUpButtonsEventBus.SignUpButtonsEvent.EmailClick -> {
                        openSignUpFragment()
                    }
                    is SignUpButtonsEventBus.SignUpButtonsEvent.GmailClick -> {
                        // Sign-up and login Gmail clicks share googleAuthentication and differ
                        // only in the analytics event passed: SIGNUP here and in the email bus
                        // branch, LOGIN for the login bus.
                        googleAuthentication(AnalyticEvent.SIGNUP)
                    }
                    is SignUpButtonsEventBus.SignUpButtonsEvent.LogInClick -> {
                        openLoginFragment()
                    }
                    is SignUpButtonsEventBus.SignUpButtonsEvent.TermsConditionsClick -> {
                        // Only updates the state flow; the composition set up above shows the
                        // sheet.
                        legalSheet.value = LegalKind.Terms
                    }
                    is SignUpButtonsEventBus.SignUpButtonsEvent.PrivacyPolicyClick -> {
                        legalSheet.value = LegalKind.Privacy
                    }
                    is SignUpButtonsEventBus.SignUpButtonsEvent.ContactUsClick -> {
                        openContactUs()
                    }
                    is SignUpEmailEventBus.SignUpEventType.GmailClick -> {
                        googleAuthentication(AnalyticEvent.SIGNUP)
                    }
                    is SignUpEmailEventBus.SignUpEventType.LogInClick -> {
                        openLoginFragment()
                    }
                    is SignUpEmailEventBus.SignUpEventType.TermsConditionsClick -> {
                        legalSheet.value = LegalKind.Terms
                    }
                    is SignUpEmailEventBus.SignUpEventType.PrivacyPolicyClick -> {
                        legalSheet.value = LegalKind.Privacy
                    }
                    is SignUpEmailEventBus.SignUpEventType.BackClick -> {
                        // Pops the child back stack, which removes the fragment that
                        // openSignUpFragment or openLoginFragment added and shows the one still
                        // sitting underneath, because those transactions use add, not replace.
                        childFragmentManager.popBackStack()
                    }
                    is LoginEventBus.LoginEventType.BackClick -> {
                        childFragmentManager.popBackStack()
                    }
                    is LoginEventBus.LoginEventType.GmailClick -> {
                        googleAuthentication(AnalyticEvent.LOGIN)
                    }
                    is LoginEventBus.LoginEventType.FacebookClick -> {
                        facebookAuthentication()
                    }
                    is LoginEventBus.LoginEventType.ForgotPasswordClick -> {
                        // The analytics event is logged before the reset dialog is shown.
                        eventForgotPassword()
                        openForgotPassword()
                    }
                    is LoginEventBus.LoginEventType.ContactUsClick -> {
                        openContactUs()
                    }
                    LoginEventBus.LoginEventType.FacebookClick -> facebookAuthentication()
                }
            }
            .addTo(disposable)

        // Observed with viewLifecycleOwner, so observation ends with the view; each emission adds
        // another setup fragment.
        thirdPartyAuthPresenter.goToPersonalEmailSetUp().observe(viewLifecycleOwner) {
            navToPersonalEmailSetUp()
        }

        // The snackbar appears only when getContentIfNotHandled returns non-null content.
        thirdPartyAuthPresenter.showErrorSnackBar().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                Snackbar.make(binding.root, getString(AUTH_GENERIC_ERROR), Snackbar.LENGTH_LONG).show()
            }
        }

        thirdPartyAuthPresenter.showNewUser().observe(viewLifecycleOwner) {
            userPrefs.accessToken = ""
        }

        // Adds the buttons fragment only when the container is empty, so a child fragment the
        // FragmentManager has restored (for example login) is not covered by a new buttons
        // fragment. commitAllowingStateLoss does not throw if state has already been saved.
        if (childFragmentManager.findFragmentById(binding.container.id) == null) {
            childFragmentManager
                .beginTransaction()
                .add(binding.container.id, SignUpButtonsFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Takes the color from the first element of the page's pair; for position 0 this is
     * cerise_red.
     */
    private fun getSelectedColorIndicatorByPosition(position: Int) =
        ContextCompat.getColor(requireContext(), pagesListInfo[position].first)

    /**
     * Same page color with alpha set to 127 out of 255, so unselected dots are about half opaque.
     */
    private fun getUnselectedColorIndicatorByPosition(position: Int) =
        getSelectedColorIndicatorByPosition(position)
            .let { ColorUtils.setAlphaComponent(it, 127) }


    /**
     * Wraps around after the last page: with four pages, item 3 goes to 0 and item 1 goes to 2,
     * and the true flag animates the move.
     */
    private fun updatePager() = binding.apply {
        val currentItem = vpSlides.currentItem
        val newItemPosition = if (currentItem == pagesListInfo.size - 1) 0 else currentItem + 1
        vpSlides.setCurrentItem(newItemPosition, true)
    }

    /**
     * Shown through parentFragmentManager, so the dialog sits outside this fragment's child back
     * stack.
     */
    private fun openForgotPassword() =
        ResetPasswordFragment.newInstance().show(parentFragmentManager, ResetPasswordFragment.TAG)

    private fun facebookAuthentication() {
        thirdPartyAuthPresenter.startFacebookAuthentication(requireActivity())
    }

    private fun eventForgotPassword() {
        eventLogger.logEvent(AnalyticEvent.EVENT_FORGOT_PASSWORD, providers())
    }

    private fun googleAuthentication(event: AnalyticEvent) {
        eventLogger.logEvent(
            event,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SIGN_IN_PROVIDER to SignUpProviderType.Google.name)
        )
        // The fragment itself is handed to the presenter; results that arrive in onActivityResult
        // are passed back to it.
        thirdPartyAuthPresenter.requestGoogleAuthentication(this)
    }

    /**
     * Adds LoginFragment on top of the current child and records a back-stack entry, so a
     * BackClick pops it; each click adds another instance and another entry.
     */
    private fun openLoginFragment() {
        childFragmentManager
            .beginTransaction()
            .run {
                add(binding.container.id, LoginFragment.newInstance())
                addToBackStack(null)
                commitAllowingStateLoss()
            }
    }

    private fun openSignUpFragment() {
        childFragmentManager
            .beginTransaction()
            .run {
                add(binding.container.id, SignUpEmailFragment.newInstance())
                addToBackStack(null)
                commitAllowingStateLoss()
            }
    }

    /**
     * Uses the activity's fragment manager and android.R.id.content, so the setup screen covers
     * the whole activity content. Unlike the child transactions it uses commit(), which throws
     * IllegalStateException once state has been saved.
     */
    private fun navToPersonalEmailSetUp() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, SetPersonalEmailFragment.newInstance())
            addToBackStack(null)
            commit()
        }
    }

    private fun openContactUs() {
        eventLogger.logEvent(AnalyticEvent.OB_HELP, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))

        // The body string is formatted with the device model, the OS release and a fixed version
        // literal.
        val body = getString(CONTACT_US_BODY, Build.MODEL, Build.VERSION.RELEASE, "2.32.0")

        // ACTION_SENDTO with a bare mailto: URI limits matches to email apps; recipient, subject
        // and body travel as extras.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(CONTACT_US_MAIL)))
            putExtra(Intent.EXTRA_SUBJECT, getString(CONTACT_US_SUBJECT))
            putExtra(Intent.EXTRA_TEXT, body)
        }

        startActivity(
            Intent.createChooser(
                emailIntent,
                getString(CONTACT_US_CHOOSER_MESSAGE)
            )
        )
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onCreateView
     * registers it. Both dot colors come from the selected page, so every dot is tinted to match
     * the current slide.
     */
    private val swipeViewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.apply {
                pageIndicatorView.selection = position
                pageIndicatorView.setUnselectedColor(getUnselectedColorIndicatorByPosition(position))
                pageIndicatorView.setSelectedColor(getSelectedColorIndicatorByPosition(position))
            }
        }
    }

    /**
     * Only requestCode and data are forwarded; resultCode is not passed to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        thirdPartyAuthPresenter.onActivityResult(requestCode, data)
    }

    /**
     * Detaches the long-lived adapter from the old ViewPager, drops the binding, then clears the
     * disposable, which stops the carousel timer and the bus subscription until the next
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.vpSlides.adapter = null
        _binding = null
        disposable.clear()
    }

    /**
     * Legal HTML asset file names for the user's language; English is the fallback.
     */
    private fun privacyPolicyAsset(): String = when (userPrefs.language) {
        "pt" -> "privacy_policy_pt.html"
        "es" -> "privacy_policy_es.html"
        else -> "privacy_policy_en.html"
    }

    /**
     * Same mapping as privacyPolicyAsset: "pt" and "es" get their own file, and any other language
     * value falls through to English.
     */
    private fun termsConditionsAsset(): String = when (userPrefs.language) {
        "pt" -> "terms_conditions_pt.html"
        "es" -> "terms_conditions_es.html"
        else -> "terms_conditions_en.html"
    }

    /** Which slice of legal content the [LegalTextBottomSheet] should render. */
    private enum class LegalKind { Privacy, Terms }

    companion object {
        private val TAG = HomeAuthFragment::class.java.simpleName

        /**
         * Each pair holds a page color and its image; the list size sets the page count, the
         * indicator count and the wrap point in updatePager.
         */
        private val pagesListInfo = listOf(
            Pair(UtilitiesR.color.cerise_red, R.drawable.first_page_image),
            Pair(UtilitiesR.color.catalog_recommended_collections_color, R.drawable.second_page_image),
            Pair(UtilitiesR.color.apple, R.drawable.third_page_image),
            Pair(UtilitiesR.color.tan_hide, R.drawable.fourth_page_image),
        )

        @StringRes
        private val AUTH_GENERIC_ERROR = R.string.auth_generic_error

        @StringRes
        private val CONTACT_US_BODY = R.string.contact_us_body

        @StringRes
        private val CONTACT_US_MAIL = R.string.contact_us_mail

        @StringRes
        private val CONTACT_US_SUBJECT = R.string.contact_us_subject

        @StringRes
        private val CONTACT_US_CHOOSER_MESSAGE = R.string.contact_us_chooser
    }
}
