/*
 * Builds a paginated PDF report of a vehicle's tire-sensor setup, and in a second role tracks
 * remembered, forgotten and abandoned lifecycle entries. The Context constructor fills the fields
 * with report inputs and LazyValue threshold tables. writeReport then lays out the row groups
 * returned by buildRows, opening each page through newPageContent and drawing colored rows as
 * filled bars. The no-argument constructor instead fills the same fields with ObjectVector and
 * ObjectSet collections: invalidateEntry fills them, and forgetAll and abandonAll drain them after
 * prepare has set the abandoning set and the error context. Each method casts the shared fields to
 * one role's types, so it only works on an instance built by the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Trace;
import android.util.SparseArray;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.Stack;

import kotlin.collections.EmptyList;

public final class ReportBuilder {
    /**
     * In report mode this is the DTC list passed to buildRows; in tracking mode it is the vector
     * of forgotten entries, which forgetAll walks from last to first.
     */
    public Object selection;
    /**
     * In report mode this is the table for the low-pressure alarm; in tracking mode it is the set
     * that invalidateEntry checks first to decide whether an entry is still pending.
     */
    public final Object lowPressureThresholds;
    /**
     * In report mode this is the table for the high-pressure warning; in tracking mode forgetAll
     * reads it as a set, and a callback found in it gets onRelease instead of onDeactivate.
     */
    public Object highPressureThresholds;
    /**
     * In report mode this is the table for the low-pressure warning; in tracking mode it is a
     * vector that reset clears.
     */
    public final Object pressureThresholds;
    /**
     * In report mode this is the temperature table; in tracking mode it is a set that keeps
     * invalidateEntry from queueing an entry as forgotten, and forgetAll sets it to null.
     */
    public Object temperatureThresholds;
    public Object unitFormatter;
    public Serializable invalidSensorValue;
    /**
     * In report mode this is the VIN shown in the header; in tracking mode it is the Maybe error
     * context that is attached to exceptions thrown by callbacks.
     */
    public Object text;
    /**
     * Holds the Android Context in report mode, and the set of abandoning owners in tracking mode;
     * null there means no tracking pass is active.
     */
    public Object context;
    /**
     * Holds the ReportStatus that sets the final status row in report mode; in tracking mode it
     * starts as the same vector as data.
     */
    public Object status;
    /**
     * Holds the TpmsVehicle whose rcus feed buildRows in report mode; in tracking mode it is the
     * vector of remembered entries.
     */
    public Object data;

    public ReportBuilder(final Context context) {
        this.context = context;
        // The asset manager is stored in a static field, so every instance built later replaces
        // the one used by ResourceHelper.
        ResourceHelper.assetManager = context.getApplicationContext().getAssets();
        this.text = "";
        // The defaults give an empty report: a generic vehicle built from a fixed pattern, no
        // status row and no DTCs, until callers assign data, status and selection.
        this.data = new TpmsVehicle(new PatternVehicleType("[D] [D] [D] [D]"), ClientType.GENERIC);
        this.status = ReportStatus.NONE;
        this.selection = EmptyList.INSTANCE;
        // Each table wraps a ReportBuilderLambda with its own index, 0 to 5; buildRows and
        // formatThreshold only read them through getValue.
        this.pressureThresholds = new LazyValue(new ReportBuilderLambda(this, 0));
        this.lowPressureThresholds = new LazyValue(new ReportBuilderLambda(this, 1));
        this.highPressureThresholds = new LazyValue(new ReportBuilderLambda(this, 2));
        this.temperatureThresholds = new LazyValue(new ReportBuilderLambda(this, 3));
        this.unitFormatter = new LazyValue(new ReportBuilderLambda(this, 4));
        this.invalidSensorValue = new LazyValue(new ReportBuilderLambda(this, 5));
    }

    public ReportBuilder() {
        // data and status hold the same vector, and reset restores this aliasing each time it
        // runs.
        final ObjectVector remembering = (ObjectVector) (this.data = new ObjectVector(new RememberEntry[16]));
        final int capacity = CollectionDefaults.capacity;
        this.lowPressureThresholds = new ObjectSet();
        this.status = remembering;
        this.selection = new ObjectVector(new Object[16]);
        this.pressureThresholds = new ObjectVector(new SideEffect[16]);
    }

    /**
     * Adds a new page to the document and opens a text block at the top left margin.
     */
    public static ContentWriter newPageContent(final PdfDocument pdfDocument) throws IOException {
        // The page is built before the page tree is looked up, so newLineAtOffset can later read
        // its media box for the margins.
        final PdfPage page = new PdfPage(PageSizes.DEFAULT);
        // The catalog is resolved only once: from the trailer's Root when that is a dictionary,
        // otherwise as a new one.
        if (pdfDocument.documentCatalog == null) {
            final CosBase root = pdfDocument.document.trailer.getDictionaryObject(CosName.ROOT);
            if (root instanceof CosDictionary) {
                pdfDocument.documentCatalog = new PdfContent(pdfDocument, (CosDictionary) root);
            } else {
                pdfDocument.documentCatalog = new PdfContent(pdfDocument);
            }
        }
        CosDictionary pages = (CosDictionary) pdfDocument.documentCatalog.dictionary.getDictionaryObject(CosName.PAGES);
        new HashSet<>();
        if (pages != null) {
            // A single page as root is wrapped into a page tree node
            if (CosName.PAGE.equals(pages.getName(CosName.TYPE))) {
                final CosArray kids = new CosArray();
                kids.add(pages);
                pages = new CosDictionary();
                pages.setItem(CosName.KIDS, kids);
                pages.setInt(CosName.COUNT, 1);
            }
            final CosName parentKey = CosName.PARENT;
            CosDictionary node = page.dictionary;
            // The Parent link must be set before the ancestor walk, because that walk starts by
            // following it from the new page.
            node.setItem(parentKey, pages);
            ((CosArray) pages.getDictionaryObject(CosName.KIDS)).add(node);
            // Increments the page count of every ancestor
            do {
                // The walk follows Parent, or P when Parent is absent, until no node is left;
                // getInt's default of -1 means a node with no Count ends up at 0.
                node = (CosDictionary) node.getFirstDictionaryObject(CosName.PARENT, CosName.P);
                if (node != null) {
                    final CosName countKey = CosName.COUNT;
                    node.setInt(countKey, node.getInt(countKey, null, -1) + 1);
                }
            } while (node != null);
            final ContentWriter contentWriter = new ContentWriter(pdfDocument, page);
            // The writer must not already hold an open text object, since PDF does not allow BT
            // blocks to nest.
            if (!contentWriter.inTextMode) {
                contentWriter.writeOperator("BT");
                contentWriter.inTextMode = true;
                final PdfFont font = PdfFont.DEFAULT;
                final Stack fontStack = contentWriter.fontStack;
                // The default font becomes the top of the font stack, either pushed onto an empty
                // stack or replacing the current top.
                if (fontStack.isEmpty()) {
                    fontStack.add(font);
                } else {
                    fontStack.setElementAt(font, fontStack.size() - 1);
                }
                final PdfContent resources = contentWriter.resources;
                // The resource call returns the name under which the font is registered, and that
                // name is written as the Tf operand, then a space and size 12.
                resources.add(CosName.FONT, "F", font).writeTo(contentWriter.output);
                contentWriter.output.write(32);
                contentWriter.writeOperand(12.0f);
                contentWriter.writeOperator("Tf");
                // A leading of 18 makes each later T* move down 18 units; writeReport uses the
                // same figure to count how many rows fit on a page.
                contentWriter.writeOperand(18.0f);
                contentWriter.writeOperator("TL");
                final CosArray bounds = page.getMediaBox().bounds;
                // The text starts at 10% of the page width and 90% of its height; on a 600 by 800
                // box that is x=60, y=720.
                final float x = (((CosNumber) bounds.get(2)).floatValue() - ((CosNumber) bounds.get(0)).floatValue()) * 0.1f;
                final CosArray bounds2 = page.getMediaBox().bounds;
                contentWriter.newLineAtOffset(x, (((CosNumber) bounds2.get(3)).floatValue() - ((CosNumber) bounds2.get(1)).floatValue()) * 0.9f);
                return contentWriter;
            }
            Failures.illegalState("Error: Nested beginText() calls are not allowed.");
            return null;
        }
        NullFailures.fail("page tree root cannot be null");
        return null;
    }

    /**
     * Label and value are joined with a colon, so createRow(0, "VIN", "ABC", null) gives the text
     * "VIN: ABC".
     */
    public static ReportRow createRow(final int indent, final String label, final String value, final PdfColor color) {
        return new ReportRow(indent, label + ": " + value, color);
    }

    /**
     * n is a fraction, n2 is the table value meaning "inactivated", and n3 is the nominal
     * pressure; -99 stands for an unknown nominal.
     */
    public String formatThreshold(final float n, final float n2, final int n3) {
        String formatRounded;
        // An exact float match with the table's default value prints the inactivated text instead
        // of any number.
        if (n == n2) {
            formatRounded = ((Context) this.context).getString(R.string.info_threshold_inactivated);
        } else if (n3 == -99) {
            formatRounded = ArgumentChecks.formatDecimal(n * 100.0f) + "% - ?";
        } else {
            final StringBuilder sb = new StringBuilder();
            final float n4 = n * 100.0f;
            sb.append(ArgumentChecks.formatDecimal(n4));
            sb.append("% - ");
            // With n=0.8 and n3=200 this gives the formatted 80 followed by "% - " and then the
            // unit converter's rounded text for the int 160.
            formatRounded = sb.toString() + ((UnitConverter) ((LazyValue) this.unitFormatter).getValue()).formatRounded((int)(n3 * n));
        }
        return formatRounded;
    }

    public String getString(final int n) {
        return ((Context)this.context).getString(n);
    }

    /**
     * Each owner is removed from the set before onAbandoned runs. The set therefore ends empty,
     * and if a callback throws, the owners not yet reached stay in it.
     */
    public void abandonAll() {
        if (this.context == null || ((Collection)this.context).isEmpty()) {
            return;
        }
        Trace.beginSection("Compose:abandons");
        try {
            final Iterator iterator = ((Set)this.context).iterator();
            while (iterator.hasNext()) {
                final PropertyOwner propertyOwner = (PropertyOwner) iterator.next();
                iterator.remove();
                propertyOwner.onAbandoned();
            }
        }
        finally {
            Trace.endSection();
        }
    }

    /**
     * Index 0 maps to front, 1 to middle and 2 to rear; any other value gives an empty name, which
     * leaves only the separator space in the labels built from it.
     */
    public String axleName(final int n) {
        String string;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    string = "";
                }
                else {
                    string = this.getString(R.string.report_builder_rear);
                }
            }
            else {
                string = this.getString(R.string.report_builder_middle);
            }
        }
        else {
            string = this.getString(R.string.report_builder_front);
        }
        return string;
    }

    /**
     * Rows come out in this order: date, time and VIN, then a block per listed RCU, then DTCs,
     * then an optional status row. The rows are returned grouped by indent and color so that
     * writeReport can keep each group on one page.
     */
    public ArrayList buildRows(final String s, final TpmsVehicle tpmsVehicle, final List list, final ReportStatus reportStatus) {
        final LazyValue lazyValue = (LazyValue)this.pressureThresholds;
        final LazyValue lazyValue2 = (LazyValue)this.lowPressureThresholds;
        final LazyValue lazyValue3 = (LazyValue)this.highPressureThresholds;
        final LazyValue lazyValue4 = (LazyValue)this.temperatureThresholds;
        final Context context = (Context) this.context;
        final ArrayList<ReportRow> list2 = new ArrayList<ReportRow>();
        String[] array = {this.getString(R.string.report_builder_date), DateFormats.DATE.format(new Date())};
        ReportRow createRow = createRow(0, array[0], array[1], null);
        list2.add(createRow);
        array = new String[] { this.getString(R.string.report_builder_time), DateFormats.TIME.format(new Date()) };
        createRow = createRow(0, array[0], array[1], null);
        list2.add(createRow);
        array = new String[] { this.getString(R.string.report_builder_vin), s };
        createRow = createRow(0, array[0], array[1], null);
        list2.add(createRow);
        final SparseArray d = tpmsVehicle.receivers;
        // An RCU that is neither active, configured nor connected adds no rows.
        for (int size = d.size(), i = 0; i < size; ++i) {
            d.keyAt(i);
            final FilterItem filterItem = (FilterItem)d.valueAt(i);
            if (!filterItem.isActive() && !filterItem.isConfigured() && !filterItem.isConnected()) {
                continue;
            }
            final float n = tpmsVehicle.referencePressure;
            final int temperatureLimit = tpmsVehicle.warningTemperature;
            final String[] array2 = { this.getString(R.string.report_builder_rcu_id), filterItem.identifier };
            final ReportRow createRow2 = createRow(0, array2[0], array2[1], null);
            list2.add(createRow2);
            final String[] array3 = { this.getString(R.string.report_builder_position), String.valueOf(filterItem.position) };
            final ReportRow createRow3 = createRow(0, array3[0], array3[1], null);
            list2.add(createRow3);
            final ReportRow reportRow = new ReportRow(0, this.getString(R.string.report_builder_rcu_conf), null);
            list2.add(reportRow);
            final List<Axle> r = filterItem.axles;
            for (final Axle axle : r) {
                // Axles without wheels are left out of the axle configuration section, but the
                // sensor section below still walks them.
                if (!axle.getWheels().isEmpty()) {
                    final String string = this.axleName(axle.position) + ' ' + this.getString(R.string.report_builder_axle_conf);
                    final ReportRow createRow4 = createRow(1, string, "", null);
                    list2.add(createRow4);
                    // The nominal pressure, the warning and the alarm values all come from the
                    // axle's first wheel slot.
                    final Wheel wheel = axle.getWheels().get(0);
                    final TireInfo p2 = wheel.sensor;
                    float q;
                    if (p2 != null) {
                        q = p2.pressureRange;
                    }
                    else {
                        q = 1400.0f;
                    }
                    // The raw byte is scaled by the tire's range over 255; with no tire the range
                    // is 1400, so a raw value of 128 gives 128*1400/255, about 702.7.
                    final float n2 = (float)wheel.nominalValue * q / 255.0f;
                    final String string2 = PressureTemperatureUnits.formatPressureWithUnit(PressureTemperatureUnits.getPressureDecimals(), PressureTemperatureUnits.toPressureUnit(PressureTemperatureUnits.getPressureUnit(), n2), 2);
                    float n3 = ((Wheel)axle.getWheels().get(0)).warningRate;
                    // A wheel value that is not one of the table's allowed values is replaced by
                    // the table's fallback before it is formatted.
                    if (((FallbackValue)lazyValue.getValue()).values.indexOf(n3) == -1) {
                        n3 = ((Number)((FallbackValue)lazyValue.getValue()).fallback).floatValue();
                    }
                    final int k = wheel.nominalValue;
                    final String s2 = this.formatThreshold(n3, ((FallbackValue)lazyValue.getValue()).defaultValue.floatValue(), k);
                    float n4 = ((Wheel)axle.getWheels().get(0)).alertRate;
                    if (((FallbackValue)lazyValue2.getValue()).values.indexOf(n4) == -1) {
                        n4 = ((Number)((FallbackValue)lazyValue2.getValue()).fallback).floatValue();
                    }
                    final String s3 = this.formatThreshold(n4, ((FallbackValue)lazyValue2.getValue()).defaultValue.floatValue(), k);
                    // The high-pressure warning starts from the vehicle-level threshold rather
                    // than from a per-wheel value.
                    float n5 = n;
                    if (((FallbackValue)lazyValue3.getValue()).values.indexOf(n5) == -1) {
                        n5 = ((Number)((FallbackValue)lazyValue3.getValue()).fallback).floatValue();
                    }
                    final String formatThreshold = this.formatThreshold(n5, ((FallbackValue)lazyValue3.getValue()).defaultValue.floatValue(), k);
                    // The vehicle's temperature limit is boxed before the lookup, so it is matched
                    // against the table's Integer entries; a limit not in the table falls back.
                    final int temperature = ((FallbackValue)lazyValue4.getValue()).values.indexOf(Integer.valueOf(temperatureLimit)) == -1
                            ? ((Number)((FallbackValue)lazyValue4.getValue()).fallback).intValue() : temperatureLimit;
                    final FallbackValue value = (FallbackValue)lazyValue4.getValue();
                    String temperatureText;
                    // A temperature equal to the table's default value prints as inactivated, the
                    // same way formatThreshold treats pressures.
                    if (Integer.valueOf(temperature).equals(value.defaultValue)) {
                        temperatureText = context.getString(R.string.info_threshold_inactivated);
                    }
                    else {
                        temperatureText = PressureTemperatureUnits.formatTemperature(temperature);
                    }
                    final String[] array4 = { this.getString(R.string.title_nominal_pressure), string2 };
                    final ReportRow e2 = createRow(2, array4[0], array4[1], null);
                    list2.add(e2);
                    final String string4 = this.getString(R.string.report_builder_axle_low_p_w);
                    final String[] f = { string4, s2 };
                    final ReportRow e3 = createRow(2, f[0], f[1], null);
                    list2.add(e3);
                    final String string5 = this.getString(R.string.report_builder_axle_low_p_a);
                    final String[] g = { string5, s3 };
                    final ReportRow e4 = createRow(2, g[0], g[1], null);
                    list2.add(e4);
                    final String string6 = this.getString(R.string.report_builder_axle_high_p_w);
                    final String[] h = { string6, formatThreshold };
                    final ReportRow e5 = createRow(2, h[0], h[1], null);
                    list2.add(e5);
                    final String string7 = this.getString(R.string.report_builder_axle_high_t_w);
                    final String[] j2 = { string7, temperatureText };
                    final ReportRow e6 = createRow(2, j2[0], j2[1], null);
                    list2.add(e6);
                }
            }
            final ReportRow e7 = createRow(1, this.getString(R.string.report_builder_wus_conf), "", null);
            list2.add(e7);
            for (final Axle axle2 : r) {
                for (final Wheel wheel2 : (ArrayList<Wheel>) axle2.getWheels()) {
                    final String q2 = wheel2.location;
                    ArgumentChecks.checkRadix(16);
                    // The wheel code is read as hex. Bits 4 and 5 select the axle name and bits 0
                    // and 1 the side, so code "25" (37) gives rear plus left inner.
                    final int int1 = Integer.parseInt(q2, 16);
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append(this.axleName((int1 % 64) / 16));
                    sb3.append(' ');
                    final String indexOfById2 = sb3.toString();
                    final String q3 = wheel2.location;
                    ArgumentChecks.checkRadix(16);
                    final String s5;
                    switch (Integer.parseInt(q3, 16) % 4) {
                        default: {
                            s5 = "";
                            break;
                        }
                        case 3: {
                            s5 = context.getString(R.string.position_text_right_outer);
                            break;
                        }
                        case 2: {
                            s5 = context.getString(R.string.position_text_right_inner);
                            break;
                        }
                        case 1: {
                            s5 = context.getString(R.string.position_text_left_inner);
                            break;
                        }
                        case 0: {
                            s5 = context.getString(R.string.position_text_left_outer);
                            break;
                        }
                    }
                    final String s6 = indexOfById2 + s5;
                    final TireInfo p3 = wheel2.sensor;
                    String h2;
                    // When there is no tire or no sensor id, eight zeros are printed in place of
                    // the id.
                    if (p3 == null || (h2 = p3.sensorId) == null) {
                        h2 = "00000000";
                    }
                    final ReportRow e8 = createRow(2, s6, h2, null);
                    list2.add(e8);
                    String s7 = context.getString(R.string.wheel_list_adapter_data_not_available);
                    String s8 = context.getString(R.string.wheel_list_adapter_data_not_available);
                    final TireInfo p4 = wheel2.sensor;
                    // Live readings are shown only when a tire exists and its sensor value differs
                    // from the invalid marker in the sixth table; otherwise both rows say data not
                    // available.
                    if (p4 != null && p4.rawPressure != ((Number)((LazyValue)this.invalidSensorValue).getValue()).intValue()) {
                        s7 = p4.formatPressure();
                        s8 = p4.formatTemperature();
                    }
                    final ReportRow e9 = createRow(4, this.getString(R.string.pref_title_pressure), s7, null);
                    list2.add(e9);
                    final ReportRow e10 = createRow(4, this.getString(R.string.pref_title_temperature), s8, null);
                    list2.add(e10);
                }
            }
        }
        // With no DTCs a single row says so; otherwise a header row is followed by one indented
        // row per DTC in the form "name (code)".
        if (list.isEmpty()) {
            final String string10 = this.getString(R.string.report_builder_dtc);
            final String string11 = this.getString(R.string.report_builder_dtc_no_dtc);
            final ReportRow createRow5 = createRow(0, string10, string11, null);
            list2.add(createRow5);
        }
        else {
            final String string12 = this.getString(R.string.report_builder_dtc);
            final String string13 = this.getString(R.string.report_builder_dtc_active_dtc);
            final ReportRow createRow6 = createRow(0, string12, string13, null);
            list2.add(createRow6);
            final Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                final Dtc dtc = (Dtc) iterator2.next();
                final DtcInfo h3 = dtc.info;
                final ReportRow reportRow2 = new ReportRow(1, h3.name + " (" + h3.code + ')', null);
                list2.add(reportRow2);
            }
        }
        // Ordinal 0 adds no status row; ordinals 1 and 2 add the enum name on the OK or NOK color,
        // and that color later turns the row into a filled bar.
        final int ordinal = reportStatus.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Failures.noWhenBranchMatched();
                    return null;
                }
                final PdfColor pdfColor = ColorResolver.getColor(context, R.color.report_status_nok);
                list2.add(createRow(0, this.getString(R.string.report_builder_status), reportStatus.name(), pdfColor));
            }
            else {
                final PdfColor pdfColor = ColorResolver.getColor(context, R.color.report_status_ok);
                list2.add(createRow(0, this.getString(R.string.report_builder_status), reportStatus.name(), pdfColor));
            }
        }
        // A row joins the previous group when it shares its indent or its color
        final ArrayList list3 = new ArrayList();
        ReportRow reportRow3 = null;
        for (final ReportRow reportRow4 : list2) {
            // The first row always starts a group. A row with a new indent starts one too, unless
            // the previous row's color string equals the current one's.
            if (reportRow3 == null || reportRow3.indent != reportRow4.indent) {
                String s9 = null;
                if (reportRow3 != null) {
                    final PdfColor c = reportRow3.color;
                    if (c != null) {
                        s9 = c.toString();
                    }
                }
                if (!ObjectChecks.areEqual(s9, String.valueOf(reportRow4.color))) {
                    final ArrayList list4 = new ArrayList(1);
                    list4.add(reportRow4);
                    list3.add(list4);
                    reportRow3 = reportRow4;
                    continue;
                }
            }
            ((List)ListUtils.last(list3)).add(reportRow4);
            reportRow3 = reportRow4;
        }
        return list3;
    }

    public void forgetAll() {
        // forgotten, remembered and abandoning are read up front; with no abandoning set nothing
        // is dispatched and nothing is cleared.
        final ObjectVector selection = (ObjectVector)this.selection;
        final ObjectVector data = (ObjectVector)this.data;
        final Set set = (Set)this.context;
        if (set == null) {
            return;
        }
        this.temperatureThresholds = null;
        if (selection.size != 0) {
            Trace.beginSection("Compose:onForgotten");
            try {
                final ObjectSet set2 = (ObjectSet)this.highPressureThresholds;
                // Forgotten entries are handled from last to first, so teardown runs in the
                // reverse of the order the entries were added.
                for (int i = selection.size - 1; -1 < i; --i) {
                    final Object o = selection.content[i];
                    try {
                        if (o instanceof RememberEntry) {
                            final PropertyOwner a = ((RememberEntry)o).wrapped;
                            // The owner is taken out of the abandoning set before onForgotten, so
                            // a later abandonAll will not also call onAbandoned on it.
                            set.remove(a);
                            a.onForgotten();
                        }
                        if (o instanceof NodeLifecycleCallback) {
                            if (set2 != null && set2.contains(o)) {
                                ((NodeLifecycleCallback)o).onRelease();
                            }
                            else {
                                ((NodeLifecycleCallback)o).onDeactivate();
                            }
                        }
                    }
                    catch (Throwable e1) {
                        // The error context, when present, is attached to the exception for
                        // diagnosis, and the original throwable is always rethrown.
                        final Maybe product = (Maybe)this.text;
                        if (product != null) {
                            ErrorTraces.attach(e1, new ErrorContextLambda(0, product, o));
                        }
                        throw e1;
                    }
                }
            }
            finally {
                Trace.endSection();
            }
        }
        if (data.size != 0) {
            Trace.beginSection("Compose:onRemembered");
            try {
                final Set set3 = (Set)this.context;
                if (set3 != null) {
                    final Object[] h = data.content;
                    // Remembered entries run in the order they were added, the reverse of the
                    // forgotten pass above.
                    for (int j = data.size, k = 0; k < j; ++k) {
                        final RememberEntry rememberEntry = (RememberEntry)h[k];
                        final PropertyOwner a2 = rememberEntry.wrapped;
                        set3.remove(a2);
                        try {
                            a2.onRemembered();
                        }
                        catch (Throwable e1) {
                            final Maybe product2 = (Maybe)this.text;
                            if (product2 != null) {
                                ErrorTraces.attach(e1, new ErrorContextLambda(0, product2, rememberEntry));
                            }
                            throw e1;
                        }
                    }
                }
            }
            finally {
                Trace.endSection();
            }
        }
    }

    public void invalidateEntry(final RememberEntry rememberEntry) {
        final ObjectVector pdfResources = (ObjectVector)this.data;
        final ObjectSet set = (ObjectSet)this.lowPressureThresholds;
        // An entry still in the pending set is dropped from it and from whichever vector holds it,
        // and its owner is then queued as abandoned.
        if (set.contains(rememberEntry)) {
            set.remove(rememberEntry);
            final ObjectVector slotTable = (ObjectVector)this.status;
            if (!slotTable.remove(rememberEntry) && !pdfResources.remove(rememberEntry)) {
                final Object[] h = pdfResources.content;
                final int j = pdfResources.size;
                for (int i = 0; i < j; i++) {
                    if (((RememberEntry)h[i]).wrapped instanceof PendingObserver) {
                        throw null;
                    }
                }
            }
            final Set set2 = (Set)this.context;
            if (set2 != null) {
                set2.add(rememberEntry.wrapped);
            }
        }
        else {
            final ObjectSet set3 = (ObjectSet)this.temperatureThresholds;
            // An entry that is not pending is queued as forgotten, unless it is already in the set
            // held in the temperature field.
            if (set3 == null || !set3.contains(rememberEntry)) {
                ((ObjectVector)this.selection).add(rememberEntry);
            }
        }
    }

    public void prepare(final Set abandoning, final Maybe errorContext) {
        // reset sets context and text to null, so it has to run before they are assigned here, or
        // the new values would be wiped.
        this.reset();
        this.context = abandoning;
        this.text = errorContext;
    }

    public void reset() {
        this.context = null;
        this.text = null;
        final ObjectVector pdfResources = (ObjectVector)this.data;
        pdfResources.clear();
        ((ObjectSet)this.lowPressureThresholds).clear();
        // The status field is pointed back at the remembered vector, restoring the aliasing that
        // the no-argument constructor sets up.
        this.status = pdfResources;
        final ObjectVector pdfResources2 = (ObjectVector)this.selection;
        pdfResources2.clear();
        final ObjectVector pdfResources3 = (ObjectVector)this.pressureThresholds;
        pdfResources3.clear();
        this.highPressureThresholds = null;
        this.unitFormatter = null;
        this.invalidSensorValue = null;
    }

    public void writeReport(final OutputStream outputStream) throws PackageManager.NameNotFoundException, IOException {
        final Context context = (Context) this.context;
        final PdfDocument pdfDocument = new PdfDocument();
        final PdfContent i = pdfDocument.documentInformation;
        final CosDocument cosDocument = pdfDocument.document;
        // The Info dictionary is reused from the trailer when present; otherwise a new one is
        // created and stored there.
        if (i == null) {
            final CosDictionary k = cosDocument.trailer;
            final CosName cosName = CosName.INFO;
            CosDictionary t = k.getDictionary(cosName);
            if (t == null) {
                t = new CosDictionary();
                k.setItem(cosName, t);
            }
            pdfDocument.documentInformation = new PdfContent(t, 1);
        }
        final CosDictionary cosDictionary = pdfDocument.documentInformation.dictionary;
        cosDictionary.setString(CosName.AUTHOR, "Smartdiag");
        cosDictionary.setString(CosName.TITLE, "Smartdiag report");
        final PackageManager packageManager = context.getPackageManager();
        // This throws NameNotFoundException when the package cannot be resolved; that happens
        // before layout, so no report is written.
        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        final String string = packageManager.getApplicationLabel(applicationInfo).toString();
        cosDictionary.setString(CosName.CREATOR, string);
        cosDictionary.setString(CosName.SUBJECT, "Report");
        final Calendar instance = Calendar.getInstance();
        final CosName p3 = CosName.CREATION_DATE;
        String format2;
        if (instance == null) {
            format2 = null;
        }
        else {
            // Calendar fields 15 and 16 are the zone and daylight offsets, and their sum is the
            // local offset in milliseconds.
            final long n = instance.get(15) + instance.get(16);
            final DateFormat instance2 = new SimpleDateFormat("Z");
            // Offsets beyond +/-14 h are wrapped into +/-12 h
            int o;
            if (n <= 50400000L && n >= -50400000L) {
                o = (int)n;
            }
            else {
                // For a 15 h offset: 54000000+43200000 mod 86400000 is 10800000, and
                // (10800000-43200000) % 43200000 is -32400000, which is -9 h.
                long n2 = n + 43200000L;
                final long n3 = 86400000L;
                long n4 = (n2 % n3 + n3) % n3;
                if (n4 == 0L) {
                    n4 = 43200000L;
                }
                else {
                    n4 = (n4 - 43200000L) % 43200000L;
                }
                o = (int)n4;
            }
            instance2.setTimeZone(new SimpleTimeZone(o, "unknown"));
            final Locale us = Locale.US;
            final Object[] args = new Object[2];
            args[0] = instance;
            final String format = instance2.format(new Date());
            final StringBuilder sb = new StringBuilder();
            // The "Z" pattern gives text like "+0100", which becomes "+01'00" here; with the
            // closing quote in the format string, the result is the PDF date form ending
            // "+01'00'".
            sb.append(format.substring(0, 3));
            sb.append('\'');
            sb.append(format.substring(3));
            args[1] = sb.toString();
            format2 = String.format(us, "D:%1$4tY%1$2tm%1$2td%1$2tH%1$2tM%1$2tS%2$s'", args);
        }
        cosDictionary.setString(p3, format2);
        cosDictionary.setString(CosName.KEYWORDS, "A report generated with Smartdiag.");
        try {
            final PageSizes pageSize = PageSizes.DEFAULT;
            final CosArray bounds = pageSize.bounds;
            // This is how many 18-unit rows fit in 80% of the page height; an 800-unit-tall page
            // holds 800*0.8/18, about 35.6 rows.
            final float n9 = (((CosNumber) bounds.get(3)).floatValue() - ((CosNumber) bounds.get(1)).floatValue()) * 0.8f / 18.0f;
            final CosArray bounds2 = pageSize.bounds;
            // One indent step and the left margin are both 10% of the page width.
            final float n10 = (((CosNumber) bounds2.get(2)).floatValue() - ((CosNumber) bounds2.get(0)).floatValue()) * 0.1f;
            ContentWriter c = newPageContent(pdfDocument);
            final Iterator iterator = this.buildRows((String) this.text, (TpmsVehicle) this.data, (List) this.selection, (ReportStatus) this.status).iterator();
            float n12 = n9;
            int n13 = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    c.endText();
                    c.close();
                    break;
                }
                final List list = (List) iterator.next();
                final int a = ((ReportRow) ListUtils.first(list)).indent;
                // A group that needs more rows than are left moves whole to a new page, where the
                // first line is shifted right by its indent from the page's left margin.
                if (list.size() > n12) {
                    // The group does not fit on the current page
                    c.endText();
                    c.close();
                    c = newPageContent(pdfDocument);
                    c.newLineAtOffset(a * n10, 0.0f);
                    n12 = n9 - (float) list.size();
                }
                else {
                    // Td moves are relative, so only the change in indent is applied: going from
                    // indent 2 to indent 1 moves back by one step.
                    if (a != n13) {
                        c.newLineAtOffset((a - n13) * n10, 0.0f);
                    }
                    n12 -= (float) list.size();
                }
                final Iterator iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    final ReportRow reportRow = (ReportRow) iterator2.next();
                    final PdfColor c2 = reportRow.color;
                    final String b = reportRow.text;
                    if (c2 != null) {
                        // Draws the row as white text on a colored bar
                        c.endText();
                        final CosArray bounds3 = PageSizes.DEFAULT.bounds;
                        final float n17 = ((CosNumber) bounds3.get(3)).floatValue() - ((CosNumber) bounds3.get(1)).floatValue();
                        // The bar's baseline sits below the top margin by 18 units for every row
                        // already used on this page; the bar starts 6 units lower and is 18 tall.
                        final float n18 = n17 - n17 * 0.1f - (n9 - n12) * 18.0f;
                        c.setNonStrokingColor(c2);
                        final float n20 = n18 - 6.0f;
                        final CosArray bounds4 = PageSizes.DEFAULT.bounds;
                        final float n21 = (((CosNumber) bounds4.get(2)).floatValue() - ((CosNumber) bounds4.get(0)).floatValue()) * 0.8f;
                        if (c.inTextMode) {
                            throw new IllegalStateException("Error: addRect is not allowed within a text block.");
                        }
                        c.writeOperand(n10);
                        c.writeOperand(n20);
                        c.writeOperand(n21);
                        c.writeOperand(18.0f);
                        c.writeOperator("re");
                        if (c.inTextMode) {
                            throw new IllegalStateException("Error: fill is not allowed within a text block.");
                        }
                        c.writeOperator("f");
                        if (c.inTextMode) {
                            throw new IllegalStateException("Error: Nested beginText() calls are not allowed.");
                        }
                        c.writeOperator("BT");
                        c.inTextMode = true;
                        // A new BT resets the text position, so the offset here is absolute: one
                        // indent step beyond the row's indent, on the bar's baseline.
                        c.newLineAtOffset((a + 1) * n10, n18);
                        c.setNonStrokingColor(ColorResolver.getColor(context, R.color.white));
                        c.showText(b);
                        if (!c.inTextMode) {
                            throw new IllegalStateException("Must call beginText() before newLine()");
                        }
                        c.writeOperator("T*");
                        // Black is restored after each bar row so that the rows after it print in
                        // the normal color.
                        c.setNonStrokingColor(ColorResolver.getColor(context, R.color.black));
                    }
                    else {
                        c.showText(b);
                        if (!c.inTextMode) {
                            throw new IllegalStateException("Must call beginText() before newLine()");
                        }
                        c.writeOperator("T*");
                    }
                }
                // Remembers this group's indent so the next group can work out its relative move.
                n13 = a;
            }
        }
        catch (Exception e) {
            // The document is saved with whatever was laid out before the failure
        }
        // Saving happens even after a layout failure, as long as the underlying document is still
        // open.
        if (!cosDocument.closed) {
            final HashSet fontsToSubset = pdfDocument.fontsToSubset;
            final Iterator iterator3 = fontsToSubset.iterator();
            while (iterator3.hasNext()) {
                iterator3.next();
                // Font subsetting is not supported
                throw new UnsupportedOperationException();
            }
            fontsToSubset.clear();
            final PdfWriter pdfWriter = new PdfWriter(outputStream);
            try {
                pdfWriter.write(pdfDocument);
            }
            finally {
                // The writer and the document are both closed, even when writing fails.
                try {
                    pdfWriter.close();
                }
                finally {
                    pdfDocument.close();
                }
            }
            return;
        }
        Logger.error("Cannot save a document which has been closed");
    }
}
