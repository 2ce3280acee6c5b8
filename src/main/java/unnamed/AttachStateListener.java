/*
 * Attach-state listener whose kind picks one of several attach and detach behaviours for the owner
 * object it was given. On attach it registers component callbacks, adds a touch exploration
 * listener, or requests insets once. On detach it undoes those registrations, removes global
 * layout listeners, releases a pooled view or cancels a job. Several kinds remove this listener
 * from the view, so they run only once. Kinds 0 and 2 keep paired state across attach and detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks, and the owner must have the type that branch casts to.
     */
    public final int kind;
    public final Object owner;

    public AttachStateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void noopHookA(View view) {}

    private final void noopHookB(View view) {}

    private final void noopHookC(View view) {}

    private final void noopHookD(View view) {}

    private final void noopHookE(View view) {}

    private final void noopHookF(View view) {}

    private final void noopHookG(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0: {
                CallbackRegistration component14 = (CallbackRegistration) owner;
                Context modules = view.getContext();
                // The registered flag stops repeated attaches from registering the same callbacks
                // twice, and detach clears it.
                if (!component14.registered) {
                    // Registered on the application context, so detach unregisters from that same
                    // context.
                    modules.getApplicationContext().registerComponentCallbacks((ComponentCallbacksAdapter) component14.callbacks);
                    component14.registered = true;
                }

                return;
            }
            case 1: {
                return;
            }
            case 2: {
                TouchExplorationHolder property = (TouchExplorationHolder) owner;
                AccessibilityManager manager = property.accessibilityManager;
                // Adds the listener only when a listener exists, the manager exists and the owner
                // reports itself attached.
                if (property.touchListener != null && manager != null && property.isAttachedToWindow()) {
                    manager.addTouchExplorationStateChangeListener(property.touchListener);
                }
                return;
            }
            case 3: {
                View target = (View) owner;
                // Removes itself first, so insets are requested only on the first attach.
                target.removeOnAttachStateChangeListener(this);
                WeakHashMap viewRecords = ViewTagStore.tags;
                target.requestApplyInsets();
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            case 6: {
                return;
            }
            case 7: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0: {
                CallbackRegistration component13 = (CallbackRegistration) owner;
                Context modules = view.getContext();
                // Unregisters only what attach registered, so a detach without a prior attach does
                // nothing.
                if (component13.registered) {
                    modules.getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksAdapter) component13.callbacks);
                    component13.registered = false;
                }
                return;
            }
            case 1: {
                LayoutListenerHolder property = (LayoutListenerHolder) owner;
                ViewTreeObserver sequence = property.treeObserver;
                if (sequence != null) {
                    // A ViewTreeObserver that is no longer alive throws when used. A fresh
                    // observer is therefore fetched from the view before the layout listener is
                    // removed.
                    if (!sequence.isAlive()) {
                        property.treeObserver = view.getViewTreeObserver();
                    }

                    property.treeObserver.removeGlobalOnLayoutListener(property.layoutListener);
                }

                // One-shot: after the first detach this listener no longer fires for the view.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2: {
                TouchExplorationHolder property1 = (TouchExplorationHolder) owner;
                AccessibilityManager.TouchExplorationStateChangeListener listener = property1.touchListener;
                if (listener != null) {
                    AccessibilityManager component12 = property1.accessibilityManager;
                    if (component12 != null) {
                        component12.removeTouchExplorationStateChangeListener(listener);
                    }
                }
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) owner;
                TouchExplorationListener listener = (TouchExplorationListener) LibraryInternals.get(behavior, "touchExplorationListener");
                // The listener is cleared only when a manager was present to remove it from. With
                // no manager, the reference stays.
                if (listener != null) {
                    AccessibilityManager manager = (AccessibilityManager) LibraryInternals.get(behavior, "accessibilityManager");
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener);
                        LibraryInternals.set(behavior, "touchExplorationListener", null);
                    }
                }

                return;
            }
            case 5: {
                HideViewOnScrollBehavior behavior2 = (HideViewOnScrollBehavior) owner;
                TouchExplorationListener listener = behavior2.touchExplorationListener;
                if (listener != null) {
                    AccessibilityManager manager = behavior2.accessibilityManager;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener);
                        behavior2.touchExplorationListener = null;
                    }
                }

                return;
            }
            case 6: {
                ObserverHolder property6 = (ObserverHolder) owner;
                ViewTreeObserver sequence = property6.treeObserver;
                if (sequence != null) {
                    if (!sequence.isAlive()) {
                        property6.treeObserver = view.getViewTreeObserver();
                    }

                    // Same rule as kind 1: a dead observer is replaced from the view before the
                    // listener is removed.
                    property6.treeObserver.removeGlobalOnLayoutListener(property6.layoutListener);
                }

                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 7: {
                // only released when no ancestor is marked as a pooling container
                PoolingHost property8 = (PoolingHost) owner;
                boolean isPooled = false;
                // Walks the ancestors above the owner's parent as ViewSequences produces them,
                // checking only View ancestors for the pooling tag.
                Iterator iterator = ViewSequences.generate(property8.getParent(), PoolingPredicates.PARENT).iterator();

                while (iterator.hasNext()) {
                    ViewParent parent = (ViewParent) iterator.next();
                    if (parent instanceof View) {
                        View ancestor = (View) parent;
                        ancestor.getClass();
                        Object tag = ancestor.getTag(R.id.is_pooling_container_tag);
                        // Only a Boolean tag counts. A missing tag, a tag of another type, or
                        // false keeps the search going.
                        Boolean boolArg = tag instanceof Boolean ? (Boolean) tag : null;
                        if (boolArg != null ? boolArg.booleanValue() : false) {
                            isPooled = true;
                            break;
                        }
                    }
                }

                // Disposes only when no ancestor is tagged true. A host inside a tagged container
                // is kept for reuse.
                if (!isPooled) {
                    property8.dispose();
                }


                return;
            }
            default: {
                // The default kind detaches itself and cancels the reporting job with a null
                // cause.
                view.removeOnAttachStateChangeListener(this);
                ((ReportingJob) this.owner).cancel((Throwable) null);

                return;
            }
        }
    }
}
