package com.cyvafen.menu.editPregnancy

// Makes the last baby of the loaded list the default one.
internal class RefreshDefaultBabyAction(val model: EditPregnancyViewModel) : () -> Unit {
    override fun invoke() {
        // With an empty list this falls back to id 0 and isPregnancy false, and that is still
        // saved.
        val babyId = model.uiState.value.babyList.lastOrNull()?.id ?: 0
        val isPregnancy = model.uiState.value.babyList.lastOrNull()?.isPregnancy ?: false

        model.run {
            saveDefaultBabySelection(babyId, isPregnancy)
        }
    }
}
