/*
 * Groupie list item that shows one family's name and photo between back and next arrows, which
 * call onSwitchFamilyListener with false or true. The item only reports the tap. The caller must
 * push the new state through updateFamilyInfo or changingFamily. The last name, photo, index and
 * count are kept in fields, so each bind applies them again. Calls made before the first bind only
 * store values, because every view access first checks that view is initialized.
 */
package com.cyvafen.menu.home.holder

import android.content.Context
import android.view.View
import com.cyvafen.common.R.drawable
import com.cyvafen.menu.R
import com.cyvafen.menu.R.string
import com.cyvafen.menu.databinding.ItemMenuHolderFamilyBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

class MenuFamilySelectionHolder(
    private val familyName: String,
    private val familyPhoto: String,
    private val onSwitchFamilyListener: (next: Boolean) -> Unit
) : BindableItem<ItemMenuHolderFamilyBinding>() {

    /**
     * Both context and view are assigned only in bind. Code that touches view checks
     * ::view.isInitialized first.
     */
    lateinit var context: Context
    lateinit var view: ItemMenuHolderFamilyBinding
    /**
     * These start from the constructor values with index 0 of count 1, so an item that is never
     * updated shows the initial family with both arrows hidden.
     */
    private var currentFamilyName = familyName
    private var currentFamilyPhoto = familyPhoto
    private var currentIndexFamily = 0
    private var currentCountFamily = 1
    override fun getLayout(): Int = R.layout.item_menu_holder_family

    override fun bind(viewBinding: ItemMenuHolderFamilyBinding, position: Int) {
        view = viewBinding
        context = viewBinding.root.context
        // The arrows do not change currentIndexFamily themselves.
        view.actionNextFamily.setOnClickListener {
            onSwitchFamilyListener(true)
        }
        view.actionBackFamily.setOnClickListener {
            onSwitchFamilyListener(false)
        }
        // Each bind restores the last family and arrow state; until updateFamilyInfo is called,
        // the arrows are set for index 0 of a count of 1.
        changingFamily(currentIndexFamily, currentCountFamily)
        applyFamilyContainerDetail(currentFamilyName, currentFamilyPhoto)
    }

    fun updateFamilyInfo(
        familyName: String,
        familyPhoto: String,
        indexFamily: Int,
        countFamily: Int
    ) {
        // Before the first bind only the values are kept, because view is only assigned in bind.
        currentFamilyName = familyName
        currentFamilyPhoto = familyPhoto
        currentIndexFamily = indexFamily
        currentCountFamily = countFamily
        if (::view.isInitialized) {
            changingFamily(indexFamily, countFamily)
            applyFamilyContainerDetail(familyName, familyPhoto)
        }
    }

    /**
     * The back arrow shows when there is an earlier family, and next shows when there is a later
     * one. For count 3, index 0 shows only next, index 2 shows only back, and count 1 hides both.
     * The values are stored even when nothing is bound yet.
     */
    fun changingFamily(indexFamily: Int, countFamily: Int) {
        currentIndexFamily = indexFamily
        currentCountFamily = countFamily
        if (::view.isInitialized) {
            view.actionBackFamily.showIf(indexFamily > 0)
            view.actionNextFamily.showIf(indexFamily < (countFamily - 1))
        }
    }

    private fun applyFamilyContainerDetail(familyName: String, familyPhoto: String) {
        if (::view.isInitialized) {
            with(view.familyContainerDetail) {
                // The name is capitalized with the device's default locale and then formatted into
                // menu_family_name.
                tvFamilyMemberName.text = context.getString(
                    string.menu_family_name,
                    familyName.capitalize(Locale.getDefault())
                )
                val familyPhotoUrl = familyPhoto
                // The photo is loaded center-cropped only when the URL is non-empty and does not
                // contain "missing". Otherwise the generic family_member_all drawable is shown.
                if (familyPhotoUrl.contains("missing").not() && familyPhotoUrl.isNotEmpty()) {
                    imgFamilyHappy.loadImageCenterCrop(familyPhotoUrl)
                } else {
                    imgFamilyHappy.setImageResource(drawable.family_member_all)
                }
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemMenuHolderFamilyBinding.bind(view)

    companion object
}
