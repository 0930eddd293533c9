/*
 * Shows one page of a day plan as a vertical RecyclerView list and acts as the view for
 * DapCyvafenPresenter. In onViewCreated the fragment builds DapCyvafenRVA, attaches it to the list
 * and only then attaches itself to the presenter. The Observable getters hand the adapter's click
 * and UI-event streams to the presenter, and the presenter calls back into methods that change
 * adapter rows, open screens, dialogs or share sheets, or log analytics events. Shared state is
 * the adapter, the page index from the arguments, a CompositeDisposable and the last retry
 * Snackbar, all released or cleared in onDestroyView. Returning from the full-screen video and
 * dismissing the description dialog both end in the same check, which may open the dopamine
 * screen.
 */
package com.cyvafen.dap.dappage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerFragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.activity.ActivityUiEvent
import com.cyvafen.dap.activity.DescriptionFragment
import com.cyvafen.dap.activity.MarkActivityFragment
import com.cyvafen.dap.activity.model.DopamineShot
import com.cyvafen.dap.comment.CommentsFragment
import com.cyvafen.dap.indap.IndapAction
import com.cyvafen.dap.materials.MaterialsFragment
import com.cyvafen.dap.model.CardItem
import com.cyvafen.dap.model.DapPageV3
import com.cyvafen.dap.model.comments.ItemCommentUpdate
import com.cyvafen.dap.pastplans.PastActivitiesActivity
import com.cyvafen.dap.pastplans.PlansHistoryType
import com.cyvafen.dap.suggestactivity.SuggestActivityFragment
import com.cyvafen.dap.utils.Resource
import com.cyvafen.dap.utils.Utilities
import com.cyvafen.dap.vidasexperience.VidasDopamineFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IPricesPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.activity.shareunlock.ShareUnlock
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ActivityType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.response.Data
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INpsNavigationProvider
import com.cyvafen.navigation.IPendingMessagesNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.navigation.ISlideshowDetailNavigationProvider
import com.cyvafen.navigation.IVideoPlayerNavigator
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.slideshow.SlideItemUi
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.CyvafenDomain
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.WeirdCasePermissionDialogFragment
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.vidas.IVidasStore

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements DapCyvafenView, so the presenter sees this fragment only through that interface's
 * methods below.
 */
class DapCyvafenFragment : Fragment(), DapCyvafenView {

  @Inject lateinit var cyvafenPrefs: ICyvafenPrefs
  @Inject lateinit var userPrefs: IUserPrefs
  @Inject lateinit var userPrefsV2: IUserPrefsV2
  @Inject lateinit var eventLogger: IEventLogger
  @Inject lateinit var presenter: DapCyvafenPresenter
  @Inject lateinit var videoPlayerNavigator: IVideoPlayerNavigator
  @Inject lateinit var pricesPrefs: IPricesPrefs
  @Inject lateinit var babyPrefs: IBabyPrefs
  @Inject lateinit var classroomsPrefs: IClassroomsPrefs
  @Inject lateinit var vidasStore: IVidasStore
  @Inject lateinit var familyPrefs: IFamilyPrefs
  @Inject lateinit var onPremiumProcessNavigationProvider: IPremiumProcessNavigationProvider
  @Inject lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider
  @Inject lateinit var slideshowDetailNavigationProvider: ISlideshowDetailNavigationProvider
  @Inject lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider
  @Inject lateinit var npsNavigationProvider: INpsNavigationProvider
  @Inject lateinit var pendingMessagesNavigationProvider: IPendingMessagesNavigationProvider
  @Inject lateinit var iANavigationProvider: IIANavigationProvider
  @Inject lateinit var rateActivityNavigationProvider: IRateActivityNavigationProvider
  @Inject lateinit var dailyReminderNavigationProvider: IDailyReminderNavigationProvider

  @Inject lateinit var inappRepository: IInappRepository

  @Inject lateinit var userExperienceHelper: UserExperienceHelper

  /**
   * Built again in each onViewCreated, so after the view is recreated the getters below return the
   * streams of the new adapter.
   */
  private lateinit var dapCyvafenRVA: DapCyvafenRVA

  /**
   * Holds only the subscriptions this fragment makes itself (the description dialog's
   * dismissAction). clear() in onDestroyView keeps it usable for the next view, which dispose()
   * would not.
   */
  private val disposable = CompositeDisposable()

  /**
   * Provider set used by both ACTIVITY_VIEW calls in logActivityViewEvent; the other events pass
   * their own sets.
   */
  private val eventProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE,
      AnalyticProvider.NETCORE)

  /**
   * Page number from the DAP_COL argument and returned by getPage; stays 0 when there are no
   * arguments.
   */
  private var indexColumn = 0
  /**
   * Only the most recent retry Snackbar is kept, so onDestroyView can dismiss it instead of
   * leaving an indefinite bar behind.
   */
  private var snackbar: Snackbar? = null

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the fields are set before any later lifecycle
    // callback can use them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Observes this fragment's lifecycle with a LifecycleLogger tagged with the class's simple
    // name.
    lifecycle.addObserver(LifecycleLogger(TAG))
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dap_fragment_dapkinedu_list, container, false)
    // Bundle.getInt returns 0 for a missing key, so a bundle without DAP_COL also gives page 0.
    if (arguments != null) {
      indexColumn = requireArguments().getInt(DAP_COL)
    }
    // The empty anonymous subclass overrides nothing, so this acts as a plain vertical
    // LinearLayoutManager.
    view.findViewById<RecyclerView>(R.id.rvDapCyvafen).layoutManager =
        object : LinearLayoutManager(context) {}
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter must exist before attachView, because every observe method here reads the
    // lateinit dapCyvafenRVA and would throw UninitializedPropertyAccessException if the presenter
    // called it first.
    dapCyvafenRVA = DapCyvafenRVA(userPrefs, pricesPrefs, eventLogger, babyPrefs)
    requireView().findViewById<RecyclerView>(R.id.rvDapCyvafen).adapter = dapCyvafenRVA
    presenter.attachView(this)
    validateIfExistsPendingDopamineShot()
  }

  /**
   * The pref is reset to NO_PENDING_SHOT before navigating, so each pending survey opens only
   * once. Any code other than the two handled ones leaves the pref as it is and opens nothing.
   */
  private fun validateIfExistsPendingDopamineShot() {
    if (userPrefsV2.forceShowNps != DopamineShot.NO_PENDING_SHOT.code) {
      when (userPrefsV2.forceShowNps) {
        DopamineShot.SATISFACTION_SURVEY.code -> {
          userPrefsV2.forceShowNps = DopamineShot.NO_PENDING_SHOT.code
          // Satisfaction survey opens as a separate activity, with the shot's value passed to the
          // pending-messages intent.
          startActivity(pendingMessagesNavigationProvider.providePendingMessagesIntent(
              requireActivity(),
              DopamineShot.SATISFACTION_SURVEY.value))
        }
        DopamineShot.NPS_SURVEY.code -> {
          userPrefsV2.forceShowNps = DopamineShot.NO_PENDING_SHOT.code
          // The NPS fragment replaces whatever sits in the activity's content container, is put on
          // the back stack, and is committed even if state was already saved.
          requireActivity().supportFragmentManager.beginTransaction()
              .replace(android.R.id.content, npsNavigationProvider.provideNpsFragment())
              .addToBackStack(null).commitAllowingStateLoss()
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only REQUEST_VIDEO_FULL_SCREEN is handled, and resultCode is ignored, so any return from the
    // player runs the dopamine check.
    when (requestCode) {
      REQUEST_VIDEO_FULL_SCREEN -> openDopamineScreenIfVidasUserWithNoActivitiesLeft()
    }
  }

  /**
   * Like every Observable getter here, this returns the adapter's stream directly. Because it
   * reads the lateinit adapter, it can only be called after onViewCreated, which the attach order
   * there ensures.
   */
  override fun observeInDapActions(): Observable<IndapAction> {
    return dapCyvafenRVA.inDapActions
  }

  override fun removeInDapSpec(position: Int) {
    dapCyvafenRVA.removeInDapSpec(position)
  }

  override fun onDestroyView() {
    // Subscriptions are cleared and the presenter detached before the view goes away, so no
    // callback reaches findViewById or the adapter for a dead view. Dismissing the Snackbar keeps
    // an indefinite bar from outliving it.
    disposable.clear()
    presenter.detachView()
    snackbar?.dismiss()

    super.onDestroyView()
  }

  override fun getPage(): Int = indexColumn

  /**
   * Before handing the page to the adapter, images are preloaded into Glide's cache: activity
   * cards load thumbnails.size3, article cards load picture, and every other type is skipped. The
   * !! throws if an activity or article card has a null item.
   */
  override fun showDapPage(dapPage: DapPageV3) {
    for (dapItem: CardItem in dapPage.items) {
      when (dapItem.type) {
        "activity" -> Glide.with(requireContext())
            .load(dapItem.item!!.content.thumbnails?.size3)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .preload()
        "article" -> Glide.with(requireContext())
            .load(dapItem.item!!.content.picture)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .preload()
        else -> {/* Nothing to do here */
        }
      }
    }
    // The adapter receives the whole page after preloads have only been requested, not finished;
    // the rows load their images on their own.
    dapCyvafenRVA.setDapPage(dapPage)
  }

  /**
   * ContentLoadingProgressBar may delay show and hide, so the bar does not flicker on quick loads.
   * Both branches need the view, so calling this after onDestroyView throws.
   */
  override fun setProgressVisibility(visible: Boolean) {
    if (visible) {
      requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
    } else {
      requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
    }
  }

  override fun articleClicks(): Observable<Item> {
    return dapCyvafenRVA.articleClicks
  }

  /**
   * add, not replace, keeps this fragment under the article in android.R.id.content; back pops the
   * article. Only content.id, source.value and instanceId reach the article fragment.
   */
  override fun openArticle(item: Item, source: Source, metadata: Int) {
    requireActivity().supportFragmentManager.beginTransaction()
        .add(android.R.id.content, articleDetailNavigationProvider.provideArticleDetailFragment(
            item.content.id,
            source.value,
            item.instanceId,
        ))
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  /**
   * Opens the player on top with enter, exit and pop animations. The area comes from areaId, the
   * domain is always UNKNOWN, and the source is always DAP_ACTIVITY, whichever page this is.
   */
  override fun openActivity(actId: Int, areaId: Int, instanceId: Int) {
    requireActivity().supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.enter, R.anim.exit,
            R.anim.pop_enter, R.anim.pop_exit)
        .add(
            android.R.id.content,
            ActivityDetailPlayerFragment.newInstance(
                activityId = actId,
                instanceId = instanceId,
                onDemandProgrammeId = null,
                area = CyvafenArea.fromId(areaId),
                domainId = CyvafenDomain.UNKNOWN.id,
                isHoliday = false,
                showShareButton = true,
                showDescriptionAges = false,
                scaffoldId = null,
                themeId = null,
                source = Source.DAP_ACTIVITY.value,
                collectionId = null,
                showMilestones = true,
                activityType = com.cyvafen.utilities.ActivityType.Cyvafen.id,
                deeplinkSource = null)
        )
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  override fun slideshowClicks(): Observable<Item> {
    return dapCyvafenRVA.slideshowsClicks
  }

  override fun itemShares(): Observable<Item> {
    return dapCyvafenRVA.itemShares
  }

  override fun shareItem(item: Item) {
    // Activities are passed to presenter.unlockActivity only when content.locked is false, and the
    // answer comes back in unlockResult. Locked activities do nothing, articles open the share
    // sheet at once, and any other resource throws UnsupportedOperationException.
    when (val resource = Utilities.getResource(item.type)) {
      Resource.ACTIVITIES -> {
        if (!item.content.locked) {
          presenter.unlockActivity(item)
        }
      }
      Resource.ARTICLES -> shareArticle(item.content.link, item.content.title)
      else -> throw UnsupportedOperationException("Sharing not implemented for resource: $resource")
    }
  }

  /**
   * Sends plain text with the article title in the subject and the link as the body, through a
   * system chooser titled with R.string.share.
   */
  private fun shareArticle(link: String, articleName: String) {
    val subject = getString(R.string.dap_share_article_subject, articleName)

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    shareIntent.putExtra(Intent.EXTRA_TEXT, link)

    startActivity(Intent.createChooser(shareIntent, requireActivity().resources.getString(R.string.share)))
  }

  /**
   * The subject holds the current baby name and is passed through TextFormatter with the baby's
   * gender before use. metadata receives the instanceId from unlockResult.
   */
  private fun share(link: String, metadata: Int) {

    val subjectFormat = getString(R.string.dap_share_activity_subject, userPrefs.currentBabyName)
    val formatter = TextFormatter.from(requireContext(), subjectFormat)
    formatter.setGender(babyPrefs.getBabyGender())
    val subject = formatter.format()
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    shareIntent.putExtra(Intent.EXTRA_TEXT, link)

    startActivity(Intent.createChooser(shareIntent, requireActivity().resources.getString(R.string.share)))
  }

  override fun unlockResult(shareData: ShareUnlock) {
    // When isLocked is true, the adapter changes the row found by instanceId and activityId.
    // Otherwise the returned shareableLink goes to the share sheet.
    if (shareData.isLocked) {
      dapCyvafenRVA.unlockActivity(shareData.instanceId, shareData.activityId)
    } else {
      share(shareData.shareableLink, shareData.instanceId)
    }
  }

  override fun applyDopamineCoverInActivity(milestoneState: SaveResponse) {
    // The adapter finds the row by the response's activityId and applies the milestone state to
    // it.
    dapCyvafenRVA.setDopamine(milestoneState.activityId, milestoneState)
  }

  override fun openComments(position: Int, resource: Resource) {
    // replace removes every fragment in android.R.id.content at commit, unlike the add used for
    // articles and the player. The comments screen gets the FULL adapter type, the position and
    // the resource.
    requireActivity().supportFragmentManager.beginTransaction()
        .replace(android.R.id.content,
            CommentsFragment.newInstance(CommentAdapterType.FULL, position, resource))
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  override fun openSlideshow(item: Item, source: Source) {
    // Slideshows open as a separate activity. SlideItemUi is built from the item's content fields,
    // with a fixed 0 in its fifth argument.
    startActivity(slideshowDetailNavigationProvider.provideSlideshowIntent(
        requireContext(),
        SlideItemUi(item.content.id, item.content.title, item.content.age,
            item.content.areaId, 0, item.content.picture,
            item.content.faved, item.content.content),
        source
    ))
  }

  override fun pastActivitiesClicks(): Observable<Unit> {
    return dapCyvafenRVA.pastActivitiesClicks
  }

  override fun openPastActivities() {
    // The history screen receives PlansHistoryType.DAP under the "PLANS_HISTORY_TYPE" extra.
    startActivity(Intent(activity, PastActivitiesActivity::class.java)
        .putExtra("PLANS_HISTORY_TYPE", PlansHistoryType.DAP))
  }

  override fun updateActivity(response: ChangeActivityResponse, itemPosition: Int) {
    dapCyvafenRVA.updateItemDap(response, itemPosition)
  }

  override fun openMarkPendingMilestoneView(dapId: Int, actId: Int, areaId: Int, actType: String,
      index: Int, thumbnail: String) {
    // Source is CURRENT_DAP or PAST_DAP, depending on the user pref.
    val source = if (userPrefs.getIsCurrentDap()) Source.CURRENT_DAP else Source.PAST_DAP
    val manager: FragmentManager? = activity?.supportFragmentManager
    val fragment = MarkActivityFragment.newInstance(actId,
        dapId,
        areaId,
        source,
        actType,
        thumbnail)

    // The fragment is added without a container under MARK_FRAGMENT_TAG, and only when no fragment
    // with that tag is already added, so repeated taps do not stack copies. With no host activity
    // nothing is shown.
    manager?.let {
      val mDialog = it.findFragmentByTag(MARK_FRAGMENT_TAG)
      if (mDialog == null || !mDialog.isAdded) {
        val ft = it.beginTransaction()
        ft.add(fragment, MARK_FRAGMENT_TAG)
        ft.commitAllowingStateLoss()
      }
    }
  }

  override fun markItemActivityCompleted(dapId: Int, actId: Int, areaId: Int, actType: String,
      index: Int) {
    // Builds a local SaveResponse with the generic dopamine icon and the "activity completed"
    // title and passes it to the presenter, so the card can be updated with this fixed state.
    val milestoneState = SaveResponse().apply {
      activityId = actId
      this.areaId = areaId
      data = Data().apply {
        dsResIcon = R.drawable.dap_ds_generic
        dsResIconTitle = getString(R.string.dap_activity_completed)
      }
    }
    // The activity type is mapped to its analytics name first (see getEventActType).
    val eventActType = getEventActType(actType, areaId)
    presenter.markActivityCompleted(milestoneState, dapId, actId, areaId, eventActType, index)
  }

  override fun openReadDescription(dapId: Int, actId: Int, areaId: Int) {
    val fragmentManager = requireActivity().supportFragmentManager
    val descriptionDialog = DescriptionFragment.newInstance(dapId, actId, areaId)
    // The dialog is shown with the tag "Cyvafen", and then its dismissAction is subscribed.
    descriptionDialog.show(fragmentManager, "Cyvafen")
    // On each dismissal the dopamine check runs; errors are only logged. The subscription lives in
    // disposable, so it ends with this view.
    descriptionDialog
        .dismissAction
        .subscribe({
          openDopamineScreenIfVidasUserWithNoActivitiesLeft()
        }, { error ->
          Timber.d("openReadDescription: onBackError ($error).")
        }).addTo(disposable)
  }

  override fun openVideo(dapId: Int, actId: Int, areaId: Int, actType: String,
      clipReferences: ArrayList<String>,
      index: Int) {
    val source = if (userPrefs.getIsCurrentDap()) Source.CURRENT_DAP else Source.PAST_DAP
    val area = CyvafenArea.fromId(areaId)
    val eventActType = getEventActType(actType, areaId)
    // Both the generic activity-view events and DAP_FULL_SCREEN_ACTIVITY are logged before the
    // clip check, so they are sent even when no player opens.
    logActivityViewEvent(Source.DAP_PLAYER, area, eventActType, actId)
    eventLogger.logEvent(AnalyticEvent.DAP_FULL_SCREEN_ACTIVITY,
        setOf(AnalyticProvider.MIXPANEL,
            AnalyticProvider.CYVAFEN,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.FACEBOOK),
        mapOf(EventParam.SOURCE to Source.S_DAP.value,
            EventParam.AREA to area.areaName,
            EventParam.ACTIVITY_TYPE to eventActType,
            EventParam.TYPE_DAP to source.value,
            EventParam.ACTIVITY_ID to actId,
            EventParam.INDEX to index,
        ))
    // With an empty clip list nothing is launched. Otherwise the player is started for a result
    // under REQUEST_VIDEO_FULL_SCREEN, which is how onActivityResult knows to run the dopamine
    // check.
    if (clipReferences.isNotEmpty()) {
      startActivityForResult(videoPlayerNavigator.videoPlayerIntent(
          requireContext(),
          clipReferences,
          actId,
          false, 0, true, 0L
      ), REQUEST_VIDEO_FULL_SCREEN)
    }
  }

  override fun attemptNavigateToPremiumProcess(source: Source) {
    // Only a self owner reaches billing; anyone else sees the permission dialog with the family
    // owner's name.
    if (userPrefs.isSelfOwner()) {
      openOnDemandBillingScreen(source)
    } else {
      openPermissionDeniedDialog(userPrefs.familyOwnName)
    }
  }

  /**
   * Sends ACTIVITY_VIEW as both an event and a view. The first-ever activity view also sends
   * FIRST_ACTIVITY_VIEW, with EventParam.ID instead of ACTIVITY_ID and its own provider set.
   */
  private fun logActivityViewEvent(source: Source, area: CyvafenArea, eventActType: String,
      actId: Int) {
    eventLogger.logEvent(AnalyticEvent.ACTIVITY_VIEW, eventProviders,
        mapOf(EventParam.SOURCE to source.value,
            EventParam.AREA to area.areaName,
            EventParam.ACTIVITY_TYPE to eventActType,
            EventParam.ACTIVITY_ID to actId))

    eventLogger.logView(AnalyticEvent.ACTIVITY_VIEW, eventProviders,
        mapOf(EventParam.SOURCE to source.value,
            EventParam.AREA to area.areaName,
            EventParam.ACTIVITY_TYPE to eventActType,
            EventParam.ACTIVITY_ID to actId))
    // activitySeen is set before logging, so the first-view pair is sent only once per stored
    // prefs, even if later calls come quickly.
    if (!cyvafenPrefs.activitySeen) {
      cyvafenPrefs.activitySeen = true
      eventLogger.logEvent(
          AnalyticEvent.FIRST_ACTIVITY_VIEW,
          setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.FACEBOOK),
          mapOf(EventParam.SOURCE to source.value,
              EventParam.AREA to area.areaName,
              EventParam.ACTIVITY_TYPE to eventActType,
              EventParam.ID to actId)
      )
      eventLogger.logView(
          AnalyticEvent.FIRST_ACTIVITY_VIEW,
          setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.FACEBOOK),
          mapOf(EventParam.SOURCE to source.value,
              EventParam.AREA to area.areaName,
              EventParam.ACTIVITY_TYPE to eventActType,
              EventParam.ID to actId)
      )
    }
  }

  /**
   * Maps types as follows: ("activity", HEALTH id) gives HEALTH_ACT, ("activity", 3 when 3 is not
   * HEALTH) gives DEV_ACT, "recipe" gives RECIPES, "tip" gives TIPS, and any other type such as
   * "video" is returned unchanged.
   */
  private fun getEventActType(actType: String, areaId: Int): String {
    return when (actType) {
      "activity" -> when (areaId) {
        CyvafenAreaResources.HEALTH.id -> ActivityType.HEALTH_ACT.value
        else -> ActivityType.DEV_ACT.value
      }
      "recipe" -> ActivityType.RECIPES.value
      "tip" -> ActivityType.TIPS.value
      else -> actType
    }
  }

  /**
   * Opens the dopamine screen only when both hold: the experience is FREEMIUM_VIDAS_USER and the
   * vidas store has no remaining count.
   */
  private fun openDopamineScreenIfVidasUserWithNoActivitiesLeft() {
    if (userPrefsV2.getCyvafenUserExperience() ==
        CyvafenUserExperience.FREEMIUM_VIDAS_USER && userHasNoActivitiesLeft()) {
      openVidasDopamineScreen()
    }
  }

  /**
   * Called before the rate dialog and the dopamine screen, so in-app messages are snoozed while
   * those are shown.
   */
  private fun snoozeInApps() {
    inappRepository.snoozeInapps()
  }

  override fun closeCardClicks(): Observable<String> {
    return dapCyvafenRVA.closeCardClicks
  }

  /**
   * The adapter removes only the first card whose type matches.
   */
  override fun closeFirstCardOfType(type: String) {
    dapCyvafenRVA.removeFirstCardOfType(type)
  }

  override fun commentsClicks(): Observable<Item> {
    return dapCyvafenRVA.itemCommentsClicks
  }

  override fun addNewestCommentToResource(itemCommentUpdate: ItemCommentUpdate) {
    dapCyvafenRVA.addNewestCommentToResource(itemCommentUpdate)
  }

  override fun materialsClicks(): Observable<Source> {
    return dapCyvafenRVA.materialsClicks
  }

  /**
   * The target container is R.id.content from this module's R, unlike the android.R.id.content
   * used by the other transactions here.
   */
  override fun openMaterials(source: Source, materials: List<Material>) {
    requireActivity().supportFragmentManager.beginTransaction()
        .add(R.id.content, MaterialsFragment.newInstance(source, materials, null))
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  override fun activityPurchaseClicks(): Observable<Item> {
    return dapCyvafenRVA.activityPurchaseClicks
  }

  /**
   * The adapter relocks the activities that were unlocked outside vidas; unlockAllActivities
   * unlocks every one.
   */
  override fun lockNonVidasUnlockedActivitiesOnCurrentAdapter() {
    dapCyvafenRVA.lockNonVidasUnlockActivities()
  }

  override fun unlockAllActivities() {
    dapCyvafenRVA.unlockAllActivities()
  }

  override fun showErrorUnlockActivity(item: Item) {
    // Nothing is shown once the view is gone. The indefinite bar's Retry calls
    // presenter.unlockActivity again with the same item, and each new bar replaces the stored
    // reference.
    view?.let {
      Snackbar.make(it, R.string.dap_error_unlock_activity, Snackbar.LENGTH_INDEFINITE).apply {
        setAction(R.string.retry) {
          presenter.unlockActivity(item)
        }
        show()
        snackbar = this
      }
    }
  }

  override fun showErrorMessage(commonErrorMessage: CommonError) {
    // Shows the message text that the error's resources() give, as a short toast.
    val resources = Toast.makeText(context, commonErrorMessage.resources().message,
        Toast.LENGTH_SHORT)
    resources.show()
  }

  override fun remindersBannerClicks(): Observable<DapRemindersBannerUiEvent> {
    return dapCyvafenRVA.remindersBannerClicks
  }

  /**
   * The reminders screen is added on top with the baby's id, name and gender value and the
   * REMINDERS_BANNER source.
   */
  override fun openDailyReminders() {
    requireActivity().supportFragmentManager.beginTransaction()
        .add(R.id.content,
            dailyReminderNavigationProvider.provideDailyReminderFragment(
                babyPrefs.getBabyId(),
                babyPrefs.getBabyName(),
                babyPrefs.getBabyGender().value,
                Source.REMINDERS_BANNER,
            )
        )
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  override fun uiEvents(): Observable<DapPageUiEvent> {
    return dapCyvafenRVA.dapPageUiEvents
  }

  override fun activityUiEvents(): Observable<ActivityUiEvent> {
    return dapCyvafenRVA.activityUiEvents
  }

  override fun openSuggestActivityDialog(dapId: Int, actId: Int, areaId: CyvafenArea) {
    // The suggestion dialog takes actId before dapId, plus the area's id, and is shown with no
    // tag.
    SuggestActivityFragment
        .newInstance(actId, dapId, areaId.id)
        .show(requireActivity().supportFragmentManager, null)
  }

  /**
   * The tap is logged with the payment source before the premium flow starts.
   */
  override fun openOnDemandBillingScreen(source: Source) {
    logTapCallToActionEvent(source)
    startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(requireContext(), source))
  }

  private fun logTapCallToActionEvent(source: Source) {
    eventLogger.logEvent(
        AnalyticEvent.PP_TAP_CALL_TO_ACTION,
        setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.NETCORE
        ),
        mapOf(
            EventParam.PAYMENT_SOURCE to source.value
        )
    )
  }

  override fun openPermissionDeniedDialog(familyOwnName: String) {
    // Shown only while attached to an activity; otherwise the call does nothing.
    activity?.supportFragmentManager?.let {
      WeirdCasePermissionDialogFragment.newInstance(familyOwnName).show(it, null)
    }
  }

  override fun openRateActivityDialog(dapId: Int, actId: Int, imageUrl: String) {
    // In-app messages are snoozed before the rate dialog for this plan and activity appears.
    snoozeInApps()
    rateActivityNavigationProvider.provideRateActivityDialogFragment(dapId, actId, imageUrl).show(
        requireActivity().supportFragmentManager,
        null
    )
  }

  override fun openVidasDopamineScreen() {
    snoozeInApps()
    // Days left in the plan: a plan of 30 days at day index 12 gives 18, which is passed to the
    // dopamine fragment.
    val days = cyvafenPrefs.totalPlanDays - cyvafenPrefs.currentDayIndex
    eventLogger.logEvent(
        AnalyticEvent.S_DSVIDAS,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE)
    )
    // replace clears the content container, and the screen goes on the back stack.
    requireActivity().supportFragmentManager.beginTransaction()
        .replace(android.R.id.content,
            VidasDopamineFragment.newInstance(days))
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  override fun personalizeMyPlan(): Observable<Unit> {
    return dapCyvafenRVA.personalizeMyPlanClicks
  }

  override fun launchIA() {
    // Premium users start the initial assessment at WELCOME_VIDEO with source DAP; everyone else
    // goes to billing with PERSONALIZE_DAP_CARD.
    if (userExperienceHelper.isPremiumUser) {
      requireActivity().startActivity(
          iANavigationProvider.provideIAIntent(requireContext(), IAStartingPoint.WELCOME_VIDEO, Source.DAP)
      )
    } else {
      openOnDemandBillingScreen(Source.PERSONALIZE_DAP_CARD)
    }
  }

  /**
   * <= 0 treats negative counts the same as none left.
   */
  private fun userHasNoActivitiesLeft(): Boolean = vidasStore.remainingVidas <= 0

  companion object {

    private val TAG = DapCyvafenFragment::class.java.simpleName
    private const val DAP_COL = "IndexColumn"
    private const val MARK_FRAGMENT_TAG = "mark.activity.tag"
    /**
     * Request code matched in onActivityResult to recognise a return from the full-screen player.
     */
    private const val REQUEST_VIDEO_FULL_SCREEN = 387

    /**
     * The page index is kept in the arguments so it survives recreation; onCreateView reads it
     * back into indexColumn.
     */
    fun newInstance(index: Int): DapCyvafenFragment =
        DapCyvafenFragment().apply {
          arguments = Bundle().apply { putInt(DAP_COL, index) }
        }
  }
}
