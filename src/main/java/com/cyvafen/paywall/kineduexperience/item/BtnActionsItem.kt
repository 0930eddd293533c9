/*
 * Renders the paywall's action row. It fills the two button labels and turns taps on the primary
 * button, the negative button and the promo-code text into UiAction values for uiActionListener.
 * It also keeps the bound view so the host can later set billing text and the primary button's
 * loading state. Click subscriptions go into the caller's CompositeDisposable, so whoever owns
 * that container decides when they end.
 */
package com.cyvafen.paywall.kineduexperience.item

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.PaywallItemKeActionsBinding
import com.cyvafen.paywall.kineduexperience.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class BtnActionsItem(
    private val primaryButtonText: String,
    private val secondaryButtonText: String,
    private val sku: String,
    private val source: String,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<PaywallItemKeActionsBinding>() {

    /**
     * Set by bind and null until then, so the two setters below do nothing if they are called
     * before the item is bound.
     */
    private var viewRoot: PaywallItemKeActionsBinding? = null
    override fun getLayout() = R.layout.paywall_item_ke_actions

    override fun bind(viewBinding: PaywallItemKeActionsBinding, position: Int) {
        viewRoot = viewBinding
        viewBinding.apply {
            primaryBtnPaywallKe.setText(primaryButtonText)
            btnNegativePaywallKE.setText(secondaryButtonText)
            // throttleFirst passes the first tap and drops any further taps in the next second, so
            // taps at 0 ms and 400 ms send one dismiss action.
            btnNegativePaywallKE.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    uiActionListener(UiAction.OnDismissClickListener)
                }
                .addTo(disposables)

            // Uses a longer 1.5 s window, and the buy action carries the sku and source given to
            // the constructor.
            primaryBtnPaywallKe.clicks()
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    (uiActionListener(UiAction.OnBuyClickListener(sku, source)))
                }
                .addTo(disposables)

            tvPromoCodeActionKE.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    uiActionListener(UiAction.OnRedeemCouponClickListener)
                }.addTo(disposables)
        }
    }

    override fun initializeViewBinding(view: View): PaywallItemKeActionsBinding {
        val binding = PaywallItemKeActionsBinding.bind(view)
        return binding
    }

    fun setSkuDetail(skuDetail: String) {
        viewRoot?.tvBillingInformationKE?.text = skuDetail
    }

    fun updateBtnLoadingStatus(loading: Boolean) {
        viewRoot?.primaryBtnPaywallKe?.setLoading(loading)
    }
}
