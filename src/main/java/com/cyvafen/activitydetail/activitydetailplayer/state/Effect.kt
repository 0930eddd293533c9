/*
 * Lists the actions the player state asks the UI to perform. Because Effect is a sealed interface,
 * a when over it can cover every case without an else branch.
 */
package com.cyvafen.activitydetail.activitydetailplayer.state

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.SubcategoryContent
import java.util.UUID

sealed interface Effect {
    data object DisplayLastVideoDopamineShot: Effect
    data object OnRecommendedActivityFlow : Effect
    data object OnValidateMilestonesFlow : Effect
    data class OnChangeSource(val newSource: String) : Effect
    /**
     * The sources are private, so outside code cannot read them, but they still count in equals
     * and hashCode.
     */
    data class OnLoadPP(
        private val fixedSource: Source? = null,
        private val alternativeSource: Source? = null,
        private val defaultSource: Source = Source.UNDEFINED
    ) : Effect
    data class DisplayRateBottomSheet(
        val fromDoneButton: Boolean,

        // id is used to force re-render when state is the same as the last one
        private val id: String = UUID.randomUUID().toString()
    ) : Effect
    data class OnShareLink(val sharableLink: String) : Effect
    /**
     * Carries everything the full-screen player needs to resume: the video URLs, skip settings and
     * the playback position in currentTime.
     */
    data class OnFullScreenPlayer(
        val skipSecond: Int,
        val isSkipActive: Boolean,
        val urlArray: List<String>,
        val area: CyvafenArea,
        val activityId: Int,
        val actType: String,
        val currentTime: Long
    ) : Effect

    data class OnRecommendedContentClick(
        val subcategoryContent: SubcategoryContent
    ) : Effect
}
