/*
 * Shows a screen that offers to unlock content or skip. Views are bound in onViewCreated, where
 * the title and subtitle are set from HTML string resources and the skip button is underlined.
 * Unlock opens a full-screen fragment from the injected navigation, and skip pops the parent back
 * stack. Click subscriptions go into the injected CompositeDisposable and are cleared in
 * onDestroyView, so they do not outlive the view.
 */
package com.cyvafen.tapv2.dopamine

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.todayplan.R
import com.cyvafen.todayplan.databinding.DapFragmentVidasDopamineBinding
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class VidasDopamineFragment : Hilt_VidasDopamineFragment(R.layout.dap_fragment_vidas_dopamine) {

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    /**
     * Holds the click subscriptions; clear() rather than dispose() leaves it reusable if the view
     * is created again.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    private var binding: DapFragmentVidasDopamineBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DapFragmentVidasDopamineBinding.bind(view).apply {
            txtTitle.text = getString(R.string.vidas_dopamine_have_zero_vidas).setLinkableHtmlText()
            txtSubtitle.text =
                getString(R.string.vidas_dopamine_unlock_everything).setLinkableHtmlText()
            // The or keeps the button's existing paint flags and only adds underlining.
            btnSkip.paintFlags = btnSkip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            btnUnlock.click()
                .subscribe {
                    openPremiumProcess()
                }
                .addTo(disposable)

            btnSkip.click()
                .subscribe {
                    // Returns to the previous entry of the parent manager's back stack.
                    parentFragmentManager.popBackStack()
                }
                .addTo(disposable)
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is released, so no click handler runs
        // against a destroyed view.
        disposable.clear()
        super.onDestroyView()
        binding = null
    }

    private fun openPremiumProcess() {
        // Builds the home fragment with "aos_pp" and Source.DS_VIDAS.value given for both source
        // arguments, then adds it full screen over the host activity.
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment(
                "aos_pp", Source.DS_VIDAS.value,
                Source.DS_VIDAS.value
            )
        )
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads nothing from a bundle.
         */
        fun newInstance() = VidasDopamineFragment()
    }
}
