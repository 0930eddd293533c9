/*
 * Closed set of user click actions, each a stateless singleton object carrying no data.
 */
package com.cyvafen.catalog.explore.home.state

sealed class UiAction {
    object SearchClick : UiAction()
    object AllCollectionsClick : UiAction()
    object RecommendedCollectionsClick : UiAction()
    object EducatorsCollectionsClick : UiAction()
    object MyDownloadsClick : UiAction()
}
