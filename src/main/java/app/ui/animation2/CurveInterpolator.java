/*
 * Evaluates the curve by passing f to MathUtils.lerp with bounds 0.4 and 1.0.
 */
package app.ui.animation2;

import curve.ValueCurve;
import util.MathUtils;

public final class CurveInterpolator extends ValueCurve {
    @Override // curve.ValueCurve
    public final float evaluate(float f, float f1) {
        return MathUtils.lerp(0.4f, 1.0f, f);
    }
}
