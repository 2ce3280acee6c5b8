/*
 * Steps every running SpringMotion once per Choreographer frame. Animations are kept in a list
 * whose finished slots are set to null during a frame and removed afterwards (listDirty); delays
 * hold the uptime before which an animation is skipped. holder refers back to this scheduler for
 * the frame task, which is posted again as long as animations remain. durationScale follows the
 * system animator duration scale, watched by scaleObserver on API 33 and up.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameAnimationScheduler {
    public final ValueHolder holder = new ValueHolder();
    public final ArrayList<SpringMotion> animations = new ArrayList<>();
    public final CompactMap delays = new CompactMap();
    public final ValueHolder frameSource = new ValueHolder();
    public final TaskRunnable frameTask;
    public final DurationScaleObserver scaleObserver = new DurationScaleObserver();
    public float durationScale = 1.0f;
    public boolean listDirty;

    public FrameAnimationScheduler() {
        holder.value = this;
        frameTask = new TaskRunnable(4, this);
    }

    public final void add(SpringMotion animation, long delayMillis) {
        if (animations.isEmpty()) {
            if (frameSource.value == null) {
                frameSource.value = Choreographer.getInstance();
            }
            ((Choreographer) frameSource.value).postFrameCallback(new FrameCallbackWrapper(frameTask));
            if (Build.VERSION.SDK_INT >= 33) {
                scaleObserver.register();
            }
        }
        if (!animations.contains(animation)) {
            animations.add(animation);
        }
        if (delayMillis > 0L) {
            delays.put(animation, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    /**
     * Keeps durationScale in line with the system setting while animations run.
     */
    public final class DurationScaleObserver implements ValueAnimator.DurationScaleChangeListener {
        public final void register() {
            durationScale = ValueAnimator.getDurationScale();
            ValueAnimator.registerDurationScaleChangeListener(this);
        }

        public final void unregister() {
            ValueAnimator.unregisterDurationScaleChangeListener(this);
        }

        @Override
        public void onChanged(float scale) {
            durationScale = scale;
        }
    }
}
