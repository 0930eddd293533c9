package com.cyvafen.common;

import io.reactivex.rxjava3.core.Observable;

/**
 * Used to centralize where changes happen between MainView
 * sections (Dap, catalog, family, etc).
 */
public interface IActiveSectionChangesEventBus {

    /**
     * Any switch over these sections must be extended when a constant is added.
     */
    enum AppSection {
        DAP, CATALOG, FAMILY, PROGRESS, MILESTONES, CLASSROOMS
    }

    void notifyCurrentSection(AppSection section);

    Observable<AppSection> activeSectionChanges();
}
