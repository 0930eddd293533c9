/*
 * Shows one skill's detail screen for a baby and renders whatever the presenter sends. onStart
 * attaches the presenter and pushes a LoadSkill event into uiEvents. The presenter answers through
 * render, which stores the model in LiveData. The view-lifecycle observer then calls renderModel,
 * which toggles each section and fills the header, badge, percentile, graph, senses, activities,
 * articles and description. Clicks lead to other screens through the navigation providers, or to
 * the paywall through openPPEventBus, and an assessment event from the milestones bus opens a
 * celebration fragment. Subscriptions live in two CompositeDisposables: one spans onCreate to
 * onDestroy, the other onStart to onStop.
 */
package com.cyvafen.skilldetail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.answerskillmilestones.SkillMilestonesEventBus
import com.cyvafen.answerskillmilestones.SkillMilestonesEventBus.Events.AssessmentSubmittedEvent
import com.cyvafen.answerskillmilestones.SkillMilestonesFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.milestones.dopamineshots.KeepWorkingDopamineFragment
import com.cyvafen.milestones.dopamineshots.MasteredSkillDopamineFragment
import com.cyvafen.milestones.dopamineshots.OnTrackDopamineFragment
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.skill.Activity
import com.cyvafen.model.skill.SkillType
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IProgressNavigationProvider
import com.cyvafen.skilldetail.databinding.SkillDetailFragmentSkillDetailBinding
import com.cyvafen.skilldetail.graph.SkillGraphFragment
import com.cyvafen.skilldetail.model.Sense
import com.cyvafen.skilldetail.model.SenseType
import com.cyvafen.skilldetail.model.SkillDetailUiEvent
import com.cyvafen.skilldetail.model.SkillDetailUiModel
import com.cyvafen.skilldetail.senses.SenseAdapter
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.SkillImage
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.SkillStatus
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.setStatusBarColor

/**
 * The presenter drives this screen only through the SkillDetailView contract: it reads input from
 * uiEvents and pushes state through render.
 */
class SkillDetailFragment : Fragment(), SkillDetailView {

  /**
   * Non-null only between onCreateView and onDestroyView; the binding getter below throws with a
   * NullPointerException outside that window.
   */
  private var _binding: SkillDetailFragmentSkillDetailBinding? = null
  @Inject lateinit var presenter: SkillDetailPresenter
  @Inject lateinit var babyPrefs: IBabyPrefs
  @Inject lateinit var openPPEventBus: OpenPPEventBus
  @Inject lateinit var skillMilestonesEventBus: SkillMilestonesEventBus
  @Inject lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider
  @Inject lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
  @Inject lateinit var catalogNavigationProvider: ICatalogNavigationProvider
  @Inject lateinit var iANavProvider: IIANavigationProvider
  @Inject lateinit var progressNavigationProvider: IProgressNavigationProvider
  @Inject lateinit var iaUpdateBus: SkillUpdateBus
  @Inject lateinit var eventLogger: IEventLogger
  @Inject lateinit var userPrefs: IUserPrefsV2

  /**
   * Holds the adapter click, header card and graph premium button subscriptions; it is cleared in
   * onStop so each onStart subscribes afresh.
   */
  private val onStartDisposable = CompositeDisposable()
  /**
   * Holds only the milestones event bus subscription; it outlives stop/start cycles and is cleared
   * in onDestroy.
   */
  private val onCreateDisposable = CompositeDisposable()
  /**
   * These -1 and empty values stay only until onCreate copies the arguments in.
   */
  private var skillId = -1
  private lateinit var area: CyvafenArea
  private var babyId = -1
  private lateinit var babyName: String
  private var babyAgeMonths = -1
  /**
   * skillName and milestoneCount are overwritten by every model that carries a skill.
   */
  private var skillName = ""
  private var milestoneCount: Int = 0
  private val senseAdapter = SenseAdapter()
  private val skillArticleAdapter = SkillArticleAdapter()
  /**
   * Created in onViewCreated because its lock flag needs the injected userPrefs; onStart
   * subscribes to its clicks, so view creation must come first.
   */
  private lateinit var skillActivityAdapter: SkillActivityAdapter
  /**
   * A PublishRelay does not replay, so a LoadSkill accepted before the presenter subscribes to
   * uiEvents is lost; onStart therefore attaches the presenter before calling accept.
   */
  private val loadSkillEvents = PublishRelay.create<SkillDetailUiEvent.LoadSkill>()
  /**
   * Buffers the latest model, so a render that arrives while the view is inactive is drawn once
   * the observer becomes active; assigning value must happen on the main thread.
   */
  private val uiModelLiveData = MutableLiveData<SkillDetailUiModel>()
  private val binding get() = _binding!!
  private var source: Source? = null

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so every @Inject field is set before onCreate
    // subscribes to skillMilestonesEventBus.
    injectDependencies()
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The keys match the ones newInstance writes; requireArguments throws if the fragment was
    // built without them.
    requireArguments().run {
      skillId = getInt(SKILL_ID_KEY)
      area = getSerializable(AREA_KEY) as CyvafenArea
      babyId = getInt(BABY_ID_KEY)
      // toString turns a missing name into the text "null" rather than failing.
      babyName = getString(BABY_NAME_KEY).toString()
      babyAgeMonths = getInt(BABY_AGE_MONTHS_KEY)
      source = getSerializable(DEEP_LINK_TARGET_KEY) as Source
    }
    // This is subscribed in onCreate, not onStart. Opening SkillMilestonesFragment replaces this
    // fragment on the back stack, which stops it and disposes the onStart subscriptions, but this
    // one keeps running. The lifecycle filter drops events that arrive below CREATED.
    skillMilestonesEventBus.events
      .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
      .filter { it is AssessmentSubmittedEvent }
      .subscribe { openDopamineShot(it as AssessmentSubmittedEvent) }
      .addTo(onCreateDisposable)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager inserts the returned root itself.
    _binding = SkillDetailFragmentSkillDetailBinding.inflate(inflater, container, false)
    return binding.root
  }

  @SuppressLint("CheckResult")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.setStatusBarColor(area.resources().color)
    // Observing with viewLifecycleOwner removes the observer at onDestroyView, so renderModel
    // never runs against a null binding.
    uiModelLiveData.observe(viewLifecycleOwner) {
      renderModel(it)
    }

    // isPremium is read once per view creation, and onStart checks it again at click time.
    skillActivityAdapter = SkillActivityAdapter(activitiesLocked = !userPrefs.isPremium)
    binding.inAnswerMilestones.sensesRV.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = senseAdapter
      // Nested scrolling is off because this list sits inside binding.scrollView, which does the
      // scrolling.
      isNestedScrollingEnabled = false
    }

    binding.inActivities.skillActivitiesRV.run {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      adapter = skillActivityAdapter
    }

    binding.inArticles.skillArticlesRV.run {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      adapter = skillArticleAdapter
    }

    // This runs here because it needs the fragment's root view, which exists from onViewCreated
    // on.
    disableBackWhenLoaderIsVisible()

    binding.scrollView.apply {
      isFocusableInTouchMode = true
      // The scroll view can take focus itself while its children cannot, so a child gaining focus
      // as content loads does not pull the scroll position toward it.
      descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }
  }

  override fun onStart() {
    super.onStart()
    presenter.attachView(this)
    // Fired on every start, so coming back from the milestones screen reloads the skill with fresh
    // counts.
    loadSkillEvents.accept(SkillDetailUiEvent.LoadSkill(babyId, skillId))

    skillArticleAdapter.articleClicks
      .subscribe(::launchArticleDetail)
      .addTo(onStartDisposable)

    // Premium is checked when the click happens. Non-premium users get the paywall, tagged
    // SKILL_DETAIL, instead of the activity.
    skillActivityAdapter.activityClicks
      .subscribe {
        if (userPrefs.isPremium) openActivityDetail(it)
        else openPPEventBus.accept(OpenPPEventBus.Params(source = Source.SKILL_DETAIL))
      }.addTo(onStartDisposable)

    binding.wantUpdateContainer.wantUpdateActionCard
      .clicks()
      .subscribe {
        activity?.supportFragmentManager?.apply {
          // replace plus addToBackStack keeps this fragment instance so back returns here.
          // commitAllowingStateLoss does not throw if the activity state was already saved. A null
          // source falls back to Source.SKILL.
          beginTransaction()
            .replace(
              android.R.id.content,
              SkillMilestonesFragment.newInstance(
                area = area,
                skillId = skillId,
                babyId = babyId,
                babyName = babyName,
                source = source ?: Source.SKILL
              )
            )
            .addToBackStack("SkillMilestonesFragment")
            .commitAllowingStateLoss()
        }
      }
      .addTo(onStartDisposable)
  }

  override fun onResume() {
    super.onResume()
    // This is logged on every resume, including returns from the screens opened here.
    eventLogger.logView(
      AnalyticEvent.CATALOG_CAT_VIEW_SKILL,
      setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
  }

  override fun onStop() {
    super.onStop()
    // Detaching and clearing together mean no click or load is handled while the fragment is
    // stopped.
    presenter.detachView()
    onStartDisposable.clear()
  }

  override fun onDestroy() {
    // The bus subscription is disposed before the fragment is torn down, so no dopamine shot can
    // open after destruction.
    onCreateDisposable.clear()
    super.onDestroy()
  }

  override fun uiEvents(): Observable<SkillDetailUiEvent> {
    // debounce emits a back click only after 300 ms without another, so a burst of taps yields one
    // BackPressed. This reads binding, so it must be called while the view exists.
    return Observable.merge(
      binding.headerContainer.backBtn.clicks()
        .debounce(300, TimeUnit.MILLISECONDS)
        .map { SkillDetailUiEvent.BackPressed },
      loadSkillEvents
    )
  }

  override fun render(uiModel: SkillDetailUiModel) {
    // This only stores the model; drawing happens in the LiveData observer registered in
    // onViewCreated.
    uiModelLiveData.value = uiModel
  }

  @SuppressLint("SetTextI18n")
  private fun renderModel(model: SkillDetailUiModel) {
    if (model.backPressTriggered) {
      // Finishes the whole host activity, not just this fragment. The rest of the method still
      // runs on the same model.
      requireActivity().finish()
    }

    binding.headerContainer.progressBar.showIf({ model.progressBarVisible })
    binding.headerContainer.backBtn.showIf(!model.progressBarVisible)
    binding.actionGetOurDataInfo.showIf({ !model.progressBarVisible })
    binding.headerContainer.tvSkillNameTitle.showIf({ !model.progressBarVisible })
    binding.inPercentile.percentileSection.showIf({ model.percentileBarVisible })
    binding.inBadge.badgeSkillDetSection.showIf({ model.badgeBarVisible })
    binding.inAnswerMilestones.answerMilestonesSection.showIf({ model.answerMilestoneCardVisible })
    binding.descriptionContainer.skillDetailDescriptionSection.showIf({ !model.progressBarVisible })
    binding.wantUpdateContainer.wantUpdateSection.showIf({ !model.progressBarVisible }, true)
    // Unlocked activities need both flags; when locked, the locked section below is shown instead,
    // whatever relatedActivitiesVisible says.
    binding.inActivities.relatedActivitiesSection.showIf(
      (!model.relatedActivitiesLocked && model.relatedActivitiesVisible)
    )
    binding.inActivitiesLocked.relatedActivitiesLockedSection.showIf(model.relatedActivitiesLocked)
    binding.inArticles.relatedArticlesSection.showIf({ model.relatedArticlesVisible })
    binding.graphSection.showIf(model.graphSectionVisible)
    binding.graphContainer.showIf(model.graphVisible)
    binding.graphLockedContainer.showIf(model.graphLocked)

    // Uses babyPrefs.babyName, whereas most other texts here use the babyName argument.
    val futureSkillSummary = getString(
      R.string.skill_detail_no_completed_future_progress,
      babyPrefs.babyName.capitalize(Locale.getDefault())
    )

    binding.inPercentile.pctProgressSummaryFuture.text = TextFormatter.from(
      requireContext(),
      futureSkillSummary
    ).format()

    // Everything below needs a skill, so a model without one, such as a loading model, only
    // toggles the visibility above.
    model.skill?.let {
      skillName = it.title
      milestoneCount = it.activeMilestones
      binding.headerContainer.tvSkillNameTitle.text = it.title

      // A null completedMilestones is treated as no answers yet. progressStatus must then be set,
      // or requireNotNull throws IllegalArgumentException.
      if (it.completedMilestones == null) {
        val currentSkillTypeValue = requireNotNull(it.progressStatus) {
          "progress status can't be null"
        }

        // A FUTURE skill shows only the future summary. Any other type shows "-" with an empty
        // suffix and the zero-milestones text.
        when (SkillType.fromValue(currentSkillTypeValue)) {
          SkillType.FUTURE -> {
            binding.inPercentile.pctContainer.visibility = View.GONE
            binding.inPercentile.pctSummaryContainer.visibility = View.GONE
            binding.inPercentile.pctProgressSummaryFuture.visibility = View.VISIBLE
          }
          else -> {
            binding.inPercentile.pctContainer.visibility = View.VISIBLE
            binding.inPercentile.pctSummaryContainer.visibility = View.VISIBLE
            binding.inPercentile.pctProgressSummaryFuture.visibility = View.GONE
            binding.inPercentile.pctNumber.text = "-"
            binding.inPercentile.pctSuffix.text = ""
            binding.inPercentile.pctProgressSummary.text =
              getString(R.string.skill_detail_zero_milestones, babyName)
          }
        }
      } else {
        requireNotNull(it.completedMilestones) { "SkillDetail: completedMilestones can't be null" }
          .apply {
            // Zero completed or zero active milestones skip this block, so the percentile views
            // keep whatever an earlier render set.
            if (this > 0 && it.activeMilestones > 0) {

              var isEmergingBadge = false
              var isMasterBadge = false
              // Integer division truncates. For example, 2 of 7 gives 200 / 7 = 28; that is at
              // most 31 with a count of at least 1, so the emerging badge is shown.
              val completedPercentage = (this * 100) / it.activeMilestones

              // Emerging is tested first, but the two cannot overlap: all milestones done means
              // 100 percent. For example, 3 of 10 gives 30, which is emerging, while 4 of 10 gives
              // 40, which gets neither badge.
              if (completedPercentage <= EMERGING_MILESTONE_MAX_PERCENTILE &&
                this >= EMERGING_MILESTONE_MIN_COUNT
              ) {
                isEmergingBadge = true
              } else if (this == it.activeMilestones) {
                isMasterBadge = true
              }
              // percentile is a fraction scaled to a whole number; 0.456 becomes 45 because toInt
              // truncates.
              showBadgeOrPercentile(
                percentile = (it.percentile * 100).toInt(),
                isEmergingBadge = isEmergingBadge,
                isMasterBadge = isMasterBadge
              )
            }
          }
      }

      // The skill status is published only when some progress exists, and it always reports
      // percentile 0f.
      if (it.completedMilestones != null && it.completedMilestones!! > 0 && it.activeMilestones > 0) {

        iaUpdateBus.notifySkillStatusChange(
          SkillStatus(
            age = babyAgeMonths,
            areaId = it.areaId,
            skillId = it.id,
            activeMilestones = it.activeMilestones,
            completedMilestones = it.completedMilestones ?: 0,
            percentile = 0f
          )
        )
      }

      // The listener is replaced on every render, so only one is ever attached.
      binding.actionGetOurDataInfo.setOnClickListener {
        openResultCalculated()
      }
      showGraphSection(model)
      showSensesSkillSection(model)
      showUpdateAndDescriptionSection(model)
      showRelatedActivities(model)
      showRelatedArticleSection(model)
      // Runs after all sections are filled; it hides the whole percentile data container behind
      // the coming-soon view.
      if (!model.percentilAvailability) showComingSoon()
    }
  }

  /**
   * Only the badge branches make the badge section visible. With neither badge, it keeps the
   * visibility renderModel gave it from badgeBarVisible. The percentile views are filled in every
   * case.
   */
  private fun showBadgeOrPercentile(
    percentile: Int,
    isEmergingBadge: Boolean,
    isMasterBadge: Boolean
  ) {
    when {
      isMasterBadge -> {
        binding.inBadge.badgeSkillDetSection.visibility = View.VISIBLE
        // Glide.with(this) ties the load to the fragment's lifecycle, and RESOURCE caches the
        // decoded resource on disk.
        Glide.with(this)
          .load(UtilitiesR.drawable.mastered_skill_badge)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .into(binding.inBadge.ivBadgeSkillDetIcon)

        binding.inBadge.tvBadgeSkillDetTitle.text = getString(
          R.string.skill_detail_badge_mastered_title,
          babyName.capitalize(Locale.getDefault())
        )

        binding.inBadge.tvBadgeSkillDetSummary.text = getString(
          R.string.skill_detail_badge_mastered_desc,
          babyName.capitalize(Locale.getDefault())
        )
      }
      isEmergingBadge -> {
        binding.inBadge.badgeSkillDetSection.visibility = View.VISIBLE
        Glide.with(this)
          .load(UtilitiesR.drawable.emerging_skill_badge)
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .into(binding.inBadge.ivBadgeSkillDetIcon)
        binding.inBadge.tvBadgeSkillDetTitle.text =
          getString(R.string.skill_detail_badge_emerging_title)
        binding.inBadge.tvBadgeSkillDetSummary.text =
          getString(R.string.skill_detail_badge_emerging_desc)
      }
    }
    binding.inPercentile.pctContainer.visibility = View.VISIBLE
    binding.inPercentile.pctSummaryContainer.visibility = View.VISIBLE
    binding.inPercentile.pctProgressSummaryFuture.visibility = View.GONE
    // For example, a percentile of 45 shows "45" followed by the milestones suffix.
    binding.inPercentile.pctNumber.text = percentile.toString()
    binding.inPercentile.pctSuffix.text =
      getString(R.string.skill_detail_progress_milestones_suffix)
    val progressSummary = getString(
      R.string.skill_detail_progress_milestones,
      babyName,
      percentile
    )

    binding.inPercentile.pctProgressSummary.text = TextFormatter.from(
      requireContext(),
      progressSummary
    )
      .setGender(babyPrefs.babyGender)
      .format()
  }

  private fun showComingSoon() {
    // Hides the percentile data and shows the coming-soon layout in its place.
    binding.percentilDataContainer.visibility = View.GONE
    binding.comingSoon.root.visibility = View.VISIBLE
  }

  private fun showGraphSection(model: SkillDetailUiModel) {
    val currentSkill = requireNotNull(model.skill) { "Skill can't be null showGraphSection" }

    // The graph child fragment is replaced on every render with graphVisible. commitNow puts it in
    // place before this method returns.
    if (model.graphVisible) {
      childFragmentManager.beginTransaction()
        .replace(
          R.id.graphContainer,
          SkillGraphFragment.newInstance(
            currentSkill,
            babyAgeMonths,
            (currentSkill.percentile * 100).toInt()
          )
        )
        .commitNowAllowingStateLoss()
    }

    // The locked text is built even when the graph is visible; renderModel's graphLocked flag
    // decides whether it shows.
    val graphLockedSummary = getString(
      R.string.skill_detail_graph_locked_text,
      babyName.capitalize(Locale.getDefault())
    )

    binding.graphLockedText.text = TextFormatter.from(
      requireContext(),
      graphLockedSummary
    )
      .setGender(babyPrefs.babyGender)
      .format()

    binding.goGraphPremiumBtn.apply {
      text = getString(R.string.skill_detail_go_premium)
      isAllCaps = true

      // This subscription lives in onStartDisposable, so it ends at the next onStop.
      clicks()
        .subscribe {
          openPPEventBus.accept(OpenPPEventBus.Params(source = Source.SKILLS_GRAPH))
        }.addTo(onStartDisposable)
    }
  }

  private fun showSensesSkillSection(model: SkillDetailUiModel) {
    val currentSkill =
      requireNotNull(model.skill) { "Skill can't be null showSensesSkillSection" }
    // Only skill id 6 has sense children. For any other skill this hides the card and the list,
    // overriding answerMilestoneCardVisible applied earlier in renderModel.
    val hasChild = currentSkill.id == EMERGING_SENSES_SKILL_ID
    binding.inAnswerMilestones.answerMilestonesSection.showIf(hasChild)
    binding.inAnswerMilestones.sensesRV.showIf(hasChild)
    binding.inAnswerMilestones.skillNameMs.text = getString(
      R.string.skill_detail_card_title,
      currentSkill.title
    )

    binding.inAnswerMilestones.skillAmAgeRange.text =
      getString(R.string.skill_detail_age_range, currentSkill.ageRange)

    if (hasChild) {
      // Every sense takes its skill type from the parent's progressStatus, not from its own child
      // skill.
      val progressStatus = requireNotNull(currentSkill.progressStatus) {
        "progress status can't be null"
      }

      // A null childrenSkills leaves the adapter holding its previous list.
      currentSkill.childrenSkills?.map { skillChild ->
        Sense(
          senseType = SenseType.fromId(skillChild.id),
          name = skillChild.title,
          activeMilestones = skillChild.activeMilestones,
          completedMilestones = skillChild.completedMilestones ?: 0,
          skillType = SkillType.fromValue(progressStatus),
          area = area.resources()
        )
      }?.let { senseAdapter.setSenses(it) }
    }
  }

  private fun showUpdateAndDescriptionSection(model: SkillDetailUiModel) {
    val currentSkill =
      requireNotNull(model.skill) { "Skill can't be null showUpdateAndDescriptionSection" }

    // The header image is chosen from the skill id through SkillImage, not from the model.
    Glide.with(requireContext())
      .load(SkillImage.fromId(currentSkill.id).image)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .into(binding.wantUpdateContainer.icoSkillDetailSection)

    binding.descriptionContainer.tvDescriptionSectionTitle.text =
      getString(R.string.skill_detail_description_title, currentSkill.title)

    binding.descriptionContainer.tvSkillDescriptionSummary.text = currentSkill.description
  }

  private fun showRelatedActivities(model: SkillDetailUiModel) {
    val currentSkill =
      requireNotNull(model.skill) { "Skill can't be null showRelatedActivities" }
    // When locked, the adapter is not filled; the locked section is shown instead.
    if (!model.relatedActivitiesLocked) {
      currentSkill.activities?.let { skillActivityAdapter.setData(it) }
    }

    binding.inActivities.actionSkillDetailActivitiesBtn.btnActionDefault.apply {
      text = getString(R.string.skill_detail_activities_action)
      setOnClickListener {
        // add, not replace, keeps this fragment's view under the collection screen; back pops the
        // collection off. A null source falls back to SKILL_DETAIL.
        activity?.supportFragmentManager
          ?.beginTransaction()
          ?.add(
            android.R.id.content,
            // The catalog's skill collection is the skill's feed (activities, articles, slideshows).
            catalogNavigationProvider.provideSkillCollectionActivitiesFragment(
              currentSkill.id,
              source?.value ?: Source.SKILL_DETAIL.value
            )
          )
          ?.addToBackStack(null)
          ?.commitAllowingStateLoss()
      }
    }

    // Both locked texts are formatted on every render with the baby name and gender from
    // babyPrefs; only their visibility depends on the lock.
    binding.inActivitiesLocked.tvActLockedTitle.text =
      TextFormatter.from(
        requireContext(),
        getString(R.string.skill_detail_act_locked_title)
      )
        .setBabyName(babyPrefs.babyName.capitalize(Locale.getDefault()))
        .setGender(babyPrefs.babyGender)
        .format()
    binding.inActivitiesLocked.tvActLockedDesc.text =
      TextFormatter.from(
        requireContext(),
        getString(R.string.skill_detail_act_locked_desc)
      )
        .setBabyName(babyPrefs.babyName.capitalize(Locale.getDefault()))
        .setGender(babyPrefs.babyGender)
        .format()

    binding.inActivitiesLocked.actionGoPremiumActLocked.setOnClickListener {
      openPPEventBus.accept(
        OpenPPEventBus.Params(source = Source.SKILLS_MIL_ACT)
      )
    }
  }

  /**
   * Gives a six-month window centred on the age, clamped at the ends. For example, age 1 gives (0,
   * 5), age 10 gives (7, 13) and age 46 gives (42, 48).
   */
  private fun getAgeRange(): Pair<Int, Int> {
    return when {
      babyAgeMonths <= 2 -> {
        Pair(0, 5)
      }
      babyAgeMonths >= 45 -> {
        Pair(42, 48)
      }
      else -> {
        // Only ages 3 to 44 reach this branch, so coerceIn never changes the value here.
        val customAge = babyAgeMonths.coerceIn(3, 45)
        Pair(customAge - 3, customAge + 3)
      }
    }
  }

  private fun showRelatedArticleSection(model: SkillDetailUiModel) {
    val currentSkill =
      requireNotNull(model.skill) { "Skill can't be null showRelatedArticleSection" }

    binding.inArticles.actionSkillDetailArticleBtn.btnActionDefault.apply {
      text = getString(R.string.skill_detail_articles_action)
      // Opens the same skill collection screen as the activities button, with the same
      // SKILL_DETAIL fallback for the source.
      setOnClickListener {
        val catalogSource = source?.value ?: Source.SKILL_DETAIL.value
        activity?.supportFragmentManager?.beginTransaction()
          ?.add(
            android.R.id.content,
            catalogNavigationProvider.provideSkillCollectionActivitiesFragment(
              currentSkill.id,
              catalogSource
            )
          )
          ?.addToBackStack(null)
          ?.commitAllowingStateLoss()
      }
    }
    // A null articles list leaves the adapter's previous data in place.
    currentSkill.articles?.let { skillArticleAdapter.setData(it) }
  }

  private fun openDopamineShot(events: AssessmentSubmittedEvent) {
    // A null percentile counts as 0. Math.round then works on the scaled value, so 0.046 becomes 5
    // and 0.044 becomes 4.
    val updatedPercentile = events.updatedPercentile ?: 0.0
    val percentile =
      Math.round(updatedPercentile * 100)

    // Mastery is checked first, whatever the percentile. Otherwise a rounded percentile of 5 or
    // more opens the on-track shot, and anything lower opens keep-working.
    val dopamineShotFragment = when {
      events.totalMilestonesInSkill ==
        events.completedMilestones -> {
        MasteredSkillDopamineFragment.newInstance(
          babyName = babyPrefs.babyName,
          skillName = events.skillName,
          milestonesAchieved = events.completedMilestones,
          totalMilestonesInSkill = events.totalMilestonesInSkill
        )
      }
      percentile >= 5 -> {
        OnTrackDopamineFragment.newInstance(
          babyPrefs.babyName,
          events.completedMilestones,
          events.totalMilestonesInSkill
        )
      }
      else -> {
        KeepWorkingDopamineFragment.newInstance(
          babyPrefs.babyGender,
          events.completedMilestones,
          events.totalMilestonesInSkill
        )
      }
    }
    activity?.supportFragmentManager?.run {
      // The same enter and exit animations are used for the forward and pop transitions. Back
      // returns to this fragment.
      beginTransaction()
        .setCustomAnimations(
          UtilitiesR.anim.enter,
          UtilitiesR.anim.exit,
          UtilitiesR.anim.enter,
          UtilitiesR.anim.exit
        )
        .replace(android.R.id.content, dopamineShotFragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
    }
  }

  /**
   * Logged as an article view. The source value is passed as the title, falling back to PROGRESS,
   * unlike the logging fallback of SKILL_DETAIL. categoryId is -1.
   */
  private fun launchArticleDetail(articleId: Int) {
    val isContentFromActivity = false
    logSkillDetailEvent(articleId, isContentFromActivity)
    val catalogSource = source?.value ?: Source.PROGRESS.value
    activity?.supportFragmentManager?.run {
      beginTransaction()
        .replace(
          android.R.id.content,
          articleDetailNavigationProvider
            .provideArticleDetailFragment(
              articleId = articleId,
              title = catalogSource,
              categoryId = -1
            )
        )
        .addToBackStack(null)
        .commit()
    }
  }

  private fun openActivityDetail(activity: Activity) {
    logSkillDetailEvent(activity.id, true)
    // Opens the player as a separate activity, from the intent the provider builds; the source is
    // always SKILL_DETAIL.
    requireActivity().startActivity(
      activityPlayerNavProvider
        .activityDetail(
          context = requireContext(),
          activityId = activity.id,
          source = Source.SKILL_DETAIL.value,
          activityType = ActivityType.Cyvafen.id
        )
    )
  }

  private fun logSkillDetailEvent(catItemId: Int, isActivity: Boolean) {
    // The item type is one of two fixed strings; a null source is logged as SKILL_DETAIL.
    val contentType = if (isActivity) "ACTIVITY" else "ARTICLE"
    val catalogSource = source ?: Source.SKILL_DETAIL
    eventLogger.logEvent(
      AnalyticEvent.CATALOG_SKILL_DETAIL,
      setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
      mapOf(
        EventParam.SOURCE to catalogSource,
        EventParam.ID to catItemId,
        EventParam.CAT_ITEM_TYPE to contentType
      )
    )
  }

  /** How the results are worked out: the percentile infographic. */
  private fun openResultCalculated() {
    // Opened from the get-our-data info action set up in renderModel.
    requireActivity().addFullScreenFragment(progressNavigationProvider.provideInfographicFragment())
  }


  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view reference so the destroyed view hierarchy is not retained while the fragment
    // sits on the back stack.
    _binding = null
  }

  fun injectDependencies() {
    // Called from onAttach, before super.onAttach.
    AndroidSupportInjection.inject(this)
  }

  companion object {
    /**
     * These keys are shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private const val SKILL_ID_KEY = "SKILL_ID"
    private const val AREA_KEY = "AREA"
    private const val BABY_ID_KEY = "BABY_ID"
    private const val BABY_NAME_KEY = "BABY_NAME"
    private const val BABY_AGE_MONTHS_KEY = "BABY_AGE_MONTHS"
    private const val DEEP_LINK_TARGET_KEY = "DEEP_LINK_TARGET"
    /**
     * The emerging badge needs a completed share of at most 31 percent and at least 1 completed
     * milestone.
     */
    private const val EMERGING_MILESTONE_MAX_PERCENTILE = 31
    private const val EMERGING_MILESTONE_MIN_COUNT = 1
    /**
     * The only skill id whose children are shown as senses.
     */
    private const val EMERGING_SENSES_SKILL_ID = 6

    /**
     * babyAgeRange is stored under the months key, and onCreate reads it back as babyAgeMonths.
     */
    fun newInstance(
      skillId: Int,
      area: CyvafenArea,
      babyId: Int,
      babyName: String,
      babyAgeRange: Int,
      source: Source
    ): SkillDetailFragment {
      return SkillDetailFragment().apply {
        arguments = Bundle().apply {
          putInt(SKILL_ID_KEY, skillId)
          putSerializable(AREA_KEY, area)
          putInt(BABY_ID_KEY, babyId)
          putString(BABY_NAME_KEY, babyName)
          putInt(BABY_AGE_MONTHS_KEY, babyAgeRange)
          putSerializable(DEEP_LINK_TARGET_KEY, source)
        }
      }
    }
  }

  private fun disableBackWhenLoaderIsVisible() {
    // The listener returns true, and so consumes the key, only for back while the progress bar is
    // visible; every other key passes through. It needs the root to hold focus, which is why it
    // requests focus first.
    view?.run {
      isFocusableInTouchMode = true
      requestFocus()
      setOnKeyListener { _, keyCode, _ ->
        keyCode == KeyEvent.KEYCODE_BACK && binding.headerContainer.progressBar.visibility == View.VISIBLE
      }
    }
  }
}
