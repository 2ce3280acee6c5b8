package com.evtato.technologies.tpmsdiag

import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone
import unnamed.PressureTemperatureUnits
import unnamed.TpmsVehicle
import usbtool.SimulatedEcu
import usbtool.SimulatedVehicle

@RunWith(RobolectricTestRunner::class)
class WriteReportTest {

    private val Phone.wizard: LearningActivity get() = activity as LearningActivity

    private val Phone.vehicle: TpmsVehicle get() = wizard.vehicle!!

    private val Phone.standInReceiver: SimulatedEcu get() = tool!!.vehicle.ecu(SimulatedVehicle.RECEIVER)!!

    @Before
    fun forgetThePreviousTestsApp() {
        PressureTemperatureUnits.context = null
        PressureTemperatureUnits.preferences = null
    }

    private fun Phone.typeIdentifier(identifier: String): Phone {
        tap("Sensor identifier")
        identifier.forEach { tap("key_" + it.lowercaseChar()) }
        return tap("Done")
    }

    private fun writeStep(): Phone {
        val phone = Phone.start().tap("Sensor learning").tap("Next").tap("Ping")
        phone.waitFor("the receiver's identifier") { phone.vehicle.getReceiver(1).identifier.isNotEmpty() }
        phone.tap("Next").tap("Next")
        phone.waitFor("the link to the tool") { phone.wizard.usbConnection?.service?.isActive == true }
        phone.typeIdentifier("0000AAAA").typeIdentifier("0000BBBB").tap("Next").tap("Next")
        assertEquals("Write configuration", phone.wizard.title.toString())
        return phone
    }

    @Test
    fun writingLeavesTheLearnedSensorsInTheReceiver() {
        val phone = writeStep()
        println("TEXTS " + phone.texts())
        phone.tap("Write")
        phone.waitFor("written", 30_000) { "Written" in phone.texts() }
        println("TEXTS " + phone.texts())
        println("ECU " + phone.standInReceiver.values + " " + phone.standInReceiver.sensors.mapValues { it.value.identifier })
        phone.tap("Save configuration").tap("Save with the date")
        println("DOCS " + phone.documents.listFiles()!!.map { it.name + "\n" + it.readText() })
        val pdf = java.io.File("/tmp/w/test.pdf")
        pdf.outputStream().use { unnamed.PdfReport(phone.activity, 14).apply { vehicle = phone.vehicle }.writeTo(it) }
    }
}
