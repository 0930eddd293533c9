/*
 * Binds a secondary media slot that shows either a still image or a tappable video card, chosen by
 * the URL's suffix. A tap on the video card sends OnPlayVideoClick with the URL to
 * uiActionListener through an RxJava subscription held in the caller's CompositeDisposable.
 * clickDisposable tracks that one subscription so bind and unbind can take it out of the container
 * again.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailSecondaryImageBinding
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailUiAction
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ProgramDetailSecondaryImageItem(
    private val mediaUrl: String,
    private val uiActionListener: (OnlineProgramDetailUiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<ClassroomsOnlineProgramDetailSecondaryImageBinding>() {
    /**
     * Holds the current click subscription, or null when none is active. At most one is kept per
     * item instance.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ClassroomsOnlineProgramDetailSecondaryImageBinding, position: Int) {
        // An empty mediaUrl skips everything, leaving both cards and any click subscription as
        // they were.
        if (mediaUrl.isNotEmpty()) {
            // For example, "intro.mp4" hides the image card and shows the video card, while
            // "intro.jpg" does the reverse.
            viewBinding.onlineProgramDetailSecondaryImageCard.visibility =
                if (isMediaVideo()) View.GONE else View.VISIBLE

            viewBinding.onlineProgramDetailSecondaryVideoCard.visibility =
                if (isMediaVideo()) View.VISIBLE else View.GONE

            if (!isMediaVideo()) {
                viewBinding.onlineProgramDetailSecondaryImage.loadImage(mediaUrl)
            } else {
                // The click subscription joins the caller's disposable and lasts until the item
                // is bound again or unbound, or that container is cleared or disposed.
                clickDisposable?.let { disposable.remove(it) }
                // CompositeDisposable.remove just above also disposes what it removes, so a rebind
                // leaves only this new listener active.
                clickDisposable = viewBinding.onlineProgramDetailSecondaryVideo.click()
                    .subscribe {
                        uiActionListener(OnlineProgramDetailUiAction.OnPlayVideoClick(mediaUrl))
                    }
                    .addTo(disposable)
            }
        }

    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsOnlineProgramDetailSecondaryImageBinding>) {
        // Removing here disposes the click subscription before the view holder is reused. Setting
        // the field to null stops a later unbind from removing it again.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.classrooms_online_program_detail_secondary_image

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramDetailSecondaryImageBinding =
        ClassroomsOnlineProgramDetailSecondaryImageBinding.bind(view)

    /**
     * The check is case-sensitive and looks only at the end of the string, so "clip.MP4" or a URL
     * with a query after ".mp4" counts as an image.
     */
    private fun isMediaVideo(): Boolean = mediaUrl.endsWith(".mp4")

    companion object {
    }
}
