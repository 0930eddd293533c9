/*
 * Renders one skill row in a Groupie list: an icon, a title and a milestones button, all tinted
 * with the area's color. bind resolves that color from areaId, loads the remote image or a bundled
 * drawable, and sends the button's click stream to uiActionListener. The subscription is added to
 * the caller-owned CompositeDisposable, so it lives until the caller clears that container.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivitySkillBinding
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ActivitySkillItem(
    private val activityId: Int,
    private val areaId: Int,
    private val milestones: List<ActivityDetail.Activity.Milestone>,
    private val image: String,
    private val title: String,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemActivitySkillBinding>() {

    companion object {
        private val btnText = R.string.activity_player_view_milestones
        private val DEFAULT_SKILL_MILESTONES = R.drawable.ic_skill_milestones
    }

    override fun bind(viewBinding: ItemActivitySkillBinding, position: Int) {
        val context = viewBinding.root.context
        val resources = viewBinding.root.context.resources
        // The color resource comes from the area matched to areaId. This one resolved color drives
        // the label text and both background tints below.
        val textColor = ContextCompat.getColor(context, CyvafenArea.fromId(areaId).resources().color)

        // An empty image string means there is no remote image, so the bundled milestones drawable
        // is shown instead.
        if (image.isNotEmpty()) {
            viewBinding.icon.load(image)
        } else {
            viewBinding.icon.loadDrawable(DEFAULT_SKILL_MILESTONES)
        }
        viewBinding.skillLabel.text = title
        viewBinding.skillLabel.setTextColor(textColor)
        viewBinding.viewMilestones.text = resources.getText(btnText)
        // Roughly 30% and 10% alpha tints of the area color
        viewBinding.icon.setBackgroundColor(ColorUtils.setAlphaComponent(textColor, 78))
        viewBinding.root.setBackgroundColor(ColorUtils.setAlphaComponent(textColor, 26))

        viewBinding.viewMilestones.click().subscribe {
            // Only the ids and the milestone count are sent, so three milestones send 3. The list
            // itself is not passed on.
            uiActionListener.invoke(UiAction.OnLoadMilestonesClick(activityId, areaId, milestones.size))
        }.addTo(disposables)
    }

    override fun getLayout() = R.layout.item_activity_skill

    override fun initializeViewBinding(view: View) = ItemActivitySkillBinding.bind(view)
}
