/*
 * Switch table over ClientType ordinals for Client's CRC start value: it gives 4 for the types
 * whose receivers start their CRC at 0xFE (the Goodyear ones) and 0 for every other type.
 */
package unnamed;

public final class ClientTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ClientType = new int[ClientType.values().length];

    static {
        $SwitchMap$unnamed$ClientType[ClientType.GOODYEAR.ordinal()] = 4;
    }

    private ClientTypeSwitchMap() {
    }
}
