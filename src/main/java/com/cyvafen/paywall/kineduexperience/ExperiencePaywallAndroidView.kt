/*
 * Renders a subscription paywall from a PaywallState stream into an inflated binding whose
 * RecyclerView holds a cover image, three bullet rows and an actions item. renderState is the
 * single entry point: a DisplayData state builds the list, stores sku and promo text, and emits a
 * request to fetch sku details. Later states update the actions item, the progress bar or show
 * toasts. Every outward event goes through the uiActionListener lambda, which must be set before
 * DisplayData is rendered because the actions item keeps the lambda it was built with.
 */
package com.cyvafen.paywall.kineduexperience

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.experience.models.paywall.response.Bullets
import com.cyvafen.experience.models.paywall.response.Data
import com.cyvafen.experience.models.paywall.response.Images
import com.cyvafen.experience.models.paywall.response.PaywallData
import com.cyvafen.experience.models.paywall.response.PricingInfo
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.PaywallFragmentExperienceBinding
import com.cyvafen.paywall.kineduexperience.item.BtnActionsItem
import com.cyvafen.paywall.kineduexperience.item.BulletItem
import com.cyvafen.paywall.kineduexperience.item.ImageItem
import com.cyvafen.paywall.kineduexperience.state.PaywallState
import com.cyvafen.paywall.kineduexperience.state.UiAction
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * View to display experience paywall
 * that allow user see paywall general information and actions
 * this view accepts a nullable [parentView] to inflate their view components
 */
class ExperiencePaywallAndroidView(
    layoutInflater: LayoutInflater, parentView: ViewGroup?,
    private val isToddler: Boolean,
    private val disposables: CompositeDisposable
) : ExperiencePaywallView {

    /**
     * Inflated with attachToRoot false, so the caller attaches the root returned by getViewRoot to
     * its own container.
     */
    private val ui = PaywallFragmentExperienceBinding.inflate(layoutInflater, parentView, false)
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Stays null until a DisplayData state is rendered, so button loading and sku detail updates
     * before that are silently skipped.
     */
    private var actionsItem: BtnActionsItem? = null
    /**
     * Defaults to a no-op, so events emitted before setOnUiActionListener is called are dropped.
     */
    private var uiActionListener: ((UiAction) -> Unit) = {}

    /**
     * this string is required to identified paywall sku to fetch and purchase
     */
    private var skuValue = ""
    /**
     * Filled from pricing info in displayPaywallData and read later by displaySkuDetail as the
     * second format argument.
     */
    private var promoTextValue = ""

    init {
        ui.rvPaywallKEBullets.apply {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The progress bar is shown from construction until a DisplayData state hides it or a
        // provider error clears it.
        displayLoading(true)
    }

    override fun getViewRoot(): View = ui.root

    override fun renderState(state: PaywallState) {
        when (state) {
            is PaywallState.ProviderError -> displayProviderError()
            is PaywallState.Loading -> displayLoading(state.isLoading)
            is PaywallState.ButtonLoading -> displayBtnLoading(state.isLoading)
            is PaywallState.DisplayData -> validateActivePaywall(state.data)
            is PaywallState.DisplaySkuDetail -> displaySkuDetail(state.price)
            is PaywallState.ProcessingPayment -> displayProcessingPaymentUi()
            is PaywallState.PaymentProcessed -> displayPaymentProcessedUi()
            is PaywallState.PaymentPurchaseCanceled -> Timber.i("User canceled")
            is PaywallState.PaymentAlreadyOwned -> displayToast(R.string.payment_item_already_owned)
            is PaywallState.PaymentUnknownUpdateFailure -> displayToast(R.string.ke_something_went_wrong)
            is PaywallState.PaymentActivationFailure -> displayPaymentActivationFailUi()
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

    private fun displayProcessingPaymentUi() {
        ui.progressBar.isVisible = true
        // isInvisible keeps the list's layout space while it is hidden, so the progress bar
        // appears over an unchanged layout.
        ui.rvPaywallKEBullets.isInvisible = true
        displayToast(R.string.payment_order_processing, Toast.LENGTH_LONG)
    }

    private fun displaySkuDetail(sku: String) {
        // The price becomes the first format argument and the stored promo text the second, so
        // this only reads correctly after displayPaywallData has set promoTextValue.
        actionsItem?.setSkuDetail(String.format(ui.root.context.getString(R.string.paywall_user_info), sku, promoTextValue))
    }

    private fun validateActivePaywall(data: Data) {
        // The first non-null paywall wins in a fixed order: play, then play-learn, then learn. For
        // example, if both paywallPlayLearn and paywallLearn are set, only paywallPlayLearn is
        // shown.
        when {
            data.paywallPlay != null -> displayPaywallData(
                paywallData = data.paywallPlay!!,
                source = data.paywallPlay?.source ?: Source.PAYWALL_PLAY.value
            )
            data.paywallPlayLearn != null -> displayPaywallData(
                paywallData = data.paywallPlayLearn!!,
                source = data.paywallPlayLearn?.source ?: Source.PAYWALL_PLAY_LEARN.value)
            data.paywallLearn != null -> displayPaywallData(
                paywallData = data.paywallLearn!!,
                source = data.paywallLearn?.source ?: Source.PAYWALL_LEARN.value
            )
            else -> {
                Timber.e(IllegalArgumentException("Load Paywall Failure"))
                // No paywall variant is present, so the listener is told the load failed.
                uiActionListener(UiAction.OnLoadPaywallFail)
            }
        }
    }

    private fun displayPaywallData(paywallData: PaywallData, source: String) {
        // Items are appended in display order: image at position 0, bullets at 1 to 3, and the
        // actions item last at 4. Each call appends more items without clearing the adapter.
        setCoverImage(paywallData.images)
        setBulletsInfo(paywallData.bullets)
        val pricingInfo: PricingInfo = paywallData.pricingInfo
        skuValue = pricingInfo.sku
        promoTextValue = pricingInfo.promoText
        actionsItem =
            BtnActionsItem(
                primaryButtonText = pricingInfo.primaryButtonText,
                secondaryButtonText = pricingInfo.secondaryButtonText,
                sku = skuValue,
                source = source,
                uiActionListener = uiActionListener,
                disposables = disposables
            )
        contentAdapter.apply {
            add(actionsItem!!)
        }
        // Issued only after actionsItem exists, so a later DisplaySkuDetail state has a target to
        // update.
        uiActionListener(UiAction.OnFetchSkuDetailListener(pricingInfo.sku))
        displayLoading(false)
    }

    private fun setCoverImage(images: Images) {
        // The age group fixed at construction picks between the toddler and baby Android image
        // URL.
        val imageUrl = if (isToddler) images.toddler.android else images.baby.android
        contentAdapter.add(ImageItem(imageUrl))
    }

    /**
     * Exactly three bullets are added for the chosen age group, whatever their text.
     */
    private fun setBulletsInfo(bullets: Bullets) {
        when {
            isToddler -> {
                contentAdapter.add(BulletItem(bullets.toddler.bullet1Text))
                contentAdapter.add(BulletItem(bullets.toddler.bullet2Text))
                contentAdapter.add(BulletItem(bullets.toddler.bullet3Text))
            }
            else -> {
                contentAdapter.add(BulletItem(bullets.baby.bullet1Text))
                contentAdapter.add(BulletItem(bullets.baby.bullet2Text))
                contentAdapter.add(BulletItem(bullets.baby.bullet3Text))
            }
        }
    }

    private fun displayLoading(loading: Boolean) {
        ui.progressBar.isVisible = loading
    }

    private fun displayBtnLoading(loading: Boolean) {
        actionsItem?.apply { updateBtnLoadingStatus(loading) }
    }

    /**
     * Clears both spinners so the screen is not left stuck in a loading state after a provider
     * failure.
     */
    private fun displayProviderError() {
        displayLoading(loading = false)
        displayBtnLoading(loading = false)
        displayToast(R.string.ke_something_went_wrong)
    }

    private fun displayToast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(ui.root.context, messageRes, duration).show()
    }

    /**
     * Sets the listener that receives the [UiAction] events of this view
     */
    fun setOnUiActionListener(function: (UiAction) -> Unit) {
        // Replaces the listener for future renderState calls, but not the copy already held by an
        // existing actions item.
        uiActionListener = function
    }

}
