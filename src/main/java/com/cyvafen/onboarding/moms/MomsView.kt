/*
 * The view contract MomsFragment drives: root, page rendering, next-screen navigation.
 */
package com.cyvafen.onboarding.moms

import android.view.View
import kotlin.Unit

interface MomsView {
    val viewRoot: View
    fun displayUi(data: MomsUiModel)
    fun navigateNextScreen(data: Unit)
}
