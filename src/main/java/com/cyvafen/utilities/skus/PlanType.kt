/*
 * Lists the plan periods, from weekly to lifetime, each paired with its lowercase typeName string.
 */
package com.cyvafen.utilities.skus

enum class PlanType(val typeName: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    QUARTERLY("quarterly"),
    SEMESTER("semester"),
    YEARLY("yearly"),
    LIFETIME("lifetime")
}
