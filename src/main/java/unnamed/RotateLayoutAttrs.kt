/*
 * The styleable attribute arrays of the app's widgets.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R

/**
 * Exposes four R.styleable attribute arrays as static fields, which Java code can read directly
 * without the object's instance.
 */
object RotateLayoutAttrs {
    @JvmField
    val circularChart: IntArray = R.styleable.CircularChart

    @JvmField
    val circularProgressBar: IntArray = R.styleable.CircularProgressBar

    @JvmField
    val progressIndicator: IntArray = R.styleable.ProgressIndicator

    /**
     * Holds the RotateLayout array.
     */
    @JvmField
    val attrs: IntArray = R.styleable.RotateLayout
}
