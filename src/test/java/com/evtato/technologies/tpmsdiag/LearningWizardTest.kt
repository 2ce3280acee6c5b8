/*
 * The learning wizard's shell from the app's start: the configuration procedure opens on the
 * select-vehicle step with a drawn vehicle, paging and Next carry the chosen layout into the next
 * step and the layout preference, an axle unchecked on the wheel grid leaves the chosen vehicle,
 * Previous returns to the chosen layout, and Up leaves at once on the first step but asks first on
 * the later ones.
 */
package com.evtato.technologies.tpmsdiag

import android.view.View
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.views.widgets.VehicleViewChanging
import com.evtato.technologies.ui.views.widgets.ProgressIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import unnamed.LayoutPagerAdapter
import unnamed.LayoutPagerFragment
import unnamed.PressureTemperatureUnits
import unnamed.WheelPosition

@RunWith(RobolectricTestRunner::class)
class LearningWizardTest {

    private val Phone.selectStep: LayoutPagerFragment
        get() = wizard.supportFragmentManager.findFragmentById(R.id.content_frame) as LayoutPagerFragment

    private val Phone.page: Int get() = selectStep.binding!!.pager.currentItem

    /** The wheel grid drawing of the page on screen. */
    private val Phone.drawing: VehicleViewChanging
        get() {
            val page = (selectStep.transceiverAdapter as LayoutPagerAdapter).pages[page]!!
            return page.binding!!.vehicleView as VehicleViewChanging
        }

    private val Phone.progress: Int
        get() = wizard.findViewById<ProgressIndicator>(R.id.progress_indicator).getProgress()

    private fun storedLayout(): String? = PressureTemperatureUnits.preferences.getString("key_pref_layout", null)

    @Test
    fun configurationOpensOnTheSelectStepWithADrawnVehicle() {
        val phone = Phone.start().tap("Sensor learning")
        assertEquals("Select vehicle", phone.wizard.title.toString())
        assertEquals(0, phone.progress)
        assertEquals(View.INVISIBLE, phone.wizard.findViewById<View>(R.id.btn_previous).visibility)
        // The first layout, "[D] [11-22-00] [D] [D]": receiver 1 under its banner, a single-wheel
        // axle (with its axle bars), a twin-wheel axle and an empty one.
        assertTrue(phone.texts().contains("[D] [11-22-00] [D] [D]"))
        val drawing = phone.drawing
        val receiver = drawing.getReceiverView(1)!!
        assertEquals(View.VISIBLE, receiver.visibility)
        assertTrue(listOf(0, 2, 3).all { drawing.getReceiverView(it)!!.visibility == View.GONE })
        val banner = receiver.getBannerView()!!
        assertEquals("RCU 1", banner.receiverText)
        assertTrue(banner.receiverTextView.isShown && banner.receiverTextView.width > 0)
        val drawn = receiver.axleViews.map { axle ->
            axle.wheelViews.filter { it.isShown && it.width > 0 && it.height > 0 }.map { it.state }
        }
        assertEquals(
            listOf(
                listOf(WheelPosition.VISIBLE, WheelPosition.AXLE, WheelPosition.AXLE, WheelPosition.VISIBLE),
                List(4) { WheelPosition.VISIBLE },
                emptyList(),
            ),
            drawn
        )
        assertTrue(receiver.axleViews.all { it.isShown && it.width > 0 })
        // The axle bars sit at the height of the middle of the wheels they join.
        val (wheel, bar) = receiver.axleViews[0].wheelViews.let { it[0] to it[1] }
        assertEquals((wheel.top + wheel.bottom) / 2.0, (bar.top + bar.bottom) / 2.0, 1.0)
    }

    @Test
    fun pagesShowEachLayoutsTrailerTypeAndAutoloc() {
        val phone = Phone.start().tap("Sensor learning")
        assertTrue(phone.texts().contains("Semi trailer"))
        assertFalse(phone.texts().contains("Autoloc available"))
        repeat(4) { phone.tap("arrow_right") }
        assertEquals(4, phone.page)
        assertTrue(phone.texts().containsAll(listOf("[F] [22-22-22] [22-22-22] [22-22-22]", "Full trailer", "Autoloc available")))
        assertTrue(listOf(1, 2, 3).all { phone.drawing.getReceiverView(it)!!.visibility == View.VISIBLE })
    }

    @Test
    fun pagingToAnotherLayoutAndNextCarriesThatVehicle() {
        val phone = Phone.start().tap("Sensor learning").tap("arrow_right")
        assertEquals(1, phone.page)
        phone.tap("Next")
        assertEquals("Set receiver", phone.wizard.title.toString())
        assertEquals(1, phone.progress)
        assertEquals("[D] [11-22-22] [D] [D]", phone.wizard.vehicle!!.vehicleType.code)
        assertEquals(3, phone.wizard.vehicle!!.getReceiver(1).axles.size)
        assertEquals("[D] [11-22-22] [D] [D]", storedLayout())
        // Its receiver is not identified yet, so Next waits.
        assertFalse(phone.find("btn_next")!!.isEnabled)
    }

    @Test
    fun anAxleUncheckedOnTheGridLeavesTheChosenVehicle() {
        val phone = Phone.start().tap("Sensor learning").tap("arrow_right")
        val drawing = phone.drawing
        val lastAxle = drawing.getReceiverView(1)!!.axleViews[2]
        drawing.checkBoxes[lastAxle.axle.id]!!.performClick()
        assertTrue(lastAxle.wheelViews.all { it.state == WheelPosition.VISIBLE_INACTIVE })
        phone.tap("Next")
        assertEquals("[D] [11-22-00] [D] [D]", phone.wizard.vehicle!!.vehicleType.code)
    }

    @Test
    fun previousAndANewStartReturnToTheChosenLayout() {
        val phone = Phone.start().tap("Sensor learning").tap("arrow_right").tap("arrow_right").tap("Next")
        phone.tap("Previous")
        assertEquals("Select vehicle", phone.wizard.title.toString())
        assertEquals(0, phone.progress)
        assertEquals(2, phone.page)
        assertTrue(phone.find("btn_next")!!.isEnabled)
        // The stored layout picks the page when the procedure starts again.
        phone.tap("Navigate up").tap("Sensor learning")
        assertEquals(2, phone.page)
        assertTrue(phone.texts().contains("[D] [11-11-11] [D] [D]"))
    }

    @Test
    fun upLeavesTheFirstStepAtOnceAndAsksOnTheLaterOnes() {
        val phone = Phone.start().tap("Sensor learning").tap("Navigate up")
        assertTrue(phone.activity is HomeActivity)
        phone.tap("Sensor learning").tap("Next").tap("Navigate up")
        assertTrue(phone.dialog!!.isShowing)
        assertTrue(phone.texts().containsAll(listOf("Back to home", "Stay", "Leave")))
        phone.tap("Stay")
        assertNull(phone.dialog)
        assertEquals("Set receiver", phone.wizard.title.toString())
        phone.tap("Navigate up").tap("Leave")
        assertTrue(phone.activity is HomeActivity)
    }
}
