/*
 * Reads the component of what stands for an activity.
 */
package unnamed

object ActivityAwareSupport {
    @JvmStatic
    fun from(aware: ActivityAware): Any? = aware.getComponent()
}
