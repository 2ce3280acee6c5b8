/*
 * Smaller parts of DelegatingHolder's roles: the interfaces it implements besides the type-system
 * and name-resolver ones, the error helpers its roles report through, the values some roles keep
 * in their slots, and the type helpers of its intersection code. The one-letter members are the
 * names the holder calls, each described where it is declared.
 */
package unnamed

import android.os.Handler
import androidx.preference.Preference
import java.util.regex.Matcher
import kotlin.reflect.KClass

/** Told when a preference is clicked (b). */
interface PreferenceClickHandler {
    fun b(preference: Preference)
}

/** Something that can be cancelled. */
interface CancellableHandle {
    fun cancel()
}

/** A source of list items: c lists the items for a key (null for all), g tells it is exhausted. */
interface ItemListSource {
    fun c(value: Int?): List<*>

    fun g(): Boolean
}

/** Finds the class data of a class id (s), or null. */
interface ClassDataFinder {
    fun s(key: ClassIdentifier): PackageFragmentData?
}

/** Maps a key and a value to a result (x0). */
interface ValueMapping {
    fun x0(first: Any, second: Any?): Any?
}

/** Combines a key and a value into a result (i). */
fun interface ValueCombiner {
    fun i(first: Any, second: Any?): Any?
}

/** Receives the values of a flow, one at a time. */
interface ValueCollector {
    suspend fun emit(value: Any?)
}

/** A cold stream of values that is run by collecting it (e). */
interface ValueFlow {
    suspend fun e(collector: ValueCollector)
}

/**
 * Passes values on to a downstream collector. Kind 2 first hands each value to an action (extra,
 * may be null); kind 3 passes only the values whose text the matcher (extra; null passes all)
 * finds; any other kind passes every value.
 */
class ForwardingCollector(private val kind: Int, private val downstream: ValueCollector, private val extra: Any?) : ValueCollector {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                (extra as ((Any?) -> Any?)?)?.invoke(value)
                downstream.emit(value)
            }
            3 -> {
                val matcher = extra as Matcher?
                if (matcher == null || matcher.reset(value.toString()).find()) {
                    downstream.emit(value)
                }
            }
            else -> downstream.emit(value)
        }
    }
}

/** Errors of misuse: i and m for a wrong state, f for a loader that cannot be dumped. */
object HolderErrors {
    fun i(message: String) {
        throw IllegalStateException(message)
    }

    fun m() {
        throw IllegalStateException("Unexpected kind")
    }

    fun f() {
        throw UnsupportedOperationException("A running loader cannot be dumped")
    }
}

/** Errors of failed requirements: o for an argument, g for a state, l for an unknown class. */
object RequirementErrors {
    fun o(message: String) {
        throw IllegalArgumentException(message)
    }

    fun g(state: Any?, message: String) {
        throw IllegalStateException(message + state)
    }

    fun l(builder: StringBuilder, kClass: KClass<*>) {
        throw IllegalStateException(builder.append(" (").append(kClass.java.name).append(')').toString())
    }
}

/** Text with a cursor: b is the text and v the cursor position (-1 when there is none). */
class TextCursor(@JvmField val b: CharSequence, @JvmField var v: Int) {
    /** The end of the word of text that starts at start. */
    fun C(text: CharSequence, start: Int): Int {
        var end = start
        while (end < text.length && !text[end].isWhitespace()) end++
        return end
    }
}

/** Cuts a slice of a text (l): from start to end, at most limit characters when one is given. */
object TextSlices {
    fun l(source: TextCursor, limit: Int?, start: Int, end: Int): List<String> {
        val last = if (limit != null) minOf(end, start + limit) else end
        return listOf(source.b.subSequence(start, last).toString())
    }
}

/**
 * Collection helpers handing on to kotlin.collections: J0 joins to text (the mask tells which of
 * separator, prefix and postfix take their defaults), y0 makes a sequence, S0 takes the single
 * element and Q0 concatenates.
 */
object HolderCollections {
    fun J0(items: Iterable<*>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(
            separator = if ((mask and 2) != 0 || separator == null) ", " else separator,
            prefix = if ((mask and 4) != 0 || prefix == null) "" else prefix,
            postfix = if ((mask and 8) != 0 || postfix == null) "" else postfix,
            transform = transform
        )

    fun y0(items: Iterable<*>): Sequence<Any?> = items.asSequence()

    fun S0(items: List<*>): Any? = items.single()

    fun Q0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

/** t0 gives the size of a collection, or 10 for another iterable. */
object SizeHelpers {
    fun t0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

/** The class data known for class ids, each found entry with its id (a). */
class ClassDataIndex {
    private val entries = LinkedHashMap<ClassIdentifier, IndexedClassData>()

    fun register(classId: ClassIdentifier, data: PackageFragmentData) {
        entries[classId] = IndexedClassData(classId, data)
    }

    fun find(classId: ClassIdentifier, filter: (IndexedClassData) -> Boolean): IndexedClassData? =
        entries[classId]?.takeIf(filter)
}

/** Class data found for a class id (a). */
class IndexedClassData(@JvmField val a: ClassIdentifier, @JvmField val data: PackageFragmentData)

/** Filters for class data lookups: g accepts every entry. */
object ClassDataFilters {
    @JvmField
    val g: (IndexedClassData) -> Boolean = { true }
}

/** Class id helpers: a gives the id that found entries are keyed by. */
object ClassIds {
    fun a(classId: ClassIdentifier): ClassIdentifier = classId
}

/**
 * The components class data is read with: c() gives the view of their configuration (c must be set
 * before any read), g turns a found entry into its class data.
 */
class ClassDataComponents(@JvmField val components: DeserializationComponents?) {
    fun c(): ClassDataConfiguration = ClassDataConfiguration(components)

    fun g(found: IndexedClassData): PackageFragmentData = found.data
}

/** The configured deserialization components (c), or null before configuration. */
class ClassDataConfiguration(@JvmField val c: DeserializationComponents?)

/** The state of a USB read request: h is when it was made. */
class ReadRequestState {
    @JvmField
    var h: ReadTimestamp? = null
}

/** When something started, in nanoseconds of the monotonic clock. */
class ReadTimestamp {
    @JvmField
    val nanos: Long = System.nanoTime()
}

/** A running task that can be cancelled (a). */
fun interface RunningTask {
    fun a()
}

/** A source of a transformation matrix. */
interface MatrixSource {
    fun matrix(): Matrix3
}

/** A 3x3 matrix, its nine values (o) in row order. */
class Matrix3 {
    @JvmField
    val o = FloatArray(9)
}

/**
 * Memoized functions made under one debug name: c gives a function that computes each key once and
 * keeps the result.
 */
class MemoizingStorage(private val debugName: String) {
    fun c(compute: (Any?) -> Any?): (Any?) -> Any? {
        val cache = HashMap<Any?, Any?>()
        return { key ->
            synchronized(cache) {
                if (cache.containsKey(key)) cache[key] else compute(key).also { cache[key] = it }
            }
        }
    }

    override fun toString(): String = debugName
}

/**
 * Look-ups over a holder's map, chosen by kind. Kind 20 gives the value stored for a qualified
 * name, or for the nearest enclosing name that has one; any other kind the value stored for the
 * key.
 */
class HolderLookup(private val kind: Int, private val holder: DelegatingHolder) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        val map = holder.holderKey as Map<*, *>? ?: return null
        if (kind != 20) {
            return map[key]
        }
        var name = key
        while (name != null) {
            val found = map[name]
            if (found != null) return found
            name = if (name is FqName && !name.fqNameUnsafe.isRoot) name.parent() else null
        }
        return null
    }
}

/** Registered providers; a lists them. */
object ProviderRegistry {
    private val providers = ArrayList<Any>()

    @Synchronized
    fun register(provider: Any) {
        providers.add(provider)
    }

    @Synchronized
    fun a(): List<Any> = ArrayList(providers)
}

/** The main-thread handler (h) and the sync runnable (i) of a preference list adapter. */
class PreferenceSync(@JvmField val h: Handler, @JvmField val i: Runnable)

/** An entry by id (a) with its active flag (h). */
class ActiveEntry(@JvmField val a: Long, @JvmField val h: Boolean)

/** w tells whether a type is an error type or has an error type as a bound. */
object ErrorTypeChecks {
    fun w(type: KotlinType?): Boolean =
        type is ErrorType || (type is FlexibleType && (type.lowerBound is ErrorType || type.upperBound is ErrorType))
}

/** Makes error types (c) of a kind, with the arguments of its message. */
object ErrorTypes {
    fun c(kind: ErrorTypeKind, vararg args: String): KotlinType = ErrorType(kind, false, *args)
}

/**
 * Intersects simple types (b): one type, or several equal ones, give that type; otherwise the type
 * of their intersection. a is the shared intersector.
 */
class TypeIntersector {
    fun b(types: List<NodeContext>): KotlinType {
        val distinct = LinkedHashSet(types)
        if (distinct.size == 1) return distinct.first()
        return IntersectionType(distinct).createType()
    }

    companion object {
        @JvmField
        val a = TypeIntersector()
    }
}

/** Makes a flexible type from a lower and an upper bound (r); equal bounds give the bound itself. */
object FlexibleTypes {
    fun r(lower: KotlinType, upper: KotlinType): KotlinType {
        if (lower == upper) return lower
        val lowerSimple = lower as? NodeContext ?: (lower as FlexibleType).lowerBound
        val upperSimple = upper as? NodeContext ?: (upper as FlexibleType).upperBound
        return FlexibleType(lowerSimple, upperSimple)
    }
}

/** Prepares types before they are checked; z is the preparator that leaves them as they are. */
open class TypePreparator {
    open fun prepareType(type: KotlinType): KotlinType = type

    companion object {
        @JvmField
        val z = TypePreparator()
    }
}

/** a is the refiner that refines nothing. */
object RefinerDefaults {
    @JvmField
    val a: KotlinTypeRefiner = KotlinTypeRefiner.DEFAULT
}

/** Extra equalities between type constructors (a). */
fun interface TypeConstructorEquality {
    fun a(first: TableInfo, second: TableInfo): Boolean
}

/**
 * State of one subtyping check: whether error and stub types equal anything, the context that
 * answers the type questions, and the preparator and refiner applied to the types first.
 */
class TypeCheckerState(
    @JvmField val errorTypeEqualsToAnything: Boolean,
    @JvmField val stubTypeEqualsToAnything: Boolean,
    @JvmField val context: Any,
    @JvmField val preparator: TypePreparator,
    @JvmField val refiner: KotlinTypeRefiner
)

/** Joins three strings (n); a null part prints as null. */
object StringConcat {
    fun n(first: String?, second: String?, third: String?): String = first + second + third
}
