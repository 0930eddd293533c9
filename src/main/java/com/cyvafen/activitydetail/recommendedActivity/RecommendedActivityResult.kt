/*
 * Carries an activity id, instance id, Source and thumbnail flow id; instanceId is private yet
 * still counts in equality.
 */
package com.cyvafen.activitydetail.recommendedActivity

import com.cyvafen.model.events.eventvalues.Source

internal data class RecommendedActivityResult(val activityId: Int,
                                              private val instanceId: Int,
                                              val source: Source,
                                              val thumbnailFlowId: Int)
