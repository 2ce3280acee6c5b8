/*
 * The frame drawn around an axle: a badge the size of the whole AxleView, centred in it, whose
 * image follows the axle's FrameState (none for NO_FRAME, the grey frame otherwise) and whose text,
 * such as a spare count, is drawn in its middle. Text size and stroke scale from the unit.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.View
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class FrameView(
    context: Context,
    private var frameWidth: Int,
    private var frameHeight: Int,
    private var unit: Int,
    state: FrameState
) : TextBadgeView(context, null) {

    var state: FrameState = state
        private set

    init {
        setCenter(Point(frameWidth / 2, frameHeight / 2))
        setTextSize(unit * 1.5f)
        setTextColorRes(R.color.receiver_text_default_color)
        setState(state)
    }

    fun setState(state: FrameState) {
        this.state = state
        if (state == FrameState.NO_FRAME) {
            setImageDrawable(null)
            visibility = View.INVISIBLE
        } else {
            setImageResource(R.drawable.shape_frame_grey)
            visibility = View.VISIBLE
        }
    }

    fun updateSize(width: Int, height: Int, unit: Int) {
        frameWidth = width
        frameHeight = height
        this.unit = unit
        setCenter(Point(width / 2, height / 2))
        setTextSize(unit * 1.5f)
    }

    /**
     * Places the frame over the whole axle, from the centre given by updateSize.
     */
    fun layoutContent() {
        layoutWithOffset(0, 0, Point(frameWidth, frameHeight))
    }
}
