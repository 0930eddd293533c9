/*
 * A bottom sheet that collects search feedback in one of two ways. With the positive flag set, it
 * submits a fixed positive message in onCreate and dismisses itself at once. Otherwise it shows
 * FeedbackAndroidView and forwards the typed text to the activity-scoped FeedbackViewModel. It
 * listens on submitResponse from onViewCreated: on false it shows a toast and stays open; on true
 * it emits on onFeedbackSubmited and dismisses. All subscriptions sit in the injected disposables,
 * which are cleared in onDestroyView.
 */
package com.cyvafen.catalog.explore.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FeedbackDialog : Hilt_FeedbackDialog() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * A PublishRelay does not replay, so a listener must subscribe before the emission. On the
     * positive path that emission happens during onCreate.
     */
    val onFeedbackSubmited: PublishRelay<Unit> = PublishRelay.create()

    // The activity's, so a request goes on after the sheet is gone: the positive path dismisses it
    // right after sending.
    private val vm: FeedbackViewModel by activityViewModels()

    private var androidView: FeedbackAndroidView? = null

    private var isPositiveFeedback : Boolean = false


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretches the sheet to the full screen width while keeping its height to its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // If the arguments or the key are missing, the flag stays false and the form is shown.
        arguments?.let {
            isPositiveFeedback = it.getBoolean("catalog_feedback", false)
        }

        // This path reports success without waiting for submitResponse. The result is only handled
        // if a view subscription exists when it arrives.
        if (isPositiveFeedback) {
            vm.submitFeedback(getString(R.string.catalog_search_result_feedback_positive))
            onFeedbackSubmited.accept(Unit)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sharing the dialog's disposables means the text watcher is cleared together with the
        // response subscription in onDestroyView.
        return FeedbackAndroidView(
            inflater,
            container,
            disposables,
            onCloseClickListener = { dismiss() },
            onSubmitFeedbackClickListener = { submitFeedback(it) }
        ).also { androidView = it }.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed once per view creation. Results emitted while no view exists are dropped by
        // the relay.
        vm.submitResponse
            .subscribe { result ->

                if (result == false) {
                    showToastError()
                } else {
                    onFeedbackSubmited.accept(Unit)
                    dismiss()
                }
            }.addTo(disposables)
    }

    private fun showToastError() {
        Toast.makeText(
            requireActivity(),
            com.cyvafen.utilitiesandroid.R.string.something_went_wrong,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun submitFeedback(feedback: String) {
        vm.submitFeedback(feedback)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the same CompositeDisposable usable if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private val TAG = FeedbackDialog::class.java.simpleName

        /**
         * Stores the flag under the key that onCreate reads back.
         */
        fun newInstance(isPositiveFeedback: Boolean): FeedbackDialog {
            return FeedbackDialog().apply {
                arguments = Bundle().apply{
                    putBoolean("catalog_feedback", isPositiveFeedback)
                }
            }
        }
    }
}
