/*
 * Renders one suggested activity as a list row with its area badge, thumbnail, name and purpose,
 * and shades the row when the activity is in the shared selectedActivity set. A click passes the
 * activity to selectedActivity.dropAndAdd and then calls onClickListener. The click subscription
 * is kept in the shared CompositeDisposable and is removed on rebind and on unbind, so each row
 * holds at most one subscription. Rows are identified by activity id and compared by activity
 * equality.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity.items

import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ItemActivityChangeSuggestionBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.dropAndAdd
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ActivityItem (private val activity: Activity,
				  private val disposables: CompositeDisposable,
				  private val selectedActivity : MutableSet<Activity>,
				  private val onClickListener: () -> Unit)
	: BindableItem<ItemActivityChangeSuggestionBinding>()
{

	companion object {

		private val SELECTED_ACTIVITY = R.color.tundora_10
		private val UNSELECTED_ACTIVITY = R.color.cyvafenTransparent
	}

	/**
	 * The activity's Int id, widened to Long, is the row's stable id.
	 */
	override fun getId(): Long {
		return activity.id.toLong()
	}

	override fun isSameAs(other: Item<*>): Boolean {

		if (other !is ActivityItem) return false

		return other.activity == activity
	}

	/**
	 * Tracks this row's current click subscription so it can be taken out of the shared
	 * disposables before a new one is added.
	 */
	private var clickDisposable: Disposable? = null

	override fun getLayout(): Int = R.layout.item_activity_change_suggestion

	override fun initializeViewBinding(view: View) = ItemActivityChangeSuggestionBinding.bind(view)


	override fun bind(viewBinding: ItemActivityChangeSuggestionBinding, position: Int) {

		val context = viewBinding.root.context

		// areaId must be non-null; a null value throws NullPointerException here during bind.
		val area = CyvafenArea.fromId(activity.areaId!!)

		viewBinding.btnArea.icon = ContextCompat.getDrawable(context,area.resources().icon)
		viewBinding.btnArea.backgroundTintList = ContextCompat.getColorStateList(context,area.resources().color20opaque)
		viewBinding.btnArea.setTextColor(ContextCompat.getColor(context,area.resources().color))
		viewBinding.btnArea.iconTint = ContextCompat.getColorStateList(context,area.resources().color)
		viewBinding.btnArea.text = context.getString(area.resources().string)

		viewBinding.root.apply {

			// The shade reflects set membership at bind time only, so a later change to the set
			// shows once the row is bound again.
			setBackgroundColor(
				ContextCompat.getColor(context,
					if (selectedActivity.contains(activity)) {
						SELECTED_ACTIVITY
					} else {
						UNSELECTED_ACTIVITY
					}
				)
			)

		}

		// When there are no thumbnails or size1 is null, load is not called and ivCheck keeps its
		// current image.
		activity.thumbnails?.size1?.let { viewBinding.ivCheck.load(it) }
		viewBinding.tvTitleSuggest.text = activity.name
		viewBinding.tvTextSuggest.text = activity.purpose

		// Each bind replaces this item's click subscription in disposables.
		clickDisposable?.let { disposables.remove(it) }
		clickDisposable = viewBinding.root.clicks().subscribe {
			selectedActivity.dropAndAdd(activity)
			onClickListener.invoke()
		}.addTo(disposables)
	}

	override fun unbind(viewHolder: GroupieViewHolder<ItemActivityChangeSuggestionBinding>) {
		// CompositeDisposable.remove also disposes the subscription, so a recycled view no longer
		// triggers this item's click handler.
		clickDisposable?.let { disposables.remove(it) }
		clickDisposable = null
		super.unbind(viewHolder)
	}

}
