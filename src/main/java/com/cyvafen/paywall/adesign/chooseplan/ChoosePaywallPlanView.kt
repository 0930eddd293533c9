/*
 * Gives the root View that the fragment returns from onCreateView.
 */
package com.cyvafen.paywall.adesign.chooseplan

import android.view.View

interface ChoosePaywallPlanView {
    val viewRoot: View
}
