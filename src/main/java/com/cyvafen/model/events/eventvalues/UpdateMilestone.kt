/*
 * Two outcomes, save or dismiss, each paired with its lowercase value.
 */
package com.cyvafen.model.events.eventvalues

enum class UpdateMilestone (val value: String) {
  SAVE("save"),
  DISMISS("dismiss")
}
