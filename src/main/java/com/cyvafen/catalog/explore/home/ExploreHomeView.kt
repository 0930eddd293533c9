/*
 * Contract for the explore home view: it exposes the root view and a teardown step.
 */
package com.cyvafen.catalog.explore.home

import android.view.View

interface ExploreHomeView {
    val viewRoot: View

    fun clear()
}
