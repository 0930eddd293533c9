/*
 * Displays a screen whose day count arrives through fragment arguments, and wires two tappable
 * views through Rx click streams. The action button posts an event with source DS_VIDAS on the
 * injected OpenPPEventBus, while the text pops the parent back stack. Subscriptions and the view
 * binding live only between onViewCreated and onDestroyView.
 */
package com.cyvafen.dap.vidasexperience

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.databinding.DapFragmentVidasDopamineDapBinding
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class VidasDopamineFragment : Fragment(R.layout.dap_fragment_vidas_dopamine_dap) {

    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var openPPEventBus: OpenPPEventBus
    @Inject
    lateinit var disposable: CompositeDisposable

    /**
     * This is non-null only while the view exists, so a destroyed view is not kept alive.
     */
    private var binding: DapFragmentVidasDopamineDapBinding? = null
    /**
     * Zero until onCreate copies the argument value in.
     */
    private var daysUntil: Int = 0

    companion object {
        /**
         * The count is stored in the arguments bundle so it survives recreation through the
         * no-argument constructor. For example, newInstance(5) writes 5 under the key and onCreate
         * reads back 5.
         */
        fun newInstance(daysUntil: Int): VidasDopamineFragment {
            return VidasDopamineFragment().apply {
                arguments = Bundle().apply {
                    putInt(DAYS_UNTIL_EXTRAS, daysUntil)
                }
            }
        }

        private const val DAYS_UNTIL_EXTRAS = "vidas.dopamine.days.until"
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and getInt yields 0
        // when the key is absent.
        daysUntil = requireArguments().getInt(DAYS_UNTIL_EXTRAS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DapFragmentVidasDopamineDapBinding.bind(view)
        // Both subscriptions go into the injected container, so onDestroyView can drop them
        // together and a recreated view does not stack duplicate listeners.
        binding?.let {
            it.dapDopamineVidasActionBtn.click()
                .subscribe {
                    openPPEventBus.accept(OpenPPEventBus.Params(source = Source.DS_VIDAS))
                }
                .addTo(disposable)
            it.dapDopamineVidasUntilText.click()
                .subscribe {
                    parentFragmentManager.popBackStack()
                }
                .addTo(disposable)
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, keeps the container usable for the subscriptions of a later view.
        disposable.clear()
        super.onDestroyView()
        binding = null
    }
}
