/*
 * The views of the DTC screen (fragment_read_dtc), found once when the view is created. The
 * MotionLayout root is held twice, as root and rootMotion, for the callers that know it by either
 * name.
 */
package unnamed

import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

class DtcBinding(
    @JvmField val root: MotionLayout,
    @JvmField val btClearDtc: MaterialButton,
    @JvmField val btReadDtc: MaterialButton,
    @JvmField val btScanEcu: MaterialButton,
    @JvmField val rootMotion: MotionLayout,
    @JvmField val progressCircular: CircularProgressIndicator,
    @JvmField val refreshScan: SwipeRefreshLayout,
    @JvmField val rvDtc: RecyclerView,
    @JvmField val tvCurrentEcu: TextView,
    @JvmField val tvNoDtcFound: TextView
)
