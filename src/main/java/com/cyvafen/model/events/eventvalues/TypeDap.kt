/*
 * Three values, where CURRENT and PAST carry a _dap suffix but OTHER does not.
 */
package com.cyvafen.model.events.eventvalues

enum class TypeDap (val value: String) {
  CURRENT("current_dap"),
  PAST("past_dap"),
  OTHER("other")
}
