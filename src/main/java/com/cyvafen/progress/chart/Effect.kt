/*
 * These are the navigation commands the chart view model emits: the content effects carry an id, a
 * Source and an area id, and the premium effect carries only a Source.
 */
package com.cyvafen.progress.chart

import com.cyvafen.model.events.eventvalues.Source

sealed interface Effect {

    data class OpenSlideshow(val id: Int, val source: Source, val areaId: Int): Effect

    data class OpenActivity(val id: Int, val source: Source, val areaId: Int): Effect

    data class OpenArticle(val id: Int, val source: Source, val areaId: Int): Effect

    data class OpenPremiumProcess(val source: Source): Effect
}
