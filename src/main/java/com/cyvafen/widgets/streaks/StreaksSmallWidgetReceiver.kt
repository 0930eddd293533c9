/*
 * Small widget receiver; all lifecycle and refresh behavior is inherited.
 */
package com.cyvafen.widgets.streaks

class StreaksSmallWidgetReceiver : StreaksGlanceAppWidgetReceiver()
