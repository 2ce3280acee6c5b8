/*
 * Packs several unrelated no-argument actions into one callable object. The kind chosen at
 * construction selects a branch of invoke, and target is cast to the type that branch expects.
 * Most branches act on the target and return Unit. Others return a computed value, such as a
 * packed size pair, an input method manager or an input connection. A kind paired with a target of
 * the wrong type fails with ClassCastException when invoked.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public  final class MultiTaskAction extends Lambda<Object> implements ItemSupplier{

    public final int kind;
    public final Object target;

    /**
     * Always uses kind 0, so invoke only runs the Owner branch, and the tag argument is not
     * stored.
     */
    public MultiTaskAction( Owner owner, Tag tag) {
        super(0);
        this.kind = 0;
        this.target = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                ((Owner) this.target).getClass();
                return unit;
            }

            case 1: {
                PositionResult result;
                HostViewRef holder = (HostViewRef) this.target;
                boolean o = ArgumentChecks.isEqual(0L, 0L);
                View view = holder.view;
                Object node;

                // When the check holds, the size comes from the window of the nearest host
                // context, or from the resource configuration if no host is found. Otherwise a
                // zero size is converted to dp.
                if (o) {
                    Context currentContext = view.getContext();
                    // Stays null when the view's context is not a ContextWrapper or when the chain
                    // ends before any host appears. Either case sends control to the configuration
                    // fallback.
                    Context activity = null;
                    // nearest Activity, InputMethodService or Application in the wrapper chain
                    for (Context hostContext = currentContext; hostContext instanceof ContextWrapper; hostContext = ((ContextWrapper) hostContext).getBaseContext()) {
                        // The walk stops at the first Activity, InputMethodService or Application,
                        // or when a wrapper has no base context.
                        if (hostContext instanceof Activity) {
                            activity = hostContext;
                            break;
                        }
                        if (hostContext instanceof InputMethodService) {
                            activity = hostContext;
                            break;
                        }
                        if (hostContext instanceof Application) {
                            activity = hostContext;
                            break;
                        }
                        ContextWrapper base = (ContextWrapper) hostContext;
                        if (base.getBaseContext() == null) {
                            break;
                        }
                    }

                    if (activity != null) {
                        Context context = activity;
                        WindowMetricsProvider tracker = WindowMetricsProvider.INSTANCE;
                        tracker.getClass();
                        WindowMetricsConfig config = WindowMetricsFactory.defaultConfig;
                        config.getClass();
                        ContextWrapper windowContext = (ContextWrapper) context;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        // Picks a metrics calculator by API level: one for 34 and above, one for
                        // 30 to 33, and the legacy one below 30.
                        WindowMetricsResult metrics = (sdkVersion >= 34 ? Tier34Calculator.INSTANCE :
                                sdkVersion >= 30 ? Tier30Calculator.INSTANCE : LegacyCalculator.INSTANCE)
                                .computeMetrics(windowContext, config.settings);
                        int width = metrics.getBounds().width();
                        // Packs the width into the high 32 bits and the height into the low 32
                        // bits, so 1080 by 2400 becomes (1080 << 32) | 2400. The mask keeps the
                        // height from sign-extending into the width.
                        long stability = 0xffffffffL & metrics.getBounds().height() | (long) width << 32;
                        long stab = DensityUtil.fromContext(context).toDpSize(ScreenDensity.toFloatSize(stability));
                        node = new PositionResult(stability, stab);
                        return node;
                    }

                    Context context = currentContext;
                    Configuration configuration = context.getResources().getConfiguration();
                    ScreenDensity density = DensityUtil.fromContext(context);
                    // The fallback starts from the configuration's dp width and height rather than
                    // from window bounds.
                    long dp = StreamReader.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                    long screenSize = density.toSize(dp);
                    // Each half of the converted size is read as float bits and truncated to int,
                    // then repacked in the same width-high, height-low layout. A half of 411.7
                    // becomes 411.
                    int width = (int) Float.intBitsToFloat((int) (screenSize >> 32));
                    long result1 = 0xffffffffL & (int) Float.intBitsToFloat((int) (screenSize & 0xffffffffL)) | (long) width << 32;

                    result = new PositionResult(result1, dp);
                } else {
                    long layout = DensityUtil.fromContext(view.getContext()).toDpSize(ScreenDensity.toFloatSize(0L));
                    result = new PositionResult(0L, layout);
                }

                return result;
            }

            case 2: {
                ((Item) this.target).update();
                return unit;
            }

            case 3: {
                AutolocBinding holder2 = (AutolocBinding) this.target;
                Context context2 = ((View) holder2.host).getContext();
                Object systemService = context2.getSystemService("input_method");
                // Throws NullPointerException if the service is unavailable, instead of returning
                // null.
                systemService.getClass();
                InputMethodManager manager = (InputMethodManager) systemService;
                return manager;
            }

            case 4: {
                OwnerHolder holder3 = (OwnerHolder) this.target;
                LayoutDelegate layoutDelegate = holder3.layoutDelegate;
                // Marks the primary pass invalidated, and the secondary pass too when one exists.
                layoutDelegate.primaryPass.invalidated = true;
                PassState remeasurer = layoutDelegate.secondaryPass;
                if (remeasurer != null) {
                    remeasurer.invalidated = true;
                }
                return unit;
            }

            case 5: {
                ComposerHolder holder4 = (ComposerHolder) this.target;
                ManagedValuesStore store = (ManagedValuesStore) holder4.entry.value;
                // A released store is left alone. Entering a store that was already entered is
                // reported but still proceeds.
                if (!store.released) {
                    if (store.entered) {
                        ComposeRuntimeLog.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                return unit;
            }

            case 6: {
                PositionedDispatcher dispatcher = (PositionedDispatcher) this.target;
                // The scheduled reference is cleared before dispatching. The trace section is
                // closed in finally, so it ends even if dispatch throws.
                dispatcher.scheduled = null;
                Trace.beginSection("OnPositionedDispatch");

                try {
                    dispatcher.dispatch();
                } finally {
                    Trace.endSection();
                }

                return unit;
            }

            default: {
                // Builds a connection on the holder's view with fullEditor set to false.
                return new BaseInputConnection(((InputHolder) this.target).view, false);
            }
        }
    }

    /**
     * General constructor: kind chooses the invoke branch, so obj must have the type that branch
     * casts to.
     */
    public MultiTaskAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

}
