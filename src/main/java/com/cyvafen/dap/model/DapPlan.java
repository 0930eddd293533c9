/*
 * Models a loaded plan as a closed class hierarchy. DapPlan exposes the day pages and the day to
 * open, Loaded stores both together with the plan's materials, and Current and Past add nothing
 * but their type, so the type alone tells the two apart.
 */
package com.cyvafen.dap.model;

import com.cyvafen.model.dap.materials.Material;

import java.util.List;

public abstract class DapPlan {
    /**
     * The private constructor means only classes nested in DapPlan can extend it.
     */
    private DapPlan() {}

    public abstract List<DapPageV3> getDapPages();

    public abstract int getDayToOpen();

    /** A loaded plan: its day pages, the day to open and the plan's materials. */
    public abstract static class Loaded extends DapPlan {
        private final List<DapPageV3> dapPages;
        private final int dayToOpen;
        private final List<Material> materials;

        /**
         * Package-private, so only classes in this package can extend Loaded; the three values are
         * stored as passed, with no copy or null check.
         */
        Loaded(List<DapPageV3> dapPages, int dayToOpen, List<Material> materials) {
            this.dapPages = dapPages;
            this.dayToOpen = dayToOpen;
            this.materials = materials;
        }

        @Override
        public List<DapPageV3> getDapPages() {
            return dapPages;
        }

        @Override
        public int getDayToOpen() {
            return dayToOpen;
        }

        public List<Material> getMaterials() {
            return materials;
        }
    }

    /** Today's plan. */
    public static final class Current extends Loaded {
        public Current(List<DapPageV3> dapPages, int dayToOpen, List<Material> materials) {
            super(dapPages, dayToOpen, materials);
        }
    }

    /** A past plan, opened from the plans history. */
    public static final class Past extends Loaded {
        public Past(List<DapPageV3> dapPages, int dayToOpen, List<Material> materials) {
            super(dapPages, dayToOpen, materials);
        }
    }
}
