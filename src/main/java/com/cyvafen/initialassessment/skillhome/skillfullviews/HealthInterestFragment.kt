/*
 * Shows a grid of health interests to pick from and saves the selection through
 * HealthInterestsPresenter, acting as that presenter's view. The fragment attaches itself in
 * onCreateView, requests the list in onViewCreated, and stops and detaches the presenter in
 * onDestroy. Presenter callbacks mostly go through commonWidget, which switches the action button
 * between its label and a spinner. After a successful save, the chosen interests are returned to
 * the activity's caller as a result and the activity closes.
 */
package com.cyvafen.initialassessment.skillhome.skillfullviews

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.healthinterests.HealthInterestsPresenter
import com.cyvafen.healthinterests.HealthInterestsView
import com.cyvafen.healthinterests.InterestsGridAdapter
import com.cyvafen.healthinterests.R
import com.cyvafen.initialassessment.databinding.FragmentSkillHealtInterestBinding
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.healthinterests.Interest
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject

class HealthInterestFragment : Fragment(), HealthInterestsView {
    // Valid between onCreateView and onDestroy.
    private var _binding: FragmentSkillHealtInterestBinding? = null
    private val binding: FragmentSkillHealtInterestBinding get() = _binding!!
    /**
     * Starts empty and holds the user's current selection; showInterests fills it, and the save
     * button reads healthAdapter.interests back.
     */
    private var healthAdapter = InterestsGridAdapter(arrayListOf())
    @Inject
    lateinit var presenter: HealthInterestsPresenter
    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSkillHealtInterestBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        binding.healthInterestGrid.adapter = healthAdapter
        binding.progressBar.visibility = View.GONE
        // Attaching here, before onViewCreated calls loadHealthInterests, gives the presenter a
        // view before any of its callbacks can arrive.
        presenter.attachView(this)
        binding.compButtonLoader.btnActionDefault.setOnClickListener {
            binding.compButtonLoader.pgActionDefault.visibility = View.VISIBLE
            val myBaby = (activity as SkillFullViewActivity).babyModel
            // A single baby sends 0 as the second id with Source.IA, and twins send both ids with
            // Source.OB; for example, baby1Id 12 with no baby2 gives saveInterests(interests, 12,
            // 0, Source.IA).
            if (myBaby.baby2 == null) {
                presenter.saveInterests(
                    healthAdapter.interests,
                    myBaby.baby1.babyId, 0, Source.IA
                )
            } else {
                presenter.saveInterests(
                    healthAdapter.interests,
                    myBaby.baby1.babyId,
                    myBaby.baby2!!.babyId,
                    Source.OB
                )
            }
        }
        // The spinner starts hidden; the click shows it, and a later presenter callback resets it
        // through commonWidget.
        binding.compButtonLoader.pgActionDefault.visibility = View.GONE
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadHealthInterests()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view event, always tagged
        // with Source.OB.
        eventLogger.logView(
            AnalyticEvent.HEALTH_INTEREST,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(Pair(EventParam.SOURCE, Source.OB.value))
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The presenter is stopped while it still holds the view. _binding is cleared last, so any
        // view callback after onDestroy would throw.
        presenter.stop()
        presenter.detachView()
        super.onDestroy()
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(): HealthInterestFragment {
            return HealthInterestFragment()
        }
    }

    override fun setLoadingIndicator(active: Boolean) {
        binding.progressBar.visibility = if (active) View.VISIBLE else View.GONE
        // Passes false whatever the value of active, which leaves the button blank with its
        // spinner visible until showInterests or another callback passes true.
        commonWidget(false)
    }

    override fun hideInterests() {
        commonWidget(false)
    }

    override fun showInterests(interests: List<Interest>) {
        commonWidget(true)
        healthAdapter.setInterests(interests)
    }

    override fun showSelectFourInterestsToast() {
        commonWidget(true)
        Toast.makeText(activity, R.string.select_interests, Toast.LENGTH_SHORT).show()
    }

    override fun showInterestsSavedToast() {
        // The adapter list is cast to Serializable so it can travel as an Intent extra under
        // "interest_selected", sent with result code 777.
        val resultIntent = Intent().apply {
            putExtra(
                "interest_selected",
                healthAdapter.interests as Serializable
            )
        }
        requireActivity().setResult(777, resultIntent)
        requireActivity().finish()
    }

    override fun showErrorSavingInterests() {
        commonWidget(true)
        Toast.makeText(
            activity, com.cyvafen.utilitiesandroid.R.string.error_saving_try_later,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun setSavingText(active: Boolean) {
        commonWidget(active)
    }

    private fun commonWidget(active: Boolean) {
        // In commonWidget, true means idle (spinner hidden, label shown) and false means busy
        // (spinner shown, label blanked).
        binding.compButtonLoader.pgActionDefault.visibility =
            if (active) View.GONE else View.VISIBLE
        binding.compButtonLoader.btnActionDefault.text =
            if (active) getText(R.string.personalize_my_interests) else ""
    }

    override fun closeScreen() {
        requireActivity().finish()
    }
}
