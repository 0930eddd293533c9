/*
 * A Groupie list item that shows an activity's description, materials, resources and toys under
 * tabs. On the first bind to a view, it removes the tabs whose data is missing and builds
 * visibleTabs, which maps each remaining tab position to a content kind. It then selects the first
 * tab. Selecting a tab goes through changeBodyInfoBaseOnPosition, which either fills the
 * description TextView or feeds the shared tabsContentAdapter. Toys and worksheets appear three at
 * a time, and the more button appends the next three. Every helper reaches the view through
 * rootBinding, so none of them has any effect before bind.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityDescriptionMaterialsBinding
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.player.ActivityPlayerResource
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ActivityDescriptionMaterialsItem(
    private val description: String,
    private val materials: List<ActivityDetail.Activity.Materials>,
    private val materialsWorksheets: List<ActivityDetail.Activity.Materials>,
    private val resources: List<ActivityPlayerResource>,
    private val toys: List<ActivityToy>,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private val activityType: ActivityType
) : BindableItem<ItemActivityDescriptionMaterialsBinding>() {

    /**
     * Holds the content kind of the selected tab, not its position. The more button reads it to
     * choose between paging toys and paging worksheets.
     */
    private var selectedIndex = 0
    /**
     * Maps tab position to content kind: 0 is description, 1 materials, 2 resources and 3 toys.
     */
    private val visibleTabs: ArrayList<Int> = ArrayList()
    /**
     * Null until the first bind. The helpers use safe calls, so they do nothing while this is
     * null.
     */
    private var rootBinding: ItemActivityDescriptionMaterialsBinding? = null
    /**
     * The worksheets, resources and toys tabs all share this one adapter, and each of them
     * replaces its contents.
     */
    private val tabsContentAdapter = GroupieAdapter()

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            changeBodyInfoBaseOnPosition(tab?.position ?: 0)
        }
    }

    private fun changeBodyInfoBaseOnPosition(position: Int) {
        // The position must be within visibleTabs, otherwise an IndexOutOfBoundsException is
        // thrown.
        selectedIndex = visibleTabs[position]
        when (visibleTabs[position]) {
            0 -> {
                hideRvContent()
                rootBinding?.tvDescription?.isVisible = true
                // Removes "<br>" before the HTML conversion, then rewrites the link spans so they
                // open in a Custom Tab.
                rootBinding?.tvDescription?.let { setHtmlLink(it, description.replace("<br>", "").setLinkableHtmlText()) }
            }
            1 -> {
                uiActionListener(UiAction.OnMaterialsTabClick)
                setMaterials()
            }
            2 -> {
                updateResourceUi()
            }
            3 -> {
                uiActionListener(UiAction.OnToysTabClick)
                rootBinding?.tvDescription?.isVisible = false
                showRvContent()
                updateToysUi()
            }
        }
    }

    private fun updateToysUi() {
        setToys()
    }

    private fun setToys() {
        rootBinding?.tvDescription?.isVisible = false
        tabsContentAdapter.updateAsync(getFirstToysItemList())
    }

    private fun updateResourceUi() {
        uiActionListener(UiAction.OnResourcesTabClick)
        setResources()
    }

    private fun setResources() {
        showRvContent()
        rootBinding?.tvDescription?.text = ""
        rootBinding?.tvDescription?.isVisible =false
        rootBinding?.btnMoreItems?.isVisible = false
        tabsContentAdapter.updateAsync(getResourceItemList())
    }

    private fun setMaterials() {
        // The list is hidden when there are no worksheets. hideRvContent also hides the more
        // button.
        if (materialsWorksheets.isEmpty()) {
            hideRvContent()
        } else {
            showRvContent()
        }

        rootBinding?.tvDescription?.isVisible = true
        val stringBuilder = StringBuilder()
        // When materials is empty, the imagination string is shown. Otherwise each material gets
        // its own bullet line, for example "Glue" and "Paper" give "\n•Glue \n•Paper ".
        if (materials.isEmpty()) {
            stringBuilder.append(rootBinding?.root?.context?.getString(JUST_YOU_IMAGINATION_TITLE))
        } else {
            materials.forEach { material ->
                stringBuilder.append("\n•${material.name}")
                stringBuilder.append(" ")
            }
        }
        rootBinding?.tvDescription?.text = stringBuilder.toString()
        tabsContentAdapter.updateAsync(getFirstWorksheets())
    }

    private fun getFirstToysItemList() = toys.map {
        // The more button appears only when there are more than three toys. Items are built for
        // every toy, and take(3) then keeps the first three.
        if (toys.size > 3) {
            rootBinding?.btnMoreItems?.isVisible = true
        }
        ActivityToyItem(it, uiActionListener, disposable)
    }.take(3)

    private fun getFirstWorksheets() = materialsWorksheets.map {
        if (materialsWorksheets.size > 3) {
            rootBinding?.btnMoreItems?.isVisible = true
        }
        MaterialWorksheetItem(it, uiActionListener, disposable)
    }.take(3)

    private fun loadMoreToys() {
        // The adapter's item count serves as the next start index. With 7 toys, the first click
        // adds toys 3 to 5, making 6. The second click adds toy 6, making 7, which equals the
        // size, so the button is hidden.
        if (tabsContentAdapter.itemCount >= toys.size) {
            return
        } else {
            val startIndex = tabsContentAdapter.itemCount
            tabsContentAdapter.addAll(toys.subList(startIndex, toys.size).map { ActivityToyItem(it, uiActionListener, disposable) }.take(3))
            if (tabsContentAdapter.itemCount == toys.size) {
                rootBinding?.btnMoreItems?.isVisible = false
            }
        }
    }

    private fun loadMoreWorkSheets() {
        // Follows the same three-at-a-time paging as loadMoreToys, but over materialsWorksheets.
        if (tabsContentAdapter.itemCount >= materialsWorksheets.size) {
            return
        } else {
            val startIndex = tabsContentAdapter.itemCount
            tabsContentAdapter.addAll(materialsWorksheets.subList(startIndex, materialsWorksheets.size).map { MaterialWorksheetItem(it, uiActionListener, disposable) }.take(3))
            if (tabsContentAdapter.itemCount == materialsWorksheets.size) {
                rootBinding?.btnMoreItems?.isVisible = false
            }
        }
    }

    /**
     * Resources are not paged: every resource becomes an item at once.
     */
    private fun getResourceItemList() = resources.map { AttachmentResourceItem(it, uiActionListener) }
            .run {
                ArrayList(this)
            }

    private fun showRvContent() {
        rootBinding?.rvTabsContent?.isVisible = true
    }

    private fun hideRvContent() {
        rootBinding?.rvTabsContent?.isVisible = false
        rootBinding?.btnMoreItems?.isVisible = false
    }

    override fun bind(viewBinding: ItemActivityDescriptionMaterialsBinding, position: Int) {
        // The listener is added on every bind and is removed again in unbind.
        viewBinding.tabs.addOnTabSelectedListener(
            onTabSelectedListener
        )
        // A different view needs its own tab mapping, so the mapping is cleared and the selection
        // goes back to the description kind.
        if (rootBinding !== viewBinding) {
            visibleTabs.clear()
            selectedIndex = 0
        }
        rootBinding = viewBinding
        viewBinding.rvTabsContent?.adapter = tabsContentAdapter
        // The tabs are built on the first bind to each view. Later binds to the same view keep
        // the already trimmed TabLayout and the visibleTabs mapping.
        if (visibleTabs.isEmpty()) {
            // Tabs are removed from index 3 down to 1, so each lower index still points to its
            // intended tab after a higher one has been removed.
            if (toys.isNullOrEmpty()) {
                removeToysTab(rootBinding?.tabs)
                rootBinding?.btnMoreItems?.isVisible = false
            } else {
                visibleTabs.add(3)
            }

            if (resources.isNullOrEmpty()) {
                removeResourceTab(rootBinding?.tabs)
            } else {
                visibleTabs.add(2)
            }

            // The materials tab is kept only for ActivityType.Cyvafen.
            if (activityType is ActivityType.Cyvafen)
                visibleTabs.add(1)
            else {
                removeMaterialsTab(rootBinding?.tabs)
            }

            // The kinds were added in descending order, so reversing puts them in ascending tab
            // order. For example, toys and Cyvafen without resources gives [3, 1, 0], reversed to
            // [0, 1, 3], so position 2 shows toys.
            visibleTabs.add(0)
            visibleTabs.reverse()

            // If tab 0 is already selected, TabLayout reports a reselection, which the listener
            // ignores. For that reason initView sets the description text directly.
            initView()
        }
        // A layout left with a single tab is switched to scrollable mode.
        if(viewBinding.tabs.tabCount == 1){
            rootBinding?.tabs?.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // Paging targets toys when the selected kind is 3, and worksheets otherwise. A new
        // subscription is added to disposable on each bind.
        rootBinding?.btnMoreItems?.click()?.subscribe() {
            if (selectedIndex == 3) {
                loadMoreToys()
            } else {
                loadMoreWorkSheets()
            }
        }?.addTo(disposable)
    }

    /**
     * Assumes the layout declares its tabs in kind order, so index 3 is the toys tab. A missing
     * tab is skipped.
     */
    private fun removeToysTab(layout1: TabLayout?) {
        layout1?.run {
            getTabAt(3)?.run {
                this.view.clearFocus()
                rootBinding?.tabs?.removeTab(this)
            }
        }
    }

    private fun removeResourceTab(layout1: TabLayout?) {
        layout1?.run {
            getTabAt(2)?.run {
                this.view.clearFocus()
                rootBinding?.tabs?.removeTab(this)
            }
        }
    }

    private fun removeMaterialsTab(layout1: TabLayout?) {
        layout1?.run {
            getTabAt(1)?.run {
                this.view.clearFocus()
                rootBinding?.tabs?.removeTab(this)
            }
        }
    }

    /**
     * Detaching the listener keeps a recycled view from calling back into this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemActivityDescriptionMaterialsBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.tabs.removeOnTabSelectedListener(onTabSelectedListener)
    }

    override fun getLayout(): Int = R.layout.item_activity_description_materials

    override fun initializeViewBinding(view: View) : ItemActivityDescriptionMaterialsBinding {
        return ItemActivityDescriptionMaterialsBinding.bind(view)
    }

    private fun initView() {
        rootBinding?.tabs?.getTabAt(0)?.select()
        rootBinding?.tvDescription?.let { setHtmlLink(it, description.replace("<br>", "").setLinkableHtmlText()) }
    }

    /**
     * Each URLSpan is swapped for a ClickableSpan over the same range and with the same flags.
     * LinkMovementMethod makes those spans respond to taps.
     */
    private fun setHtmlLink(
        textView: TextView,
        text: CharSequence
    ) {
        val htmlString = SpannableStringBuilder(text)
        htmlString.getSpans(0, text.length, URLSpan::class.java).forEach { span: URLSpan ->
            makeLinkClickable(htmlString, span)
        }
        textView.text = htmlString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun makeLinkClickable(
        htmlString: SpannableStringBuilder,
        span: URLSpan
    ) {
        // Without a bound view there is no context to launch with, so the span is left as a plain
        // URLSpan.
        val context = rootBinding?.root?.context ?: return
        val start = htmlString.getSpanStart(span)
        val end = htmlString.getSpanEnd(span)
        val flags = htmlString.getSpanFlags(span)
        htmlString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.cyvafenMainShade5)).build()
                // Strips every "%20" from the URL before parsing it. The URL then opens in a
                // Custom Tab using the app's toolbar color.
                customTabsIntent.launchUrl(context, Uri.parse(span.url.replace("%20", "")))
            }
        }, start, end, flags)
        htmlString.removeSpan(span)
    }

    companion object {
        /**
         * Text shown in the materials tab when the activity lists no materials.
         */
        @StringRes
        private val JUST_YOU_IMAGINATION_TITLE = R.string.just_your_imagination
    }
}
