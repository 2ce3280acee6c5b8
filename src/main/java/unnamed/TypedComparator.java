/*
 * Supplies three orderings, picked by kind: byte arrays, SortKey ranks, or LayoutNode weights with
 * depth as tie-breaker. Every call casts both arguments to the type that its kind expects.
 */
package unnamed;

import java.util.Comparator;

public final class TypedComparator implements Comparator {
    public final int kind;

    public TypedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                byte[] bArr = (byte[]) o1;
                byte[] bArr2 = (byte[]) o2;
                // A shorter array always sorts first, whatever its contents: [9] comes before [1,
                // 2].
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; ++i) {
                    if (bArr[i] != bArr2[i]) {
                        // Bytes are signed in Java, so (byte) 0x80 is -128 and sorts before 0; for
                        // [1, 5] against [1, 3] the result is 5 - 3 = 2.
                        return bArr[i] - bArr2[i];
                    }
                }
                return 0;
            case 1:
                SortKey sortKey = (SortKey) o1;
                SortKey sortKey2 = (SortKey) o2;
                return ObjectUtils.compare(sortKey.rank, sortKey2.rank);
            // Any kind other than 0 or 1 uses this branch, including negative values.
            default:
                LayoutNode layoutNode = (LayoutNode) o1;
                LayoutNode layoutNode2 = (LayoutNode) o2;
                float weight = layoutNode.metrics.spec.weight;
                float weight2 = layoutNode2.metrics.spec.weight;
                // Weights decide first through Float.compare; only equal weights fall back to
                // comparing the nodes' depths.
                return weight == weight2 ? ObjectUtils.compare(layoutNode.getDepth(), layoutNode2.getDepth()) : Float.compare(weight, weight2);
        }
    }
}
