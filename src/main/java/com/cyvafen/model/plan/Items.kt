/*
 * Holds one content record together with its prenatal tags and prenatal collections.
 */
package com.cyvafen.model.plan

data class Items(
    val content: Content,
    val prenatalTag: List<PrenatalTag>,
    val prenatalCollection: List<PrenatalCollection>
) {
}
