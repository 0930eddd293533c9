/*
 * Not sealed, so other code may add statuses beyond LaunchRecommendedView.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

interface RecommendedActivityStatus {
    object LaunchRecommendedView : RecommendedActivityStatus
}
