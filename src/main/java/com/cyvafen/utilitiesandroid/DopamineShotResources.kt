/*
 * Ties each of four categories to a drawable icon plus title and description string resources,
 * which callers read through the enum properties.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.StringRes

/**
 * Entries keep their declared order, so ordinal and values() run PHYSICAL, LINGUISTIC, COGNITIVE,
 * SOCIAL, and reordering changes both.
 */
enum class DopamineShotResources(
    val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    PHYSICAL(
        icon = R.drawable.ic_dopamine_physical,
        title = R.string.dopamineshot_dialog_physical_title,
        description = R.string.dopamineshot_dialog_physical_description,
    ),
    LINGUISTIC(
        icon = R.drawable.ic_dopamine_linguistic,
        title = R.string.dopamineshot_dialog_linguistic_title,
        description = R.string.dopamineshot_dialog_linguistic_description,
    ),
    COGNITIVE(
        icon = R.drawable.ic_dopamine_cognitive,
        title = R.string.dopamineshot_dialog_cognitive_title,
        description = R.string.dopamineshot_dialog_cognitive_description,
    ),
    SOCIAL(
        icon = R.drawable.ic_dopamine_social,
        title = R.string.dopamineshot_dialog_social_title,
        description = R.string.dopamineshot_dialog_social_description,
    );
}
