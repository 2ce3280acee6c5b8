/*
 * Receives the USB broadcasts. Kind 2 serves UsbService: a permission answer opens the device
 * and brings its driver up on a separate thread (ActionDispatcher mode 14 picks the driver), an
 * attached device is asked for permission when none is in use, a detached one closes the driver,
 * and a failing CDC driver is reported to the screens. Any other kind serves a ConnectionHost: it
 * turns the service's broadcasts into link states, passes received lines to LogHelper, and reports
 * a low phone battery.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.BatteryManager
import com.evtato.technologies.usb.managers.UsbService

class UsbBroadcastReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            2 -> onServiceBroadcast(target as UsbService, intent)
            else -> onHostBroadcast(target as ConnectionHost, intent)
        }
    }

    private fun onServiceBroadcast(service: UsbService, intent: Intent) {
        when (intent.action) {
            "com.evtato.technologies.usb.USB_PERMISSION" -> {
                val device = service.device
                // The service's pending intent is immutable, so the system cannot add the result
                // extra to it: the manager's own record of the permission tells the answer.
                val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ||
                    (device != null && service.usbManager.hasPermission(device))
                if (!granted || device == null) {
                    service.sendBroadcast(Intent("com.evtato.technologies.usb.USB_PERMISSION_NOT_GRANTED"))
                    return
                }
                service.sendBroadcast(Intent("com.evtato.technologies.usb.USB_PERMISSION_GRANTED"))
                val connection = service.usbManager.openDevice(device)
                if (connection == null) {
                    service.sendBroadcast(Intent("com.evtato.technologies.usb.USB_DISCONNECTED"))
                    return
                }
                service.connection = connection
                // Opening the driver talks to the device, so it runs off the main thread.
                Thread {
                    ActionDispatcher(14, service).invoke(device, connection)
                    service.active = service.driver?.ready == true
                }.start()
            }
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                if (!service.active) {
                    service.requestDevicePermission()
                }
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                service.sendBroadcast(Intent("com.evtato.technologies.usb.USB_DISCONNECTED"))
                if (service.active) {
                    service.driver?.close()
                }
                service.active = false
                service.driver = null
                service.connection = null
                service.device = null
            }
            "com.evtato.technologies.usb.ACTION_CDC_DRIVER_NOT_WORKING" -> {
                service.sendBroadcast(Intent("com.evtato.technologies.usb.ACTION_CDC_ERROR"))
            }
        }
    }

    private fun onHostBroadcast(host: ConnectionHost, intent: Intent) {
        when (intent.action) {
            "com.evtato.technologies.usb.USB_PERMISSION_GRANTED" -> host.setConnectionState(2)
            "com.evtato.technologies.usb.NO_USB" -> host.setConnectionState(5)
            "com.evtato.technologies.usb.USB_PERMISSION_NOT_GRANTED" -> host.setConnectionState(5)
            "com.evtato.technologies.usb.USB_DISCONNECTED" -> host.setConnectionState(4)
            "com.evtato.technologies.usb.ACTION_CDC_ERROR" -> host.setConnectionState(1)
            "com.evtato.technologies.usb.ACTION_USB_DATA_AVAILABLE" -> {
                val line = intent.getStringExtra("com.evtato.technologies.usb.EXTRA_USB_DATA")
                if (line != null) {
                    LogHelper.publish(line)
                }
            }
            Intent.ACTION_BATTERY_CHANGED -> {
                if (intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)) {
                    host.setConnectionState(0)
                }
            }
        }
    }
}
