package com.cyvafen.premiumprocess.ui.items

import android.view.View
import com.cyvafen.experience.models.pp.Image
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessCarouselItemBinding
import com.cyvafen.utilities.SchedulerProvider
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * Shows the image pages in a pager and advances them on a timer. The timer subscription goes into
 * the caller's disposables and runs until the next bind or unbind removes it, or the owner clears
 * them.
 */
class PremiumProcessCarouselItem(
    private val images: List<Image>,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) :
    BindableItem<PremiumProcessCarouselItemBinding>() {
    private val pagerAdapter = GroupieAdapter()

    private var timer: Disposable? = null

    override fun bind(viewBinding: PremiumProcessCarouselItemBinding, position: Int) {
        with(viewBinding) {
            ppPlanCarousel.adapter = pagerAdapter
            // Keeps up to three pages on each side built, so an advance shows a page that already
            // has its image.
            ppPlanCarousel.offscreenPageLimit = 3
            pagerAdapter.update(images.map {
                PremiumProcessPagerItem(it.imageUrl)
            })

            // Advances the carousel every few seconds, wrapping back to the first page
            timer?.let { disposables.remove(it) }
            timer = Observable.interval(5, TimeUnit.SECONDS).observeOn(schedulerProvider.ui()).subscribe {
                // After the last page the next tick returns to page 0. Ticks come every 5 seconds on
                // the ui scheduler, so currentItem is only changed there.
                if (ppPlanCarousel.currentItem >= images.lastIndex) {
                    ppPlanCarousel.currentItem = 0
                } else {
                    ppPlanCarousel.currentItem = ppPlanCarousel.currentItem + 1
                }
            }.addTo(disposables)
        }
    }

    override fun getLayout(): Int = R.layout.premium_process_carousel_item

    override fun initializeViewBinding(view: View): PremiumProcessCarouselItemBinding {
        return PremiumProcessCarouselItemBinding.bind(view)
    }

    override fun unbind(viewHolder: GroupieViewHolder<PremiumProcessCarouselItemBinding>) {
        timer?.let { disposables.remove(it) }
        timer = null
        super.unbind(viewHolder)
    }
}
