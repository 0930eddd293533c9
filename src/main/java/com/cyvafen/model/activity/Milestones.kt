/*
 * Holds one milestone record with a mutable yes/no answer and fixed identifiers, and renders some
 * of those fields as text.
 */
package com.cyvafen.model.activity

data class Milestones(
    var answer: Boolean,
    val age_group: String,
    val name: String,
    val id: Int,
    val area_id: Int,
    val age: Int,
    val skill_id: Int
) {
    /**
     * Prints answer under the label choose and leaves out age_group, age and skill_id.
     */
    override fun toString(): String {
        return "Milestones{" +
                "choose=" + answer +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", area_id=" + area_id +
                '}'
    }
}
