/*
 * Shows a status line and a progress indicator that switch between a saving look and a saved look
 * as boolean events arrive from a status bus. onStart subscribes with delivery on the UI
 * scheduler, keeps the handle in statusSubscription and adds it to the shared disposables, and
 * onStop takes it back out. The three lateinit collaborators must be assigned before onStart, or
 * reading them throws.
 */
package com.cyvafen.utilitiesandroid.ui.saveprogressbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ComponentFragmentSaveProgressBarBinding
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class SaveProgressBarFragment: DaggerFragment() {
    /**
     * Shared container; onStop removes only this fragment's subscription from it and leaves any
     * other entries in place.
     */
    lateinit var disposables: CompositeDisposable
    lateinit var statusChangedBus : StatusChangedBus
    lateinit var schedulerProvider : SchedulerProvider

    /**
     * Kept across repeated onCreateView calls, so the layout is inflated once per fragment
     * instance and the same root is returned afterwards.
     */
    private var binding: ComponentFragmentSaveProgressBarBinding? = null
    private var statusSubscription: Disposable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = ComponentFragmentSaveProgressBarBinding.inflate(inflater, container, false)
        }
        return binding?.root!!
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again on every onStart; onStop removes the subscription from disposables.
        statusSubscription = statusChangedBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.ui())
            .subscribe { saving: Boolean ->
                if (activity != null) {
                    // True selects the saving look; events that arrive while the fragment has no
                    // activity are ignored.
                    if (saving) {
                        binding?.tvTitle?.text = this.requireActivity().resources.getString(R.string.saving_status)
                        // Five colors replace the single green set by the saved branch.
                        binding?.progress?.setIndicatorColor(
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.gold),
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.tan_hide),
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.cerise_red),
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.picton_blue),
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.newCyvafenGreen)
                        )
                        // Clears the check icon that a previous saved event may have set.
                        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        binding?.tvTitle?.text = this.requireActivity().resources.getString(R.string.saved_status)
                        // The same green passed three times leaves the indicator one solid color.
                        binding?.progress?.setIndicatorColor(
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.newCyvafenGreen),
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.newCyvafenGreen),
                            ContextCompat.getColor(this.requireActivity().baseContext, R.color.newCyvafenGreen)
                        )
                        // The check icon goes in the end (right) slot, and 0 leaves the other
                        // slots empty.
                        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked_white, 0)
                    }
                }
            }.addTo(disposables)
    }

    override fun onStop() {
        // CompositeDisposable.remove also disposes the subscription, so no events reach the views
        // after stop.
        statusSubscription?.let { disposables.remove(it) }
        statusSubscription = null
        super.onStop()
    }

    companion object {

    }

}
