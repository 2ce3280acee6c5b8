/*
 * Immutable set of snapshot ids (non-negative ints): set, clear, without, union and minus give new
 * sets and leave this one as it is. EMPTY holds no id.
 */
package unnamed;

import java.util.BitSet;

public final class Node {
    public static final Node EMPTY = new Node(new BitSet());

    private final BitSet ids;

    private Node(BitSet ids) {
        this.ids = ids;
    }

    public boolean get(int id) {
        return id >= 0 && this.ids.get(id);
    }

    public Node set(int id) {
        if (get(id)) {
            return this;
        }
        BitSet copy = (BitSet) this.ids.clone();
        copy.set(id);
        return new Node(copy);
    }

    public Node clear(int id) {
        if (!get(id)) {
            return this;
        }
        BitSet copy = (BitSet) this.ids.clone();
        copy.clear(id);
        return new Node(copy);
    }

    public Node union(Node other) {
        if (other == null || other.ids.isEmpty()) {
            return this;
        }
        if (this.ids.isEmpty()) {
            return other;
        }
        BitSet copy = (BitSet) this.ids.clone();
        copy.or(other.ids);
        return new Node(copy);
    }

    /**
     * This set without the given id. Ids beyond the int range are never held, so such an id
     * leaves the set as it is.
     */
    public Node without(long id) {
        if (id < 0 || id > Integer.MAX_VALUE) {
            return this;
        }
        return clear((int) id);
    }

    /**
     * The ids of this set that other does not hold.
     */
    public Node minus(Node other) {
        if (other == null || other.ids.isEmpty() || !this.ids.intersects(other.ids)) {
            return this;
        }
        BitSet copy = (BitSet) this.ids.clone();
        copy.andNot(other.ids);
        return new Node(copy);
    }

    /**
     * The smallest id in the set that is at least from, or -1 when there is none.
     */
    public int lowest(int from) {
        return this.ids.nextSetBit(Math.max(0, from));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Node && this.ids.equals(((Node) obj).ids);
    }

    @Override
    public int hashCode() {
        return this.ids.hashCode();
    }

    @Override
    public String toString() {
        return this.ids.toString();
    }
}
