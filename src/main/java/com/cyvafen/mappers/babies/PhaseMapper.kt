/*
 * Two extension functions build the dto Phase by position from two different source models. Fields
 * the source lacks are filled with an empty string or null.
 */
package com.cyvafen.mappers.babies

import com.cyvafen.dto.babies.Phase
import com.cyvafen.model.babies.prenatal.response.PregnancyPhase

/**
 * toys.first() throws on an empty list, and navigation fills two constructor slots.
 */
fun PregnancyPhase.toPhase(): Phase {
    return Phase(
        this.intro,
        this.title,
        this.color,
        this.image,
        this.description,
        this.skill,
        this.dueDate,
        this.toys.first(),
        null,
        navigation,
        navigation,
        color
    )
}



/**
 * The receiver is fully qualified because the name Phase already refers to the dto type here.
 */
fun com.cyvafen.model.babies.Phase.toPhase(): Phase {
    return Phase(
        this.intro,
        this.title,
        this.color,
        this.imageUrl,
        this.description,
        this.skill,
        "",
        null,
        this.workingOn,
        this.learning,
        "",
        ""
    )
}
