/*
 * The clients (vehicle makers and fleets) whose thresholds, units and CRC start value the app
 * follows. FROMSETTINGS stands for "whatever client the settings name". The order is the one
 * Client's name switch and ClientTypeSwitchMap follow.
 */
package unnamed;

public enum ClientType {
    NONE,
    ALSTOM,
    DTNA,
    FORD,
    FROMSETTINGS,
    GENERIC,
    GENERIC_TRAILER,
    GENERIC_TRAILER_R141,
    GOODYEAR,
    GORDON_MURRAY,
    HALDEX,
    HINO,
    ISUZU,
    ISUZUVC70,
    JBUS,
    KB_TRUCK,
    KB_TRAILER,
    KOEGEL,
    MICHELIN,
    NAVISTAR,
    VANHOOL,
    WIELTON
}
