/*
 * Something that stands for an activity: its component, its views and whether its window is up.
 */
package unnamed

import android.view.View

interface ActivityAware {
    fun getComponent(): Any?

    fun isWindowAttached(): Boolean

    fun findViewById(id: Int): View?
}
