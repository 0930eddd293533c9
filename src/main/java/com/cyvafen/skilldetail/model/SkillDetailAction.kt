/*
 * User actions for the skill detail screen, each a singleton object.
 */
package com.cyvafen.skilldetail.model

sealed class SkillDetailAction {
    object ExpandDescription : SkillDetailAction()
    object CollapseDescription : SkillDetailAction()
    object GoBack : SkillDetailAction()
}
