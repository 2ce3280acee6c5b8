/*
 * The views of the sensor ping screen that its code works with after inflation: the change-id and
 * fill-id buttons, the four navigation buttons, the autoloc checkbox, the ping button, the options
 * and ping bars and the vehicle drawing.
 */
package unnamed

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtato.technologies.vehicleui.views.VehicleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PingSensorBinding(
    val root: RelativeLayout,
    val btChangeId: MaterialButton,
    val btFillAutoId: MaterialButton,
    val btPreviousSensor: ImageButton,
    val btnFirstSensor: ImageButton,
    val btnLastSensor: ImageButton,
    val btnNextSensor: ImageButton,
    val cbEnableAutoloc: AppCompatCheckBox,
    val fab: FloatingActionButton,
    val optionsLayout: ConstraintLayout,
    val pingLayout: LinearLayout,
    val vehicleView: VehicleView
) {
    /**
     * The autoloc checkbox.
     */
    val cb: AppCompatCheckBox get() = cbEnableAutoloc
}
