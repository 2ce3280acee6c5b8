/*
 * What DelegatingHolder's loader-manager role (role 10) keeps: the host it belongs to, the store
 * of retained view models the host gives, the retained view model holding the loaders by id, and
 * the provider that finds or makes that view model under its key.
 * The one-letter members are the names the holder reads, each described where it is declared.
 */
package unnamed

import kotlin.reflect.KClass

/** The host (activity or fragment) that loaders are managed for. */
interface LoaderHost

/** A host that keeps a store of retained objects across configuration changes; z() gives it. */
interface RetainedStoreOwner {
    fun z(): RetainedStore
}

/** Retained objects by key. */
class RetainedStore {
    private val values = HashMap<String, Any>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any) {
        values[key] = value
    }

    fun clear() = values.clear()
}

/** Makes a retained object of the requested class from the creation extras. */
fun interface RetainedFactory {
    fun create(modelClass: KClass<*>, extras: Map<String, Any?>): Any
}

/** The creation extras a provider passes when nothing extra is known: b is the empty set. */
object LoaderCreationExtras {
    @JvmField
    val b: Map<String, Any?> = emptyMap()
}

/**
 * Loaders by id, in id order: j is their number, h their ids and e(index) the loader at index.
 */
class LoaderList {
    @JvmField
    var h: IntArray = IntArray(0)

    @JvmField
    var j: Int = 0

    private var values = arrayOfNulls<Any?>(0)

    fun e(index: Int): Any? = values[index]

    fun put(id: Int, loader: Any?) {
        val found = h.indexOf(id).takeIf { it in 0 until j }
        if (found != null) {
            values[found] = loader
            return
        }
        var at = 0
        while (at < j && h[at] < id) at++
        h = h.copyOf(j + 1)
        values = values.copyOf(j + 1)
        for (index in j downTo at + 1) {
            h[index] = h[index - 1]
            values[index] = values[index - 1]
        }
        h[at] = id
        values[at] = loader
        j++
    }
}

/** The retained view model of a loader manager: b holds its loaders; c makes new instances. */
class LoaderViewModel {
    @JvmField
    val b = LoaderList()

    companion object {
        @JvmField
        val c = RetainedFactory { _, _ -> LoaderViewModel() }
    }
}

/**
 * Finds a retained object in the store under its key, or makes one with the factory and keeps it;
 * an object of another class under the key is replaced.
 */
class LoaderViewModelProvider(
    private val store: RetainedStore,
    private val factory: RetainedFactory,
    private val extras: Map<String, Any?>
) {
    fun E(modelClass: KClass<*>, key: String): Any {
        val existing = store[key]
        if (existing != null && modelClass.isInstance(existing)) {
            return existing
        }
        val created = factory.create(modelClass, extras)
        store[key] = created
        return created
    }
}
