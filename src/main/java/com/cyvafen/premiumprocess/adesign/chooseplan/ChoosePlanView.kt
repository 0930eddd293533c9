/*
 * Minimal contract the fragment needs from its screen: the root view.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan

import android.view.View

interface ChoosePlanView {
    fun getViewRoot(): View
}
