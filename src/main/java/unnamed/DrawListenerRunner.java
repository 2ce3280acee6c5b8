/*
 * Runs a task at the next draw of an activity's window, then detaches itself once a reported flag
 * is set or a ten-second deadline passes. register() attaches the draw listener only once.
 * execute() stores the task and forces a redraw, with invalidate on the main thread and
 * postInvalidate on other threads. onDraw() runs the stored task, and run(), posted to the decor
 * view, removes the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawListenerRunner implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final ReportingActivity activity;
    /**
     * Set at construction to 10000 ms of uptime ahead; onDraw checks it only when no task is
     * waiting.
     */
    public final long deadline;
    public boolean drawPending;
    public Runnable pendingTask;

    public DrawListenerRunner(ReportingActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void register(View view) {
        if (!this.drawPending) {
            this.drawPending = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.pendingTask = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (this.drawPending) {
            if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // When the listener is not attached, the task is handed to IndexedRunnable(9, this) on the
        // next animation frame instead.
        decorView.postOnAnimation(new TaskRunnable(9, this));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingTask;
        if (runnable != null) {
            runnable.run();
            this.pendingTask = null;
            FullyDrawnReporter reporter = this.activity.fullyDrawnReporter.getValue();
            boolean reported;
            // Reads ck0's b flag under its lock a; once it is true the listener is removed after
            // this draw.
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            if (reported) {
                this.drawPending = false;
                // Android rejects removing a draw listener from inside onDraw, so removal is
                // posted to run later.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.drawPending = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
