/*
 * The learning wizard's write step and the TPMS report from the app's start, against the USB tool
 * stand-in: writing leaves the learned identifiers, the wheel layout and the axle thresholds in
 * the stand-in's receiver and marks the receiver written, after which Up leaves without asking;
 * a receiver that does not answer is marked as failed; the configuration saved from the write
 * step reads back into the same vehicle; the report of the written vehicle, with a VIN, is saved
 * as a PDF whose text shows the VIN and the rows, offered to a viewer, and as an XML report.
 */
package com.evtato.technologies.tpmsdiag

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.w3c.dom.Element
import phone.Phone
import unnamed.AxleKey
import unnamed.PingSensorFragment
import usbtool.SimulatedEcu
import usbtool.SimulatedVehicle
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

@RunWith(RobolectricTestRunner::class)
class WriteReportTest {

    private val Phone.standInReceiver: SimulatedEcu get() = tool!!.vehicle.ecu(SimulatedVehicle.RECEIVER)!!

    /**
     * The write step of the first layout (a single-wheel axle, then a twin-wheel one), past the
     * sensor step: the first wheel of each axle learned by typing its identifier, and the second
     * axle's nominal pressure set to 8.5 bar.
     */
    private fun writeStep(): Phone {
        val phone = Phone.start().toSensorStep()
        phone.typeIdentifier("0000AAAA").typeIdentifier("0000BBBB")
        val step = phone.wizard.supportFragmentManager.findFragmentById(R.id.content_frame) as PingSensorFragment
        (step.pingBinding!!.vehicleView as VehicleView).getAxleView(AxleKey(1, 1, 0))!!.frameView.performClick()
        phone.settle().tap("tv_pressure=8.5").tap("Done").tap("Next").tap("Next")
        assertEquals("Write configuration", phone.wizard.title.toString())
        return phone
    }

    private fun Phone.writeReceiver(outcome: String): Phone {
        tap("Write")
        return waitFor("the receiver marked '$outcome'", 40_000) { outcome in texts() }
    }

    /** Up, from the toolbar's navigation button. */
    private fun Phone.up(): Phone = tap("Navigate up")

    @Test
    fun writingLeavesTheLearnedSensorsAndThresholdsInTheReceiver() {
        val phone = writeStep()
        // Not yet written: Up asks before leaving.
        phone.up()
        assertTrue(phone.texts().toString(), "Back to home" in phone.texts())
        phone.tap("Stay")

        phone.writeReceiver("Written")
        val receiver = phone.standInReceiver
        val sensors = synchronized(phone.tool!!.vehicle) { receiver.sensors.mapValues { it.value.identifier } }
        // The learned sensors, and the wheels of the layout without one.
        assertEquals(mapOf("00" to "0000AAAA", "03" to "FFFFFFFE", "10" to "0000BBBB", "11" to "FFFFFFFE", "12" to "FFFFFFFE", "13" to "FFFFFFFE"), sensors)
        assertEquals("09F000000000", receiver.values["A001"])
        // Axle 2: the nominal pressure's raw byte, then the alert (75%) and warning (90%) rates, 5% a step from 20%.
        val nominal = phone.vehicle.getReceiver(1).axles[1].wheels[0].nominalValue
        assertTrue(nominal > 0)
        assertEquals(String.format("%02X", nominal) + "BE", receiver.values["B310"])

        // Written: Up leaves the wizard at once.
        phone.up()
        assertNull(phone.dialog)
        assertTrue(phone.activity is HomeActivity)
    }

    @Test
    fun aReceiverThatDoesNotAnswerIsMarkedFailed() {
        val phone = writeStep()
        synchronized(phone.tool!!.vehicle) { phone.tool.vehicle.ecus.clear() }
        phone.writeReceiver("Write failed")
        phone.up()
        assertTrue(phone.texts().toString(), "Back to home" in phone.texts())
    }

    @Test
    fun theSavedConfigurationReadsBackIntoTheSameVehicle() {
        val phone = writeStep()
        phone.tap("Save configuration").tap("Name the file")
        // The dialog's title and its button read alike: the button saves.
        phone.tap("=Trailer 7.xml")
        (phone.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val saved = File(phone.documents, "Trailer 7.xml")
        phone.waitFor("the saved configuration") { saved.length() > 0 }

        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(saved).documentElement
        assertEquals(phone.vehicle.vehicleType.code, root.getAttribute("type"))
        val receiver = root.getElementsByTagName("Receiver").let { list ->
            (0 until list.length).map { list.item(it) as Element }.single { it.getAttribute("position") == "1" }
        }
        assertEquals(phone.vehicle.getReceiver(1).identifier, receiver.getAttribute("identifier"))
        val wheels = receiver.getElementsByTagName("Wheel").let { list -> (0 until list.length).map { list.item(it) as Element } }
        val learned = phone.vehicle.getReceiver(1).axles.flatMap { it.wheels }
        assertEquals(learned.map { it.location to (it.sensor?.sensorId ?: "") }, wheels.map { it.getAttribute("location") to it.getAttribute("identifier") })
        assertEquals("0000BBBB", wheels.single { it.getAttribute("location") == "10" }.getAttribute("identifier"))
        assertEquals(8.5f, wheels.single { it.getAttribute("location") == "10" }.getAttribute("nominalPressure").toFloat(), 0.1f)
    }

    @Test
    fun theReportOfTheWrittenVehicleIsAPdfWithTheVinAndItsRows() {
        val phone = writeStep().writeReceiver("Written").up()
        phone.tap("TPMS configuration").tap("Read system info")
        phone.waitFor("the configuration read", 20_000) { "Sensors" in phone.texts() }
        phone.tap("Report").tap("et_vin=YV2A4C1A5VB123456").tap("Save report").tap("PDF report")

        val pdf = phone.documents.listFiles()!!.single { it.name.endsWith(".pdf") }
        assertTrue(pdf.name, pdf.name.startsWith("Report_YV2A4C1A5VB123456_"))
        assertEquals("%PDF-", pdf.readBytes().copyOf(5).decodeToString())
        val text = ProcessBuilder("pdftotext", "-layout", pdf.path, "-").redirectErrorStream(true).start()
            .let { process -> process.inputStream.bufferedReader().readText().also { assertEquals(0, process.waitFor()) } }
        // The rows read back from the receiver: the written identifiers under their wheels' names,
        // the thresholds of the second axle and the sensors' readings (800 kPa).
        listOf(
            "VIN: YV2A4C1A5VB123456", "Front left outer: 0000AAAA", "Middle left outer: 0000BBBB", "Nominal pressure: 8.5 bar",
            "Low pressure warning: 90% - 7.6 bar", "Low pressure alarm: 75% - 6.4 bar", "Pressure: 8.0 bar", "Status: OK",
        ).forEach {
            assertTrue(text, it in text)
        }
        // The saved report is offered to a viewer.
        val viewer = phone.otherApps.last()
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals(pdf.path, viewer.data!!.path)
        assertEquals("application/pdf", viewer.type)

        phone.tap("Save report").tap("XML report")
        val xml = phone.documents.listFiles()!!.single { it.name.endsWith(".xml") }
        assertTrue(xml.readText(), "YV2A4C1A5VB123456" in xml.readText())
    }
}
