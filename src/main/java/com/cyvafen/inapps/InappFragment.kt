/*
 * Shows one in-app message as a full-size image with a close button and turns user actions into
 * interactions. A successful image load reports VIEWED, a tap on the cover reports CLICKED, and
 * the close button or back press reports DISMISSED. Each report is logged to analytics and passed
 * to InAppViewModel.notifyInAppInteraction. The fragment then reacts to interactions emitted by
 * the view model's navigation flow by popping itself and, for a click, following the deep link.
 * While the view is shown and resumed, mktPrefs.shouldShowIAM is false; onPause sets it back to
 * true.
 */
package com.cyvafen.inapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.inapps.databinding.FragmentInappBinding
import com.cyvafen.inapps.events.InAppEventBus
import com.cyvafen.inapps.events.InAppInteraction
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.InAppMessageType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class InappFragment : Hilt_InappFragment() {

    companion object {
        /**
         * The bundle keys must match those read in onCreate and onViewCreated, and link may be
         * null here.
         */
        fun newInstance(id: Int, title: String, img: String, link: String?) = InappFragment().apply {
            arguments = bundleOf("id" to id, "title" to title, "img" to img, "link" to link)
        }
    }

    private var _binding: FragmentInappBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which set and clear _binding; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private var link: String = ""
    /**
     * Stays -1 until onCreate copies the id from the arguments.
     */
    private var inAppId = -1
    private var inAppTitle: String = ""

    private val inAppViewModel: InAppViewModel by viewModels()

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var mktPrefs: IMktPrefs

    /**
     * True only between onResume and onPause; validateIamNextAction checks it before touching the
     * fragment manager.
     */
    private var mIsResumed = false

    @Inject
    lateinit var inAppEventBus: InAppEventBus

    /**
     * Enabled from construction, it is added in onViewCreated and removed in onDestroyView, so
     * back presses report a dismissal while the view exists.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleDismiss()
        }
    }

    /**
     * Uses Coil's shared loader with the cover as target. VIEWED is reported only on success, so
     * the message counts as shown once the image is displayed; a failure is logged and sent as an
     * analytics event with the URL.
     */
    private fun loadImage(imgUrl: String) {
        val request = ImageRequest.Builder(binding.cover.context)
            .data(imgUrl)
            .target(binding.cover)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    Timber.tag("inAppCoilException").e(result.throwable)
                    // The result's string form is sent as the debug exception text.
                    imgLoadErrorEvent(imgUrl, result.toString())
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    notifyInteraction(Interaction.VIEWED)
                }
            })
            .build()
        val imageLoader = Coil.imageLoader(binding.cover.context)
        imageLoader.enqueue(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set, as newInstance does, and title must be non-null, or these
        // lines throw NullPointerException. A null link passed to newInstance becomes an empty
        // string.
        link = arguments?.getString("link") ?: ""
        inAppId = arguments?.getInt("id")!!
        inAppTitle = arguments?.getString("title")!!
    }

    override fun onResume() {
        super.onResume()
        mIsResumed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInappBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgUrl = arguments?.getString("img").toString()
        inAppDebugEvent(imgUrl)
        loadImage(imgUrl)

        // throttleFirst keeps the first tap and drops others for two seconds; taps at 0s, 1s and
        // 2.5s give two CLICKED reports, at 0s and 2.5s.
        binding.cover.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                handleProceed()
            }.addTo(disposable)

        binding.closeButton.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                handleDismiss()
            }.addTo(disposable)

        // Registered without a lifecycle owner, so onDestroyView must remove it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)

        inAppViewModel.unqueueInApp(inAppId)

        // Cleared while the message is on screen; onPause sets it back to true.
        mktPrefs.shouldShowIAM = false

        // The collection is tied to the view lifecycle and is cancelled when the view is
        // destroyed; each emitted interaction goes to validateIamNextAction.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            inAppViewModel.navigation.collect { interaction ->
                validateIamNextAction(interaction)
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes the click subscriptions but keeps the container usable if the view is
        // created again.
        disposable.clear()
        backPressedCallback.remove()
        super.onDestroyView()
        // Cleared after super so the binding is not held past the view's lifetime.
        _binding = null
    }

    override fun onPause() {
        mIsResumed = false
        mktPrefs.shouldShowIAM = true
        super.onPause()
    }

    private fun handleProceed() {
        // The call-to-action is logged, and the campaign title stored, before the click is
        // reported.
        logTapCallToActionEvent(inAppTitle)
        notifyInteraction(Interaction.CLICKED)
    }

    private fun handleDismiss() {
        notifyInteraction(Interaction.DISMISSED)
    }

    private fun validateIamNextAction(interaction: Interaction) {
        when (interaction) {
            Interaction.CLICKED -> {
                if (mIsResumed) {
                    // The fragment pops itself before the deep link is handled, so the new screen
                    // is not stacked under the message.
                    activity?.supportFragmentManager?.popBackStack()
                    navigator.handleDeepLink(
                        data = DeepLinkData(
                            link = link,
                            title = inAppTitle,
                            source = Source.IAM.value
                        )
                    )
                }
            }
            Interaction.DISMISSED -> {
                if (mIsResumed) {
                    activity?.supportFragmentManager?.popBackStack()
                }
                // Sent whether or not the fragment is resumed, unlike the pop above.
                inAppEventBus.accept(InAppInteraction.Dismiss)
            }
            else -> {
            }
        }
    }

    /**
     * Sends the in-app id, title, link, URL and error text so failed image loads can be matched to
     * their message.
     */
    private fun imgLoadErrorEvent(url: String, debugException: String) {
        eventLogger.logEvent(
            AnalyticEvent.IMG_LOAD_ERROR,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.DEBUG_EXCEPTION to debugException,
                EventParam.URL to url,
                EventParam.LINK to link,
                EventParam.ID to inAppId,
                EventParam.TITLE to inAppTitle,
                EventParam.SOURCE to Source.IAM
            )
        )
    }

    /**
     * Logged before the image load starts, with the URL that will be requested.
     */
    private fun inAppDebugEvent(url: String) {
        eventLogger.logEvent(
            AnalyticEvent.IAM_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.URL to url,
                EventParam.LINK to link,
                EventParam.ID to inAppId,
                EventParam.TITLE to inAppTitle
            )
        )
    }

    private fun logTapCallToActionEvent(title: String) {
        // Overwritten with the current title on every tap that gets through the throttle.
        mktPrefs.campaignTitle = title
        eventLogger.logEvent(
            AnalyticEvent.PP_TAP_CALL_TO_ACTION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.PAYMENT_PATH to Source.IAM.value,
                EventParam.TITLE to title,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun notifyInteraction(interaction: Interaction) {
        // Used as a value, so it must cover every Interaction; a new constant needs a branch here.
        val event = when (interaction) {
            Interaction.VIEWED -> AnalyticEvent.SHOWN
            Interaction.CLICKED -> AnalyticEvent.CLICKED
            Interaction.DISMISSED -> AnalyticEvent.DISMISSED
        }
        val params = mapOf(
            EventParam.LOCALE to userPrefs.getLanguage(),
            EventParam.TITLE to inAppTitle,
            EventParam.TYPE to InAppMessageType.InApp.name
        )
        eventLogger.logEvent(
            event = event,
            params = params,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
        // Analytics are logged first; the view model then gets the interaction keyed by the
        // message id.
        inAppViewModel.notifyInAppInteraction(inAppId, interaction)
    }
}
