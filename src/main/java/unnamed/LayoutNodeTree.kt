/*
 * The layout tree that DelegatingHolder's layout role (role 16) walks when it dispatches the
 * pending placement callbacks: layout nodes with their children and modifier-node chains, the
 * growable vector that holds pending nodes and children, and the order nodes are dispatched in.
 * The one-letter members are the names the holder reads; each is described where it is declared.
 */
package unnamed

/** Where a layout node is in its measure and layout pass. */
enum class LayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}

/**
 * Growable vector: h is the backing array and j the number of elements in use; b appends and g
 * empties it.
 */
class NodeVector(initial: Array<out Any?>) {
    @JvmField
    var h: Array<Any?> = arrayOfNulls<Any?>(initial.size).also { copy -> initial.copyInto(copy) }

    @JvmField
    var j: Int = 0

    fun b(element: Any?) {
        if (j == h.size) {
            h = h.copyOf(maxOf(16, h.size * 2))
        }
        h[j++] = element
    }

    fun g() {
        for (index in 0 until j) h[index] = null
        j = 0
    }
}

/** The layout state of a node: d is where it is in its pass. */
class LayoutStatus {
    @JvmField
    var d: LayoutState = LayoutState.Idle
}

/** The modifier-node chain of a layout node: g is its head node. */
class NodeChain {
    @JvmField
    var g: Any? = ModifierNode()
}

/**
 * A node of the layout tree. K is its depth in an attached tree (0 while detached), E its layout
 * status, L whether it is deactivated, D its modifier chain and J whether it still waits for its
 * placement callback; m and n tell pending measure and layout, D() whether it is placed and u()
 * gives its children.
 */
class LayoutTreeNode {
    @JvmField
    var K: Int = 0

    @JvmField
    val E = LayoutStatus()

    @JvmField
    var L: Boolean = false

    @JvmField
    val D = NodeChain()

    @JvmField
    var J: Boolean = false

    @JvmField
    var measurePending: Boolean = false

    @JvmField
    var layoutPending: Boolean = false

    @JvmField
    var placed: Boolean = false

    private val children = NodeVector(arrayOfNulls<LayoutTreeNode>(16))

    fun m(): Boolean = measurePending

    fun n(): Boolean = layoutPending

    fun D(): Boolean = placed

    fun u(): NodeVector = children

    /** Attaches child below this node, one level deeper. */
    fun addChild(child: LayoutTreeNode) {
        child.K = if (K > 0) K + 1 else 0
        children.b(child)
    }
}

/**
 * A node of a modifier chain: c is the set of kinds it implements, d the kinds of it and all the
 * nodes after it, and f the next node.
 */
open class ModifierNode {
    @JvmField
    var c: Int = 0

    @JvmField
    var d: Int = 0

    @JvmField
    var f: ModifierNode? = null
}

/** A modifier node that has its own coordinator (o). */
class CoordinatorNode : ModifierNode() {
    @JvmField
    var o: Any? = null
}

/** A modifier node that hands its kinds to the nodes it delegates to. */
open class DelegatingModifierNode : ModifierNode() {
    @JvmField
    var delegate: ModifierNode? = null
}

/** Dispatch order of pending layout nodes: e puts deeper nodes first. */
object LayoutNodeOrder {
    @JvmField
    val e: Comparator<Any?> = Comparator { left, right ->
        val leftDepth = (left as LayoutTreeNode?)?.K ?: 0
        val rightDepth = (right as LayoutTreeNode?)?.K ?: 0
        rightDepth.compareTo(leftDepth)
    }
}
