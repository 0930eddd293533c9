package com.cyvafen.appkinedu.ui.main

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.cyvafen.appkinedu.R
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus.AppSection

/**
 * A section of the main screen's bottom navigation, with its tab and the app section it reports.
 */
internal enum class MainSection(
    @IdRes val menuItemId: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val appSection: AppSection
) {
    MY_PLAN(R.id.action_my_plan, R.string.my_plan, com.cyvafen.utilitiesandroid.R.drawable.ic_nav_tap_selector, AppSection.DAP),
    CATALOG(R.id.action_catalog, R.string.library, com.cyvafen.utilitiesandroid.R.drawable.ic_nav_catalog_selector, AppSection.CATALOG),
    PROGRESS(R.id.action_skills, R.string.progress, com.cyvafen.utilitiesandroid.R.drawable.ic_nav_progress_selector, AppSection.PROGRESS),
    BABY_TRACKER(R.id.action_baby_tracker, R.string.baby_tracker, com.cyvafen.utilitiesandroid.R.drawable.ic_nav_baby_tracker_selector, AppSection.BABY_TRACKER),
    FAMILY(R.id.action_my_family, R.string.my_families, com.cyvafen.utilitiesandroid.R.drawable.ic_family_member_relatives, AppSection.FAMILY);

    companion object {
        fun fromMenuItemId(@IdRes id: Int): MainSection? = values().firstOrNull { it.menuItemId == id }

        /**
         * The section a link opens on: its first path segment (after an "/app" prefix) names it.
         * My plan when there is no link or the segment names no section.
         */
        fun forLink(uri: Uri?): MainSection {
            val segments = uri?.pathSegments.orEmpty().let { if (it.firstOrNull() == "app") it.drop(1) else it }
            return when (StartingNavItem.fromPath(segments.firstOrNull())) {
                StartingNavItem.CATALOG -> CATALOG
                StartingNavItem.SKILLS, StartingNavItem.MILESTONE, StartingNavItem.PROGRESS -> PROGRESS
                StartingNavItem.MY_FAMILY, StartingNavItem.MENU -> FAMILY
                StartingNavItem.MY_PLAN, StartingNavItem.FEED, StartingNavItem.CLASSROOMS,
                StartingNavItem.REDIRECT, null -> MY_PLAN
            }
        }
    }
}
