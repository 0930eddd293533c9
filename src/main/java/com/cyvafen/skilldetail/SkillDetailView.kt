/*
 * Contract the presenter drives: uiEvents supplies user input, and render receives each new model.
 */
package com.cyvafen.skilldetail

import com.cyvafen.skilldetail.model.SkillDetailUiEvent
import com.cyvafen.skilldetail.model.SkillDetailUiModel
import io.reactivex.rxjava3.core.Observable

interface SkillDetailView {
    fun render(model: SkillDetailUiModel)
    fun uiEvents(): Observable<SkillDetailUiEvent>
}
