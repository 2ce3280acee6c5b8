/*
 * Seek bar listener whose kind picks what it reports; kind 2 hands every progress change to a
 * two-argument callback as (position, fromUser).
 */
package unnamed

import android.widget.SeekBar

class SeekBarListener(private val kind: Int, private val callback: Function2<Any?, Any?, Any?>) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            2 -> callback.invoke(progress, fromUser)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
