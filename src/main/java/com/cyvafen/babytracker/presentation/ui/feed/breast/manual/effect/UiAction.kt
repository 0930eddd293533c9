/*
 * Enumerates actions for manual breast-feed entry: restarting, loading an existing detail, editing
 * individual fields, and saving.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect

import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import java.util.Calendar

sealed class UiAction {
    data object OnRestart : UiAction()

    data class OnAddDetail(
        val detail: BreastFeedDetailDto,
        val isMetricSystem: Boolean
    ) : UiAction()

    /**
     * trackId is nullable, so one save action covers both cases, with and without an existing id.
     */
    data class OnSaveClick(val trackId: Int?) : UiAction()

    /**
     * The unit here and the durations below are passed as raw strings, not parsed values.
     */
    data class OnUpdateLastBreastFeed(
        val unit: String,
    ) : UiAction()

    data class OnUpdateDurationLeft(
        val duration: String,
    ) : UiAction()

    data class OnUpdateDurationRight(
        val duration: String,
    ) : UiAction()

    data class OnUpdateNotes(
        val notes: String,
    ) : UiAction()

    data class OnUpdateStartDate(
        val date: Calendar,
    ) : UiAction()
}
