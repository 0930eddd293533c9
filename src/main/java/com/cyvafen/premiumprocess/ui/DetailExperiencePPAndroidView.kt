/*
 * Renders a premium-plan purchase screen from PremiumProcessState values and reports clicks and
 * flow events through one UiAction callback. renderState sends each state to a display routine. A
 * DisplayData state picks one PPData, stores its plans and asks the listener to fetch SKU details.
 * A later DisplaySkuDetailList state attaches those details and rebuilds the plan list inside one
 * Groupie section that has a carousel header and a footer. The plan collections are shared between
 * these two steps, so plans must arrive before SKU details, or the rebuilt list is empty.
 */
package com.cyvafen.premiumprocess.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.experience.models.pp.Data
import com.cyvafen.experience.models.pp.PPData
import com.cyvafen.experience.models.pp.PPPlan
import com.cyvafen.experience.models.pp.PPTransformer
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.FragmentPremiumProcessBinding
import com.cyvafen.premiumprocess.state.PremiumProcessState
import com.cyvafen.premiumprocess.state.UiAction
import com.cyvafen.premiumprocess.ui.items.PremiumProcessCarouselItem
import com.cyvafen.premiumprocess.ui.items.PremiumProcessFooterItem
import com.cyvafen.premiumprocess.ui.items.PremiumProcessPlanItem
import com.cyvafen.premiumprocess.ui.items.PremiumProcessPlansItem
import com.cyvafen.utilities.SchedulerProvider
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

import timber.log.Timber

class DetailExperiencePPAndroidView(
    layoutInflater: LayoutInflater,
    group: ViewGroup?,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
) : DetailExperiencePPView {

    /**
     * Inflated without attaching to group; the caller adds the root returned by getViewRoot.
     */
    private val ui = FragmentPremiumProcessBinding.inflate(layoutInflater, group, false)
    /**
     * Stays a no-op until setOnUiActionListener runs. The close-click lambda reads this field when
     * clicked, but the footer and plan items receive the value current when they are built, so the
     * listener must be set before the first DisplayData.
     */
    private var uiActionListener: (UiAction) -> Unit = {}

    private val contentAdapter = GroupieAdapter()
    private val planSection = Section()
    /**
     * One PPTransformer per plan from the latest loadPlans, duplicates included; its skuDetail
     * stays null until a matching SkuDetail arrives.
     */
    private val planList = mutableListOf<PPTransformer>()
    private val planItemList = mutableSetOf<PremiumProcessPlanItem>()
    /**
     * A set, so plans sharing a SKU make only one fetch request; for SKUs a, b, a it holds {a, b}
     * while planList holds three entries.
     */
    private val planSkuList = mutableSetOf<String>()

    override fun getViewRoot(): View = ui.root

    /**
     * The section is added once here; later content changes happen inside it, and the spinner
     * shows until displayPlans hides it.
     */
    init {
        with(ui.rvPPKEPlans) {
            adapter = contentAdapter
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager = linearLayoutManager
        }
        contentAdapter.add(planSection)
        displayLoading(true)

        // throttleFirst passes the first click and drops the rest for 500 ms, so a double tap
        // sends one dismiss action.
        ui.close.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener(UiAction.OnDismissClickListener)
            }.addTo(disposables)
    }

    override fun renderState(state: PremiumProcessState) {
        when (state) {
            is PremiumProcessState.RestorePaymentErrorUiMsg -> displayRestoreErrorUi(state.isSnackBar, state.msg)
            is PremiumProcessState.Loading -> displayLoading(state.isLoading)
            is PremiumProcessState.ProcessingPayment -> displayProcessingPaymentUi()
            is PremiumProcessState.PaymentProcessed -> displayPaymentProcessedUi()
            is PremiumProcessState.DisplayData -> validateActivePP(state.data)
            is PremiumProcessState.DisplaySkuDetailList -> displaySkuDetailList(state.skuDetailList)
            is PremiumProcessState.PaymentPurchaseCanceled -> displayUserCanceledPaymentUi()
            is PremiumProcessState.InternetError -> displayInternetError()
            is PremiumProcessState.PaymentAlreadyOwned -> displayToast(R.string.payment_item_already_owned)
            is PremiumProcessState.PaymentUnknownUpdateFailure -> displayToast(R.string.ke_something_went_wrong)
            is PremiumProcessState.LoadingSkuError -> displayProviderError()
            is PremiumProcessState.ProviderError -> displayProviderError()
            is PremiumProcessState.PaymentActivationFailure -> displayPaymentActivationFailUi()
            PremiumProcessState.DisplayHomeData -> Unit // the base screen's, which opens the plan home
        }
    }

    private fun displayUserCanceledPaymentUi() {
        Timber.i("User canceled")
    }

    private fun displayRestoreErrorUi(isSnackBar: Boolean, @StringRes message: Int) {
        if (isSnackBar) {
            Snackbar.make(viewRoot, ui.root.context.getString(message), Snackbar.LENGTH_SHORT).show()
        } else {
            displayToast(message)
        }
    }

    private fun displayPaymentActivationFailUi() {
        displayToast(R.string.ke_something_went_wrong)
        uiActionListener(UiAction.OnPaymentConfirmationFail)
    }

    private fun displayPaymentProcessedUi() {
        displayToast(R.string.payment_subscription_activated, Toast.LENGTH_LONG)
        uiActionListener(UiAction.OnPaymentConfirmationSuccess)
    }

    /**
     * Invisible rather than gone keeps the list's layout space while the spinner shows; nothing in
     * this routine restores the list.
     */
    private fun displayProcessingPaymentUi() {
        ui.progressBarDetailPP.isVisible = true
        ui.rvPPKEPlans.isInvisible = true
        uiActionListener(UiAction.OnPaymentProcessing)
        displayToast(R.string.payment_order_processing, Toast.LENGTH_LONG)
    }

    private fun displayInternetError() {
        // An indefinite snackbar stays until dismissed or until retry is tapped, which sends
        // OnRetryLoadData.
        Snackbar.make(viewRoot, R.string.out_connection, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.retry) {
                uiActionListener(UiAction.OnRetryLoadData)
            }
            show()
        }
    }

    /**
     * ppPlay wins over ppPlayLearn. If both are null, the failure is logged and OnLoadPPFail is
     * reported without hiding the spinner.
     */
    private fun validateActivePP(data: Data) {
        if (data.ppPlay != null) {
            loadPPData(data.ppPlay!!)
        } else if (data.ppPlayLearn != null) {
            loadPPData(data.ppPlayLearn!!)
        } else {
            Timber.e(IllegalArgumentException("Load PP Failure"))
            uiActionListener(UiAction.OnLoadPPFail)
        }
    }

    private fun loadPPData(data: PPData) {
        val source = data.source
        val plans = data.plans

        // Plans are stored and the SKU fetch is requested first; the plan rows themselves appear
        // only once displaySkuDetailList runs.
        loadPlans(source, plans, data.experimentType, data.experimentName)
        val headerItem = PremiumProcessCarouselItem(data.images.androidBaby, schedulerProvider, disposables)
        val footerItem = PremiumProcessFooterItem(disposables, uiActionListener)
        planSection.setHeader(headerItem)
        planSection.setFooter(footerItem)
    }

    /**
     * All three collections are reset, so a repeated DisplayData replaces earlier plans instead of
     * adding to them.
     */
    private fun loadPlans(source: String, plans: List<PPPlan>, experimentType: String, experimentName: String) {
        planItemList.clear()
        planSkuList.clear()
        planList.clear()
        plans.forEach {
            planSkuList.add(it.sku)
            planList.add(PPTransformer(it, null, source = source, experimentName = experimentName, experimentType = experimentType))
        }
        uiActionListener(UiAction.OnFetchSkuDetailListener(planSkuList))
    }

    /**
     * Builds a fresh item for every transformer, replaces the section's content with one
     * PremiumProcessPlansItem wrapping them and hides the spinner.
     */
    private fun displayPlans(plans: List<PPTransformer>) {
        planItemList.clear()
        planItemList.addAll(plans.map { ppTransformer ->
            PremiumProcessPlanItem(
                ppTransformer,
                source = ppTransformer.source,
                experimentName = ppTransformer.experimentName,
                experimentType = ppTransformer.experimentType,
                uiActionListener = uiActionListener,
                disposables = disposables
            )
        })
        planSection.run {
            clear()
            add(PremiumProcessPlansItem(planItemList))
        }
        displayLoading(false)
    }

    /**
     * Details for SKUs that match no plan are ignored. An empty list still rebuilds the rows, with
     * plans showing whatever skuDetail they already had.
     */
    private fun displaySkuDetailList(skuDetailList: List<SkuDetail>) {
        Timber.i("SkuDetail $skuDetailList")
        skuDetailList.forEach(::updateSkuDetailInfo)
        displayPlans(planList)
    }

    private fun updateSkuDetailInfo(skuDetail: SkuDetail) {
        Timber.i("SkuDetail with id ${skuDetail.sku}")
        // Only the first plan with this SKU is updated; later plans with the same SKU keep their
        // previous skuDetail.
        planList.firstOrNull { it.premiumProcessPlan.sku == skuDetail.sku }?.let {
            it.skuDetail = skuDetail
        }
    }

    private fun displayLoading(isLoading: Boolean) {
        ui.progressBarDetailPP.isVisible = isLoading
    }

    /**
     * Hides the spinner, shows a generic error toast, then requests dismissal with the same action
     * as the close button.
     */
    private fun displayProviderError() {
        displayLoading(false)
        displayToast(R.string.ke_something_went_wrong)
        uiActionListener(UiAction.OnDismissClickListener)
    }

    private fun displayToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(ui.root.context, message, duration).show()
    }

    /**
     * Replaces the callback for later sends; items already built keep the one they were given.
     */
    fun setOnUiActionListener(listener: (UiAction) -> Unit) {
        uiActionListener = listener
    }
}
