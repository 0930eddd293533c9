package com.cyvafen.dap.dappage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.activity.ActivityUiEvent
import com.cyvafen.dap.activity.holder.LockedActivityHolder
import com.cyvafen.dap.activity.holder.UnlockedActivityHolder
import com.cyvafen.dap.alldone.AllDoneCardViewHolder
import com.cyvafen.dap.article.ArticleViewHolder
import com.cyvafen.dap.empty.EmptyViewHolder
import com.cyvafen.dap.firstcard.FirstCardViewHolder
import com.cyvafen.dap.firstcard.MaterialsHolder
import com.cyvafen.dap.firstcard.UncompletedPlanHolder
import com.cyvafen.dap.indap.InDapViewHolder
import com.cyvafen.dap.indap.IndapAction
import com.cyvafen.dap.invitefriends.InviteFriendsViewHolder
import com.cyvafen.dap.lastcard.LastCardViewHolder
import com.cyvafen.dap.model.DapPageV3
import com.cyvafen.dap.model.InDapCardItem
import com.cyvafen.dap.model.comments.ItemCommentUpdate
import com.cyvafen.dap.reminders.RemindersBannerViewHolder
import com.cyvafen.dap.slideshow.SlideshowCardViewHolder
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IPricesPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.indaps.InDap
import com.cyvafen.model.dap.currentplan.Comments
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.ShareType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.response.SaveResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Adapter used to populate the Dap recycler view. Each card type of the dap page is mapped to
 * its own view type and ViewHolder.
 */
internal class DapCyvafenRVA(
    private val userPrefs: IUserPrefs,
    private val pricesPrefs: IPricesPrefs,
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the data backing this Adapter.
     */
    private var dapPage: DapPageV3? = null

    /**
     * Emits events regarding article interaction (e.g. when an article is selected by a user).
     * Converted to observable with [articleClicks].
     */
    private val _articleClicks = PublishSubject.create<Item>()

    /**
     * Emits events regarding different posible interactions. More spefically, when the user
     * performs a "share" interaction on a dap item.
     * Converted to observable with [itemShares]
     */
    private val _itemShares = PublishSubject.create<Item>()

    /**
     * Emits events regarding different posible interactions. More specifically, when the user
     * wants to perform an interaction related to comments.
     * Converted to observable with [itemCommentsClicks]
     */
    private val _itemCommentsClicks = PublishSubject.create<Item>()

    /**
     * Emits events regarding different possible interactions. Specifically, when the user
     * wants to open a slideshow.
     * Converted to observable with [slideshowsClicks]
     */
    private val _slideshowClicks = PublishSubject.create<Item>()

    /**
     * Emits events regarding different posible interactions. More spefically, when the user selects
     * to see past activities. This is handled in the [MaterialsHolder]
     */
    private val _pastActivitiesClicks = PublishSubject.create<Unit>()

    /**
     * Emits events regarding different posible interactions. More spefically, when the user selects
     * to close the invite friends card.
     */
    private val _closeCardClicks = PublishSubject.create<String>()

    /**
     * Relays, unlike the subjects above, cannot be terminated by onComplete or onError, so a
     * holder can never end these streams for subscribers. Both are hot: events emitted before a
     * subscription are lost.
     */
    private val _materialsClicks = PublishRelay.create<Source>()

    private val _personalizeMyPlanClick = PublishRelay.create<Unit>()

    private val _activityPurchaseClicks = PublishRelay.create<Item>()

    private val _indapActions = PublishRelay.create<IndapAction>()

    private val _dapPageUiEvents = PublishRelay.create<DapPageUiEvent>()

    private val _activityUiEvents = PublishRelay.create<ActivityUiEvent>()

    private val _remindersBannerClicks = PublishRelay.create<DapRemindersBannerUiEvent>()

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself; the parent is still
     * passed so the layout params resolve.
     */
    fun inflate(parent: ViewGroup, id: Int): View =
        LayoutInflater.from(parent.context).inflate(id, parent, false)

    /**
     * Creates the corresponding ViewHolder for the given viewType, as returned by
     * [getItemViewType].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            17 -> {
                RemindersBannerViewHolder(
                    inflate(parent, R.layout.dap_card_reminders_banner),
                    _remindersBannerClicks
                )
            }

            13 -> {
                InviteFriendsViewHolder(
                    inflate(parent, R.layout.dap_card_invite_friends),
                    this._closeCardClicks,
                    eventLogger,
                    userPrefs
                )
            }

            0 -> {
                UncompletedPlanHolder(
                    inflate(
                        parent,
                        R.layout.dap_fragment_dap_first_card_uncompleted
                    )
                )
            }

            1 -> {
                FirstCardViewHolder(
                    inflate(
                        parent,
                        R.layout.dap_fragment_dap_first_card_bullets
                    )
                )
            }

            2 -> {
                MaterialsHolder(
                    inflate(
                        parent,
                        R.layout.dap_fragment_dap_first_card_materials
                    )
                )
            }

            3 -> {
                LockedActivityHolder(inflate(parent, R.layout.dap_fragment_dap_locked_activity))
            }

             4 -> {
                ArticleViewHolder(inflate(parent, R.layout.dap_card_dap_article))
            }

            16 -> {
                UnlockedActivityHolder(inflate(parent, R.layout.dap_fragment_dap_unlocked_activity))
            }

             7 -> {
                SlideshowCardViewHolder(inflate(parent, R.layout.dap_card_dap_slideshow))
            }

            5 -> {
                LastCardViewHolder(inflate(parent, R.layout.dap_fragment_dap_next_day), _materialsClicks)
            }

            9 -> {
                InDapViewHolder(inflate(parent, R.layout.dap_item_card_in_dap))
            }

            6 -> {
                AllDoneCardViewHolder(inflate(parent, R.layout.dap_fragment_dap_all_done))
            }

            // For any other item where there's no established type available set the holder as empty
            else -> {
                EmptyViewHolder(inflate(parent, R.layout.dap_empty_item))
            }
        }
    }

    /** Used to get the item within the items list for a given position.
     *
     */
    private fun getItem(position: Int): Item? {
        // Throws if no page has been set. RecyclerView only asks for positions below getItemCount,
        // which is 0 while dapPage is null, so binding never reaches this before setDapPage.
        return dapPage!!.items[position].item
    }

    /**
     * Called by RecyclerView to display the data at the specified position. Binds the given
     * holder with the data of the card at that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, not on the view type, so each branch relies on the
        // holder having been created from this position's card type. EmptyViewHolder has no branch
        // and is never bound.
        when (holder) {
            is LockedActivityHolder -> {
                // A missing item throws IllegalArgumentException; the area comes from the item's
                // content area id.
                holder.bindData(
                    getItem(position) ?: throw IllegalArgumentException("Item shouldn't be null"),
                    CyvafenArea.fromId(getItem(position)!!.content.areaId),
                    _itemShares,
                    _activityUiEvents,
                    _activityPurchaseClicks,
                    pricesPrefs.activityUnlockPrice,
                    userPrefs.currentBabyGender
                )
            }
            is UnlockedActivityHolder -> {
                holder.bindData(
                    getItem(position) ?: throw IllegalArgumentException("Item shouldn't be null"),
                    CyvafenArea.fromId(getItem(position)!!.content.areaId),
                    _itemShares,
                    _activityUiEvents,
                    _itemCommentsClicks,
                    userPrefs.currentBabyGender,
                    _dapPageUiEvents
                )
            }
            is ArticleViewHolder -> {
                holder.bindData(
                    getItem(position)!!,
                    CyvafenArea.fromId(getItem(position)!!.content.areaId),
                    _itemShares,
                    _articleClicks,
                    _itemCommentsClicks
                )
            }
            is SlideshowCardViewHolder -> {
                holder.bindData(
                    getItem(position)!!,
                    _itemShares,
                    _itemCommentsClicks,
                    _slideshowClicks,
                    userPrefs = userPrefs,
                )
            }
            is FirstCardViewHolder -> {
                // Receives the whole card list plus this card's currentDay, which must be non-null
                // for a first card.
                holder.bindData(dapPage!!.items, dapPage!!.items[position].currentDay!!)

            }
            is AllDoneCardViewHolder -> {
                holder.bindData(userPrefs.currentBabyGender, userPrefs.currentBabyName)
            }
            is MaterialsHolder -> {
                holder.bindData(_pastActivitiesClicks, _materialsClicks)
            }
            is UncompletedPlanHolder -> {
                // Unlike the other cards, this one takes gender and name from babyPrefs rather
                // than userPrefs.
                val isToddler = babyPrefs.isToddler()
                holder.bindData(
                    babyPrefs.babyGender,
                    babyPrefs.babyName,
                    isToddler,
                    userPrefs.isPremium,
                    _personalizeMyPlanClick
                )
            }
            is LastCardViewHolder -> {
                // The next-day card shows the day after the page's day, e.g. day 4 binds 5.
                holder.bindData(dapPage!!.day + 1)
            }
            is InDapViewHolder -> {
                // InDap cards require non-null item, id and inDap; a missing item throws with a
                // message, the others throw NullPointerException.
                val item = getItem(position) ?: throw IllegalArgumentException("Item shouldn't be null")
                holder.bindData(
                    InDapCardItem(
                        type = item.type,
                        id = item.id!!,
                        inDap = item.inDap!!.inDap.let { InDap(it.id, it.title, it.image.android, it.link, "") }
                    ),
                    _indapActions
                )
            }
        }
    }

    /**
     * Maps each card's type string to a view type; the numbers must match the branches in
     * onCreateViewHolder. Unknown types return 99, which lands in its else branch and gets an
     * EmptyViewHolder, so new server card types show as empty rather than crash.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dapPage!!.items[position].type) {
            "uncompleted_card" -> 0
            "first_card" -> 1
            "materials_card" -> 2
            "activity" -> 16
            "article" -> 4
            "slideshow" -> 7
            "next_day" -> 5
            "invite_friends" -> 13
            "all_done" -> 6
            "reminders_banner" -> 17
            // In dap items by type
            "UserPendingMessage" -> 9

            // Otherwise, use the empty view type
            else -> 99
        }
    }

    override fun getItemCount(): Int {
        val items = dapPage?.items
        // Zero while no page is set, which keeps RecyclerView from binding anything.
        return items?.size ?: 0
    }

    /**
     * Used to set the dap page that will be shown in the recycler view.
     *
     * @param dapPage The dap page to show.
     */
    fun setDapPage(dapPage: DapPageV3) {
        // The adapter keeps this instance and later mutates its items in place, so any other
        // holder of the same DapPageV3 sees those changes.
        this.dapPage = dapPage

        // Full refresh: positions from a previous page are not diffed against the new one.
        notifyDataSetChanged()
    }

    /**
     * Notify that the data in the given [position] has been updated with the passed [itemUpdate],
     * which represents the new state of the activity with the same instance id.
     */
    fun updateItemDap(itemUpdate: ChangeActivityResponse, position: Int) {
        // Only the first "activity" card whose instanceId matches is updated; every activity card
        // must carry a non-null item or the match check throws. The fields are written at the
        // matched index, while the notifications use the caller's [position].
        val items = dapPage?.items ?: return
        for ((index, dapCardItem) in items.withIndex()) {
            if (dapCardItem.type == "activity" && itemUpdate.data.instanceId == dapCardItem.item!!.instanceId) {
                // The remove/insert pair at the same position leaves the item count unchanged and
                // makes RecyclerView rebind and re-animate that slot with the new content.
                notifyItemRemoved(position)

                index.let {
                    dapPage!!.items[it].item!!.code = itemUpdate.data.code
                    dapPage!!.items[it].item!!.message = itemUpdate.data.message
                    dapPage!!.items[it].item!!.content = itemUpdate.data.content
                    dapPage!!.items[it].item!!.comments = itemUpdate.data.content.comments
                    dapPage!!.items[it].item!!.milestone = itemUpdate.data.milestone

                }

                notifyItemInserted(position)
                break
            }
        }
    }

    /**
     * Unlocks the activity matching the given [instanceId] and [contentId], and logs the
     * corresponding share event.
     *
     * @param instanceId the instance id of the activity that should be unlocked.
     * @param contentId the content id of the activity that should be unlocked.
     */
    fun unlockActivity(instanceId: Int, contentId: Int) {
        // Returns early when no page is set; in that case nothing is logged either.
        dapPage = dapPage ?: return
        // Logged to all three providers before the lookup, so the event is sent even when no card
        // matches.
        eventLogger.logEvent(AnalyticEvent.SHARE, setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE), mapOf(
                EventParam.SHARE_TYPE to ShareType.UNLOCK.value,
                EventParam.SHARE_SOURCE to ShareSource.SHARE_BTN.value,
                EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value,
        ))
        // Find the first matching item, then set it as unlocked and not shareable
        val matchingItem = dapPage!!.items.firstOrNull { dapCardItem ->
            dapCardItem.item != null && dapCardItem.item!!.instanceId == instanceId
                    && dapCardItem.item!!.content?.id == contentId
        }
        // Only the first card matching both instanceId and content id changes; other cards with
        // the same content stay locked.
        matchingItem?.let { unlockedItem ->
            unlockedItem.item?.content?.locked = false
            unlockedItem.item?.content?.shareable = false
        }
        notifyDataSetChanged()
    }

    /**
     * Marks the first activity with the given [contentId] as done and sets its [milestone].
     *
     */
    fun setDopamine(contentId: Int, milestone: SaveResponse) {
        // Returns early when no page is set. Only the first "activity" card with this content id
        // is marked, and the list is refreshed only when one matched.
        dapPage = dapPage ?: return
        for (dapCardItem in dapPage!!.items) {
            if(dapCardItem.type == "activity") {
                val item = dapCardItem.item
                if (item != null && item.content?.id == contentId) {
                    item.content.done = true
                    item.milestone = milestone
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Removes the first card of the given [type] from the RecyclerView.
     */

    fun removeFirstCardOfType(type: String) {
        dapPage = dapPage ?: return
        // removeAt must run before notifyItemRemoved so the adapter's count already reflects the
        // removal when RecyclerView queries it. No card of the type means no change.
        val firstMaterialsIndex = dapPage!!.items.indexOfFirst { it.type == type }
        if (firstMaterialsIndex >= 0 ) {
            dapPage!!.items.removeAt(firstMaterialsIndex)
            notifyItemRemoved(firstMaterialsIndex)
        }
    }

    /**
     * Removes the InDap card whose item has the given [id].
     */
    fun removeInDapSpec(id: Int) {
        dapPage = dapPage ?: return
        // Only cards carrying an inDap payload are considered, so a non-InDap card with the same
        // item id is never removed.
        val index = dapPage!!.items.indexOfFirst { dapCardItem ->
            dapCardItem.item?.inDap != null && dapCardItem.item?.id == id
        }
        if(index >= 0) {
            dapPage!!.items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Notify the relevant RecyclerView item that a new comment has been added to its corresponding
     * resource.
     */
    fun addNewestCommentToResource(itemCommentUpdate: ItemCommentUpdate) {
        dapPage = dapPage ?: return
        val index = dapPage!!.items.indexOfFirst { dapCardItem ->
            dapCardItem.item?.content?.id == itemCommentUpdate.resourceId
        }
        // Matches the first card of any type whose content id equals the resource id; no match
        // means the update is dropped.
        if(index == -1) return

        val comments = dapPage!!.items[index].item?.comments?.comments ?: listOf()
        val count = dapPage!!.items[index].item?.comments?.count ?: 0

        // If the comments list already includes a similar comment, we just ignore
        if (comments.any { it.createdAt == itemCommentUpdate.comment.createdAt }) {
            return
        }

        // The count and list grow together, e.g. count 3 with 2 shown comments becomes count 4
        // with 3 shown. A card with no comments starts from count 0 and an empty list.
        val  newComments = Comments(count + 1, comments + itemCommentUpdate.comment)
        dapPage!!.items[index].item?.comments = newComments
        notifyItemChanged(index)
    }

    /**
     * Locks every activity whose content isn't vidas unlocked.
     *
     */
    fun lockNonVidasUnlockActivities() {
        // Requires a page to have been set. The `== false` check skips cards whose content or
        // vidasUnlocked flag is null, so only explicit non-vidas activities are locked.
        val unlockActivities = dapPage!!.items.filter { dapCardItem ->
            dapCardItem.type == "activity" && (dapCardItem.item?.content?.vidasUnlocked == false)
        }
        unlockActivities.forEach { dapCardItem ->
            dapCardItem.item!!.content.locked = true
        }
        notifyDataSetChanged()
    }

    /**
     * Unlocks every activity card.
     *
     */
    fun unlockAllActivities() {
        // Requires a page to have been set; every "activity" card must carry a non-null item.
        val unlockActivities = dapPage!!.items.filter { dapCardItem ->
            dapCardItem.type == "activity"
        }
        unlockActivities.forEach { dapCardItem ->
            dapCardItem.item!!.content.locked = false
        }
        notifyDataSetChanged()
    }

    /** Emits events regarding the activities list.
     *
     */
    val activityUiEvents: Observable<ActivityUiEvent>
        get() = _activityUiEvents

    /**
     * Emits events regarding articles shown in the dap. Specifically, when the user
     * selects an article.
     */
    val articleClicks: Observable<Item>
        get() = _articleClicks

    /**
     * Emits events regarding the interactions available in every dap item. Specifically,
     * when the user selects to share the item.
     */
    val itemShares: Observable<Item>
        get() = _itemShares

    /**
     * Emits events regarding the interactions available in every dap item. Specifically,
     * when the user selects an interaction related to the item comments.
     */
    val itemCommentsClicks: Observable<Item>
        get() = _itemCommentsClicks

    /**
     * Emits events regarding the interactions available in every dap item. Specifically,
     * when the user selects to open a slideshow.
     */
    val slideshowsClicks: Observable<Item>
        get() = _slideshowClicks

    /**
     * Emits events regarding the interactions available in every dap item. Specifically,
     * when the user selects to see past activities.
     */
    val pastActivitiesClicks: Observable<Unit>
        get() = _pastActivitiesClicks

    /**
     * Emits events regarding the interactions available in every dap item. Specifically,
     * when the user selects to close the corresponding card.
     */
    val closeCardClicks: Observable<String>
        get() = _closeCardClicks

    /**
     * Exposed as Observable so callers subscribe without being handed the emitting side.
     */
    val inDapActions: Observable<IndapAction>
        get() = _indapActions

    val materialsClicks: Observable<Source>
        get() = _materialsClicks

    val activityPurchaseClicks: Observable<Item>
        get() = _activityPurchaseClicks

    val dapPageUiEvents: Observable<DapPageUiEvent>
        get() = _dapPageUiEvents

    val personalizeMyPlanClicks: Observable<Unit>
        get() = _personalizeMyPlanClick

    val remindersBannerClicks: Observable<DapRemindersBannerUiEvent>
        get() = _remindersBannerClicks
}
