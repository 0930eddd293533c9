/*
 * Defines the fixed set of baby tracking categories, each a singleton carrying its icon, title and
 * subtitle resources, color, type name and numeric id. Callers turn a stored id back into an
 * option with getBabyTrackOptionById. They map an option to the BabyTrackOptionWithDetails model
 * with toOptionWithDetails, supplying the details text, selection state and unit system for that
 * call. All eight options set titleInBold to false.
 */
package com.cyvafen.utilitiesandroid.babytracker

import androidx.annotation.StringRes
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R

/**
 * typeId is the lookup key for getBabyTrackOptionById and must stay unique. The ids are not
 * contiguous: 5 is unused, and Note (4) belongs to the older view-based tracker screens only, so
 * getBabyTrackOptionById does not return it.
 */
sealed class BabyTrackOption(
    val icon: Int,
    @StringRes val title: Int,
    val typeId: Int,
    val color: Int,
    val typeName: String,
    val titleInBold: Boolean,
    val subtitle: Int,
) {
    /**
     * As data objects, each option has name-based toString and singleton equality, so options
     * compare safely with == and in when branches.
     */
    data object Sleep : BabyTrackOption(
        R.drawable.track_sleep,
        R.string.baby_track_sleep_label,
        1,
        Colors.purple,
        "sleep",
        false,
        R.string.health_check_last_sleep,
    )

    data object Feed : BabyTrackOption(
        R.drawable.track_feed,
        R.string.baby_track_feed_label,
        2,
        Colors.casaBlanca,
        "feed",
        false,
        R.string.health_check_last_feed,
    )

    data object Growth : BabyTrackOption(
        R.drawable.track_growth,
        R.string.baby_track_growth_label,
        3,
        Colors.apple,
        "growth",
        false,
        R.string.health_check_last_entry,
    )

    /**
     * Pump is declared here with id 8, ahead of Diaper's 6, so declaration order does not follow
     * id order.
     */
    data object Pump : BabyTrackOption(
        R.drawable.track_pump,
        R.string.baby_tracker_pump_label,
        8,
        Colors.ceriseRed,
        "pump",
        false,
        R.string.baby_tracker_health_check_last_pump,
    )

    /**
     * The typeName here is the plural "diapers", while the other options use singular or "solids"
     * forms, so code matching on typeName must use this exact string.
     */
    data object Diaper : BabyTrackOption(
        R.drawable.track_diaper,
        R.string.baby_track_diaper_label,
        6,
        Colors.airForceBlue,
        "diapers",
        false,
        R.string.health_check_last_change,
    )

    data object Note : BabyTrackOption(
        R.drawable.ic_baby_note,
        R.string.baby_track_notes_label,
        4,
        Colors.blueCola,
        "note",
        false,
        R.string.health_check_last_entry,
    )

    data object Routine : BabyTrackOption(
        R.drawable.track_routine,
        R.string.baby_track_routine_label,
        7,
        Colors.carrotOrange,
        "routine",
        false,
        R.string.health_check_last_entry,
    )

    /**
     * Solid takes the highest id, 9, and its subtitle resource differs from the shared "last
     * entry" text used by Growth, Note and Routine.
     */
    data object Solid : BabyTrackOption(
        R.drawable.icon_track_solids,
        R.string.baby_track_solids_label,
        9,
        Colors.solids,
        "solids",
        false,
        R.string.baby_track_last_solid_meal_label
    )

    companion object {
        // Each branch compares against an object's own typeId, so changing an id in a constructor
        // moves the lookup with it. Any id outside 1, 2, 3, 6, 7, 8 and 9 returns null, and
        // callers must handle that.
        fun getBabyTrackOptionById(id: Int): BabyTrackOption? {
            return when (id) {
                Sleep.typeId -> Sleep
                Feed.typeId -> Feed
                Pump.typeId -> Pump
                Growth.typeId -> Growth
                Diaper.typeId -> Diaper
                Routine.typeId -> Routine
                Solid.typeId -> Solid
                else -> null
            }
        }


        // isActive in the result comes from selected, not from this option's own flag. Because
        // this extension is declared inside the companion, that scope must be available to call
        // it.
        fun BabyTrackOption.toOptionWithDetails(
            details: String,
            selected: Boolean,
            isMetricSystem: Boolean = true,
        ) = BabyTrackOptionWithDetails(
            iconRes = this.icon,
            title = this.title,
            color = this.color,
            typeName = this.typeName,
            typeId = this.typeId,
            details = details,
            isActive = selected,
            subtitle = this.subtitle,
            isMetricSystem = isMetricSystem,
        )

    }
}
