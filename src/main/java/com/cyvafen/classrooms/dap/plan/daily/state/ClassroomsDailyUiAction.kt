/*
 * Lists every user action the daily classrooms screen can emit, as one closed hierarchy.
 * Payload-free actions are singleton objects. The others are data classes that carry the ids, URLs
 * or models that their handler needs.
 */
package com.cyvafen.classrooms.dap.plan.daily.state

import com.cyvafen.model.classrooms.response.Article
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.pendingmessages.Interaction
import java.util.ArrayList

/**
 * Because the class is sealed, every subtype is declared here. A when expression over an action
 * can then cover all cases without an else branch, and adding a subtype breaks such a when until
 * it is handled.
 */
sealed class ClassroomsDailyUiAction {
    object ReloadClick : ClassroomsDailyUiAction()
    object FeedClick : ClassroomsDailyUiAction()
    object CalendarClick : ClassroomsDailyUiAction()
    object PastPlansClick : ClassroomsDailyUiAction()
    object ChatClick : ClassroomsDailyUiAction()
    object CatalogClick : ClassroomsDailyUiAction()
    data class MaterialsClick(
        val date: String
    ) : ClassroomsDailyUiAction()

    data class RateClick(
        val instanceId: Int,
        val activityId: Int,
        val imageUrl: String
    ) : ClassroomsDailyUiAction()

    data class ShareClick(
        val instanceId: Int,
        val activityId: Int,
        val itemType: String
    ) : ClassroomsDailyUiAction()

    data class CommentsClick(
        val activityId: Int
    ) : ClassroomsDailyUiAction()
    data class ReadDescription(
        val instanceId: Int,
        val activityId: Int,
        val areaId: Int
    ) : ClassroomsDailyUiAction()

    /**
     * The defaulted flag comes before resIconTitle, so a caller that keeps the default must pass
     * resIconTitle by name. A positional call must supply all eight arguments.
     */
    data class OnActivityMarkCompleted(
        val instanceId: Int,
        val activityId: Int,
        val areaId: Int,
        val activityType: String,
        val number: Int,
        val thumbnail: String,
        val activityWasUnlockedWithVidas: Boolean = false,
        val resIconTitle: String
    ) : ClassroomsDailyUiAction()
    /**
     * videoUrl is a mutable java.util.ArrayList, and data class equality compares its contents.
     * Changing the list after construction therefore changes this action's equals and hashCode.
     */
    data class OpenVideoScreen(
        val instanceId: Int,
        val activityId: Int,
        val areaId: Int,
        val actType: String,
        val videoUrl: ArrayList<String>,
        val number: Int,
        val activityWasUnlockedWithVidas: Boolean = false
    ) : ClassroomsDailyUiAction()
    data class OpenCyvafenActivityDetail(
        val activityId: Int,
        val area: CyvafenArea
    ) : ClassroomsDailyUiAction()
    data class OpenCustomActivityDetail(
        val activityId: Int,
        val areaId: Int,
        val activityType: String,
    ) : ClassroomsDailyUiAction()
    data class OpenExternUrl(val url: String) : ClassroomsDailyUiAction()
    data class OpenYoutubeFullScreen(val videoId: String) : ClassroomsDailyUiAction()
    data class OnInDapAction(
        val inDap: InTapInDapBannerResponse,
        val messageId: Int,
        val interaction: Interaction,
        val listPosition: Int,
    ) : ClassroomsDailyUiAction()
    data class ArticleClick(
        val instanceId: Int,
        val article: Article
    ) : ClassroomsDailyUiAction()
}
