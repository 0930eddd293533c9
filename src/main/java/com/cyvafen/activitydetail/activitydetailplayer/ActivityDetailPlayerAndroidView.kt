/*
 * Shows an activity's detail screen as a RecyclerView of Groupie items and sends user actions back
 * through one listener. States arrive through updateCustomUi. A detail state clears the adapter,
 * caches the sharable and completion fields from the data, then adds video, action menu, title, an
 * optional collection or skill item, and description items chosen by the activity type. Menu
 * choices come in through validatePlayerActions, which pauses the player and turns them into
 * UiAction events built from the cached fields. Items take the listener that is set when they are
 * created, so setOnUiActionListener must run before any detail is rendered.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import com.google.android.material.snackbar.Snackbar
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.item.ActivityActionMenuItem
import com.cyvafen.activitydetail.activitydetailplayer.item.ActivityDescriptionMaterialsItem
import com.cyvafen.activitydetail.activitydetailplayer.item.ActivitySkillItem
import com.cyvafen.activitydetail.activitydetailplayer.item.ActivityTitleItem
import com.cyvafen.activitydetail.activitydetailplayer.item.CustomActivityActionMenuItem
import com.cyvafen.activitydetail.activitydetailplayer.item.VideoPlayerItem
import com.cyvafen.activitydetail.activitydetailplayer.item.prenatal.ActivityCollectionItem
import com.cyvafen.activitydetail.activitydetailplayer.state.ActionMenu
import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.FragmentActivityPlayerBinding
import com.cyvafen.ads.banner.IBannerAdProvider
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.eventbus.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.PlayerStatus
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ActivityDetailPlayerAndroidView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    private val babyName: String,
    private val uiPlayerUpdate: UiPlayerUpdateEventBus,
    private val isFromDap: Boolean,
    private val disposable: CompositeDisposable,
    private val showChangeActivityBtn: Boolean,
    private val canFavorite: MutableLiveData<Boolean>,
    private val showMilestones: Boolean,
    private val activityType: ActivityType,
    private val activityUpdatedBus: ActivityUpdatedEventBus,
    private val showFavoriteAction: Boolean,
    private val adBannerProvider: IBannerAdProvider,
    private val adBannerId: String,
    private val hasAdsActive: Boolean,
    private val isPrenatal: Boolean
) : ActivityDetailPlayerView {

    /**
     * Inflated as soon as the view is built, without attaching it to the group. It is nullable so
     * onBindingDestroy can let it go.
     */
    private var _viewBindings: FragmentActivityPlayerBinding? =
        FragmentActivityPlayerBinding.inflate(inflater, group, false)

    /**
     * Throws once onBindingDestroy has cleared the backing field, so no method that touches the
     * layout may run after that.
     */
    private val viewBindings get() = _viewBindings!!

    /**
     * Starts as a no-op, so actions fired before setOnUiActionListener are dropped instead of
     * failing.
     */
    private var uiActionListener: ((UiAction) -> Unit) = { _ -> }
    private var area = CyvafenArea.UNKNOWN
    /**
     * Set again in setVariableValues and sent with the Done action.
     */
    private var customActivityType: String? = ""

    // RecyclerView components
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Only the most recent snackbar is referenced; each showSnackError call replaces it.
     */
    private var snackBar: Snackbar? = null

    // Sharable content
    private var imgSharable = ""
    /**
     * These fields are filled by setVariableValues and later read by validatePlayerActions, the
     * favorite refresh and the skill item.
     */
    private var videoSharable = ""
    private var activityName = ""
    private var activityPurpose = ""
    private var activityAreaId: Int = 0
    private var activityId: Int = 0
    private var activityMilestones: List<ActivityDetail.Activity.Milestone> = emptyList()

    init {
        // Stable ids let RecyclerView keep item views when the list is rebuilt, using the ids
        // Groupie gives each item.
        contentAdapter.setHasStableIds(true)
        viewBindings.rvActivityPlayer.adapter = contentAdapter
        // Tapping the error banner retries in the same way as the snackbar action does.
        viewBindings.activityPlayerErrorBanner.setOnClickListener {
            uiActionListener.invoke(UiAction.OnRetry)
        }
    }

    override fun getViewRoot(): View = viewBindings.root

    override fun updateCustomUi(uiState: ActivityDetailPlayerState) {
        when (uiState) {
            is ActivityDetailPlayerState.DisplayDetail -> {
                updateLoadingState(false)
                renderDetail(uiState.activityUiModel)
                // Setting it invisible rather than gone keeps the banner's space in the layout.
                viewBindings.activityPlayerErrorBanner.isInvisible = true
            }
            is ActivityDetailPlayerState.Loading -> updateLoadingState(uiState.show)
            is ActivityDetailPlayerState.Error -> {
                showSnackError(uiState.error)
                // The banner stays visible until a later DisplayDetail state hides it.
                viewBindings.activityPlayerErrorBanner.isVisible = true
            }
            is ActivityDetailPlayerState.RefreshFavorite -> {
                // This depends on the build order: position 0 is always the VideoPlayerItem and
                // position 1 is the action menu, whichever builder ran.
                if (contentAdapter.itemCount > 0) {
                    if (contentAdapter.getItem(1) is ActivityActionMenuItem) {
                        (contentAdapter.getItem(1) as ActivityActionMenuItem).updateFavorite(
                            uiState.isFavorite
                        )
                    } else if (contentAdapter.getItem(1) is CustomActivityActionMenuItem) {
                        (contentAdapter.getItem(1) as CustomActivityActionMenuItem).updateFavorite(
                            uiState.isFavorite
                        )
                    }
                }
            }
            else -> {
                // Not handled states
            }
        }
    }

    /**
     * The ad banner is requested before the list is cleared. Because apply returns its receiver,
     * loadedContent is null only when the model has no activityDetail, and that case shows the
     * load error instead.
     */
    private fun renderDetail(model: ActivityDetailPlayerUiModel) {
        addAdBanner()
        contentAdapter.clear()
        val loadedContent = model.activityDetail?.apply {
            setVariableValues(this)
            addItems(this, model.isFavorite)

            // Puts the owner's name and last name into the create_baby_event string. The result is
            // null when there is no owner, and that null is logged as is.
            val customActivityOwnerName = customActivityOwner?.let {
                String.format(
                    getContext().getString(R.string.create_baby_event),
                    it.name, it.lastName
                )
            }

            // The view event is logged only after the items are added. It uses the area that
            // setVariableValues has just set; the label picks the view's field instead of anything
            // on the apply receiver.
            uiActionListener.invoke(
                UiAction.OnLogActivityViewEvent(
                    activityType.toString(),
                    this@ActivityDetailPlayerAndroidView.area,
                    customActivityOwnerName,
                    prenatalTags?.firstOrNull()?.name
                )
            )
        }
        if (loadedContent == null) {
            showSnackError(getContext().getString(R.string.load_detail_error))
        }
    }

    /**
     * This must run before addItems, because displayCyvafenActivityDetail reads area, activityId
     * and activityMilestones from these fields.
     */
    private fun setVariableValues(data: ActivityDetailPlayerData) {
        area = CyvafenArea.fromId(data.areaId)
        // A missing type falls back to "developmental_activity".
        customActivityType = data.activityType ?: "developmental_activity"
        imgSharable = data.mediaUrl.orEmpty()
        activityName = data.name
        activityPurpose = data.purpose
        videoSharable = data.shareableVideoUrl.orEmpty()
        activityAreaId = data.areaId
        activityId = data.id
        activityMilestones = data.milestones.orEmpty()
    }

    private fun addItems(data: ActivityDetailPlayerData, isFavorite: Boolean) {
        when (activityType) {
            // Class and ClassroomClass get the class layout, while Cyvafen and OnDemand get the
            // activity layout with its skill or collection item.
            ActivityType.Class, ActivityType.ClassroomClass -> displayClassDetail(data, isFavorite)
            ActivityType.Cyvafen, ActivityType.OnDemand -> displayCyvafenActivityDetail(data, isFavorite)
        }
    }

    /**
     * Always adds four items in fixed order: video, custom action menu, title and description.
     */
    private fun displayClassDetail(data: ActivityDetailPlayerData, isFavorite: Boolean) {
        // The second flag is true for every type except Cyvafen, and the sixth is true only for
        // Class. A ClassroomClass, for example, gives true and false.
        contentAdapter.add(
            VideoPlayerItem(
                data,
                activityType !is ActivityType.Cyvafen,
                uiActionListener,
                uiPlayerUpdate,
                babyName,
                activityType is ActivityType.Class,
                disposable,
                activityUpdatedBus
            )
        )

        // Completion comes only from data.completed, and a null value counts as not done.
        contentAdapter.add(
            CustomActivityActionMenuItem(
                data.completed == true,
                uiActionListener,
                disposable,
                isFavorite,
                canFavorite,
                showFavoriteAction,
                isPrenatal
            )
        )

        val ageGroup = if (isPrenatal && activityType is ActivityType.Cyvafen) null else data.ageGroup
        contentAdapter.add(
            ActivityTitleItem(
                data.name,
                data.purpose,
                ageGroup
            )
        )

        // Materials are split by worksheet: a null or empty worksheet goes to the first list and
        // any other to the second. Null resources become an empty list.
        contentAdapter.add(
            ActivityDescriptionMaterialsItem(
                data.description,
                data.materials.filter { mat -> mat.worksheet.isNullOrEmpty() },
                data.materials.filter { mat -> mat.worksheet.isNullOrEmpty().not() },
                data.resources ?: mutableListOf(),
                data.toys,
                uiActionListener,
                disposable,
                activityType
            )
        )
    }

    /**
     * Adds video, action menu and title, then at most one collection or skill item, then the
     * description.
     */
    private fun displayCyvafenActivityDetail(data: ActivityDetailPlayerData, isFavorite: Boolean) {
        contentAdapter.add(
            VideoPlayerItem(
                data,
                activityType !is ActivityType.Cyvafen,
                uiActionListener,
                uiPlayerUpdate,
                babyName,
                activityType is ActivityType.Class,
                disposable,
                activityUpdatedBus
            )
        )
        // Prenatal is checked before DAP. With isPrenatal and isFromDap both true, completed is
        // read; only a non-prenatal DAP activity reads done.
        val isDone = when {
            isPrenatal -> data.completed
            isFromDap -> data.done
            else -> data.completed
        }

        // A null done flag counts as false.
        contentAdapter.add(
            ActivityActionMenuItem(
                isDone == true,
                isFavorite,
                uiActionListener,
                disposable,
                showChangeActivityBtn,
                canFavorite,
                isPrenatal
            )
        )
        // Prenatal Cyvafen activities hide the age group.
        val ageGroup = if (isPrenatal && activityType is ActivityType.Cyvafen) null else data.ageGroup
        contentAdapter.add(
            ActivityTitleItem(
                data.name,
                data.purpose,
                ageGroup
            )
        )

        // A collection item built from the first prenatal tag takes priority. The skill item
        // appears only when there are no tags, showMilestones is on, the area is not HEALTH and a
        // skill title exists.
        if (data.prenatalTags.isNullOrEmpty().not()) {
            data.prenatalTags?.firstOrNull()?.apply {
                contentAdapter.add(ActivityCollectionItem(cover.orEmpty(), name.orEmpty(), color, titleColor))
            }
        } else if (showMilestones && area != CyvafenArea.HEALTH && data.skillMilestones?.skillTitle != null) {
            // The value cannot be null here, because the safe call on skillTitle in the condition
            // only gives a non-null result when skillMilestones exists.
            data.skillMilestones!!.let { skill ->
                contentAdapter.add(
                    ActivitySkillItem(
                        activityId,
                        area.id,
                        activityMilestones,
                        skill.skillIcons?.withoutBackground?.size2.orEmpty(),
                        skill.skillTitle.orEmpty(),
                        uiActionListener,
                        disposable
                    )
                )
            }
        }

        contentAdapter.add(
            ActivityDescriptionMaterialsItem(
                data.description,
                data.materials.filter { mat -> mat.worksheet.isNullOrEmpty() },
                data.materials.filter { mat -> mat.worksheet.isNullOrEmpty().not() },
                data.resources ?: mutableListOf(),
                data.toys,
                uiActionListener,
                disposable,
                activityType
            )
        )
    }

    private fun updateLoadingState(isLoading: Boolean) {
        // Shows the progress bar while loading and hides it otherwise.
        viewBindings.progressPlayer.isVisible = isLoading
    }

    /**
     * Runs on every rendered detail, so a banner is requested each time a DisplayDetail state
     * arrives, but only when ads are active and the root has a context.
     */
    private fun addAdBanner() {
        viewBindings.root.run {
            context?.also {
                if (hasAdsActive) {
                    adBannerProvider.loadBannerContainerAd(
                        it, viewBindings.adsContainer, adBannerId
                    )
                }
            }
        }
    }

    /**
     * The player is paused before any action is sent, so playback stops before a share, rate or
     * change flow begins. Each event is built from the fields cached by the last render.
     */
    override fun validatePlayerActions(actionMenu: ActionMenu) {
        uiPlayerUpdate.accept(PlayerStatus.Pause)
        when (actionMenu) {
            is ActionMenu.Done -> {
                uiActionListener.invoke(
                    UiAction.OnCompletedClick(
                        activityId,
                        area.id,
                        activityMilestones,
                        customActivityType.orEmpty(),
                        null
                    )
                )
            }
            is ActionMenu.Share -> {
                uiActionListener.invoke(UiAction.OnShare(activityName, activityPurpose))
            }
            is ActionMenu.Rate -> {
                uiActionListener.invoke(UiAction.OnRate(imgSharable))
            }
            is ActionMenu.Change -> {
                uiActionListener.invoke(UiAction.OnChangeActivity(activityId, area.id))
            }
            is ActionMenu.Favorite -> {
                uiActionListener.invoke(UiAction.OnFavorite(actionMenu.isFavorite))
            }
            else -> {
                // Not handled
            }
        }
    }

    /**
     * Empty until a detail with a media URL has been rendered.
     */
    override fun getImageSharable(): String = imgSharable

    /**
     * Hides the progress bar first, so an error never leaves the spinner running.
     */
    private fun showSnackError(errorMsg: String) {
        updateLoadingState(false)

        snackBar = Snackbar.make(getViewRoot(), errorMsg, Snackbar.LENGTH_LONG)
        snackBar?.setAction(R.string.retry) {
            uiActionListener.invoke(UiAction.OnRetry)
        }
        snackBar?.show()
    }

    /**
     * Read through the binding, so it is valid only until onBindingDestroy.
     */
    private fun getContext(): Context = getViewRoot().context

    /**
     * Must be called before states are rendered, because items created earlier keep the old
     * listener.
     */
    fun setOnUiActionListener(listener: (UiAction) -> Unit) {
        uiActionListener = listener
    }

    /**
     * After this call, any access to viewBindings, including getViewRoot, throws.
     */
    override fun onBindingDestroy() {
        _viewBindings = null
    }

    companion object

}
