/*
 * Closed set of the two milestone tabs, each carrying its label string resource.
 */
package com.cyvafen.progress.prenatal

import com.cyvafen.progress.R

sealed class TabType(val label: Int) {
    object Pending : TabType(R.string.progress_tab_pending)
    object Completed : TabType(R.string.progress_tab_completed)
}
