/*
 * Subscription periods, each paired with the lowercase string kept in value.
 */
package com.cyvafen.model.events.eventvalues

enum class SubscriptionType(val value: String) {
  MONTHLY("monthly"),
  YEARLY("yearly"),
  LIFETIME("lifetime"),
  WEEKLY("weekly"),
  SEMESTER("semester"),
  QUARTERLY("quarterly")
}
