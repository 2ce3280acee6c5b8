/*
 * Damped spring pulling a value toward finalPosition. advance solves the spring equation for a
 * time step from a start value and velocity, for under-, critically and over-damped springs. The
 * spring counts as at rest once both the speed and the distance to the final position are below
 * velocityThreshold and valueThreshold.
 */
package unnamed;

public final class SpringModel {
    public double finalPosition;
    public double naturalFrequency = Math.sqrt(1500.0);
    public double dampingRatio = 0.5;
    public float valueThreshold = 0.75f;
    public float velocityThreshold = 0.75f * 62.5f;

    public SpringModel(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public final void setStiffness(float stiffness) {
        naturalFrequency = Math.sqrt(stiffness);
    }

    public final MotionState advance(float value, float velocity, long timeMillis) {
        double t = timeMillis / 1000.0;
        double displacement0 = value - finalPosition;
        double w = naturalFrequency;
        double z = dampingRatio;
        double displacement;
        double speed;
        if (z > 1.0) {
            double root = w * Math.sqrt(z * z - 1.0);
            double gammaPlus = -z * w + root;
            double gammaMinus = -z * w - root;
            double coeffB = (gammaMinus * displacement0 - velocity) / (gammaMinus - gammaPlus);
            double coeffA = displacement0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            speed = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (z == 1.0) {
            double coeffA = displacement0;
            double coeffB = velocity + w * displacement0;
            double decay = Math.exp(-w * t);
            displacement = (coeffA + coeffB * t) * decay;
            speed = (coeffA + coeffB * t) * decay * -w + coeffB * decay;
        } else {
            double dampedFrequency = w * Math.sqrt(1.0 - z * z);
            double cosCoeff = displacement0;
            double sinCoeff = (z * w * displacement0 + velocity) / dampedFrequency;
            double decay = Math.exp(-z * w * t);
            displacement = decay * (cosCoeff * Math.cos(dampedFrequency * t) + sinCoeff * Math.sin(dampedFrequency * t));
            speed = displacement * -w * z + decay * (-dampedFrequency * cosCoeff * Math.sin(dampedFrequency * t)
                    + dampedFrequency * sinCoeff * Math.cos(dampedFrequency * t));
        }
        return new MotionState((float) (displacement + finalPosition), (float) speed);
    }
}
