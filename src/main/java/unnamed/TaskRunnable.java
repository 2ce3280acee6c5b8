/*
 * Bundles twenty unrelated deferred jobs into one Runnable. The id picks the branch in run, and
 * payload is cast to the object that branch works on, so the pair given to the constructor must
 * match or run throws ClassCastException. Most branches hand the job to a single method of the
 * payload. The longer ones recreate an Activity with a reflective path on older SDKs, refresh
 * accessibility and content-capture state after a layout pass, step every running spring animation
 * by one frame and then post the scheduler's frame task again, and load an emoji font and report
 * it to a callback. Instances hold nothing but id and payload, so one can be posted repeatedly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run; 0 to 19 have their own case, and every other value, negative ones
     * included, falls to the default TextInputLayout branch.
     */
    public final int id;

    /**
     * Object the chosen branch casts and works on; its runtime type must be the one that id's
     * branch expects.
     */
    public final Object payload;


    public TaskRunnable(int id, Object payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((DeferredAction) this.payload).perform();
                return;
            case 1: {
                Activity act = (Activity) this.payload;
                // Nothing happens for an activity that is already finishing.
                if (!act.isFinishing()) {
                    Handler mainHandler = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.relaunchMethod;
                    int i = Build.VERSION.SDK_INT;
                    // From SDK 28 on, the platform recreate is used directly and no reflection is
                    // involved.
                    if (i >= 28) {
                        act.recreate();
                    } else {
                        // The reflective path needs relaunchMethod on SDK 26 and 27 and, at every
                        // level below 28, at least one of the two perform-stop methods; without
                        // them control drops to the plain recreate below.
                        if ((i != 26 && i != 27 || method != null)
                                && (ActivityRecreateHelper.performStopMethod != null
                                        || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                            try {
                                // Token and main thread are read from the activity through
                                // reflected fields; if either is null the block is left and the
                                // plain recreate at the end runs.
                                Object token = ActivityRecreateHelper.tokenField.get(act);
                                if (token != null) {
                                    Object mainThread = ActivityRecreateHelper.mainThreadField.get(act);
                                    if (mainThread != null) {
                                        Application application = act.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(act);
                                        // The callbacks are registered before the recreate, so
                                        // they are already in place for the lifecycle events it
                                        // triggers.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // Step 1 is queued on the main handler before the
                                        // relaunch, so it runs after the current message and ahead
                                        // of step 2.
                                        mainHandler.post(new RecreateStep(1, callbacks, token, false));
                                        try {
                                            if (i == 26 || i == 27) {
                                                // On SDK 26 and 27 the relaunch method is invoked on
                                                // the main thread object with the token and fixed
                                                // default arguments, instead of calling recreate.
                                                method.invoke(mainThread, token, null, null, 0, false, null, null, false, false);
                                            } else {
                                                act.recreate();
                                            }
                                        } finally {
                                            // Step 2 is posted in finally, so it is queued even
                                            // when the relaunch throws; that throw then reaches
                                            // the catch below and ends in a plain recreate.
                                            mainHandler.post(new RecreateStep(2, application, callbacks, false));
                                        }
                                        // Returning here keeps the fallback recreate from running
                                        // a second time.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // any failure of the reflective path falls back to a plain recreate
                            }
                        }
                        // Fallback for missing reflective members, a null token or main thread, or
                        // any exception on the reflective path.
                        act.recreate();
                    }
                }
                return;
            }
            case 2: {
                AccessibilityBridge bridge = (AccessibilityBridge) this.payload;
                Trace.beginSection("measureAndLayout");
                try {
                    // Measuring and laying out first means checkForSemanticsChanges works on the
                    // up-to-date node tree.
                    bridge.ownerView.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    bridge.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after the check has run, so a new check can be scheduled from then
                // on.
                bridge.semanticsCheckScheduled = false;
                return;
            }
            case 3: {
                ContentCaptureTracker helper = (ContentCaptureTracker) this.payload;
                boolean enabled = helper.isCaptureEnabled();
                OwnerView ownerView = helper.view;
                // Nothing is done while capture is disabled.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        // Layout runs before the disappear scan, so currentNodes reflects the
                        // latest frame.
                        ownerView.measureAndLayout(true);
                        IntKeyedMap previousIds = helper.previousIds;
                        int[] keys = previousIds.keys;
                        long[] metadata = previousIds.metadata;
                        // Group runs from 0 to length inclusive, so the final metadata word is
                        // never read as a group; a metadata array shorter than two words skips the
                        // scan entirely.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int group = 0;
                            // walks the control bytes of the hash table; a byte below 0x80 marks a used slot
                            while (true) {
                                long j = metadata[group];
                                // Groups that fail this mask test are skipped without looking at
                                // their slots.
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Eight slots for every group before the last, seven for the
                                    // last one: with length 3, groups 0 to 2 get 8, because group
                                    // minus length is negative, and group 3 gets 7, because the
                                    // complement of 0 shifted right by 31 is 1.
                                    int slotsInGroup = 8 - ((~(group - length)) >>> 31);
                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                        if ((255 & j) < 128) {
                                            // Keys are stored eight per group, so slot s of group
                                            // g is keys[g*8+s]; for example, group 2, slot 5 reads
                                            // keys[21].
                                            int nodeId = keys[(group << 3) + slot];
                                            // An id that was present before but is missing from
                                            // the current nodes gets a VIEW_DISAPPEAR event at the
                                            // current timestamp, and a signal is offered to the
                                            // event channel.
                                            if (!helper.currentNodes().contains(nodeId)) {
                                                helper.pendingEvents.add(new CaptureEvent(nodeId, helper.currentTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                helper.eventChannel.offer(Unit.INSTANCE);
                                            }
                                        }
                                        // Shifting brings the next slot's control byte into the
                                        // low eight bits.
                                        j >>= 8;
                                    }
                                    // Only the last group has fewer than eight slots, so this
                                    // break ends the scan there.
                                    if (slotsInGroup != 8) {
                                        break;
                                    }
                                }
                                if (group == length) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events come from comparing the semantics tree, from its root,
                            // with the last snapshot; they are queued after the disappear events.
                            helper.sendAppearEvents(ownerView.getSemanticsOwner().getRootNode(), helper.lastSnapshot);
                        } finally {
                            Trace.endSection();
                        }
                        // Current nodes and snapshots are stored only after both passes, so the
                        // next run compares against this frame.
                        helper.updateNodes(helper.currentNodes());
                        helper.refreshSnapshots();
                        helper.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4: {
                // The payload is a holder whose value is the scheduler that owns the animations
                // list.
                FrameAnimationScheduler manager = (FrameAnimationScheduler) ((FrameAnimationScheduler) this.payload).holder.value;
                long now = SystemClock.uptimeMillis();
                ArrayList<SpringMotion> animations = manager.animations;
                long nextFrameTime = SystemClock.uptimeMillis();
                for (int i6 = 0; i6 < animations.size(); i6++) {
                    SpringMotion animation = animations.get(i6);
                    if (animation != null) {
                        CompactMap delays = manager.delays;
                        Long value = (Long) delays.get(animation);
                        if (value != null) {
                            // An animation whose delay entry is at or after the current time is
                            // skipped this frame; once the delay has passed, the entry is removed
                            // and the animation steps normally.
                            if (value >= nextFrameTime) {
                                continue;
                            }
                            delays.remove(animation);
                        }
                        long lastFrameTime = animation.lastFrameTime;
                        // An animation's first frame only records the time and applies its current
                        // value; motion starts on the next frame.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = now;
                            animation.setPropertyValue(animation.value);
                        } else {
                            animation.lastFrameTime = now;
                            float scale = SpringMotion.getScheduler().durationScale;
                            // Elapsed time is divided by the duration scale: 16 ms at scale 0.5
                            // gives 32 ms, and at scale 2 gives 8 ms; a scale of 0 is mapped to
                            // 2147483647 ms.
                            long frameDelayMs = scale == 0.0f ? 2147483647L : (long) ((now - lastFrameTime) / scale);
                            boolean endRequested = animation.endRequested;
                            float desired = animation.pendingFinalPosition;
                            boolean finished;
                            // An end request jumps straight to the final position (a pending one
                            // is applied first), zeroes the velocity and marks the animation
                            // finished.
                            if (endRequested) {
                                // Float.MAX_VALUE marks that no pending final position is waiting.
                                if (desired != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = desired;
                                    animation.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0f;
                                animation.endRequested = false;
                                finished = true;
                            } else {
                                SpringModel currentSpring = animation.spring;
                                if (desired != Float.MAX_VALUE) {
                                    // a pending final position is applied halfway through the frame
                                    long halfDelay = frameDelayMs / 2;
                                    // For example, a 32 ms frame advances 16 ms toward the old
                                    // target, then 16 ms toward the new one, starting from the
                                    // midway value and velocity.
                                    MotionState start = currentSpring.advance(animation.value, animation.velocity, halfDelay);
                                    SpringModel spring = animation.spring;
                                    spring.finalPosition = animation.pendingFinalPosition;
                                    animation.pendingFinalPosition = Float.MAX_VALUE;
                                    MotionState end = spring.advance(start.value, start.velocity, halfDelay);
                                    animation.value = end.value;
                                    animation.velocity = end.velocity;
                                } else {
                                    MotionState endPositionAndVelocity = currentSpring.advance(animation.value, animation.velocity, frameDelayMs);
                                    animation.value = endPositionAndVelocity.value;
                                    animation.velocity = endPositionAndVelocity.velocity;
                                }
                                // Clamped into minValue and maxValue before the rest test, so a
                                // value pushed past a bound is measured from that bound.
                                animation.value = Math.max(animation.value, animation.minValue);
                                animation.value = Math.min(animation.value, animation.maxValue);
                                float position = animation.value;
                                float velocity = animation.velocity;
                                SpringModel spring2 = animation.spring;
                                spring2.getClass();
                                // The spring counts as at rest when both its speed and its
                                // distance to the final position are under their thresholds; it
                                // then snaps to the final position with zero velocity.
                                if (Math.abs(velocity) < spring2.velocityThreshold && Math.abs(position - ((float) spring2.finalPosition)) < spring2.valueThreshold) {
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            animation.value = Math.min(animation.value, animation.maxValue);
                            animation.value = Math.max(animation.value, animation.minValue);
                            // The clamped value is pushed to the animated property on every frame,
                            // finished or not.
                            animation.setPropertyValue(animation.value);
                            if (finished) {
                                ArrayList<AnimationEndListener> arrayList = animation.endListeners;
                                animation.running = false;
                                FrameAnimationScheduler scheduler = SpringMotion.getScheduler();
                                scheduler.delays.remove(animation);
                                ArrayList<SpringMotion> arrayList2 = scheduler.animations;
                                int index = arrayList2.indexOf(animation);
                                if (index >= 0) {
                                    // The slot is set to null rather than removed, so an index
                                    // loop over this list keeps its positions; listDirty asks for
                                    // compaction after the loop.
                                    arrayList2.set(index, null);
                                    scheduler.listDirty = true;
                                }
                                // Resetting the time means a later start takes the first-frame
                                // path again.
                                animation.lastFrameTime = 0L;
                                animation.startValueIsSet = false;
                                for (int i7 = 0; i7 < arrayList.size(); i7++) {
                                    if (arrayList.get(i7) != null) {
                                        AnimationEndListener valueUpdateListener = arrayList.get(i7);
                                        float t = animation.value;
                                        valueUpdateListener.getClass();
                                        if (t < 1.0f) {
                                            throw null;
                                        }
                                        throw null;
                                    }
                                }
                                // Null listener entries are dropped from the end backwards, so
                                // removals don't shift indexes still to be visited.
                                for (int i8 = arrayList.size() - 1; i8 >= 0; i8--) {
                                    if (arrayList.get(i8) == null) {
                                        arrayList.remove(i8);
                                    }
                                }
                            }
                        }
                    }
                }
                if (manager.listDirty) {
                    // Compaction waits until the frame loop is over and walks backwards for the
                    // same index reason.
                    for (int size2 = animations.size() - 1; size2 >= 0; size2--) {
                        if (animations.get(size2) == null) {
                            animations.remove(size2);
                        }
                    }
                    // With no animations left, on SDK 33 and above, the scale observer is
                    // unregistered.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        manager.scaleObserver.unregister();
                    }
                    manager.listDirty = false;
                }
                // While any animation remains, the frame task is posted again through the
                // Choreographer, so this branch runs once per frame until the list is empty.
                if (animations.size() > 0) {
                    ValueHolder frameScheduler = manager.frameSource;
                    TaskRunnable runnable = manager.frameTask;
                    ((Choreographer) frameScheduler.value).postFrameCallback(new FrameCallbackWrapper(runnable));
                }
                return;
            }
            case 5: {
                CheckBoxView groupCheckBoxView = (CheckBoxView) this.payload;
                PageCallback callback = groupCheckBoxView.callback;
                if (callback != null) {
                    // onReset(true) is sent before any per-item notice.
                    callback.onReset(true);
                }
                boolean[] states = groupCheckBoxView.states;
                int length2 = states.length;
                int index = 0;
                // Position always equals index; it is the item position given to the tracker and
                // the callback.
                int position = 0;
                while (index < length2) {
                    boolean state = states[index];
                    int next = position + 1;
                    if (!state) {
                        ItemStateTracker tracker = groupCheckBoxView.host.tracker;
                        // For a false state, onItemHidden is sent only when a tracker exists and
                        // reports the position visible, and a callback is set.
                        if (tracker != null && tracker.isItemVisible(position) && callback != null) {
                            callback.onItemHidden(position);
                        }
                    }
                    index++;
                    position = next;
                }
                return;
            }
            case 6: {
                SnapPagerAdapter adapter = (SnapPagerAdapter) this.payload;
                for (Map.Entry entry : (Set<Map.Entry>) adapter.pages.entrySet()) {
                    // Pages with a null value are skipped; for the rest, onPageSelected gets the
                    // page key when the tracker reports that position as settled and a listener is
                    // set.
                    if (entry.getValue() != null) {
                        ItemStateTracker tracker = adapter.host.tracker;
                        if (tracker != null && tracker.stateAt(((Number) entry.getKey()).intValue()).isSettled()) {
                            BaseVehicleFragment baseCarFragment = adapter.pageListener;
                            if (baseCarFragment != null) {
                                baseCarFragment.onPageSelected(((Number) entry.getKey()).intValue());
                            }
                            Objects.toString(entry.getKey());
                        }
                    }
                }
                return;
            }
            case 7:
                ((CarouselLayoutManager) this.payload).requestLayout();
                return;
            case 8:
                ((StateSyncTarget) this.payload).sync(true);
                return;
            case 9: {
                DrawListenerRunner drawListener = (DrawListenerRunner) this.payload;
                Runnable runnable2 = drawListener.pendingTask;
                if (runnable2 != null) {
                    runnable2.run();
                    // Cleared after running, so each pending task runs at most once.
                    drawListener.pendingTask = null;
                }
                return;
            }
            case 10:
                PopupController.show((PopupController) this.payload);
                return;
            case 11: {
                DropdownIconController controller = (DropdownIconController) this.payload;
                boolean popupShowing = controller.autoCompleteView.isPopupShowing();
                // The current popup state is handed to updatePopupState, then stored as
                // popupWasShowing for the next run.
                controller.updatePopupState(popupShowing);
                controller.popupWasShowing = popupShowing;
                return;
            }
            case 12: {
                EmojiFontLoader loader = (EmojiFontLoader) this.payload;
                synchronized (loader.lock) {
                    // With no callback registered, checked under the lock, no font is fetched.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.fetchFont();
                    int status = font.resultCode;
                    if (status == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero status throws, and the catch below turns it into onFailed.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    MetadataRepo repo;
                    try {
                        Method traceMethod = TraceReflection.tracingMethod;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontProviderHelper providerHelper = loader.providerHelper;
                        Context context = loader.context;
                        providerHelper.getClass();
                        FontResult[] fonts = {font};
                        TypefaceBuilder builder = TypefaceFactory.IMPL;
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            // The typeface is built from a one-element font array.
                            typeface = TypefaceFactory.IMPL.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FileMapper.mapFile(loader.context, font.uri);
                        // A missing typeface or a file that can't be mapped is raised as an
                        // exception, which also ends in onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The metadata read from the mapped file is paired with the typeface.
                            repo = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        // The callback is read again under the lock because it may have changed
                        // while the font loaded; a null callback means the result is dropped.
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    // cleanUp runs after the callback on both the success and the failure path.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            }
            case 13: {
                BaseFragment baseFragment2 = (BaseFragment) this.payload;
                FragmentHostBridge hostBridge = baseFragment2.hostBridge;
                Bundle bundle = baseFragment2.savedState;
                hostBridge.manager.restoreState(bundle);
                // Dropped after restoring, so the same bundle is never restored twice.
                baseFragment2.savedState = null;
                return;
            }
            case 14: {
                Iterator iterator = ((ListenerOwner) this.payload).listeners.iterator();
                // An empty listener set returns; any element leads to the exception built by
                // Dimensions.unexpectedElement.
                if (iterator.hasNext()) {
                    throw Dimensions.unexpectedElement(iterator);
                }
                return;
            }
            case 15: {
                MaterialButton btn = (MaterialButton) this.payload;
                btn.refreshDrawableState();
                return;
            }
            case 16: {
                ProcessLifecycleTracker lifecycle = (ProcessLifecycleTracker) this.payload;
                LifecycleEventDispatcher registry = lifecycle.registry;
                // ON_PAUSE goes out when no activity is resumed; ON_STOP follows only when none is
                // started and a pause has been sent, so stop never comes before pause.
                if (lifecycle.resumedCount == 0) {
                    lifecycle.pauseSent = true;
                    registry.dispatch(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycle.startedCount == 0 && lifecycle.pauseSent) {
                    registry.dispatch(LifecycleEvent.ON_STOP);
                    lifecycle.stopSent = true;
                }
                return;
            }
            case 17:
                ((DeferredUpdater) this.payload).applyUpdate();
                return;
            case 18: {
                StateSettlingTask task = (StateSettlingTask) this.payload;
                // Cleared first, so the task can be posted again while this run proceeds.
                task.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) task.behavior;
                ViewDragHelper dragHelper = (ViewDragHelper) LibraryInternals.get(behavior, "viewDragHelper");
                // While the drag helper is still settling, settling continues toward targetState;
                // otherwise r receives targetState only when h is 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    task.continueSettlingToState(task.targetState);
                } else if (behavior.getState() == 2) {
                    LibraryInternals.call(behavior, "setStateInternal", new Class<?>[]{int.class}, task.targetState);
                }
                return;
            }
            case 19: {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.payload;
                int[] layoutAttrs = (int[]) LibraryInternals.get(swipeRefreshLayout, "LAYOUT_ATTRS");
                LibraryInternals.call(swipeRefreshLayout, "reset");
                return;
            }
            // Reached for any id not matched above, so the payload must be a TextInputLayout.
            default:
                ((TextInputLayout) this.payload).getEditText().requestLayout();
                return;
        }
    }
}
