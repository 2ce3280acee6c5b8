/*
 * A value driven by a SpringModel and written to a property of a target object on every frame.
 * start registers the animation with the shared FrameAnimationScheduler, which steps it once per
 * frame (TaskRunnable kind 4) until it comes to rest between minValue and maxValue. A pending
 * final position (Float.MAX_VALUE when none) is applied halfway through the next frame, and
 * endRequested makes the next frame jump to the final position.
 */
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.ArrayList;

public final class SpringMotion {
    private static FrameAnimationScheduler scheduler;

    public final Object target;
    public final FloatPropertyCompat property;
    public final SpringModel spring;
    public final ArrayList<AnimationEndListener> endListeners = new ArrayList<>();
    public float value;
    public float velocity;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public float pendingFinalPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean running;
    public boolean endRequested;
    public boolean startValueIsSet;

    public SpringMotion(Object target, FloatPropertyCompat property, float finalPosition) {
        this.target = target;
        this.property = property;
        this.spring = new SpringModel(finalPosition);
    }

    public static FrameAnimationScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new FrameAnimationScheduler();
        }
        return scheduler;
    }

    @SuppressWarnings("unchecked")
    public final void setPropertyValue(float newValue) {
        property.setValue(target, newValue);
    }

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        if (!startValueIsSet) {
            value = property.getValue(target);
            startValueIsSet = true;
        }
        getScheduler().add(this, 0L);
    }

    public final void animateToFinalPosition(float finalPosition) {
        if (running) {
            pendingFinalPosition = finalPosition;
        } else {
            spring.finalPosition = finalPosition;
            start();
        }
    }

    public final void skipToEnd() {
        if (running) {
            endRequested = true;
        }
    }
}
