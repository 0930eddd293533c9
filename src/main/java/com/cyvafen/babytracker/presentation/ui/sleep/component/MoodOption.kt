/*
 * Defines a closed set of three mood choices, each pairing a numeric id and name with a selected
 * and an unselected drawable resource. moodOptions returns them in a fixed order, and getMoodById
 * maps a stored id back to its object.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.component

import com.cyvafen.babytracker.R

sealed class MoodOption(
    val id: Int,
    val name: String,
    val activeDrawable: Int,
    val inactiveDrawable: Int,
) {
    data object Calm :
        MoodOption(
            id = 1,
            name = "calm",
            activeDrawable = R.drawable.ic_mood_happy_selected,
            inactiveDrawable = R.drawable.ic_mood_happy_off,
        )

    data object Fussy :
        MoodOption(
            id = 2,
            name = "fussy",
            activeDrawable = R.drawable.ic_mood_neutral_selected,
            inactiveDrawable = R.drawable.ic_mood_neutral_off,
        )

    data object Crying :
        MoodOption(
            id = 3,
            name = "crying",
            activeDrawable = R.drawable.ic_mood_sad_selected,
            inactiveDrawable = R.drawable.ic_mood_sad_off,
        )

    companion object {
        internal fun moodOptions(): List<MoodOption> = listOf(Calm, Fussy, Crying)

        /**
         * A null id or any id other than 1, 2 or 3 yields null; for example, 2 returns Fussy.
         */
        internal fun getMoodById(id: Int?): MoodOption? {
            return when (id) {
                Calm.id -> Calm
                Fussy.id -> Fussy
                Crying.id -> Crying
                else -> null
            }
        }
    }
}
