/*
 * Replaces each incoming Unit click signal with the one Activity it was built with.
 */
package com.cyvafen.skilldetail.holder

import com.cyvafen.model.skill.Activity
import io.reactivex.rxjava3.functions.Function

internal class ActivityClickMapper(private val activity: Activity) : Function<Unit, Activity> {
  override fun apply(t: Unit): Activity {
    return activity
  }
}
