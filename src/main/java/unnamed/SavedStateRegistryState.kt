/*
 * The saved-state registry that DelegatingHolder's saved-state roles (24 and 25) work on: the
 * owner whose lifecycle decides when state may be restored, the providers by key, the restored
 * bundle and the flags of the registry's life. Also the provider that records which components
 * are to be recreated.
 * The one-letter members are the names the holder reads, each described where it is declared.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/** Something whose state is saved; C() gives the view of its lifecycle state. */
interface SavedStateOwner {
    fun C(): LifecycleStateView
}

/** The current lifecycle state (d) of a saved-state owner. */
class LifecycleStateView(@JvmField var d: Lifecycle.State)

/** Gives the bundle that holds one component's saved state. */
fun interface SavedStateProvider {
    fun a(): Bundle
}

/**
 * State of a saved-state registry: a is its owner, c the lock around the providers d, e whether it
 * is attached to the owner, f the restored state not consumed yet, g whether state was restored and
 * h whether saving (and scheduling recreation) is still allowed. a() attaches it, which is allowed
 * only while the owner is INITIALIZED.
 */
class SavedStateRegistryState(@JvmField val a: SavedStateOwner) {
    @JvmField
    val c = Any()

    @JvmField
    val d = LinkedHashMap<String, SavedStateProvider>()

    @JvmField
    var e = false

    @JvmField
    var f: Bundle? = null

    @JvmField
    var g = false

    @JvmField
    var h = true

    fun a() {
        check(a.C().d == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        e = true
    }
}

/** A component that can be recreated from its class name; it needs a no-argument constructor. */
open class RecreatedComponent

/**
 * Records the class names (b) of the components to recreate and saves them under the restarter
 * key of the holder's registry, with which it registers itself when made.
 */
class RecreatorProvider(holder: DelegatingHolder) : SavedStateProvider {
    @JvmField
    val b: MutableSet<String> = LinkedHashSet()

    init {
        holder.registerProvider(KEY, this)
    }

    override fun a(): Bundle {
        val bundle = Bundle()
        bundle.putStringArrayList("classes_to_restore", ArrayList(b))
        return bundle
    }

    companion object {
        const val KEY = "androidx.savedstate.Restarter"
    }
}

/** Reading bundles: i gives the bundle stored under key, or null. */
object BundleReads {
    fun i(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)
}
