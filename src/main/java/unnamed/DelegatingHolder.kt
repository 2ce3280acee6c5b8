/*
 * Bundles many unrelated roles into one class: each constructor fixes an id and fills the two
 * untyped slots holderKey and holderIndex, and each method casts those slots to the types its role
 * stored, so a method only works on an instance built by the matching constructor. The saved-state
 * methods share a SavedStateRegistryState registry in holderKey and lock on its c field around the
 * provider map. performRestore must run before consumeRestoredStateForKey, and saveState merges
 * leftover restored state with fresh provider output. dispatchAll sorts and drains a pending
 * NodeVector, then hands nodes to the recursive dispatchDirtyNodes. The one-line overrides forward
 * interface queries to static helpers, while writeUntil, resolveName and awaitResponse keep
 * cursors, name tables and a progress timer in the slots.
 */
package unnamed

import android.os.Bundle
import android.util.SparseIntArray
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import com.google.android.material.button.MaterialButton
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import java.io.PrintWriter
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.LinkedList
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE", "USELESS_CAST")
class DelegatingHolder : TypeSystemContext, NameResolver, PreferenceClickHandler, CancellableHandle, ItemListSource, ClassDataFinder, ValueMapping, TypeSystemInferenceContext, ValueFlow {
    /**
     * Role tag set by the constructor; toString and e() branch on it, and a method used on an
     * instance of another role throws ClassCastException at its first slot cast.
     */
    @JvmField val id: Int
    /**
     * Primary slot of the role, e.g. the SavedStateRegistryState registry, the device link, the
     * StringTable name table or an entry iterator; only constructors assign it.
     */
    var holderKey: Any?
        get() = primary
        set(value) { primary = value }
    /**
     * Secondary slot, which methods also reassign as per-call state: the reusable node array of
     * dispatchAll, the pending entry of writeUntil, the Timer of awaitResponse and the
     * RecreatorProvider of scheduleRecreation.
     */
    var holderIndex: Any?
        get() = secondary
        set(value) { secondary = value }
    /** The primary slot as a field, read by callers as primary. */
    @JvmField var primary: Any? = null
    /** The secondary slot as a field, read by callers as secondary. */
    @JvmField var secondary: Any? = null
    /** The secondary slot under the name callers give the progress timer of awaitResponse. */
    var timer: Any?
        get() = secondary
        set(value) { secondary = value }

    constructor(role: Int) {
        this.id = role
        // Roles 14, 16 and 29 get their own state; any other role gets two empty SparseIntArrays,
        // the shape clear() expects in holderKey.
        when (role) {
            14 -> {
                this.holderKey = java.util.ArrayDeque<Any?>()
                this.holderIndex = java.util.ArrayDeque<Any?>()
            }
            16 -> {
                // Room for 16 LayoutTreeNode nodes; this is the pending list that dispatchAll sorts
                // and drains.
                this.holderKey = NodeVector(arrayOfNulls<LayoutTreeNode>(16))
            }
            29 -> {
                this.holderKey = ByteBuffer.allocate(16384)
                this.holderIndex = ReadRequestState().apply { h = ReadTimestamp() }
            }
            else -> {
                this.holderKey = SparseIntArray()
                this.holderIndex = SparseIntArray()
            }
        }
    }

    companion object {
        const val NONE = 0

        /**
         * Handles a LayoutTreeNode and then, recursively, each of its children, but only when K is
         * positive; a node with K of 0 or less is skipped along with its whole subtree.
         */
        @JvmStatic
        fun dispatchDirtyNodes(v: LayoutTreeNode) {
            if (v.K > 0) {
                val state = v.E.d
                var index = 0
                // The ModifierNode walk runs only when E.d is LayoutState.Idle, m(), n() and L are
                // all false, and D() is true; the J reset and child recursion below run whenever K
                // is positive, whatever these checks give.
                if (state == LayoutState.Idle && !v.m() && !v.n() && !v.L && v.D()) {
                    val first = v.D.g as ModifierNode
                    var head: ModifierNode? = first
                    // Bit 0x100 gates the walk twice: first.d needs it to start, and each head's d
                    // is tested after its visit. With d values 0x1FF, 0x100 and 0x0FF, the walk
                    // visits the first three heads and then stops.
                    if ((first.d and 0x100) != 0) {
                        while (head != null) {
                            if ((head.c and 0x100) != 0) {
                                var node: ModifierNode? = head
                                var stack: NodeVector? = null
                                while (node != null) {
                                    if (node is CoordinatorNode) {
                                        DelegatingHolderOps.B0(node, 256)
                                        node.o!!
                                        throw ClassCastException()
                                    }
                                    if ((node.c and 0x100) != 0 && node is DelegatingModifierNode) {
                                        var count = 0
                                        var delegate: ModifierNode? = node.delegate
                                        while (delegate != null) {
                                            if ((delegate.c and 0x100) != 0) {
                                                if (++count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (node != null) {
                                                        stack.b(node)
                                                        node = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    node = DelegatingHolderOps.j(stack)
                                }
                            }
                            if ((head.d and 0x100) == 0) {
                                break
                            }
                            head = head.f
                        }
                    }
                }
                // J is cleared before the children are visited. dispatchAll only dispatches nodes
                // whose J is set, so it skips nodes already reached through a parent.
                v.J = false
                val children = v.u()
                val items = children.h
                val size = children.j
                // Only the first j slots of u().h are children, so the recursion covers the
                // subtree depth-first, each parent before its children.
                while (index < size) {
                    dispatchDirtyNodes(items[index] as LayoutTreeNode)
                    index++
                }
            }
        }

        /**
         * Builds a role-10 holder. owner must also be a RetainedStoreOwner, because its z()
         * supplies the RetainedStore store for the (owner, store) constructor.
         */
        @JvmStatic
        fun createForOwner(owner: LoaderHost): DelegatingHolder {
            return DelegatingHolder(owner, (owner as RetainedStoreOwner).z())
        }

        /**
         * For limit 1 or more, the column falls to 0 on reaching limit, so it ends below limit and
         * the final check never adds; the result is count / limit (count 5, limit 2 gives rows
         * after items 2 and 4, so 2). For limit 0 or less, every item adds a row and the final
         * check adds one more, so count 3 gives 4 and count 0 gives 1.
         */
        @JvmStatic
        fun countWraps(count: Int, limit: Int): Int {
            var column = 0
            var rows = 0
            for (index in 0 until count) {
                column++
                if (column == limit) { rows++; column = 0 }
                else if (column > limit) { rows++; column = 1 }
            }
            if (column + 1 > limit) rows++
            return rows
        }

        /**
         * Reads the answers of a receiver scan into receiver items of the vehicle label (handler):
         * answers from positions 0 to 3 below count, carrying one of the identifiers in list when
         * list is not empty, one item per position in position order (see ReceiverScan).
         */
        @JvmStatic
        fun buildResult(response: DiagListResponse, count: Int, list: List<*>, handler: VehicleLabel): List<*> {
            return ReceiverScan.parse(response, count, list, handler)
        }
    }

    /**
     * Only the role is set, so both slots stay null, and a method that casts them to a non-null
     * type throws.
     */
    constructor(role: Int, flag: Boolean) {
        this.id = role
    }

    /**
     * Role 13: holderKey's i list holds the names and holderIndex's i list holds the
     * QualifiedNameEntry entries that resolveName reads.
     */
    constructor(keys: StringTable, instructions: QualifiedNameTable) {
        this.id = 13
        this.holderKey = keys
        this.holderIndex = instructions
    }

    /**
     * Role 19, for E(): an optional TableInfo substitution map, and the TypeConstructorEquality
     * consulted after DelegatingHolderOps.l.
     */
    constructor(hm: HashMap<*, *>?, matcher: TypeConstructorEquality) {
        this.id = 19
        this.holderKey = hm
        this.holderIndex = matcher
    }

    constructor(transport: DeviceLink) {
        this.id = 23
        this.holderKey = transport
    }

    /**
     * Kind 25 puts a nested kind-24 holder around the same registry in holderIndex; every other
     * kind keeps only the registry.
     */
    constructor(registry: SavedStateRegistryState?, kind: Int) {
        this.id = kind
        when (kind) {
            25 -> {
                this.holderKey = registry
                this.holderIndex = DelegatingHolder(registry, 24)
            }
            else -> this.holderKey = registry
        }
    }

    /**
     * Role 17: holderIndex starts as AtomicInteger(0), the state that cancel() checks before
     * calling a() on the task.
     */
    constructor(task: RunningTask?) {
        this.id = 17
        this.holderKey = task
        this.holderIndex = AtomicInteger(0)
    }

    /**
     * Role 22 keeps source in holderIndex and leaves holderKey null, which toString for role 22
     * prints as "[ ] null".
     */
    constructor(source: MatrixSource?) {
        this.id = 22
        this.holderIndex = source
    }

    /**
     * Role 10: the LoaderViewModel is fetched from the provider under a key made of the fixed
     * DefaultKey prefix plus the qualified class name. A null name is reported through
     * RequirementErrors.o and throws NullPointerException.
     */
    constructor(owner: LoaderHost?, store: RetainedStore) {
        this.id = 10
        this.holderKey = owner
        val provider = LoaderViewModelProvider(store, LoaderViewModel.c, LoaderCreationExtras.b)
        val modelClass = LoaderViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName == null) {
            RequirementErrors.o("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        this.holderIndex = provider.E(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as LoaderViewModel
    }

    constructor(layout: ConstraintLayout?, button: MaterialButton?, textView: AppCompatTextView?, cardView: CardView?, label: TextView?, label2: AppCompatTextView?) {
        this.id = 0
        this.holderKey = button
        this.holderIndex = label2
    }

    constructor(map: Map<*, *>?) {
        this.id = 15
        this.holderKey = map
        this.holderIndex = MemoizingStorage("Java nullability annotation states").c(HolderLookup(20, this))
    }

    /**
     * Sets up the writeUntil cursor: the iterator over message.h.a entries plus its first entry.
     * With no entries, holderIndex stays null and writeUntil writes nothing.
     */
    constructor(message: ExtensionFieldMessage) {
        this.id = 1
        val fields = message.h
        val iterator = (fields.a.entries as Iterable<*>).iterator()
        this.holderKey = iterator
        if (iterator.hasNext()) {
            this.holderIndex = iterator.next()
        }
    }

    /**
     * Role 21, for b(): holderKey is the PreferenceGroup and holderIndex is the PreferenceSync
     * whose handler reposts its runnable.
     */
    constructor(adapter: PreferenceSync?, group: PreferenceGroup?) {
        this.id = 21
        this.holderIndex = adapter
        this.holderKey = group
    }

    constructor(matcher: Matcher?, sequence: CharSequence) {
        this.id = 11
        this.holderKey = matcher
    }

    /**
     * Role 8, whose toString returns name; every element from ProviderRegistry.a() must be
     * non-null, since !! throws on a null one.
     */
    constructor(name: String) {
        this.id = 8
        this.holderKey = name
        this.holderIndex = ArrayList<Any?>(0)
        val providers = ProviderRegistry.a()
        ArrayList<Any?>()
        for (provider in providers as Iterable<*>) {
            provider!!
        }
    }

    /**
     * Raw constructor for roles without their own setup, such as 27, whose e() expects a ValueFlow
     * in holderKey and an action function in holderIndex.
     */
    constructor(role: Int, holderKey: Any?, holderIndex: Any?) {
        this.id = role
        this.holderKey = holderKey
        this.holderIndex = holderIndex
    }

    /**
     * This and the other one-line overrides forward to static helpers on DelegatingHolderOps,
     * passing this where a context is needed; they keep no state.
     */
    override fun A(first: NodeContext, second: NodeContext): Boolean { return DelegatingHolderOps.T(first, second) }

    /**
     * Each restored key can be read once: it is removed after reading, and registry.f becomes null
     * when the last key goes. With keys a and b, consuming a, then b, then a again returns two
     * bundles and then null. Before performRestore sets registry.g, HolderErrors.i reports the
     * misuse and the method returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val registry = this.holderKey as SavedStateRegistryState
        if (registry.g) {
            val restored = registry.f ?: return null
            val state: Bundle? = if (restored.containsKey(key)) BundleReads.i(restored, key) else null
            restored.remove(key)
            if (restored.isEmpty) registry.f = null
            return state
        }
        HolderErrors.i("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    override fun B(typeConstructor: TableInfo, index: Int): TypeParameterInfo? { return DelegatingHolderOps.M(typeConstructor, index) }

    /**
     * Sorts the pending NodeVector with LayoutNodeOrder.e, copies it, and empties it through g().
     * It then walks the copy from the last node to the first, dispatching only nodes whose J is
     * still set.
     */
    fun dispatchAll() {
        val pending = this.holderKey as NodeVector
        val comparator = LayoutNodeOrder.e
        val items = pending.h
        val count = pending.j
        var index = 0
        Arrays.sort(items, 0, count, comparator)
        var remaining = pending.j
        // The array from the previous call is reused unless it is missing or smaller than the
        // pending count; a new one has at least 16 slots, so 3 pending gives 16 and 20 pending
        // gives 20.
        var nodes = this.holderIndex as Array<LayoutTreeNode?>?
        if (nodes == null || nodes.size < remaining) {
            nodes = arrayOfNulls(Math.max(16, remaining))
        }
        // While the pass runs, a nested dispatchAll finds null and allocates its own array instead
        // of sharing this one; the array is stored back at the end.
        this.holderIndex = null
        while (index < remaining) {
            nodes[index] = pending.h[index] as LayoutTreeNode?
            index++
        }
        // The copy is taken before g() empties the list, so nodes queued during dispatch wait for
        // the next call.
        pending.g()
        remaining--
        while (-1 < remaining) {
            val node = nodes[remaining]!!
            if (node.J) {
                dispatchDirtyNodes(node)
            }
            // Each slot is nulled after its visit, so the kept array holds no node references
            // between calls.
            nodes[remaining] = null
            remaining--
        }
        this.holderIndex = nodes
    }

    override fun C(marker: TypeProjection): TypeArgument? { return DelegatingHolderOps.z0(marker) }
    override fun D(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.V(typeConstructor) }

    fun dump(prefix: String?, writer: PrintWriter) {
        val loaders = (this.holderIndex as LoaderViewModel).b
        if (loaders.j > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            if (loaders.j > 0) {
                if (loaders.e(0) != null) {
                    HolderErrors.f()
                    return
                }
                writer.print(prefix)
                writer.print("  #")
                writer.print(loaders.h[0])
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    /**
     * Both arguments must be TableInfo, otherwise "Failed requirement." is reported and false is
     * returned. They match if DelegatingHolderOps.l or the TypeConstructorEquality accepts them, or
     * if the map sends either one to the other: with {A to B}, E(A, B) and E(B, A) are both true.
     * With a null map, only the two helpers decide.
     */
    override fun E(first: TableInfo, second: TableInfo): Boolean {
        if (first !is TableInfo) {
            RequirementErrors.o("Failed requirement.")
            return false
        }
        if (second !is TableInfo) {
            RequirementErrors.o("Failed requirement.")
            return false
        }
        if (DelegatingHolderOps.l(first, second) || (this.holderIndex as TypeConstructorEquality).a(first, second)) return true
        val substitutions = this.holderKey as Map<TableInfo, TableInfo>?
        val forFirst = if (substitutions == null) null else substitutions.get(first)
        val forSecond = if (substitutions == null) null else substitutions.get(second)
        return forFirst != null && forFirst == second || forSecond != null && forSecond == first
    }
    override fun F(type: NodeContext): Boolean { return DelegatingHolderOps.e0(this.S(type)) && !DelegatingHolderOps.f0(type) }

    /**
     * Returns the first provider whose name equals key, scanning under the lock on
     * registry.c. Entries with a null provider are passed over, and no match gives null.
     */
    fun findProvider(key: String?): SavedStateProvider? {
        val registry = this.holderKey as SavedStateRegistryState
        synchronized(registry.c) {
            val entries = registry.d.entries.iterator()
            while (entries.hasNext()) {
                val entry = entries.next()
                val name = entry.key as String
                val provider = entry.value as SavedStateProvider?
                if (name == key && provider != null) return provider
            }
            return null
        }
    }
    override fun G(type: NodeContext): Boolean { return (DelegatingHolderOps.s(type)?.let { DelegatingHolderOps.o(this, originalType(it)) } != null) }
    override fun H(type: NodeContext): Boolean { return DelegatingHolderOps.V(DelegatingHolderOps.M0(type)!!) }

    /**
     * Clears holderKey only; it must be a SparseIntArray, as built by the single-Int constructor
     * for roles other than 14, 16 and 29.
     */
    fun clear() { (this.holderKey as SparseIntArray).clear() }
    override fun I(type: KotlinType): Boolean { return DelegatingHolderOps.d0(Q(type)) != DelegatingHolderOps.d0(n(type)) }

    fun newCheckerState(): TypeCheckerState { return TypeCheckerState(true, true, this, TypePreparator.z, RefinerDefaults.a) }
    /**
     * An index outside 0 until DelegatingHolderOps.m(type) returns null without calling
     * DelegatingHolderOps.G; with two arguments, index 2 gives null.
     */
    override fun J(type: NodeContext, index: Int): TypeArgument? { return if (index < 0 || index >= DelegatingHolderOps.m(type)) null else DelegatingHolderOps.G(type, index) }

    /**
     * A wrapper with a non-null i supplies the answer; otherwise type itself is cast to
     * NodeContext, which throws if type is not one.
     */
    fun originalType(type: NodeContext): NodeContext {
        val wrapper = DelegatingHolderOps.p(type)
        if (wrapper != null) {
            val original = wrapper.delegate
            if (original != null) {
                return original
            }
        }
        return type as NodeContext
    }
    override fun K(type: KotlinType): Boolean { return type is ErrorType }
    override fun L(flexibleType: FlexibleType): NodeContext { return DelegatingHolderOps.o0(flexibleType) }

    fun initialize() { (this.holderKey as SavedStateRegistryState).a() }
    override fun M(type: NodeContext) { DelegatingHolderOps.l0(type) }

    /**
     * Restores only once, and only before the owner reaches STARTED. The first call stores the
     * bundle nested under the registry key in f (or null) and sets g, which
     * consumeRestoredStateForKey needs. A repeat call reports through HolderErrors.i, and at
     * STARTED or later RequirementErrors.g reports the state.
     */
    fun performRestore(bundle: Bundle?) {
        val registry = this.holderKey as SavedStateRegistryState
        val owner = registry.a
        // registry.a(), the same call initialize makes, runs first whenever e is false.
        if (!registry.e) registry.a()
        if (owner.C().d.compareTo(Lifecycle.State.STARTED) < 0) {
            if (!registry.g) {
                registry.f = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                    BundleReads.i(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") else null
                registry.g = true
                return
            }
            HolderErrors.i("SavedStateRegistry was already restored.")
            return
        }
        RequirementErrors.g(owner.C().d, "performRestore cannot be called when owner is ")
    }
    override fun N(argument: TypeArgument): Boolean { return DelegatingHolderOps.j0(argument) }

    /**
     * A provider bundle replaces a restored entry with the same key, because putBundle runs after
     * putAll. When the merged bundle is empty nothing is written, and only then may outBundle be
     * null.
     */
    fun saveState(outBundle: Bundle?) {
        val registry = this.holderKey as SavedStateRegistryState
        val state = Bundle()
        val restored = registry.f
        if (restored != null) state.putAll(restored)
        // Reads the map under the same lock that registerProvider and findProvider take.
        synchronized(registry.c) {
            for (entry in registry.d.entries) {
                val key = entry.key as String
                val saved = (entry.value as SavedStateProvider).a()
                state.putBundle(key, saved)
            }
        }
        if (!state.isEmpty) outBundle!!.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
    }
    override fun O(flexibleType: FlexibleType): NodeContext { return DelegatingHolderOps.N0(flexibleType) }

    /**
     * Role 23 only. A Timer runs a ProgressTicker every timeout / 100 ms while the request built
     * from the saved frequency goes through the link's check manager with 20, timeout and 1100.
     * After the response, onProgress gets 100 and the timer is cancelled.
     */
    suspend fun awaitResponse(timeout: Long, onProgress: (Int) -> Unit): DiagListResponse {
        val ticker = Ref.IntRef()
        // Integer division: a timeout of 5000 gives a 50 ms period, while a timeout under 100
        // gives 0, which Timer.schedule rejects with IllegalArgumentException.
        val period = timeout / 100L
        // Reports progress while the request is pending
        val timer = Timer()
        timer.schedule(ProgressTicker(onProgress, ticker), 0L, period)
        this.holderIndex = timer
        try {
            // Both PressureTemperatureUnits fields must be set; a missing one is reported by name
            // as an uninitialized property.
            val preferences = PressureTemperatureUnits.preferences ?: throw UninitializedPropertyAccessException("lateinit property mPreferences has not been initialized")
            val context = PressureTemperatureUnits.context ?: throw UninitializedPropertyAccessException("lateinit property mContext has not been initialized")
            val frequencyKey = context.getString(R.string.pref_key_frequency)
            // A missing or null preference falls back to "4", which then shapes both the response
            // pattern and the payload prefix.
            val frequency = preferences.getString(frequencyKey, "4") ?: "4"
            val responsePattern = StringConcat.n("r:", frequency, "-00[78].-..-[67].{9}0B.{16,20}")
            val prefix = WheelProtocol.header(frequency)
            val suffix = WheelProtocol.trailer("47FFFFFFFF0BFF000000000000")
            val payload = prefix.toString() + "47FFFFFFFF0BFF000000000000" + suffix
            val request = Command(65557, payload, responsePattern, null)
            // If the request throws, the 100 report is skipped but the timer is still cancelled.
            val response = (this.holderKey as DeviceLink).sendCheckManager().collectSendResults(request, 20, timeout, 1100L)
            onProgress(100)
            return response
        } finally {
            val progressTimer = this.holderIndex as Timer?
            progressTimer?.cancel()
        }
    }

    /**
     * Role 23: reads the answers of a receiver scan into receiver items, as buildResult does with
     * no expected identifiers, skipping the answers whose identifier is one of ignoredIds (such as
     * ParseMode.STANDARD). pattern is the vehicle label the items are made for.
     */
    fun parseResponses(response: DiagListResponse, count: Int, ignoredIds: List<String>, pattern: VehicleLabel): List<*> {
        return ReceiverScan.parse(response, count, emptyList<Any?>(), pattern, ignoredIds)
    }
    override fun P(type: KotlinType): FlexibleType? { return DelegatingHolderOps.q(type) }

    /**
     * The duplicate check and the put happen under one lock on registry.c. A key already present
     * throws IllegalArgumentException and keeps the first provider.
     */
    fun registerProvider(key: String, provider: SavedStateProvider) {
        val registry = this.holderKey as SavedStateRegistryState
        synchronized(registry.c) {
            if (registry.d.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.d.put(key, provider)
        }
    }

    override fun Q(type: KotlinType): NodeContext {
        return DelegatingHolderOps.q(type)?.let { DelegatingHolderOps.o0(it) } ?: DelegatingHolderOps.s(type)!!
    }

    /**
     * Allowed only while registry.h is true; otherwise HolderErrors.i reports the misuse. The
     * RecreatorProvider is created once and reused, RecreatedComponent must have a no-argument
     * constructor or IllegalArgumentException is thrown, and the LinkedHashSet records its name
     * once however often this is called.
     */
    fun scheduleRecreation() {
        if ((this.holderKey as SavedStateRegistryState).h) {
            this.holderIndex = (this.holderIndex as RecreatorProvider?) ?: RecreatorProvider(this@DelegatingHolder)
            try {
                RecreatedComponent::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class ${RecreatedComponent::class.java.simpleName} must have default constructor in order to be automatically recreated", e)
            }
            (this.holderIndex as RecreatorProvider?)?.let {
                val name = RecreatedComponent::class.java.name
                (it.b as LinkedHashSet<String>).add(name)
            }
            return
        }
        HolderErrors.i("Can not perform this action after onSaveInstanceState")
    }
    override fun R(typeConstructor: TableInfo): KotlinType { return DelegatingHolderOps.q0(typeConstructor) }

    /**
     * Follows parent links from index until -1, putting each name in front so outer parts come
     * first. Ordinal 0 adds a class part, 1 a package part, and 2 a class part that also marks the
     * result local; any other ordinal reports through HolderErrors.m and returns null. For example,
     * 5 "Inner" (class, parent 3), 3 "Outer" (class, parent 1) and 1 "pkg" (package, parent -1)
     * give package [pkg] and classes [Outer, Inner].
     */
    fun resolveName(index: Int): ResolvedName? {
        val packageParts = LinkedList<String?>()
        val classParts = LinkedList<String?>()
        var local = false
        var current = index
        while (current != -1) {
            val entry = (this.holderIndex as QualifiedNameTable).i.get(current) as QualifiedNameEntry
            val names = (this.holderKey as StringTable).i
            val name = names.get(entry.k) as String?
            when (entry.l.ordinal) {
                0 -> classParts.addFirst(name)
                1 -> packageParts.addFirst(name)
                2 -> {
                    classParts.addFirst(name)
                    local = true
                }
                else -> {
                    HolderErrors.m()
                    return null
                }
            }
            current = entry.j
        }
        return ResolvedName(packageParts, classParts, local)
    }
    override fun S(type: KotlinType): TableInfo {
        val simple: NodeContext? = DelegatingHolderOps.s(type)
        return DelegatingHolderOps.M0(simple ?: Q(type))!!
    }

    /**
     * Writes entries in iterator order and stops before the first whose field number h is at least
     * end, leaving that entry in holderIndex for the next call. Fields 1, 3 and 7 with end 5 write
     * 1 and 3, and a later call with end 10 writes 7.
     */
    fun writeUntil(end: Int, output: FieldOutput) {
        val iterator = this.holderKey as Iterator<*>
        while (true) {
            val current = this.holderIndex as Map.Entry<*, *>?
            if (current == null || (current.key as ExtensionDescriptor).h >= end) return
            val descriptor = current.key as ExtensionDescriptor
            val value = current.value
            val fieldType = descriptor.i
            val number = descriptor.h
            if (descriptor.j) {
                for (element in value as List<*>) {
                    // GROUP values are framed by tags of wire type 3 and 4, start-group and
                    // end-group, around the body from f. Other types use fieldType.i as the tag
                    // type and FieldValues.k for the value; repeated fields tag each element.
                    if (fieldType == WireFieldType.GROUP) {
                        val group = element as MessagePart
                        output.x(number, 3)
                        group.f(output)
                        output.x(number, 4)
                        continue
                    }
                    output.x(number, fieldType.i)
                    FieldValues.k(output, fieldType, element)
                }
            } else if (fieldType == WireFieldType.GROUP) {
                val group = value as MessagePart
                output.x(number, 3)
                group.f(output)
                output.x(number, 4)
            } else {
                output.x(number, fieldType.i)
                FieldValues.k(output, fieldType, value)
            }
            if (iterator.hasNext()) {
                this.holderIndex = iterator.next() as Map.Entry<*, *>
                continue
            }
            // Once the iterator is exhausted holderIndex is null, which ends this loop and makes
            // later calls return at once.
            this.holderIndex = null
        }
    }

    override fun T(typeConstructor: TableInfo): Collection<*>? { return DelegatingHolderOps.K0(typeConstructor) }
    override fun U(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.X(typeConstructor) }
    override fun V(flexibleType: FlexibleType): NodeContext? { return DelegatingHolderOps.o0(flexibleType) }
    override fun W(type: NodeContext): TableInfo? { return DelegatingHolderOps.M0(type) }
    override fun X(captured: CapturedTypeMarker): TypeProjection? { return DelegatingHolderOps.x(captured) }
    override fun Y(type: KotlinType): Boolean { return DelegatingHolderOps.s(type)?.let { DelegatingHolderOps.p(it) } != null }
    override fun Z(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.b0(typeConstructor) }
    override fun a0(type: NodeContext): NodeContext? { return DelegatingHolderOps.w(type) }
    /**
     * Sets the group's Y to Int.MAX_VALUE, then removes any pending post of the adapter's runnable
     * before posting it, so this call leaves one queued copy rather than adding another.
     */
    override fun b(preference: Preference) {
        (this.holderKey as PreferenceGroup).initialExpandedChildrenCount = Int.MAX_VALUE
        val adapter = this.holderIndex as PreferenceSync
        val handler = adapter.h
        val syncRunnable = adapter.i
        handler.removeCallbacks(syncRunnable)
        handler.post(syncRunnable)
    }

    override fun isLocalClassName(index: Int): Boolean { return resolveName(index)!!.j as Boolean }

    /**
     * When source.v is negative, holderKey's c(null) list is returned unchanged; otherwise
     * TextSlices.l for value from that start is combined with it by HolderCollections.Q0.
     */
    override fun c(value: Int?): List<*> {
        val list = (this.holderKey as ItemListSource).c(null)
        val source = this.holderIndex as TextCursor
        val start = source.v
        if (start < 0) {
            return list
        }
        return HolderCollections.Q0(TextSlices.l(source, value, start, source.C(source.b, start)), list)
    }

    override fun c0(type: KotlinType): NodeContext? { return DelegatingHolderOps.s(type) }

    override fun cancel() {
        if ((this.holderIndex as AtomicInteger).compareAndSet(0, 1)) {
            (this.holderKey as RunningTask).a()
        }
    }

    override fun d(type: KotlinType): KotlinType? { return DelegatingHolderOps.r0(type) }
    override fun d0(type: NodeContext): CapturedTypeMarker? { return DelegatingHolderOps.o(this, this.originalType(type)) }

    /**
     * Both branches collect from the ValueFlow in holderKey. Role 27 wraps collector with the
     * action as ForwardingCollector kind 2, and every other role treats holderIndex as a Matcher
     * with kind 3.
     */
    override suspend fun e(collector: ValueCollector) {
        when (this.id) {
            27 -> {
                val onEach = this.holderIndex as ((Any?) -> Any?)?
                (this.holderKey as ValueFlow).e(ForwardingCollector(2, collector, onEach))
            }
            else -> {
                val matcher = this.holderIndex as Matcher?
                (this.holderKey as ValueFlow).e(ForwardingCollector(3, collector, matcher))
            }
        }
    }
    override fun e0(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.U(typeConstructor) }

    override fun f(argument: TypeArgument): KotlinType? { return DelegatingHolderOps.O(this, argument) }
    override fun f0(type: KotlinType): NodeContext? { return (DelegatingHolderOps.s(type) as NodeContext?) }
    override fun g(): Boolean { return (this.holderKey as ItemListSource).g() }
    override fun g0(captured: CapturedTypeMarker): Boolean { return DelegatingHolderOps.h0(captured) }

    override fun getString(index: Int): String {
        val names = (this.holderKey as StringTable).i
        return names.get(index) as String
    }

    override fun h0(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.e0(typeConstructor) }

    override fun i(type: NodeContext) { DelegatingHolderOps.k0(type) }
    override fun i0(type: NodeContext): Boolean { return DelegatingHolderOps.p(type) != null }

    override fun j(typeConstructor: TableInfo): Int { return DelegatingHolderOps.u0(typeConstructor) }

    /**
     * NodeContext lists are indexed through DelegatingHolderOps.G and TypeArguments lists through
     * get; any other kind is reported with its class and yields null, just as p counts it as 0.
     */
    override fun j0(arguments: TypeArgumentList, index: Int): TypeArgument? {
        if (arguments is NodeContext) {
            return DelegatingHolderOps.G(arguments as KotlinType, index)
        }
        if (arguments is TypeArguments) {
            return arguments.get(index) as TypeArgument
        }
        val builder = StringBuilder("unknown type argument list type: ").append(arguments)
        RequirementErrors.l(builder, arguments.javaClass.kotlin)
        return null
    }

    override fun k(parameter: TypeParameterInfo, typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.S(parameter, typeConstructor) }
    override fun k0(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.W(typeConstructor) }
    override fun l(type: KotlinType): Int { return DelegatingHolderOps.m(type) }
    override fun l0(argument: TypeArgument): VarianceKind { return DelegatingHolderOps.Q(argument) }
    override fun m(captured: CapturedTypeMarker): Boolean { return captured is CapturedType }
    override fun m0(type: KotlinType, index: Int): TypeArgument? { return DelegatingHolderOps.G(type, index) }
    override fun n(type: KotlinType): NodeContext { return DelegatingHolderOps.q(type)?.let { DelegatingHolderOps.N0(it) } ?: DelegatingHolderOps.s(type)!! }
    override fun n0(type: NodeContext): Boolean { return DelegatingHolderOps.b0(DelegatingHolderOps.M0(type)!!) }
    override fun o(type: NodeContext): Boolean { return DelegatingHolderOps.Z(type) }
    override fun o0(type: KotlinType): Boolean { return DelegatingHolderOps.M0(Q(type)) != DelegatingHolderOps.M0(n(type)) }

    override fun p(arguments: TypeArgumentList): Int {
        if (arguments is NodeContext) {
            return DelegatingHolderOps.m(arguments as KotlinType)
        }
        if (arguments is TypeArguments) {
            return arguments.size
        }
        val builder = StringBuilder("unknown type argument list type: ").append(arguments)
        RequirementErrors.l(builder, arguments.javaClass.kotlin)
        return 0
    }

    override fun p0(type: NodeContext): CapturedTypeMarker? {
        return DelegatingHolderOps.o(this, type)
    }
    override fun q(type: NodeContext): NodeContext { return DelegatingHolderOps.Q0(type, false) }

    /**
     * HolderCollections.J0 is given "." for the class parts and "/" for the package parts; with no
     * package parts the class text is returned alone, otherwise "/" joins the two. An index that
     * resolveName rejects throws through !!.
     */
    override fun getQualifiedClassName(index: Int): String {
        val name = resolveName(index)!!
        val packageParts = name.h as List<*>
        val className = HolderCollections.J0(name.i as List<*>, ".", null, null, null, 62)
        if (packageParts.isEmpty()) {
            return className
        }
        return HolderCollections.J0(packageParts, "/", null, null, null, 62) + "/" + className
    }
    override fun r(type: NodeContext): NodeContext { return DelegatingHolderOps.Q0(type, true) }
    override fun r0(type: KotlinType): Boolean { return DelegatingHolderOps.d0(type) }

    /**
     * Looks key up in the ClassDataIndex through its find with ClassDataFilters.g; no match returns
     * null, otherwise the ClassDataComponents turns the found entry into the result.
     */
    override fun s(key: ClassIdentifier): PackageFragmentData? {
        val module = this.holderKey as ClassDataIndex
        val components = this.holderIndex as ClassDataComponents
        components.c().c!!
        val found = module.find(key, ClassDataFilters.g) ?: return null
        ClassIds.a(found.a).equals(key)
        return components.g(found)
    }

    override fun s0(type: NodeContext, typeConstructor: TableInfo) { }
    override fun t(type: KotlinType) { DelegatingHolderOps.q(type) }
    override fun t0(type: NodeContext): TypeArgumentList { return DelegatingHolderOps.n(type) }

    /**
     * Only roles 2, 3, 8, 10 and 22 have their own text; every other role uses the default Object
     * text.
     */
    override fun toString(): String {
        val s: String
        when (this.id) {
            2 -> {
                s = StringConcat.n("LangSysRecord[langSysTag=", this.holderKey as String?, "]")
            }
            3 -> {
                s = StringConcat.n("ScriptRecord[scriptTag=", this.holderKey as String?, "]")
            }
            8 -> {
                s = this.holderKey as String
            }
            10 -> {
                val sb = StringBuilder(128)
                sb.append("LoaderManager{")
                sb.append(Integer.toHexString(System.identityHashCode(this)))
                sb.append(" in ")
                val host = this.holderKey as LoaderHost?
                if (host == null) {
                    sb.append("null")
                } else {
                    var simpleName = host.javaClass.simpleName
                    // Anonymous classes have an empty simple name, so the part after the last dot
                    // of the full name is used instead, e.g. Outer$1 from a.b.Outer$1.
                    if (simpleName.length <= 0) {
                        simpleName = host.javaClass.name
                        val index = simpleName.lastIndexOf('.')
                        if (index > 0) {
                            simpleName = simpleName.substring(index + 1)
                        }
                    }
                    sb.append(simpleName)
                    sb.append('{')
                    sb.append(Integer.toHexString(System.identityHashCode(host)))
                }
                s = sb.append("}}").toString()
            }
            22 -> {
                val matrix = this.holderKey as Matrix3?
                var str = "[ "
                // With a matrix, its first nine o values follow "[ " separated by spaces, then "]
                // " and the matrix itself.
                if (matrix != null) {
                    for (i in 0 until 9) {
                        str = str + (this.holderKey as Matrix3).o[i] + " "
                    }
                }
                s = str + "] " + (this.holderKey as Matrix3?)
            }
            else -> {
                return super.toString()
            }
        }
        return s
    }
    override fun u(typeConstructor: TableInfo): Boolean { return DelegatingHolderOps.c0(typeConstructor) }
    override fun u0(type: NodeContext): DefinitelyNotNullType? { return DelegatingHolderOps.J0(this, type) }
    override fun v(captured: CapturedTypeMarker): KotlinType? { return DelegatingHolderOps.L0(captured) }
    override fun v0(first: NodeContext, second: NodeContext): KotlinType? { return DelegatingHolderOps.D(this, first, second) }

    /**
     * An empty list reports "Expected some types" and returns null, and a single type comes back
     * through HolderCollections.S0. With several, each item must be NodeContext or FlexibleType,
     * otherwise HolderErrors.m is called and null returned, and any error type gives the
     * intersection-of-error-types result. All-NodeContext lists go through TypeIntersector.a.b;
     * with an FlexibleType, the i values and the DelegatingHolderOps.O0 results are combined
     * separately and paired by FlexibleTypes.r.
     */
    override fun w(list: ArrayList<*>): KotlinType? {
        val size = list.size
        if (size != 0) {
            if (size != 1) {
                val simpleTypes = ArrayList<NodeContext>(SizeHelpers.t0(list))
                var hasErrorType = false
                var hasFlexibleType = false
                for (item in list) {
                    val type = item as KotlinType
                    hasErrorType = hasErrorType || ErrorTypeChecks.w(type)
                    val simple: NodeContext
                    if (type is NodeContext) {
                        simple = type
                    } else if (type is FlexibleType) {
                        simple = type.lowerBound
                        hasFlexibleType = true
                    } else {
                        HolderErrors.m()
                        return null
                    }
                    simpleTypes.add(simple)
                }
                if (hasErrorType) {
                    return ErrorTypes.c(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, *arrayOf(list.toString()))
                }
                val a = TypeIntersector.a
                if (!hasFlexibleType) {
                    return a.b(simpleTypes)
                }
                val upperTypes = ArrayList<NodeContext>(SizeHelpers.t0(list))
                for (item in list) {
                    upperTypes.add(DelegatingHolderOps.O0(item as KotlinType))
                }
                return FlexibleTypes.r(a.b(simpleTypes), a.b(upperTypes))
            }
            return HolderCollections.S0(list) as KotlinType?
        }
        HolderErrors.i("Expected some types")
        return null
    }
    override fun w0(type: KotlinType): KotlinType { return DelegatingHolderOps.P0(this, type) }
    override fun x(type: KotlinType): DynamicType? { return DelegatingHolderOps.t(type) }

    override fun x0(first: Any, second: Any?): Any? { return (this.holderKey as ValueCombiner).i(first, second) }
    override fun y(flexibleType: FlexibleType): NodeContext { return DelegatingHolderOps.N0(flexibleType) }
    override fun y0(type: NodeContext): MutableCollection<Any> {
        return DelegatingHolderOps.y0(this, type)
    }

    override fun z(parameter: TypeParameterInfo): VarianceKind? {
        return parameter.variance
    }

    /**
     * holderIndex must be a nested holder whose holderKey is a list of ActiveEntry. The first entry
     * whose a equals id gives its h, and no match gives false.
     */
    fun isEntryActive(id: Long): Boolean {
        val entries = (this.holderIndex as DelegatingHolder).holderKey as List<*>
        var match: ActiveEntry? = null
        for (index in 0 until entries.size) {
            val candidate = entries[index] as ActiveEntry
            if (candidate.a == id) {
                match = candidate
                break
            }
        }
        if (match != null) {
            return match.h
        }
        return false
    }
}
