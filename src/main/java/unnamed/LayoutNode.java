/*
 * A node of a layout tree with its depth in the tree and its measured metrics, whose spec gives
 * the weight that orders nodes drawn over one another.
 */
package unnamed;

public abstract class LayoutNode {
    public final Metrics metrics;

    public LayoutNode(Metrics metrics) {
        this.metrics = metrics;
    }

    public abstract int getDepth();

    /**
     * The measured state of a node.
     */
    public static final class Metrics {
        public final Spec spec;

        public Metrics(Spec spec) {
            this.spec = spec;
        }
    }

    /**
     * The placement of a node: weight orders nodes drawn over one another.
     */
    public static final class Spec {
        public float weight;

        public Spec(float weight) {
            this.weight = weight;
        }
    }
}
