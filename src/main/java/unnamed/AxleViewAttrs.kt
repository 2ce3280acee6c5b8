/*
 * The styleable attribute array of the axle view.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.HaldexLite.R

object AxleViewAttrs {
    @JvmField
    val styleable: IntArray = R.styleable.AxleView
}
