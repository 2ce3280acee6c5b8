/*
 * Holds one vehicle's tire-pressure setup: a vehicle label, a Client settings object, a raw
 * warning temperature, a reference pressure and a SparseArray of FilterItem receivers. The
 * constructors build the receivers in one of four ways: as four fixed entries, from
 * ReceiverFactory for a label, as copies of another vehicle, or from a Parcel. Most of them then
 * take the temperature and pressure defaults from ThresholdUtils and the Client settings. The
 * query methods scan the receivers for enabled, unidentified or repeater-incomplete entries. toXml
 * renders the vehicle, its receivers, axles and wheels into a DOM Document, turning stored numbers
 * into the display units given by PressureTemperatureUnits. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class TpmsVehicle implements TransferableModel {

    /**
     * Parcelable creator that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TpmsVehicle> CREATOR = new ParcelableFactory(13);

    /**
     * Raw stored value; toXml converts it into the current temperature unit unless it equals the
     * inactive value of the temperature setting.
     */
    public int warningTemperature;
    /**
     * toXml exports the rate option nearest to this value, not this exact value.
     */
    public float referencePressure;
    public VehicleLabel vehicleType;
    public boolean silenced;
    /**
     * Keyed by receiver position, 0 to 3 in the fixed constructors; the Parcel constructor keys
     * entries by each FilterItem's own position field.
     */
    public final SparseArray<FilterItem> receivers;
    public final Client settings;

    public TpmsVehicle() {
        // This starting value is overwritten at the end of the constructor by the Client's
        // pressure-rate default.
        this.referencePressure = 1.25f;
        // One fixed label instance is shared by all four receivers created below.
        this.vehicleType = new SimpleVehicleLabel("[D] [D] [D] [D]");
        SparseArray receiverMap = new SparseArray();
        receiverMap.put(0, new FilterItem(0, this.vehicleType));
        receiverMap.put(1, new FilterItem(1, this.vehicleType));
        receiverMap.put(2, new FilterItem(2, this.vehicleType));
        receiverMap.put(3, new FilterItem(3, this.vehicleType));
        this.receivers = receiverMap;
        int stability = ThresholdUtils.stability;
        this.settings = new Client(ClientType.NONE, false);
        // Uses the initial temperature setting for the effective client type, whereas the
        // label-based constructor uses ThresholdUtils.temperatureSetting.
        this.warningTemperature = ((Number) ThresholdUtils.initialTemperatureSetting(this.settings.getEffectiveType()).defaultValue).intValue();
        this.referencePressure = ((Number) this.settings.getPressureRateSetting().defaultValue).floatValue();
    }

    /**
     * Walks the entries by storage index, not by key; an empty map gives 0.
     */
    public final int countActiveReceivers() {
        SparseArray sparseArray = this.receivers;
        int size = sparseArray.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (((FilterItem) sparseArray.valueAt(i)).isEnabled()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Looks up by key; getClass() throws NullPointerException when no receiver is stored under key
     * i.
     */
    public final FilterItem getReceiver(int i) {
        Object obj = this.receivers.get(i);
        obj.getClass();
        return (FilterItem) obj;
    }

    /**
     * Indexes by storage order, not by key; SparseArray keeps keys sorted, so index 0 is the
     * receiver with the smallest key.
     */
    public final FilterItem getReceiverAt(int i) {
        Object valueAt = this.receivers.valueAt(i);
        valueAt.getClass();
        return (FilterItem) valueAt;
    }

    /**
     * True unless some enabled receiver has an empty identifier; disabled receivers may stay
     * unidentified, and an empty map returns true.
     */
    public final boolean isConfigured() {
        SparseArray sparseArray = this.receivers;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            FilterItem filterItem = (FilterItem) sparseArray.valueAt(i);
            if (filterItem.identifier.length() <= 0 && filterItem.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns false as soon as a receiver with repeaterState ENABLE has an empty repeater
     * identifier; receivers in other repeater states are not checked.
     */
    public final boolean areRepeatersConfigured() {
        SparseArray sparseArray = this.receivers;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            FilterItem filterItem = (FilterItem) sparseArray.valueAt(i);
            if (filterItem.repeaterState == RepeaterState.ENABLE && filterItem.repeaterIdentifier.length() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike getReceiver, a missing key yields false instead of an exception.
     */
    public final boolean isReceiverActive(int i) {
        FilterItem filterItem = (FilterItem) this.receivers.get(i);
        return filterItem != null && filterItem.isEnabled();
    }

    /**
     * Builds a new Document on every call; any exception, including checked ones from the DOM
     * parser setup, leaves through rethrowUnchecked without being wrapped.
     */
    public final Document toXml() {
        Document document;
        try {
            SimpleDateFormat dateFormat = DateFormats.defaultFormat;
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Client client = this.settings;
            FallbackValue fallbackValueB = client.getPressureRateSetting();
            List list = fallbackValueB.values;
            int i = ThresholdUtils.stability;
            FallbackValue vehicleWarningTemp = ThresholdUtils.temperatureSetting(client.getEffectiveType());
            Element element = document.createElement("Vehicle");
            // The English locale keeps the saveDate digits and format independent of the device
            // locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            element.setAttribute("saveDate", simpleDateFormat.format(new Date()));
            element.setAttribute("type", this.vehicleType.code);
            element.setAttribute("client", client.type.name());
            int iIntValue = this.warningTemperature;
            // Serves as the default text for both the temperature and the high-pressure rate
            // attributes.
            String str = "Inactive";
            String temperatureValue = str;
            // Boxing and equals only match when inactiveValue is an Integer; for example, a stored
            // 75 becomes 25 in C, and in F (25*1.8+32+0.5)=77.5, which is cast to 77.
            if (!Integer.valueOf(iIntValue).equals(vehicleWarningTemp.fallback)) {
                // the stored value carries an offset of 50
                String temperatureUnit = PressureTemperatureUnits.getTemperatureUnit();
                if (temperatureUnit.equals("C")) {
                    iIntValue = this.warningTemperature - 50;
                } else if (temperatureUnit.equals("F")) {
                    // Adding 0.5 before the int cast rounds non-negative results to the nearest
                    // whole degree.
                    iIntValue = (int) ((((this.warningTemperature - 50) * 1.8f) + 32.0f) + 0.5f);
                } else {
                    // Any unit other than C or F gets the same offset removal as Celsius.
                    iIntValue -= 50;
                }
                temperatureValue = String.valueOf(iIntValue);
            }
            element.setAttribute("warningTemperature", temperatureValue);
            // With one option or none there is nothing to choose, and the highPressureWarningRate
            // attribute is left out.
            if (list.size() > 1) {
                // pick the rate option closest to the reference pressure
                Iterator it = list.iterator();
                // The first option seeds the search; since only a strictly smaller distance
                // replaces it, the earlier option wins ties. For example, reference 1.25 and
                // options 1.0, 1.2, 1.5 give distances 0.25, 0.05, 0.25 and select 1.2.
                Float fValueOf = !it.hasNext() ? null : (Float) it.next();
                if (it.hasNext()) {
                    float fFloatValue = fValueOf.floatValue();
                    float fAbs = Math.abs(this.referencePressure - fFloatValue);
                    do {
                        Object next = it.next();
                        float fFloatValue2 = ((Number) next).floatValue();
                        float fAbs2 = Math.abs(this.referencePressure - fFloatValue2);
                        if (Float.compare(fAbs, fAbs2) > 0) {
                            fValueOf = (Float) next;
                            fAbs = fAbs2;
                        }
                    } while (it.hasNext());
                }
                Float f = (Float) fValueOf;
                // If the nearest option equals the setting's inactive value, the attribute stays
                // Inactive.
                if (f != null && ((Number) fallbackValueB.fallback).floatValue() != f.floatValue()) {
                    str = f.toString();
                }
                element.setAttribute("highPressureWarningRate", str);
            }
            element.setAttribute("temperatureUnit", PressureTemperatureUnits.getTemperatureUnitLabel());
            element.setAttribute("pressureUnit", PressureTemperatureUnits.getPressureUnitLabel());
            document.appendChild(element);
            // Each receiver becomes one Receiver element under Vehicle, written in key order.
            SparseArray sparseArray = this.receivers;
            for (int i2 = 0; i2 < sparseArray.size(); i2++) {
                sparseArray.keyAt(i2);
                FilterItem receiverAt = (FilterItem) sparseArray.valueAt(i2);
                SoftwareInfo softwareInfoU = receiverAt.repeaterSoftware;
                Element element2 = document.createElement("Receiver");
                // Empty identifier and software strings are left out rather than written as empty
                // attributes.
                if (receiverAt.identifier.length() > 0) {
                    element2.setAttribute("identifier", receiverAt.identifier);
                }
                if (receiverAt.software.version.length() > 0) {
                    element2.setAttribute("software", receiverAt.software.version);
                }
                element2.setAttribute("position", String.valueOf(receiverAt.position));
                element2.setAttribute("state", receiverAt.state.name());
                // Repeater attributes appear when a repeater identifier is set or hasRepeater is
                // true; repeaterSoftware is added only for a non-null, non-empty version.
                if (receiverAt.repeaterIdentifier.length() > 0 || receiverAt.hasRepeater()) {
                    element2.setAttribute("repeaterState", receiverAt.repeaterState.name());
                    element2.setAttribute("repeaterIdentifier", receiverAt.repeaterIdentifier);
                    if (softwareInfoU != null) {
                        String str2 = softwareInfoU.version;
                        if (str2 != null && str2.length() > 0) {
                            element2.setAttribute("repeaterSoftware", str2);
                        }
                    }
                }
                // Feature flags and the axle and wheel tree are written only for receivers that
                // are enabled, on standby or have a repeater.
                if (receiverAt.isEnabled() || receiverAt.isStandby() || receiverAt.hasRepeater()) {
                    Parcelable.Creator creator = FilterItem.CREATOR;
                    element2.setAttribute("s3p", receiverAt.s3pEnabled ? "Enabled" : "Disabled");
                    element2.setAttribute("autoLocation", receiverAt.autoLocation.enabled ? "Enabled" : "Disabled");
                    element2.setAttribute("pressureCompensation", receiverAt.pressureCompensation ? "Enabled" : "Disabled");
                    // The alert attribute appears only when the receiver's software equals the
                    // value held by SoftwareLookup.alertSoftware.
                    if (ObjectUtils.areEqual(receiverAt.software, (SoftwareInfo) SoftwareLookup.alertSoftware.getValue())) {
                        element2.setAttribute("alert", receiverAt.alertEnabled ? "Enabled" : "Disabled");
                    }
                    for (Axle axle : receiverAt.axles) {
                        axle.getClass();
                        Element element3 = document.createElement("Axle");
                        element3.setAttribute("position", String.valueOf(axle.position));
                        for (Wheel wheel : (ArrayList<Wheel>) axle.getWheels()) {
                            wheel.getClass();
                            Element element4 = document.createElement("Wheel");
                            element4.setAttribute("location", wheel.location);
                            Sensor sensor = wheel.sensor;
                            // Wheels without a sensor get only a location and rates, with no
                            // identifier or nominalPressure.
                            if (sensor != null) {
                                element4.setAttribute("identifier", sensor.getIdentifier());
                                // nominalValue is scaled by pressureRange/255, so 255 maps to the
                                // full range; for example, 128 with range 10 gives about 5.02
                                // before conversion into the current pressure unit and formatting.
                                element4.setAttribute("nominalPressure", PressureTemperatureUnits.formatPressure(PressureTemperatureUnits.getPressureDecimals(), PressureTemperatureUnits.toPressureUnit(PressureTemperatureUnits.getPressureUnit(), (wheel.nominalValue - 0.0f) * sensor.pressureRange / 255.0f), 2));
                            }
                            // Formats with up to two decimals, rounding half up: 0.456 becomes
                            // 0.46 and 1.5 stays 1.5.
                            DecimalFormat decimalFormat = new DecimalFormat("#.##");
                            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                            float f2 = wheel.alertRate;
                            // Rates of 0.25 or below produce no attribute at all.
                            if (f2 > 0.25f) {
                                element4.setAttribute("alertRate", decimalFormat.format(Float.valueOf(f2)).toString());
                            }
                            float f3 = wheel.warningRate;
                            if (f3 > 0.25f) {
                                element4.setAttribute("warningRate", decimalFormat.format(Float.valueOf(f3)).toString());
                            }
                            element3.appendChild(element4);
                        }
                        element2.appendChild(element3);
                    }
                }
                element.appendChild(element2);
            }
            return document;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final String toString() {
        // Gives "Vehicle " plus the label code, followed by a trailing newline.
        String strFormat = String.format(Locale.ENGLISH, "Vehicle %s", Arrays.copyOf(new Object[]{this.vehicleType.code}, 1));
        strFormat.getClass();
        return strFormat + "\n";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeParcelable(this.settings, i);
        parcel.writeString(this.vehicleType.code);
        SparseArray sparseArray = this.receivers;
        // Only the FilterItems are written, in index order; their SparseArray keys are rebuilt on
        // reading from each item's position.
        ArrayList arrayList = new ArrayList(sparseArray.size());
        for (int i3 = 0; i3 < sparseArray.size(); i3++) {
            arrayList.add(sparseArray.valueAt(i3));
        }
        parcel.writeTypedList(arrayList);
        parcel.writeInt(this.warningTemperature);
        parcel.writeFloat(this.referencePressure);
    }

    /**
     * Needs receivers under keys 0 to 3 in the source, because getReceiver throws for a missing
     * key; the label is shared by reference, while receivers and settings are built anew through
     * their copy constructors.
     */
    public TpmsVehicle(TpmsVehicle tpmsVehicle) {
        tpmsVehicle.getClass();
        this.referencePressure = 1.25f;
        this.vehicleType = tpmsVehicle.vehicleType;
        SparseArray receiverMap = new SparseArray();
        receiverMap.put(0, new FilterItem(tpmsVehicle.getReceiver(0)));
        receiverMap.put(1, new FilterItem(tpmsVehicle.getReceiver(1)));
        receiverMap.put(2, new FilterItem(tpmsVehicle.getReceiver(2)));
        receiverMap.put(3, new FilterItem(tpmsVehicle.getReceiver(3)));
        this.receivers = receiverMap;
        this.settings = new Client(tpmsVehicle.settings);
        this.warningTemperature = tpmsVehicle.warningTemperature;
        this.referencePressure = tpmsVehicle.referencePressure;
    }

    public TpmsVehicle(VehicleLabel vehicleLabel, ClientType clientType) {
        this(vehicleLabel, new Client(clientType, false));
    }

    /**
     * Receivers come from ReceiverFactory for the label, and the stored settings are a new Client
     * built from the argument; the defaults below are read from the argument itself.
     */
    public TpmsVehicle(VehicleLabel vehicleType, Client settings) {
        vehicleType.getClass();
        settings.getClass();
        this.referencePressure = 1.25f;
        this.vehicleType = vehicleType;
        this.receivers = ReceiverFactory.createReceivers(vehicleType);
        this.settings = new Client(settings);
        int i = ThresholdUtils.stability;
        this.warningTemperature = ((Number) ThresholdUtils.temperatureSetting(settings.getEffectiveType()).defaultValue).intValue();
        this.referencePressure = ((Number) settings.getPressureRateSetting().defaultValue).floatValue();
    }

    public TpmsVehicle(Parcel parcel) {
        this.referencePressure = 1.25f;
        // A parcel without a Client falls back to this freshly built one.
        Client client = new Client();
        Client client2 = (Client) ParcelReader.readParcelable(parcel, Client.class);
        this.settings = client2 == null ? client : client2;
        LazyValue lazyValue = ReceiverFactory.labels;
        String string = parcel.readString();
        if (string == null) {
            // A null label string falls back to this fixed default label.
            string = "[F] [22-22-22] [22-22-22] [22-22-22]";
        }
        this.vehicleType = ReceiverFactory.parseLabel(string);
        // The capacity comes from the receivers ReceiverFactory would create for this label, but
        // the map is filled only from the parcelled list; a null list leaves it empty.
        this.receivers = new SparseArray(ReceiverFactory.createReceivers(this.vehicleType).size());
        Iterable<FilterItem> iterableCreateTypedArrayList = parcel.createTypedArrayList(FilterItem.CREATOR);
        if (iterableCreateTypedArrayList != null) {
            for (FilterItem filterItem : iterableCreateTypedArrayList) {
                // Entries are keyed by their own position, so two items with the same position
                // keep only the later one.
                this.receivers.put(filterItem.position, filterItem);
            }
        }
        this.warningTemperature = parcel.readInt();
        this.referencePressure = parcel.readFloat();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
