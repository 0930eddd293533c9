package com.cyvafen.skilldetail.graph;

import android.graphics.DashPathEffect;

/**
 * Helper to avoid creating DashPathEffect instances over and over again.
 */
class PaintCodeDashPathEffect {
    private DashPathEffect effect;

    private float dash;
    private float gap;
    private float phase;

    /**
     * Returns a {@link DashPathEffect} for the given parameters. If the parameters are the
     * same as for the last call, the same {@link DashPathEffect} instance will
     * be returned to prevent from creating a new instance over and over again.
     */
    DashPathEffect get(float dash, float gap, float phase)
    {
        // Reuse depends on exact float equality. The cached values start at 0 and effect at null,
        // so a first call with (0, 0, 0) returns null.
        if (this.dash != dash || this.gap != gap || this.phase != phase) {
            this.dash = dash;
            this.gap = gap;
            this.phase = phase;

            this.effect = new DashPathEffect(new float[] { dash, gap }, phase);
        }

        return this.effect;
    }
}
