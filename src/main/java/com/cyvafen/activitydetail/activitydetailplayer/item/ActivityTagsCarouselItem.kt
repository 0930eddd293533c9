/*
 * Builds a row of three TagItems (age, then activity type or area, then collection) and shows them
 * through a nested GroupieAdapter. bind stores the view's context, and every helper reads it with
 * !!, so getTagItemsList and its helpers must run only after bind has set it. Each bind makes a
 * new adapter and hands it the list with updateAsync.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemActivityTagsCarouselBinding
import com.cyvafen.model.activity.player.ActivityPlayerArea
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ActivityTagsCarouselItem(
    private val age: Int?,
    private val ageGroup: String?,
    private val minAge: Int?,
    private val area: ActivityPlayerArea?,
    private val areaId: Int?,
    private val collectionName: String,
    private val collectionColor: String,
    private val activityType: String
) : BindableItem<ItemActivityTagsCarouselBinding>() {

    /**
     * Set in bind and kept afterwards; it holds the context of the most recently bound view.
     */
    private var context: Context? = null

    override fun bind(viewBinding: ItemActivityTagsCarouselBinding, position: Int) {
        context = viewBinding.root.context
        val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()
        viewBinding.tagsCarousel.adapter = groupAdapter
        // The list is rebuilt from the constructor values on every bind, so the tags for a given
        // item never change.
        groupAdapter.updateAsync(getTagItemsList())
    }

    private fun getTagItemsList(): List<Group> {
        val list = mutableListOf<Group>()
        // Tag order is fixed: age in the default catalog color first, then type or area, then the
        // collection.
        list.add(
            TagItem(
                getAgeRange(),
                ContextCompat.getColor(context!!, DEFAULT_COLOR)
            )
        )
        // getActivityArea is evaluated twice here, once for the label and once for the color.
        list.add(
            TagItem(
                getActivityArea().first,
                getActivityArea().second
            )
        )
        // collectionColor must be a string Color.parseColor accepts, such as "#FF8800". Otherwise
        // parseColor throws IllegalArgumentException.
        list.add(
            TagItem(
                collectionName,
                Color.parseColor(collectionColor)
            )
        )
        return list
    }

    /**
     * Picks the second tag by priority. The two known activity types win, then areaId, then the
     * area's name, then the UNKNOWN area. For example, activityType "webinar_session" with areaId
     * 3 gives the webinar label and color and ignores the id.
     */
    private fun getActivityArea(): Pair<String, Int> {
        return when {
            activityType == "interactive_session" ->
                Pair(context!!.resources.getString(INTERACTIVE_TYPE),
                    ContextCompat.getColor(context!!, ACTIVITY_TYPE_INTERACTIVE_TEXT_COLOR))
            activityType == "webinar_session" ->
                Pair(context!!.resources.getString(WEBINAR_TYPE),
                    ContextCompat.getColor(context!!, ACTIVITY_TYPE_WEBINAR_TEXT_COLOR))
            areaId != null -> {
                val cyvafenAreaResources = CyvafenArea.fromId(areaId).resources()
                Pair(context!!.resources.getString(cyvafenAreaResources.string),
                    cyvafenAreaResources.color
                )
            }
            area != null -> {
                val cyvafenAreaResources = CyvafenArea.fromName(area.name).resources()
                Pair(context!!.resources.getString(cyvafenAreaResources.string),
                    cyvafenAreaResources.color
                )
            }
            else -> {
                val cyvafenAreaResources = CyvafenArea.UNKNOWN.resources()
                Pair(context!!.resources.getString(cyvafenAreaResources.string),
                    cyvafenAreaResources.color
                )
            }
        }
    }

    /**
     * Only non-negative ages count. minAge wins over age, then a non-empty ageGroup, else "1". For
     * example, minAge null, age -1 and ageGroup "3-5" give "3-5", which is then placed into the
     * age_range format string.
     */
    private fun getAgeRange(): String {
        val ageTag = when {
            minAge != null && minAge >= 0 -> minAge.toString()
            age != null && age >= 0 -> age.toString()
            !ageGroup.isNullOrEmpty() -> ageGroup
            else -> "1"
        }
        return String.format(context!!.resources.getString(R.string.age_range),
            ageTag)
    }

    override fun getLayout(): Int = R.layout.item_activity_tags_carousel

    override fun initializeViewBinding(view: View): ItemActivityTagsCarouselBinding {
        return ItemActivityTagsCarouselBinding.bind(view)
    }

    /**
     * Resource ids for the fixed texts and colors. The colors are turned into color values through
     * ContextCompat where they are used.
     */
    companion object {
        @ColorRes
        private val DEFAULT_COLOR = R.color.catalog_all_collections_color
        @StringRes
        private val WEBINAR_TYPE = R.string.catalog_custom_activity_webinar_type
        @StringRes
        private val INTERACTIVE_TYPE = R.string.catalog_custom_activity_interactive_type
        @ColorRes
        private val ACTIVITY_TYPE_WEBINAR_TEXT_COLOR = R.color.catalog_custom_activity_type_webinar
        @ColorRes
        private val ACTIVITY_TYPE_INTERACTIVE_TEXT_COLOR =
            R.color.catalog_custom_activity_type_interactive
    }
}
