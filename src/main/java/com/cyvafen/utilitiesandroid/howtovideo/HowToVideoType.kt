/*
 * Defines the plan variants of the how-to-video screen, each bundling an id, an analytics name, a
 * tint colour and drawable and string resources. The companion resolves a variant from an id, a
 * name or a user's experience flags. Every lookup falls back to Freemium for unmatched input, so
 * callers always get a type.
 */
package com.cyvafen.utilitiesandroid.howtovideo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R

sealed class HowToVideoType(
    val id: Int,
    val type: String,
    val tintColor: Int,
    @DrawableRes private val icon: Int,
    @DrawableRes val thumbnail: Int,
    @StringRes val videoUrl: Int,
    @StringRes val howToUseCyvafen: Int,
) {
    object Freemium : HowToVideoType(
        id = 1,
        type = "freemium",
        tintColor = R.color.newCyvafenBlue,
        icon = R.drawable.cyvafen_logo_landscape,
        thumbnail = R.drawable.thumbnail_cyvafen_freemium,
        videoUrl = R.string.how_to_video_freemium,
        howToUseCyvafen = R.string.how_to_use_cyvafen_freemium,
    )

    object Basic : HowToVideoType(
        id = 2,
        type = "basic",
        tintColor = R.color.newCyvafenBlue,
        icon = R.drawable.cyvafen_basic,
        thumbnail = R.drawable.thumbnail_cyvafen_basic,
        videoUrl = R.string.how_to_video_basic,
        howToUseCyvafen = R.string.how_to_use_cyvafen_basic,
    )

    object Premium : HowToVideoType(
        id = 3,
        type = "premium",
        tintColor = R.color.apple,
        icon = R.drawable.cyvafen_premium,
        thumbnail = R.drawable.thumbnail_cyvafen_premium,
        videoUrl = R.string.how_to_video_premium,
        howToUseCyvafen = R.string.how_to_use_cyvafen_premium,
    )


    companion object {
        /**
         * Ids 1 to 3 match the objects' id fields, and any other value, including 0 or a negative,
         * gives Freemium.
         */
        fun typeFromId(id: Int) = when (id) {
            1 -> Freemium
            2 -> Basic
            3 -> Premium
            else -> Freemium
        }
        /**
         * The match is exact and case-sensitive, so "Premium" with a capital P yields Freemium.
         */
        fun typeFromName(name: String) = when (name) {
            "freemium" -> Freemium
            "basic" -> Basic
            "premium" -> Premium
            else -> Freemium
        }
        /**
         * The order of checks decides ties: a user with both flags gets Premium, and a user with
         * only isPlayPremiumUser gets Basic.
         */
        fun typeFromUserExperience(userExperienceHelper: UserExperienceHelper) = when {
            userExperienceHelper.isLearnPremiumUser -> Premium
            userExperienceHelper.isPlayPremiumUser -> Basic
            else -> Freemium
        }
    }
}
