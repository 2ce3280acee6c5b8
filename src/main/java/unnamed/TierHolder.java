/*
 * Provides three shared tier instances, each owning its own pending SlotTable built over a
 * sixteen-entry Slot array.
 */
package unnamed;

public final class TierHolder {
    public static final TierHolder TIER_HIGH = new TierHolder();
    public static final TierHolder TIER_MEDIUM = new TierHolder();
    public static final TierHolder TIER_LOW = new TierHolder();

    public final SlotTable pending = new SlotTable(new Slot[16]);
}
