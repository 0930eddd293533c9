/*
 * Names the commands and states a timer service can be in.
 */
package com.cyvafen.babytracker.utils.enums

enum class ServiceStateEnum {
  START,
  START_FROM_PAUSE,
  PAUSE,
  STOP_RESET,
  RESTART
}
