package com.cyvafen.milestones.update.v2.fakepreviewdata

import com.cyvafen.model.milestones.response.PendingMilestone
import com.cyvafen.model.milestones.response.Skill

/**
 * Sample skills for previews. completedQuantity is set directly and is not derived from the
 * completed flags of the listed milestones.
 */
val fakePendingSkills = listOf(
    Skill(
        id = 4,
        name = "Aprendizaje de conceptos y pensamiento lógico",
        completedQuantity = 4,
        pendingMilestones = listOf(
            PendingMilestone(
                id = 34,
                name = "Señala con el dedo índice un objeto que está fuera de su alcance",
                completed = true
            ),
            PendingMilestone(
                id = 35,
                name = "Juega a esconderse y a buscar objetos",
                completed = false
            )
        ),
    ),

    Skill(
        id = 56,
        name = "Movimiento y coordinación",
        completedQuantity = 1,
        pendingMilestones = listOf(
            PendingMilestone(
                id = 23,
                name = "Puede caminar hacia atrás y hacia adelante"
            ),
        ),
    ),

    Skill(
        id = 68,
        name = "Linguistica y comunicación",
        completedQuantity = 3,
        pendingMilestones = listOf(
            PendingMilestone(
                id = 57,
                name = "Puede decir su nombre y edad"
            ),
            PendingMilestone(
                id = 98,
                name = "Intenta comunicarse con palabras y gestos"
            ),
        ),
    )
)
