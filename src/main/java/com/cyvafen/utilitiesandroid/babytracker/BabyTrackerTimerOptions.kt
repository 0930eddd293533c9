/*
 * Lists the five baby tracker timers, each with its own numeric type id, notification channel id,
 * worker name, tracker view string and title resource. Left and right timers of the same activity
 * share a view and a groupId (feed is group 2, pump is group 3), while sleep stands alone in group
 * 1.
 */
package com.cyvafen.utilitiesandroid.babytracker

import androidx.annotation.StringRes
import com.cyvafen.utilitiesandroid.R

enum class BabyTrackerTimerOptions(
    val timerTypeId: Int,
    val channelId: String,
    private val workerName: String,
    val view: String,
    val groupId: Int,
    @StringRes val title: Int
) {
    SLEEPING(
        timerTypeId = 293310,
        channelId = "sleep_timer_channel",
        workerName = "sleep_timer_worker",
        view = "sleep",
        groupId = 1,
        title = R.string.sleep_timer_label,
    ),
    LEFT_BREAST_FEED(
        timerTypeId = 469,
        channelId = "breast_left_timer_channel",
        workerName = "left_breast_feed_timer_worker",
        view = "feed",
        groupId = 2,
        title = R.string.breast_timer_left_label,
    ),
    RIGHT_BREAST_FEED(
        timerTypeId = 464,
        channelId = "breast_right_timer_channel",
        workerName = "right_breast_feed_timer_worker",
        view = "feed",
        groupId = 2,
        title = R.string.breast_timer_right_label,
    ),
    LEFT_PUMPING(
        timerTypeId = 4104,
        channelId = "pumping_left_timer_channel",
        workerName = "left_pump_timer_worker",
        view = "pump",
        groupId = 3,
        title = R.string.pump_timer_left_label,
    ),
    RIGHT_PUMPING(
        timerTypeId = 4109,
        channelId = "pumping_right_timer_channel",
        workerName = "right_pump_timer_worker",
        view = "pump",
        groupId = 3,
        title = R.string.pump_timer_right_label,
    );

    companion object {
        /**
         * associateBy keeps the last entry for a repeated key; all five timerTypeId values differ,
         * so each timer is kept under its own id.
         */
        private val timerOptions = entries.associateBy { it.timerTypeId }
    }
}
