/*
 * Collects a free-text comment for an already chosen NPS score and sends both through the injected
 * presenter. The score travels in the fragment arguments from newInstance to submitNpsSurvey. The
 * hosting context must implement NpsView and is attached to the presenter as its view. Typing in
 * the comment field toggles the active flag and the button color, and the button submits only
 * while active.
 */
package com.cyvafen.nps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.LoadingIndicatorButton

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class NpsFeedbackFragment : Fragment() {

    private val disposable = CompositeDisposable()

    @Inject
    lateinit var presenter: NpsPresenter

    @Inject
    lateinit var eventLogger: IEventLogger

    lateinit var listener: NpsView

    private var answer: String? = null
    private var active = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Relies on onAttach having run first, so presenter is injected and listener is set;
        // otherwise the lateinit access throws.
        presenter.attachView(listener)
        return inflater.inflate(R.layout.nps_fragment_nps_feedback, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // A host that does not implement NpsView makes this cast throw ClassCastException.
        listener = context as NpsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivCloseIcon).setOnClickListener {
            val activity = activity
            activity?.onBackPressed()
        }
        requireView().findViewById<LoadingIndicatorButton>(R.id.button).setOnClickListener {
            // Taps on an empty comment do nothing; the loading state is shown before the request
            // is sent.
            if (active) {
                requireView().findViewById<LoadingIndicatorButton>(R.id.button).setLoading(true)
                submitNpsSurvey()
            }
        }
        val observableFeedback = requireView().findViewById<TextView>(R.id.editTextOpenSurvey)
        observableFeedback.textChanges().subscribe {
            // Empty text, for example after deleting the last character, sets active to false and
            // turns the button gray.
            active = it.isNotEmpty()
            requireView().findViewById<LoadingIndicatorButton>(R.id.button)
                .setColor(
                    if (active)
                        ContextCompat.getColor(requireContext(), R.color.cyvafenGreen)
                    else
                        ContextCompat.getColor(requireContext(), R.color.cyvafenDustyGray)
                )
            answer = it.toString()
        }.addTo(disposable)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container reusable when the view is recreated and
        // subscribes again.
        disposable.clear()
        super.onDestroyView()
    }

    private fun submitNpsSurvey() {
        // requireArguments throws if the fragment was built without arguments; getInt returns 0
        // when the key is missing.
        val score = requireArguments().getInt("nps.score.arg.key")
        val scoreComment =
            requireView().findViewById<EditText>(R.id.editTextOpenSurvey).text.toString()
        presenter.sendNpsRate(score, scoreComment, false)
    }

    companion object {
        fun newInstance(npsScoreRate: Int) = NpsFeedbackFragment().apply {
            // This key must match the one read in submitNpsSurvey.
            arguments = bundleOf(
                "nps.score.arg.key" to npsScoreRate
            )
        }
    }
}
