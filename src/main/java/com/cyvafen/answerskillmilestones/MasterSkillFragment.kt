/*
 * Shows the milestones of one skill and lets the user mark that skill as completed. Each UI event
 * (the first load, retries and action-button clicks) is merged into one stream that the presenter
 * turns into MasterSkillUiModel states, and render redraws the whole screen from each state. A
 * completed-and-navigate-back state pops the fragment and signals MasterSkillEventBus. Every
 * subscription is held in the injected CompositeDisposable and cleared when the view is destroyed.
 */
package com.cyvafen.answerskillmilestones

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.answerskillmilestones.databinding.FragmentSkillsMasteredBinding
import com.cyvafen.answerskillmilestones.model.MasterSkillError
import com.cyvafen.answerskillmilestones.model.MasterSkillUiEvent
import com.cyvafen.answerskillmilestones.model.MasterSkillUiModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.setStatusBarColor

class MasterSkillFragment : Fragment() {
    @Inject
    lateinit var presenter: MasterSkillPresenter

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    internal lateinit var masteredMilestoneAdapter: MasteredMilestoneAdapter

    @Inject
    lateinit var masterSkillEventBus: MasterSkillEventBus

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    private var skillId: Int = -1
    private var babyId: Int = -1
    private lateinit var babyName: String
    private var snackbar: Snackbar? = null
    private var _binding: FragmentSkillsMasteredBinding? = null
    /**
     * Throws IllegalStateException when used outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var area: CyvafenArea
    private lateinit var source: Source

    /**
     * Load requests go through a relay so that the first load and every retry reach the presenter
     * on the same stream.
     */
    private val loadMilestones = PublishRelay.create<MasterSkillUiEvent.LoadMilestones>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().let {
            area = it.getSerializable("AREA") as CyvafenArea
            skillId = it.getInt("SKILL_ID")
            babyId = it.getInt("BABY_ID")
            babyName = it.getString("BABY_NAME").toString()
            source = it.getSerializable("SOURCE") as Source
        }
        // onAttach injects before onCreate runs, so this replaces the injected adapter with one
        // built for the parsed area.
        masteredMilestoneAdapter = MasteredMilestoneAdapter(area)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so all @Inject fields are set before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSkillsMasteredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(com.cyvafen.utilitiesandroid.R.color.cyvafenMain)
        with(binding) {
            recyclerView.apply {
                adapter = masteredMilestoneAdapter
                layoutManager = LinearLayoutManager(requireActivity())
                ViewCompat.setNestedScrollingEnabled(this, false)
            }
            // Pops the back stack on every click; the subscription ends when disposables is
            // cleared.
            goBackBtn.clicks().subscribe {
                fragmentManager?.popBackStack()
            }.addTo(disposables)
        }
        presenter
            .present(uiEvents(), MasterSkillUiModel())
            .subscribe(::render)
            .addTo(disposables)
        // The relay does not replay events, so this first load is sent only after present has
        // subscribed to uiEvents.
        loadMilestones.accept(MasterSkillUiEvent.LoadMilestones(skillId))
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable when the view
        // is created again.
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Each action-button click builds its event from the development age read at that moment.
     */
    private fun uiEvents(): Observable<MasterSkillUiEvent> =
        Observable.merge(
            loadMilestones,
            binding.actionButton.btnActionDefault.clicks().map {
                MasterSkillUiEvent.MarkSkillCompleted(
                    skillId,
                    babyId,
                    babyPrefs.getBabyDevAgeInMonths(),
                    source
                )
            }
        )

    fun render(uiModel: MasterSkillUiModel) {
        with(binding) {
            // Format first letter to uppercase
            val babyNameCapitalized = if (babyName.isNotEmpty()) {
                // Only the first character is uppercased, so "ana" becomes "Ana" and the rest
                // stays unchanged.
                babyName[0].toString().uppercase(Locale.ROOT) + babyName.substring(1)
            } else {
                babyName
            }
            caption.text = getString(R.string.asm_skill_mastered_caption, babyNameCapitalized)
            subtitle.text = getString(R.string.asm_skill_mastered_subtitle, babyNameCapitalized)
            progressBar.showIf(uiModel.progressBarVisible)
            content.showIf(uiModel.contentVisible)
            with(actionButton) {
                pgActionDefault.showIf(uiModel.completedBtnLoading)
                btnActionDefault.isEnabled = !uiModel.completedBtnLoading
                // The label is blanked while loading so that only the progress indicator shows
                // inside the button.
                btnActionDefault.text =
                    if (uiModel.completedBtnLoading) "" else getString(R.string.asm_mark_skill_completed)
            }
            masteredMilestoneAdapter.setMilestones(uiModel.milestones)
            // Pops the screen first and then signals the bus, so listeners react after this
            // fragment leaves the back stack.
            if (uiModel.navigateBack) {
                requireFragmentManager().popBackStack()
                masterSkillEventBus.notifySkillMastered()
            }
            when (uiModel.error) {
                MasterSkillError.LOAD -> {
                    // The load error stays on screen until the user retries or a later state
                    // arrives with no error.
                    snackbar =
                        Snackbar.make(container, R.string.asm_something_went_wrong, Snackbar.LENGTH_INDEFINITE)
                    with(snackbar) {
                        this?.setAction(
                            R.string.asm_retry
                        ) {
                            // Retry re-sends the load event for the same skill through the relay.
                            loadMilestones.accept(MasterSkillUiEvent.LoadMilestones(skillId))
                        }
                        this?.show()
                    }
                }
                MasterSkillError.MARK_COMPLETED -> {
                    snackbar =
                        Snackbar.make(container, R.string.asm_something_went_wrong, Snackbar.LENGTH_SHORT)
                    snackbar?.show()
                }
                null -> {
                    // A state with no error removes the last snackbar that was shown, if one
                    // exists.
                    snackbar?.dismiss()
                }
            }
        }
    }

    companion object {
        private val TAG = MasterSkillFragment::class.java.simpleName

        /**
         * The bundle keys used here must match those read in onCreate, or the casts there fail.
         */
        fun newInstance(
            area: CyvafenArea,
            skillId: Int,
            babyId: Int,
            babyName: String,
            source: Source
        ) =
            MasterSkillFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("AREA", area)
                    putInt("SKILL_ID", skillId)
                    putInt("BABY_ID", babyId)
                    putString("BABY_NAME", babyName)
                    putSerializable("SOURCE", source)
                }
            }
    }
}
