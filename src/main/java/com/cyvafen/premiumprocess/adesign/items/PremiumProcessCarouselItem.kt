/*
 * Groupie row holding a paged image carousel that scrolls through pages on its own. bind fills a
 * nested GroupieAdapter with one PremiumProcessPagerItem per image URL, taken from the toddler or
 * the baby list. It then starts a 5-second interval on the UI scheduler that moves ppPlanCarousel
 * to the next page. The adapter and the timer are kept in fields so that a rebind replaces the
 * timer and unbind releases both.
 */
package com.cyvafen.premiumprocess.adesign.items

import android.view.View
import com.cyvafen.experience.models.pp.v2.ADesignImages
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

class PremiumProcessCarouselItem(
    private val babyIsToddler: Boolean,
    private val images: ADesignImages,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : BindableItem<PremiumProcessCarouselItemBinding>() {

    private var pagerAdapter: GroupieAdapter? = null

    private var timer: Disposable? = null

    override fun bind(viewBinding: PremiumProcessCarouselItemBinding, position: Int) {
        // The adapter is created once and reused across binds until unbind sets it back to null.
        if (pagerAdapter == null) pagerAdapter = GroupieAdapter()

        viewBinding.ppPlanCarousel.adapter = pagerAdapter
        viewBinding.ppPlanCarousel.offscreenPageLimit = -1

        val imagesUrl = mutableListOf<String>()
        if (babyIsToddler) {
            images.toddler.forEach {
                // Each image uses its android URL when that is non-null and otherwise falls back
                // to iphoneImageUrl, so there is one page per image in list order.
                imagesUrl.add(it.android ?: it.iphoneImageUrl)
            }
        } else {
            images.baby.forEach {
                imagesUrl.add(it.android ?: it.iphoneImageUrl)
            }
        }

        pagerAdapter?.update(imagesUrl.map { PremiumProcessPagerItem(it) })

        // Advance the carousel every 5 seconds, wrapping back to the first page after the last
        timer?.let { disposables.remove(it) }
        timer = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // This subscription is added to the shared disposables and keeps ticking until
                // the next bind or unbind removes it, or that container is cleared.
                if (viewBinding.ppPlanCarousel.currentItem >= imagesUrl.lastIndex) {
                    viewBinding.ppPlanCarousel.currentItem = 0
                } else {
                    viewBinding.ppPlanCarousel.currentItem += 1
                }
            }.addTo(disposables)
    }

    override fun getLayout() =
        R.layout.premium_process_carousel_item

    override fun initializeViewBinding(view: View) =
        PremiumProcessCarouselItemBinding.bind(view)

    override fun unbind(viewHolder: GroupieViewHolder<PremiumProcessCarouselItemBinding>) {
        super.unbind(viewHolder)
        pagerAdapter = null
        // remove on a CompositeDisposable also disposes the subscription, which stops ticks from
        // writing to this binding after it is recycled.
        timer?.let { disposables.remove(it) }
        timer = null
        // Detaching the adapter lets the recycled view drop the nested pages built by bind.
        viewHolder.binding.ppPlanCarousel.adapter = null
    }
}
