/*
 * Renders one classroom activity as a card in a Groupie list and turns taps on it into
 * ClassroomsDailyUiAction values passed to uiAction. bind keeps the binding, derives the area and
 * its color from activity.areaId, then fills the type bar, the header through headerUi and the
 * body through cardUi. Button taps are throttled and their subscriptions go into the
 * CompositeDisposable supplied by the caller, who decides when they end. The completed look comes
 * from validateCompletedUi, called during bind and again by markAsCompleted through the stored
 * rootView.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemCyvafenActivityBinding
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.dap.R as DapR
import com.cyvafen.dap.databinding.DapCardHeaderBinding
import com.cyvafen.model.classrooms.response.ClassroomActivity
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.setDrawableTintList
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawableCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class CyvafenActivityItem(
  private val activity: ClassroomActivity,
  private val instanceId: Int,
  private val activityNumber: Int,
  private val uiAction: (action: ClassroomsDailyUiAction) -> Unit,
  private val disposable: CompositeDisposable
) : BindableItem<ItemCyvafenActivityBinding>() {

  /**
   * Assigned in bind before headerUi, cardUi and validateCompletedUi run, all of which read it.
   */
  lateinit var context: Context
  /**
   * Placeholder area and color until bind replaces them from activity.areaId.
   */
  private var cyvafenArea = CyvafenArea.PHYSICAL
  private var areaColor = cyvafenArea.resources().color

  /**
   * Binding currently showing this item, kept so markAsCompleted can redraw the card outside bind;
   * null while unbound.
   */
  private var rootView: ItemCyvafenActivityBinding? = null

  override fun getLayout(): Int = R.layout.item_cyvafen_activity

  override fun initializeViewBinding(view: View): ItemCyvafenActivityBinding {
    return ItemCyvafenActivityBinding.bind(view)
  }

  override fun unbind(viewHolder: GroupieViewHolder<ItemCyvafenActivityBinding>) {
    // The identity check clears rootView only when the holder being unbound carries the binding
    // this item stored.
    if (rootView === viewHolder.binding) rootView = null
    super.unbind(viewHolder)
  }

  override fun bind(viewBinding: ItemCyvafenActivityBinding, position: Int) {
    rootView = viewBinding
    cyvafenArea = CyvafenArea.fromId(activity.areaId)
    // Must follow the cyvafenArea update, or the card keeps the color of the previous area.
    areaColor = cyvafenArea.resources().color
    context = viewBinding.root.context

    viewBinding.txtActivityTitle.text = activity.name

    with(viewBinding.containerType) {
      cardTypeBar.setBackgroundColor(context, areaColor)
      // The icon is always DEFAULT_AREA_DRAWABLE tinted opaque white; only the bar takes the area
      // color.
      cardTypeIcon.setImageResource(DEFAULT_AREA_DRAWABLE)
      cardTypeIcon.setColorFilter(DEFAULT_AREA_COLOR)

      // activityNumber fills the placeholder of dap_activity_number, so activity 3 shows the
      // number 3.
      cardTypeText.text = String.format(
        context.getString(R.string.dap_activity_number),
        activityNumber
      )
    }

    with(viewBinding.containerHeader) {
      headerUi(this)
    }

    //Card data
    with(viewBinding) {
      cardUi(this)
    }

    // The cover image is requested only when a size3 thumbnail URL exists.
    activity.videoThumbnails.size3?.let { size3 ->
      with(viewBinding) { imageUnlockedVideoCover.loadImageCenterCrop(url = size3) }
    }
  }

  private fun headerUi(binding: DapCardHeaderBinding) {
    // SRC_ATOP paints areaColor only over the opaque pixels of the header background, keeping its
    // shape.
    setColorFilter(
      context,
      binding.ivHeaderIconBg.drawable,
      areaColor,
      PorterDuff.Mode.SRC_ATOP
    )
    binding.headerIcon.setColorFilter(DEFAULT_AREA_COLOR)
    binding.headerIcon.loadDrawableCenterCrop(id = cyvafenArea.resources().icon)
    binding.headerTitle.color(context, areaColor)
    binding.headerTitle.text = activity.name
    // activity.purpose is inserted into the dap_purpose_paramPurpose format string.
    binding.headerSubtitle.text = context.getString(R.string.dap_purpose_paramPurpose).format(activity.purpose)
    binding.headerSubtitle.visibility = View.VISIBLE
    binding.reinforceContainer.visibility = View.GONE
    // throttleFirst passes the first tap and drops others for one second, so taps at 0 ms and 400
    // ms send a single ShareClick.
    binding.btnShare.clicks().throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        uiAction(
          ClassroomsDailyUiAction.ShareClick(
            instanceId = instanceId,
            activityId = activity.id,
            itemType = ACTIVITY_TYPE
          )
        )
      }
      .addTo(disposable)
  }

  private fun cardUi(binding: ItemCyvafenActivityBinding) {
    setDrawableTintList(
      context,
      binding.btnReadDescription.background,
      DEFAULT_BACKGROUND_COLOR
    )

    binding.btnRate.clicks().throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        uiAction(
          ClassroomsDailyUiAction.RateClick(
            instanceId = instanceId,
            activityId = activity.id,
            imageUrl = activity.videoThumbnails.size3.orEmpty()
          )
        )
      }.addTo(disposable)

    binding.btnComments.clicks().throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        uiAction(ClassroomsDailyUiAction.CommentsClick(activity.id))
      }.addTo(disposable)

    binding.txtActivityTitle.clicks()
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe {
        uiAction(
          ClassroomsDailyUiAction.OpenCyvafenActivityDetail(
            activityId = activity.id,
            area = cyvafenArea
          )
        )
      }
      .addTo(disposable)

    // Draws the completed or pending state from the activity data, and wires the mark button only
    // when pending.
    validateCompletedUi(binding, activity.completed)

    // The reload icon, the play layout and the whole card root all lead to the same openVideo
    // action.
    binding.dopamineCoverLayout.reloadVideoIco.setOnClickListener {
      openVideo()
    }

    binding.playVideoLayout.setOnClickListener {
      openVideo()
    }

    binding.root.setOnClickListener {
      openVideo()
    }
  }

  /**
   * Toggles between the pending look (play layout, unchecked mark, active mark button) and the
   * completed look (cover with completed icon and text, checked mark).
   */
  private fun validateCompletedUi(binding: ItemCyvafenActivityBinding, completed: Boolean) {
    binding.playVideoLayout.isVisible = !completed
    if (completed) {
      binding.dopamineCoverLayout.root.isVisible = true
      binding.dopamineCoverLayout.imageDopamineIcon.setImageResource(R.drawable.dap_ds_generic)
      binding.dopamineCoverLayout.dopamineTitle.setText(R.string.dap_activity_completed)
      binding.checkmarkImage.setImageResource(DapR.drawable.dap_checked)
      binding.markActivityText.setText(DapR.string.dap_activity_completed)
      // Replacing the listener with null stops taps on the mark button from reaching any earlier
      // click subscription.
      binding.btnMarkActivity.setOnClickListener(null)
    } else {
      binding.dopamineCoverLayout.root.isVisible = false
      binding.checkmarkImage.setImageResource(DapR.drawable.dap_unchecked)
      binding.markActivityText.setText(DapR.string.dap_mark_activity_as_completed)
      binding.btnMarkActivity.clicks().throttleFirst(1, TimeUnit.SECONDS)
        .subscribe {
          // The action carries what the completion handler needs without reading the view: area,
          // number, thumbnail and the localized completed title.
          uiAction(
            ClassroomsDailyUiAction.OnActivityMarkCompleted(
              instanceId = instanceId,
              activityId = activity.id,
              areaId = activity.areaId,
              activityType = ACTIVITY_TYPE,
              number = activityNumber,
              thumbnail = activity.videoThumbnails.size3.orEmpty(),
              resIconTitle = context.resources.getString(R.string.dap_activity_completed)
            )
          )
        }.addTo(disposable)
    }
  }

  private fun openVideo() {
    // Collects size1 then size2 URLs, skipping nulls; with only size2 present the list has one
    // entry, with neither it is empty.
    val urlCliceable = arrayListOf<String>().apply {
      activity.videoMedia.size1?.let { add(it) }
      activity.videoMedia.size2?.let { add(it) }
    }
    uiAction(
      ClassroomsDailyUiAction.OpenVideoScreen(
        activityId = activity.id,
        areaId = activity.areaId,
        instanceId = instanceId,
        videoUrl = urlCliceable,
        number = activityNumber,
        actType = ACTIVITY_TYPE
      )
    )
  }

  /**
   * Ignores ids of other activities, and does nothing while the item is not bound to a view.
   */
  fun markAsCompleted(activityId: Int) {
    if (activityId == activity.id) {
      rootView?.let { validateCompletedUi(it, true) }
    }
  }

  companion object {
    /**
     * Sent as the item or activity type in share, mark and video actions.
     */
    private const val ACTIVITY_TYPE = "activity"
    private val DEFAULT_AREA_DRAWABLE = R.drawable.ic_dap
    /**
     * Opaque white, used to tint the type and header icons.
     */
    private val DEFAULT_AREA_COLOR: Int = Color.argb(255, 255, 255, 255)
    /**
     * A color resource id, resolved against context by setDrawableTintList.
     */
    private val DEFAULT_BACKGROUND_COLOR: Int = R.color.cyvafenNeutralGallery
  }
}
