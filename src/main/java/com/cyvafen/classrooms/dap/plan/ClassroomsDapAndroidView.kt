/*
 * Builds the day-plan screen from a view binding whose root is returned to the host, with a
 * horizontally paged list of days supplied by the adapter. Page selection, whether by swipe or by
 * the toolbar arrows, updates the toolbar's day label from the adapter's formatted date. Arrow
 * click subscriptions go into the shared disposables, so whoever owns that container must clear it
 * when the view goes away. All wiring happens in the constructor, and the pager starts in the
 * middle of the adapter's range.
 */
package com.cyvafen.classrooms.dap.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.FragmentDapBinding
import com.cyvafen.classrooms.dap.plan.adapter.DapPagerAdapter
import com.cyvafen.classrooms.dap.plan.state.ClassroomsDapState
import com.cyvafen.dap.utils.DapPageTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ClassroomsDapAndroidView(
    private val layoutInflater: LayoutInflater,
    private val container: ViewGroup?,
    private val fragment: Fragment,
    private val disposables: CompositeDisposable,
) : ClassroomsDapView {

    companion object {
        @DrawableRes
        private val HEADER_RESOURCE_BOY = R.drawable.avatar_boy
        private val HEADER_RESOURCE_GIRL = R.drawable.avatar_girl
    }

    /**
     * The binding is inflated without attaching it to the container; the host attaches it through
     * the root.
     */
    private val binding = FragmentDapBinding.inflate(layoutInflater, container, false)

    override fun getViewRoot(): View = binding.root

    internal val pagerAdapter = DapPagerAdapter(fragment)

    init {
        binding.dapViewPager.apply {
            adapter = pagerAdapter
            setPageTransformer(DapPageTransformer())
            // Registered before the initial jump, so that jump can also set the day label.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.dapToolbar.tvDapDay.text = pagerAdapter.getDateFormatted(position)
                }
            })

            // Each arrow click moves one page by the current index and animates it; back is the
            // mirror with minus one.
            binding.dapToolbar.arrowNext.clicks()
                .subscribe {
                    setCurrentItem(currentItem + 1, true)
                }
                .addTo(disposables)

            binding.dapToolbar.arrowBack.clicks()
                .subscribe {
                    setCurrentItem(currentItem - 1, true)
                }
                .addTo(disposables)

            // The pager starts at the middle page, for example position 50 when the adapter
            // reports 100 items, so that both arrows have room; the jump is not animated.
            val currentPosition = pagerAdapter.itemCount / 2
            setCurrentItem(currentPosition, false)
        }
    }


    override fun render(state: ClassroomsDapState) {

    }
}
