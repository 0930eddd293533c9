/*
 * Renders paywall UI states into an inflated binding and turns clicks into UiAction callbacks.
 * renderState sends each PaywallState to a private handler: Loading toggles the progress bar, and
 * DisplayAData fills the button, promo text, link underlines and image item, then hides the
 * progress bar. Click streams are added to the shared CompositeDisposable, so their lifetime
 * follows whoever disposes it. The image item captures the listener given to setOnUiActionListener
 * when the item is first created, so that listener has to be set before the first data render.
 */
package com.cyvafen.paywall.adesign

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.paywall.R
import com.cyvafen.paywall.adesign.item.ImageAndButtonItem
import com.cyvafen.paywall.adesign.state.PaywallState
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.paywall.databinding.PaywallFragmentExperienceBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.parseHexColorToColor
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.cyvafen.isEmpty
import com.cyvafen.utilitiesandroid.leanplum.models.paywall.Paywall
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ExperiencePaywallAndroidView(
    layoutInflater: LayoutInflater,
    group: ViewGroup?,
    private val disposables: CompositeDisposable,
) : ExperiencePaywallView {

    /**
     * Defaults to a no-op, so clicks that arrive before a listener is set are dropped.
     */
    private var uiActionListener: (UiAction) -> Unit = {}

    private val imageSection = Section()
    /**
     * Built once and kept while imageSection holds it.
     */
    private var imageAndButtonItem: ImageAndButtonItem? = null

    private val contentAdapter = GroupieAdapter().apply {
        add(imageSection)
    }

    /**
     * Cached from the last rendered Paywall; the buy click reads them at click time, so it uses
     * the latest data rendered.
     */
    private var skuValue = ""
    private var sourceValue = ""

    /**
     * Inflated without attaching to group, so the caller adds viewRoot itself; the adapter and
     * vertical layout manager are set up once here.
     */
    private val ui: PaywallFragmentExperienceBinding =
        PaywallFragmentExperienceBinding.inflate(layoutInflater, group, false).run {

            rvPaywallKEBullets.adapter = contentAdapter
            rvPaywallKEBullets.layoutManager =
                LinearLayoutManager(
                    rvPaywallKEBullets.context, LinearLayoutManager.VERTICAL, false
                )
            return@run this
        }

    /**
     * The progress bar shows from construction until paywall data arrives.
     */
    init {
        displayLoading(true)
    }

    override val viewRoot: View
        get() = ui.root

    override fun renderState(state: PaywallState) {
        when (state) {
            is PaywallState.Loading -> displayLoading(state.isLoading)
            is PaywallState.DisplayAData -> displayPaywallData(state.paywall)
            is PaywallState.ButtonLoading -> displayBtnLoading(state.isLoading)
        }
    }

    private fun displayBtnLoading(loading: Boolean) {}

    private fun displayPaywallData(paywall: Paywall) {
        skuValue = paywall.sku
        sourceValue = paywall.source

        with(ui.primaryBtnPaywallKe) {
            // An empty colour string leaves the button's current colour unchanged.
            if (paywall.backgroundColorButton.isNotEmpty()) {
                setColor(paywall.backgroundColorButton.parseHexColorToColor())
            }
            setText(paywall.copyButton)
        }

        // The promo line is formatted from price and promo text; when promoText is empty, the text
        // view keeps whatever it showed before.
        if (paywall.promoText.isNotEmpty()) {
            ui.root.context.getString(
                R.string.paywall_user_info, paywall.price, paywall.promoText
            ).let { promoText ->
                ui.tvPromoText.text = promoText
                ui.tvPromoText.isVisible = paywall.promoText.isNotEmpty()
            }
        }

        ui.txtPrivacyPolicy.paintFlags = ui.txtPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ui.txtRestorePurchase.paintFlags =
            ui.txtRestorePurchase.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        setActionsListener()

        setImageAndBtnInfo(paywall.image, paywall.hardPaywall)

        displayLoading(false)
    }

    private fun setActionsListener() {

        ui.txtRestorePurchase.click(15000L).subscribe {
            uiActionListener(UiAction.RestorePurchaseClick)
        }.addTo(disposables)

        ui.txtPrivacyPolicy.click().subscribe {
            uiActionListener.invoke(
                UiAction.PrivacyPolicyClick
            )
        }.addTo(disposables)

        ui.txtTermsConditions.click().subscribe {
            uiActionListener.invoke(
                UiAction.TermsConditionsClick
            )
        }.addTo(disposables)

        ui.primaryBtnPaywallKe.click().subscribe {
            uiActionListener.invoke(
                UiAction.OnBuyClickListener(
                    skuValue, sourceValue
                )
            )
        }.addTo(disposables)
    }

    private fun setImageAndBtnInfo(image: String, hardPaywall: Boolean) {
        // Only the first call adds the item; later renders with a different image or hardPaywall
        // value leave the existing item unchanged.
        if (imageSection.itemCount == 0) {
            imageAndButtonItem = ImageAndButtonItem(
                url = image,
                showHardPaywall = hardPaywall,
                uiActionListener = uiActionListener,
                disposables = disposables,
            )
            imageSection.update(listOf(this.imageAndButtonItem!!))
        }
    }

    private fun displayLoading(isLoading: Boolean) = with(ui) {
        progressBar.isVisible = isLoading
    }

    /**
     * Replaces the listener used by this view's own click subscriptions, which read the field at
     * click time.
     */
    fun setOnUiActionListener(listener: (UiAction) -> Unit) {
        uiActionListener = listener
    }

    companion object
}
