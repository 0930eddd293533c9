/*
 * Resource ids for the empty state of a tab, annotated so lint checks their resource kind.
 */
package com.cyvafen.progress.prenatal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TabTypeResources(
    @DrawableRes val emptyStateImage: Int,
    @StringRes val emptyStateTitle: Int,
    @StringRes val emptyStateMessage: Int
)
