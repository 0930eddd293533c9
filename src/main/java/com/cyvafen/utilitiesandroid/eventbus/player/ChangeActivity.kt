/*
 * Immutable event payload; thumbnailFlowId is the only nullable field, so the other four are
 * always set.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

data class ChangeActivity(val newActivityId: Int,
                          val oldActivity: Int,
                          val changeOption: String,
                          val thumbnailFlowId: Int?,
                          val source: String)
