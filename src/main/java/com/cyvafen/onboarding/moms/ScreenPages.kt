/*
 * One question page with its answers, Serializable for storing in Bundles.
 */
package com.cyvafen.onboarding.moms

import java.io.Serializable

data class ScreenPages(
    val screenName: String,
    val screenOn : Boolean,
    val question:String,
    val answers:List<Answers>)
:Serializable
