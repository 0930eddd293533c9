/*
 * Shows the premium-process detail screen for one experience type and routes every user and
 * view-model action through a single dispatcher. Arguments are read in onCreate, the view is built
 * in onCreateView, and onViewCreated wires view-model state and navigation before loading cached
 * data. Both the view's listener and the view model's uiNavigation stream feed dispatchUiAction,
 * which triggers purchase, restore, redeem, dismiss or an app restart. The flags isDismissPressed
 * and isRestarting decide in onDestroyView whether a back event is logged.
 */
package com.cyvafen.premiumprocess.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.premiumprocess.state.UiAction
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class DetailExperiencePPFragment : DaggerFragment() {

    companion object {
        private val TAG = DetailExperiencePPFragment::class.java.simpleName

        /**
         * The bundle keys must match the ones read in onCreate, and Source and PPExperienceType
         * must be Serializable because onCreate reads them back with getSerializable and casts
         * them.
         */
        fun newInstance(
            source: Source,
            title: String,
            ppType: PPExperienceType
        ): DetailExperiencePPFragment {
            return DetailExperiencePPFragment().apply {
                arguments = bundleOf(
                    "SOURCE" to source,
                    "TITLE" to title,
                    "pp.type" to ppType
                )
            }
        }
    }

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var redeemNavigationProvider: IRedeemCodeNavigationProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var mtkPrefs: IMktPrefs

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    private val vm by activityViewModels<ExperiencePremiumProcessViewModel> { viewModelFactory }

    private var snackIndefinite: Snackbar? = null

    /**
     * These defaults only hold until onCreate overwrites them from the arguments.
     */
    private var ppType = PPExperienceType.PLAY_LEARN
    private var selectedPPId = -1
    private var title = ""
    /**
     * When either flag is set, onDestroyView does not log the back event, so leaving by dismiss or
     * by restart is not counted as a back press.
     */
    private var isDismissPressed = false
    private var isRestarting = false
    /**
     * Holds the view only between onCreateView and onDestroyView, where it is cleared so the
     * destroyed view is not retained.
     */
    private var detailExperiencePPView: DetailExperiencePPView? = null
    private lateinit var source: Source

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        val params = requireArguments()
        // This cast throws if the argument is absent, so the fragment must be created through
        // newInstance.
        source = params.getSerializable("SOURCE") as Source
        title = params.getString("TITLE", "")
        ppType = params.getSerializable("pp.type") as PPExperienceType
        selectedPPId = ppType.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is given the fragment's injected disposables, so its subscriptions are cleared
        // together in onDestroyView.
        return DetailExperiencePPAndroidView(inflater, container, disposables, schedulerProvider)
            .apply {
                // The view and vm.uiNavigation share this one dispatcher, so each action is
                // handled the same way whatever its origin.
                setOnUiActionListener(::dispatchUiAction)
                detailExperiencePPView = this
            }
            .viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion relies on onCreateView having already stored the view.
        vm.state.observe(viewLifecycleOwner, (detailExperiencePPView!!::renderState))
        vm.uiNavigation.observe(viewLifecycleOwner) {
            dispatchUiAction(it)
        }
        // The restore billing helper is initialised before the cached data is requested in
        // loadData.
        vm.initRestoreBillingHelper()
        logPPViewEvent()
        mtkPrefs.setCampaignTitle(title)
        loadData()
    }

    /**
     * The flag is set before the back press so that onDestroyView does not also log a back event.
     */
    private fun validateDismissAction() {
        isDismissPressed = true
        logPPDismissEvent()
        requireActivity().onBackPressed()
    }

    /**
     * Sets forceGenerateDAP, then overlays a processing screen on the activity content; committing
     * with state loss avoids an exception if state was already saved.
     */
    private fun processingPayment() {
        userPrefsV2.forceGenerateDAP = true
        (activity)?.apply {
            supportFragmentManager?.apply {
                beginTransaction()?.apply {
                    add(android.R.id.content, ProcessingOrderFragment.newInstance(), "PROCESSING_FRAGMENT")
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The confirmation flag is written before the restart so that the relaunched app can read it.
     */
    private fun paymentSuccessValidations() {
        userPrefsV2.isShowConfirmationScreen = true
        val ctx =requireActivity().baseContext
        // Restart the app from its launcher activity in a fresh task
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        // Clearing the task removes this activity stack, so the launcher activity starts alone.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        isRestarting = true
        startActivity(intent)
    }

    private fun openRedeemCode() {
        parentFragmentManager.beginTransaction().run {
            // Added to the back stack so that a back press removes the redeem dialog instead of
            // leaving this screen.
            add(android.R.id.content, redeemNavigationProvider.provideRedeemCodeDialogFragment())
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnFetchSkuDetailListener -> vm.loadSkuListDetail(action.skuList)
            is UiAction.OnBuyClickListener -> {
                val ctx = requireActivity()
                vm.loadPurchaseFlow(action, ctx)
            }
            UiAction.OnRedeemCouponClickListener -> openRedeemCode()
            UiAction.OnPaymentConfirmationSuccess -> {
                // For example, PLAY_LEARN stores true and PLAY stores false.
                userPrefsV2.userBecameLearn = (ppType == PPExperienceType.PLAY_LEARN)
                paymentSuccessValidations()
            }
            UiAction.OnPaymentConfirmationFail -> {
                navigator.reLaunchApp()
            }
            UiAction.OnPaymentProcessing -> processingPayment()
            UiAction.OnDismissClickListener -> {
                validateDismissAction()
            }
            UiAction.OnRestoreClickListener -> {
                vm.startRestoreProcess()
            }
            // A retry calls fetchPremiumProcessData rather than the cache read used in loadData.
            UiAction.OnRetryLoadData -> fetchData()
            else -> Unit // the base screen's actions (BaseExperiencePPFragment)

        }
    }

    private fun loadData() {
        vm.getPPDataFromCache(selectedPPId, ppType)
    }

    private fun fetchData() {
        vm.fetchPremiumProcessData()
    }

    private fun logPPViewEvent() {
        // PLAY maps to S_PP_PLAY, and every other type, including the default PLAY_LEARN, maps to
        // S_PP_PLAY_LEARN.
        val event = when (ppType) {
            PPExperienceType.PLAY -> AnalyticEvent.S_PP_PLAY
            else -> AnalyticEvent.S_PP_PLAY_LEARN
        }

        // The view event goes to four providers, while the dismiss and back events go to three.
        eventLogger.logView(
            event = event,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.NETCORE,
            ),
            params = mapOf(
                EventParam.PAYMENT_SOURCE to source.value,
                EventParam.TITLE to title
            )
        )
    }

    private fun logPPDismissEvent() {
        // The dismiss event carries a source value chosen from the type, not the source argument
        // passed to newInstance.
        val event = when (ppType) {
            PPExperienceType.PLAY -> Source.CYVAFEN_PLAY.value
            else -> Source.CYVAFEN_PLAY_LEARN.value
        }

        eventLogger.logEvent(
            event = AnalyticEvent.PP_DISMISS,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.NETCORE,
            ),
            params = mapOf(EventParam.SOURCE to event)
        )
    }

    private fun logPPBackEvent() {
        // Resets the flag, though onDestroyView calls this only when the flag is already false.
        isDismissPressed = false
        val event = when (ppType) {
            PPExperienceType.PLAY -> Source.CYVAFEN_PLAY.value
            else -> Source.CYVAFEN_PLAY_LEARN.value
        }

        eventLogger.logEvent(
            event = AnalyticEvent.PP_BACK,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.NETCORE,
            ),
            params = mapOf(EventParam.SOURCE to event)
        )
    }

    override fun onDestroyView() {
        // For example, a hardware back press leaves both flags false and logs PP_BACK, while a
        // dismiss tap sets isDismissPressed and skips it.
        if (!isDismissPressed && !isRestarting) {
            logPPBackEvent()
        }
        snackIndefinite?.dismiss()
        disposables.clear()
        super.onDestroyView()
        // Cleared after super so that the view reference is dropped once the view is destroyed.
        detailExperiencePPView = null
    }
}
