/*
 * Defines the tabs of the activity detail screen, each tied to a string resource for its label.
 */
package com.cyvafen.activitydetail.components

import androidx.annotation.StringRes
import com.cyvafen.utilitiesandroid.R

/**
 * Because Tab is sealed, a when over it can cover all four objects without an else branch.
 */
internal sealed class Tab(@StringRes val label: Int) {
    data object Description : Tab(label = R.string.description_label)
    data object Materials : Tab(label = R.string.materials_label)
    data object Resources : Tab(label = R.string.resource_label)
    data object Toys : Tab(label = R.string.toys_label)
}
