/*
 * Builds the premium-plan screen from a view binding and turns each state passed to renderState
 * into UI: a progress bar, a toast, a snackbar, or a list whose single Section holds the plans
 * with a carousel header and a footer. User input leaves the view only through one listener
 * lambda, fed by the close button, the retry action and the created items. Rx subscriptions go
 * into the caller's CompositeDisposable, so the caller decides when they end.
 */
package com.cyvafen.premiumprocess.adesign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.experience.models.pp.v2.Plan
import com.cyvafen.premiumprocess.adesign.items.PremiumProcessCarouselItem
import com.cyvafen.premiumprocess.adesign.items.PremiumProcessFooterItem
import com.cyvafen.premiumprocess.adesign.items.PremiumProcessPlanItem
import com.cyvafen.premiumprocess.adesign.items.PremiumProcessPlansItem
import com.cyvafen.premiumprocess.adesign.state.PremiumProcessState
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.premiumprocess.databinding.FragmentPremiumProcessBinding
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class DetailExperiencePPAndroidView(
    layoutInflater: LayoutInflater,
    root: ViewGroup?,
    private val isPromoCodeActive: Boolean,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val babyIsToddler: Boolean
) : DetailExperiencePPView {

    private val ui: FragmentPremiumProcessBinding = FragmentPremiumProcessBinding.inflate(layoutInflater, root, false)
    private val contentAdapter: GroupieAdapter = GroupieAdapter()
    private val planSection: Section = Section()
    /**
     * Starts as a no-op, so any action raised before setOnUiActionListener is dropped.
     */
    private var uiActionListener: (UiAction) -> Unit = {}

    init {
        with(ui.rvPPKEPlans) {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The section is the adapter's only group; later renders change its content instead of
        // adding groups.
        contentAdapter.add(planSection)
        displayLoading(true)
        // Only the first click in each 500 ms window passes. The field is read at click time, so a
        // listener set later still gets it.
        ui.close.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { uiActionListener.invoke(UiAction.OnDismissClickListener) }
            .addTo(disposables)
    }

    override fun getViewRoot(): View {
        return ui.root
    }

    override fun renderState(state: PremiumProcessState) {
        // States not listed fall to the empty branch and change nothing.
        when (state) {
            is PremiumProcessState.Error -> displayError()
            is PremiumProcessState.InternetError -> displayInternetError()
            is PremiumProcessState.Loading -> displayLoading(state.isLoading)
            is PremiumProcessState.DisplayData -> validateActivePP(state.planData)
            is PremiumProcessState.RestorePaymentErrorUiMsg -> displayRestoreErrorUi(
                state.isSnackBar,
                state.msg
            )
            is PremiumProcessState.LoadingSkuError -> displayProviderError()
            else -> {}
        }
    }

    /**
     * msg is a string resource id; snackBar chooses a short snackbar over a short toast.
     */
    private fun displayRestoreErrorUi(snackBar: Boolean, msg: Int) {
        if (snackBar) {
            Snackbar.make(getViewRoot(), ui.root.context.getString(msg), Snackbar.LENGTH_SHORT).show()
        } else {
            displayToast(msg)
        }
    }

    /**
     * Stays up until dismissed or replaced; its Retry action sends OnRetryLoadData.
     */
    private fun displayInternetError() {
        Snackbar
            .make(getViewRoot(), R.string.out_connection, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { uiActionListener.invoke(UiAction.OnRetryLoadData) }
            .show()
    }

    private fun validateActivePP(plan: Plan) {
        // Each item captures the listener as it is now; a later setOnUiActionListener does not
        // reach these items, so set it before data arrives.
        val planItems = plan.buttons.map {
            PremiumProcessPlanItem(
                it,
                plan.source,
                uiActionListener,
                disposables
            )
        }
        // Clearing first keeps a repeated DisplayData from stacking a second plans list.
        planSection.clear()
        planSection.add(PremiumProcessPlansItem(planItems))
        displayLoading(false)
        val header = PremiumProcessCarouselItem(babyIsToddler, plan.images, schedulerProvider, disposables)
        val footer = PremiumProcessFooterItem(disposables, isPromoCodeActive, uiActionListener)
        // Set after the plans, these give the order carousel, plans, footer.
        planSection.setHeader(header)
        planSection.setFooter(footer)
    }

    private fun displayLoading(isLoading: Boolean) {
        ui.progressBarDetailPP.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Hides the progress bar, shows a generic error toast, then asks the listener to dismiss the
     * screen.
     */
    private fun displayProviderError() {
        displayLoading(false)
        displayToast(R.string.ke_something_went_wrong)
        uiActionListener.invoke(UiAction.OnDismissClickListener)
    }

    private fun displayToast(@StringRes messageRes: Int, toastLength: Int = Toast.LENGTH_SHORT) =
        Toast.makeText(ui.root.context, messageRes, toastLength).show()

    /**
     * Same as the provider error, but leaves the progress bar as it is.
     */
    private fun displayError() {
        displayToast(R.string.ke_something_went_wrong)
        uiActionListener.invoke(UiAction.OnDismissClickListener)
    }

    /**
     * Only later reads of the field see the new lambda.
     */
    fun setOnUiActionListener(uiActionListener: (UiAction) -> Unit) {
        this.uiActionListener = uiActionListener
    }

    companion object
}
