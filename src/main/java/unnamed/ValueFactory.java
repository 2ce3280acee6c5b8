/*
 * Each instance pairs a kind code with a payload object. get() switches on the kind, casts
 * the payload to the one type that branch expects, and builds or reads a value from it: an
 * iterator, a Paint, an inflated view bundle, a database helper or DAO, a presenter, a fragment
 * argument, or a side effect such as draining pending sets. Nothing is cached, so every call
 * recomputes. A kind paired with the wrong payload type fails with ClassCastException. Any kind
 * not listed, including negative ones, is handled as a TpmsDisplayFragment.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity;
import com.evtato.technologies.tpmsdiag.procedures.selectvehicle.favorite.database.FavoriteVehicleDatabase_Impl;
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity;
import com.evtato.technologies.ui.views.widgets.CommunicationStateView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

/**
 * Supplies one of several lazily computed values, chosen by {@code kind}.
 */
public final class ValueFactory implements ItemSupplier, Runnable {
    /**
     * Selects the branch in get(). It is fixed at construction and must match the runtime
     * type of the payload.
     */
    public final int kind;
    /**
     * Branch input, cast separately in each case. For kind 19 it is itself the result.
     */
    public final Object payload;

    public ValueFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The result type depends on the kind, so callers must cast it to whatever their kind
     * produces.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0: the payload must be an Object array, and it is wrapped as is in a new
                // EnumEntryIterator on every call.
                Object[] items = (Object[]) this.payload;
                return new EnumEntryIterator(items);
            }
            case 1: {
                // Kinds 1, 17 and the default run this same lookup on different fragment types. A
                // missing arguments bundle or a missing key leaves string null, which yields the
                // fallback.
                BaseBundle arguments = ((VehicleFragment) this.payload).getArguments();
                String string;
                if (arguments != null) {
                    string = arguments.getString("vehicleViewDrawOption");
                } else {
                    string = null;
                }
                Object fallback = FrameListenerFactory.ONLY_VISIBLE;
                if (string != null) {
                    Locale lc = Locale.ROOT;
                    // Upper-casing uses the root locale, and the enum name must then match
                    // exactly. For example, "only_visible" becomes "ONLY_VISIBLE" and can match a
                    // constant of that name, while "bogus" matches nothing and the fallback is
                    // returned.
                    String p0 = string.toUpperCase(lc);
                    Object match = null;
                    FrameListenerFactory[] arr = FrameListenerFactory.values();
                    for (FrameListenerFactory vehicleViewDrawOption : arr) {
                        // The first constant whose name equals the upper-cased string wins, and
                        // the scan stops there.
                        if (ObjectUtils.areEqual(vehicleViewDrawOption.name(), p0)) {
                            match = vehicleViewDrawOption;
                            break;
                        }
                    }
                    if (match == null) {
                        return fallback;
                    }
                    return match;
                }
                return fallback;
            }
            case 2: {
                TextBadgeView textBadgeView = (TextBadgeView) this.payload;
                // Kind 2: a new filled, anti-aliased Paint on each call. Its text size is read in
                // pixels from the wheel_text_size dimension of the payload view's resources.
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setColor(-16777216);
                paint.setTextSize(textBadgeView.getResources().getDimension(R.dimen.wheel_text_size));
                return paint;
            }
            case 3: {
                // Kind 3: delegates to the payload Iterable, so each call gets a fresh iterator
                // from it.
                return ((Iterable) this.payload).iterator();
            }
            case 4: {
                return new ConnectionAdapter((ConnectionHost) this.payload);
            }
            case 5: {
                CommunicationStateView communicationStateView = (CommunicationStateView) this.payload;
                CommunicationStateView.Companion companion = CommunicationStateView.Companion;
                // Kind 5: inflates com_state_view against the payload without attaching it, then
                // adds it explicitly. The view therefore joins the payload even when a required
                // child turns out to be missing.
                Object systemService = communicationStateView.getContext().getSystemService("layout_inflater");
                View view = ((LayoutInflater) systemService).inflate(R.layout.com_state_view, communicationStateView, false);
                communicationStateView.addView(view);
                // n always holds the ID currently being checked, so a null lookup leaves it naming
                // the first missing child. For example, a missing mv_icon leaves n at R.id.mv_icon
                // for the report.
                int n = R.id.hline_golden;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.hline_golden) != null) {
                    n = R.id.mv_button;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.mv_button);
                    if (button != null) {
                        n = R.id.mv_icon;
                        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mv_icon);
                        if (icon != null) {
                            n = R.id.mv_message;
                            MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.mv_message);
                            if (message != null) {
                                n = R.id.mv_progress;
                                CircularProgressIndicator progress =
                                        (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.mv_progress);
                                if (progress != null) {
                                    // Reached only when all five children are found; the inflated
                                    // root is cast to ConstraintLayout.
                                    return new ViewBundle((ConstraintLayout) view, button, icon, message, progress);
                                }
                            }
                        }
                    }
                }
                // If the report call returns, this branch yields null instead of a bundle, so
                // users of kind 5 must handle null.
                ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
                return null;
            }
            case 6: {
                // Kind 6: asks the DatabaseFactory to create a database under the fixed name
                // ":memory:".
                return ((DatabaseFactory) this.payload).create(":memory:");
            }
            case 7: {
                BaseBundle bl = ((EditTextDialogFragment) this.payload).getArguments();
                return bl != null ? bl.getString("KEY_MESSAGE") : null;
            }
            case 8: {
                // Kind 8: a new DAO over the given database instance on every call.
                return new FavoriteVehicleDao_Impl((FavoriteVehicleDatabase_Impl) this.payload);
            }
            case 9: {
                DatabaseConfig config = (DatabaseConfig) this.payload;
                // Kind 9: builds a fresh SqliteHelper from the config's context, name and
                // callback, plus this binding with its value set to null.
                SqliteHelper.DatabaseReference binding = new SqliteHelper.DatabaseReference();
                binding.value = null;
                SQLiteOpenHelper sqliteHelper = new SqliteHelper(config.context, config.name, binding, config.callback);
                // Write-ahead logging follows the config flag before the helper is handed back.
                sqliteHelper.setWriteAheadLoggingEnabled(config.useWriteAheadLogging);
                return sqliteHelper;
            }
            case 10: {
                StatusFlags legacyStatus = ((StatusHolder) this.payload).status;
                // Kind 10: true when the status is not required, or when it is required and
                // already satisfied. It is false only for a required, unsatisfied status.
                return !legacyStatus.isRequired() || legacyStatus.isSatisfied();
            }
            case 11: {
                return new ItemSourceAdapter((ItemSource) this.payload);
            }
            case 12: {
                Resolver resolver = (Resolver) this.payload;
                // Kind 12: the resolver's own factory creates a value for the resolver's own name.
                return resolver.factory.create(resolver.name);
            }
            case 13: {
                BaseBundle bl = ((PresetSensorFragment) this.payload).getArguments();
                // Kind 13: 0 when there are no arguments. Bundle.getInt also gives 0 when the key
                // is absent, and the int is boxed.
                return bl != null ? bl.getInt("buttonFirstLastSensorVisibility") : 0;
            }
            case 14: {
                // Kind 14: a new presenter on every call. Kind 15 delegates to
                // ActivityAwareSupport.
                return new LearningPresenter((LearningActivity) this.payload);
            }
            case 15: {
                return ActivityAwareSupport.from((ActivityAware) this.payload);
            }
            case 16: {
                HostAware hostAware = (HostAware) this.payload;
                // Kind 16: registers a new HostLifecycleObserver on every call, so two calls add two
                // observers. Unit.INSTANCE serves as the empty result.
                hostAware.getLifecycle().addObserver(new HostLifecycleObserver(0, hostAware));
                return Unit.INSTANCE;
            }
            case 17: {
                BaseBundle bl = ((SelectVehicleFragment) this.payload).getArguments();
                String string;
                if (bl != null) {
                    string = bl.getString("vehicleViewDrawOption");
                } else {
                    string = null;
                }
                Object fallback = FrameListenerFactory.ONLY_VISIBLE;
                if (string != null) {
                    Locale lc = Locale.ROOT;
                    String p02 = string.toUpperCase(lc);
                    Object match = null;
                    for (FrameListenerFactory vehicleViewDrawOption : FrameListenerFactory.values()) {
                        if (ObjectUtils.areEqual(vehicleViewDrawOption.name(), p02)) {
                            match = vehicleViewDrawOption;
                            break;
                        }
                    }
                    if (match == null) {
                        return fallback;
                    }
                    return match;
                }
                return fallback;
            }
            case 18: {
                BaseBundle bl = ((LayoutPagerFragment) this.payload).getArguments();
                if (bl != null) {
                    // Kinds 18 and 21 read a string array under different keys. They return an
                    // empty array, never null, when the arguments or the key are absent.
                    String[] vehicles = bl.getStringArray("vehiclesWithAutolocArray");
                    if (vehicles != null) {
                        return vehicles;
                    }
                }
                return new String[0];
            }
            case 19: {
                // Kind 19 returns the payload unchanged.
                return this.payload;
            }
            case 20: {
                FragmentBinding binding = ((ReceiverFragment) this.payload).getBinding();
                // Kind 20: null while the fragment has no binding, otherwise the binding's
                // vehicle view.
                return binding != null ? binding.vehicleView : null;
            }
            case 21: {
                BaseBundle bl = ((VehicleSelectionFragment) this.payload).getArguments();
                if (bl != null) {
                    String[] vehicles = bl.getStringArray("key_vehicles_with_autoloc");
                    if (vehicles != null) {
                        return vehicles;
                    }
                }
                return new String[0];
            }
            case 22: {
                SettingsActivity settingsActivity = (SettingsActivity) this.payload;
                int state = SettingsActivity.STATE;
                // Kind 22: the nested Bundle stored under "bundle" in the launching intent's
                // extras. It is null if there are no extras or no such entry.
                Bundle extras = settingsActivity.getIntent().getExtras();
                return extras != null ? extras.getBundle("bundle") : null;
            }
            case 23: {
                Object host = ((SettingsActivity.SettingsFragment) this.payload).getHostActivity();
                // Kind 23: null unless the fragment's host is a SettingsActivity. In that case the
                // result is the Bundle held by that activity's extrasBundle value.
                SettingsActivity settingsActivity = host instanceof SettingsActivity ? (SettingsActivity) host : null;
                return settingsActivity != null ? (Bundle) settingsActivity.extrasBundle.getValue() : null;
            }
            case 24: {
                SlotDrainer slotDrainer = (SlotDrainer) this.payload;
                // Kind 24: runs at least one pass and repeats for as long as drainChanges returns
                // true.
                do {
                    synchronized (slotDrainer.lock) {
                        // The sending flag is read and set under the lock. A nested or concurrent
                        // call finds it true, skips the pass and only calls drainChanges.
                        if (!slotDrainer.sending) {
                            slotDrainer.sending = true;
                            try {
                                SlotTable table = (SlotTable) slotDrainer.table;
                                Object[] arr = table.items;
                                int n2 = table.size;
                                for (int n = 0; n < n2; ++n) {
                                    CountedItem countedItem = (CountedItem) arr[n];
                                    // Each item's pending set is fed element by element to its own
                                    // callback and then cleared.
                                    ObjectSet objectSet = countedItem.pending;
                                    AnswerCheck answerCheck = countedItem.callback;
                                    Object[] elements = objectSet.elements;
                                    long[] metadata = objectSet.metadata;
                                    // n5 is the index of the last metadata word to scan. With
                                    // fewer than two words, n5 is negative and nothing is visited.
                                    int n5 = metadata.length - 2;
                                    if (n5 >= 0) {
                                        int n3 = 0;
                                        // Each metadata word holds eight slot control bytes; a byte below 0x80 marks a used slot.
                                        while (true) {
                                            long l = metadata[n3];
                                            // A word is skipped whole when every byte has its top
                                            // bit set and its lowest bit clear. Such a word holds
                                            // no used slot.
                                            if ((~l << 7 & l & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // n4 is 8 for every word before the last and 7 for
                                                // the last. With n3 = 2 and n5 = 4: ~(-2) = 1, and 1
                                                // >>> 31 = 0, so n4 = 8. With n3 = n5: ~0 = -1, and
                                                // -1 >>> 31 = 1, so n4 = 7.
                                                int n4 = 8 - (~(n3 - n5) >>> 31);
                                                for (int slot = 0; slot < n4; slot++) {
                                                    if ((l & 0xffL) < 128L) {
                                                        // The element index is the word index times eight
                                                        // plus the byte position, so byte 3 of word 2 maps
                                                        // to elements[19].
                                                        answerCheck.accept(elements[(n3 << 3) + slot]);
                                                    }
                                                    // Shifting moves the next control byte into the low
                                                    // eight bits.
                                                    l >>= 8;
                                                }
                                                // A count below 8 happens only on the last word, so
                                                // the scan ends there.
                                                if (n4 != 8) {
                                                    break;
                                                }
                                            }
                                            if (n3 == n5) {
                                                break;
                                            }
                                            n3++;
                                        }
                                    }
                                    // Runs after the callback has seen every used element,
                                    // including when the set had none.
                                    objectSet.clear();
                                }
                            } finally {
                                // Reset in finally so that an exception from a callback cannot
                                // leave sending stuck at true; the exception still propagates out
                                // of the loop.
                                slotDrainer.sending = false;
                            }
                        }
                    }
                } while (slotDrainer.drainChanges());
                return Unit.INSTANCE;
            }
            case 25: {
                Iterable values = ((VehicleLabel) this.payload).values;
                // Kind 25: one output per input, in the same order, with every match of the cached
                // pattern removed. The pattern holder is fetched through getValue for each
                // element.
                ArrayList<String> arrayList = new ArrayList<>(CollectionHelpers.sizeHint(values));
                for (String value : (Iterable<String>) values) {
                    CachedPattern cachedPattern = (CachedPattern) ReceiverFactory.cleanupPattern.getValue();
                    arrayList.add(cachedPattern.pattern.matcher(value).replaceAll(""));
                }
                return arrayList;
            }
            // The default branch is reached by every unlisted kind and repeats the kind 1 lookup
            // for a TpmsDisplayFragment.
            default: {
                BaseBundle bl = ((TpmsDisplayFragment) this.payload).getArguments();
                String string;
                if (bl != null) {
                    string = bl.getString("vehicleViewDrawOption");
                } else {
                    string = null;
                }
                Object fallback = FrameListenerFactory.ONLY_VISIBLE;
                if (string != null) {
                    Locale lc = Locale.ROOT;
                    String p0 = string.toUpperCase(lc);
                    Object match = null;
                    for (FrameListenerFactory vehicleViewDrawOption : FrameListenerFactory.values()) {
                        if (ObjectUtils.areEqual(vehicleViewDrawOption.name(), p0)) {
                            match = vehicleViewDrawOption;
                            break;
                        }
                    }
                    if (match == null) {
                        return fallback;
                    }
                    return match;
                }
                return fallback;
            }
        }
    }

    /**
     * Computes the value and drops it, for the kinds that are run for their side effect, such as
     * kind 24 posted to a Handler.
     */
    @Override
    public final void run() {
        get();
    }
}
