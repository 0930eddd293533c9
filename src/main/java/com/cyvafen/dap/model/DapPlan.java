package com.cyvafen.dap.model;

import com.cyvafen.model.dap.plan.DapPageV3;

import java.util.List;

public abstract class DapPlan {
    /**
     * A private constructor means only classes nested in DapPlan can extend it.
     */
    private DapPlan() {}

    public abstract List<DapPageV3> getDapPages();

    public abstract int getDayToOpen();
}
