/*
 * Produces SoftwareInfo values, or lists of them, chosen by a fixed index, so one class can act as
 * many suppliers. Each index from 0 to 28 maps to a six-digit string, a DeviceModel and a
 * ClientType, and every other index falls through to the default entry. Indexes 21 and 22 gather
 * entries already held by SoftwareLookup into one list through listOf rather than building new
 * ones.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RoadTruckPartSource implements Function0<Object> {
    /**
     * Set once at construction; it decides which entry every call to invoke() returns.
     */
    public final int index;

    public RoadTruckPartSource(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Two client types used by many cases are read into locals once before the switch.
        ClientType ford = ClientType.FORD;
        ClientType generic = ClientType.GENERIC;
        // Every single-entry case builds a new SoftwareInfo on each call, so callers that need one
        // shared instance must keep the result themselves.
        switch (this.index) {
            case 0:
                return new SoftwareInfo("421130", DeviceModel.RCU_2_UDS, ClientType.ISUZU);
            case 1:
                return new SoftwareInfo("421149", DeviceModel.REPEATER_1, ClientType.DTNA);
            case 2:
                return new SoftwareInfo("422044", DeviceModel.RCU_2_UDS, ClientType.HALDEX);
            case 3:
                // TCU_2_2 appears with several strings and clients, so entries with the same model
                // are told apart only by the string and client together.
                return new SoftwareInfo("422054", DeviceModel.TCU_2_2, generic);
            case 4:
                return new SoftwareInfo("422080", DeviceModel.RCU_2_UDS, ClientType.HINO);
            case 5:
                return new SoftwareInfo("416039", DeviceModel.RCU_1, ClientType.HINO);
            case 6:
                return new SoftwareInfo("422082", DeviceModel.RCU_2_UDS, ClientType.ISUZUVC70);
            case 7:
                return new SoftwareInfo("422127", DeviceModel.TCU_1_2, ClientType.WIELTON);
            case 8:
                return new SoftwareInfo("412059", DeviceModel.HUB_1, generic);
            case 9:
                return new SoftwareInfo("422158", DeviceModel.RCU_2_UDS, ford);
            case 10:
                return new SoftwareInfo("422184", DeviceModel.TCU_2_2, generic);
            case 11:
                return new SoftwareInfo("423040", DeviceModel.RCU_2_UDS, generic);
            case 12:
                return new SoftwareInfo("423076", DeviceModel.RCU_2_UDS, generic);
            case 13:
                return new SoftwareInfo("423077", DeviceModel.RCU_2_UDS, generic);
            case 14:
                return new SoftwareInfo("425013", DeviceModel.TCU_2_2, ClientType.MICHELIN);
            case 15:
                return new SoftwareInfo("425017", DeviceModel.TCU_2_2, generic);
            case 16:
                return new SoftwareInfo("416076", DeviceModel.RCU_1, ClientType.GOODYEAR);
            case 17:
                // Indexes 17 and 18 share model and client and differ only in the string.
                return new SoftwareInfo("321184", DeviceModel.RCU_2_UDS_ALT, ClientType.HALDEX);
            case 18:
                return new SoftwareInfo("321185", DeviceModel.RCU_2_UDS_ALT, ClientType.HALDEX);
            case 19:
                return new SoftwareInfo("322129", DeviceModel.RCU_2_UDS_ALT, ClientType.GENERIC_TRAILER_R141);
            case 20:
                // Indexes 20 and 23 have the same string and model but different clients, GOODYEAR
                // here and GENERIC at 23.
                return new SoftwareInfo("413132", DeviceModel.TCU_1, ClientType.GOODYEAR);
            case 21:
                // Collects forty entries, entry01 to entry40 in order; entry33 comes from a method
                // call rather than getValue, so it needs no cast.
                return CollectionsKt.listOf(new SoftwareInfo[]{(SoftwareInfo) SoftwareLookup.entry01.getValue(), (SoftwareInfo) SoftwareLookup.entry02.getValue(), (SoftwareInfo) SoftwareLookup.entry03.getValue(), (SoftwareInfo) SoftwareLookup.entry04.getValue(), (SoftwareInfo) SoftwareLookup.entry05.getValue(), (SoftwareInfo) SoftwareLookup.entry06.getValue(), (SoftwareInfo) SoftwareLookup.entry07.getValue(), (SoftwareInfo) SoftwareLookup.entry08.getValue(), (SoftwareInfo) SoftwareLookup.entry09.getValue(), (SoftwareInfo) SoftwareLookup.entry10.getValue(), (SoftwareInfo) SoftwareLookup.entry11.getValue(), (SoftwareInfo) SoftwareLookup.entry12.getValue(), (SoftwareInfo) SoftwareLookup.entry13.getValue(), (SoftwareInfo) SoftwareLookup.entry14.getValue(), (SoftwareInfo) SoftwareLookup.entry15.getValue(), (SoftwareInfo) SoftwareLookup.entry16.getValue(), (SoftwareInfo) SoftwareLookup.entry17.getValue(), (SoftwareInfo) SoftwareLookup.entry18.getValue(), (SoftwareInfo) SoftwareLookup.entry19.getValue(), (SoftwareInfo) SoftwareLookup.entry20.getValue(), (SoftwareInfo) SoftwareLookup.entry21.getValue(), (SoftwareInfo) SoftwareLookup.entry22.getValue(), (SoftwareInfo) SoftwareLookup.entry23.getValue(), (SoftwareInfo) SoftwareLookup.entry24.getValue(), (SoftwareInfo) SoftwareLookup.entry25.getValue(), (SoftwareInfo) SoftwareLookup.entry26.getValue(), (SoftwareInfo) SoftwareLookup.entry27.getValue(), (SoftwareInfo) SoftwareLookup.entry28.getValue(), (SoftwareInfo) SoftwareLookup.entry29.getValue(), (SoftwareInfo) SoftwareLookup.entry30.getValue(), (SoftwareInfo) SoftwareLookup.entry31.getValue(), (SoftwareInfo) SoftwareLookup.entry32.getValue(), SoftwareLookup.entry33(), (SoftwareInfo) SoftwareLookup.entry34.getValue(), (SoftwareInfo) SoftwareLookup.entry35.getValue(), (SoftwareInfo) SoftwareLookup.entry36.getValue(), (SoftwareInfo) SoftwareLookup.entry37.getValue(), (SoftwareInfo) SoftwareLookup.entry38.getValue(), (SoftwareInfo) SoftwareLookup.entry39.getValue(), (SoftwareInfo) SoftwareLookup.entry40.getValue()});
            case 22:
                // Holds just the last three entries, 38 to 40, in the same order they close index
                // 21.
                return CollectionsKt.listOf(new SoftwareInfo[]{(SoftwareInfo) SoftwareLookup.entry38.getValue(), (SoftwareInfo) SoftwareLookup.entry39.getValue(), (SoftwareInfo) SoftwareLookup.entry40.getValue()});
            case 23:
                return new SoftwareInfo("413132", DeviceModel.TCU_1, generic);
            case 24:
                return new SoftwareInfo("413143", DeviceModel.TCU_1, ClientType.MICHELIN);
            case 25:
                return new SoftwareInfo("414069", DeviceModel.TCU_1_2, generic);
            case 26:
                return new SoftwareInfo("416002", DeviceModel.HUB_1, generic);
            case 27:
                return new SoftwareInfo("416090", DeviceModel.TCU_1_2, ClientType.MICHELIN);
            case 28:
                return new SoftwareInfo("416016", DeviceModel.TCU_1_2, generic);
            // Any index outside 0 to 28, negative ones included, returns this entry.
            default:
                return new SoftwareInfo("416038", DeviceModel.TCU_1_2, ClientType.MICHELIN);
        }
    }
}
