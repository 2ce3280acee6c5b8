/*
 * Everything a constraint set records for one view: its id, the layout part, the visibility and
 * alpha part, the motion part and the transform part.
 */
package unnamed;

public final class ConstraintData {
    public int viewId;
    public final LayoutData layout = new LayoutData();
    public final PropertySet propertySet = new PropertySet();
    public final Motion motion = new Motion();
    public final Transform transform = new Transform();

    /**
     * Visibility, how it is applied, alpha and motion progress.
     */
    public static final class PropertySet {
        public int visibility = 0;
        public int visibilityMode = 0;
        public float alpha = 1.0f;
        public float progress = Float.NaN;
    }

    /**
     * How the view moves during a motion: path, easing, stagger and quantization.
     */
    public static final class Motion {
        public int animateRelativeTo = -1;
        public int animateCircleAngleTo = 0;
        public String transitionEasing = null;
        public int pathMotionArc = -1;
        public int drawPath = 0;
        public float motionStagger = Float.NaN;
        public float pathRotate = Float.NaN;
        public float quantizeMotionPhase = Float.NaN;
        public int quantizeMotionSteps = -1;
        public String quantizeInterpolatorString = null;
        public int quantizeInterpolatorType = -3;
        public int quantizeInterpolatorId = -1;
    }

    /**
     * Rotation, scale, pivot, translation and elevation of the view.
     */
    public static final class Transform {
        public float rotation = 0.0f;
        public float rotationX = 0.0f;
        public float rotationY = 0.0f;
        public float scaleX = 1.0f;
        public float scaleY = 1.0f;
        public float transformPivotX = Float.NaN;
        public float transformPivotY = Float.NaN;
        public int transformPivotTarget = -1;
        public float translationX = 0.0f;
        public float translationY = 0.0f;
        public float translationZ = 0.0f;
        public boolean applyElevation = false;
        public float elevation = 0.0f;
    }
}
