package com.cyvafen.milestones.update.v2.fakepreviewdata

import com.cyvafen.model.milestones.response.PendingMilestone
import com.cyvafen.model.milestones.response.Skill

/**
 * Sample skills for previews.
 */
val fakePendingSkills = listOf(
    Skill(
        id = 4,
        title = "Aprendizaje de conceptos y pensamiento lógico",
        areaId = 1,
        pendingMilestones = listOf(
            PendingMilestone(
                id = 34,
                title = "Señala con el dedo índice un objeto que está fuera de su alcance",
                done = true
            ),
            PendingMilestone(
                id = 35,
                title = "Juega a esconderse y a buscar objetos",
                done = false
            )
        ),
    ),

    Skill(
        id = 56,
        title = "Movimiento y coordinación",
        areaId = 1,
        pendingMilestones = listOf(
            PendingMilestone(
                id = 23,
                title = "Puede caminar hacia atrás y hacia adelante"
            ),
        ),
    ),

    Skill(
        id = 68,
        title = "Linguistica y comunicación",
        areaId = 1,
        pendingMilestones = listOf(
            PendingMilestone(
                id = 57,
                title = "Puede decir su nombre y edad"
            ),
            PendingMilestone(
                id = 98,
                title = "Intenta comunicarse con palabras y gestos"
            ),
        ),
    )
)
