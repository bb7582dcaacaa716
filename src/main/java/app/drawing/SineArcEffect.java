/*
 * Builds a corner segment by resetting it at radius boundSize times stiffness, then adding a line.
 */
package app.drawing;

import corner.CornerEffect;

public final class SineArcEffect extends CornerEffect {
    @Override
    public final void drawSineArc(float stiffness, float boundSize, OutlinePath segment) {
        segment.reset(boundSize * stiffness, 180.0f, 90.0f);
        // With boundSize 10 and stiffness 0.5, sin(90°)·5 and sin(0°)·5 put the line's end at (5,
        // 0).
        float cosComplement = (float) (Math.sin(Math.toRadians(90.0f)) * boundSize * stiffness);
        float sine = (float) (Math.sin(Math.toRadians(0.0f)) * boundSize * stiffness);
        segment.lineTo(cosComplement, sine);
    }
}
