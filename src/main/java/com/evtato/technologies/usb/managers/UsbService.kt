/*
 * Background service that finds an attached USB device and asks the user for permission to use it.
 * onCreate registers a broadcast receiver for permission results, attach and detach events and a
 * driver-failure action, fetches the UsbManager, and then requests permission for the first
 * eligible device. The permission result arrives later as a broadcast to that receiver. The
 * device, connection, driver and read buffer are internal so that the binder, receiver and device
 * monitor, each built with this service, can share them. onDestroy unregisters the receiver
 * registered in onCreate.
 */
package com.evtato.technologies.usb.managers

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.IBinder

import unnamed.UsbBinder
import unnamed.UsbBroadcastReceiver
import unnamed.UsbDeviceMonitor
import unnamed.UsbDriver

class UsbService : Service() {
    companion object {
        /**
         * FLAG_UPDATE_CURRENT reuses one pending intent across repeated requests with request code
         * 0. The platform also requires an explicit mutability flag.
         */
        private const val DEFAULT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
    internal lateinit var usbManager: UsbManager
    internal var selectedIndex = 0
    internal var device: UsbDevice? = null
    internal var connection: UsbDeviceConnection? = null
    @JvmField internal var driver: UsbDriver? = null

    /** True while the opened driver reads and writes; the receiver and driver setup update it. */
    @JvmField internal var active = false

    val isActive: Boolean
        get() = active

    /** Bytes of the line being received, and where the next byte goes. */
    @JvmField internal val lineBuffer = ByteArray(512)
    @JvmField internal var linePosition = 0

    /* Binder Data */
    private val binder = UsbBinder(this)

    /* get Device Monitor */
    @JvmField val deviceMonitor = UsbDeviceMonitor(this)

    /* Receives the USB permission, attach/detach and driver broadcasts. */
    private val usbReceiver: UsbBroadcastReceiver =
        UsbBroadcastReceiver(2, this)

    /**
     * Stops at the first device whose vendor ID is not 0x1d6b. Devices with that ID clear device
     * and connection and are passed over, so if every device matches, device ends up null and no
     * request is made. An empty list broadcasts NO_USB instead. A manager that is not yet set, or
     * a null list, does nothing.
     */
    internal fun requestDevicePermission() {
        if (::usbManager.isInitialized) {
            val deviceList = usbManager.deviceList
            if (deviceList != null) {
                if (deviceList.isNotEmpty()) {
                    loop@ for (deviceEntry in deviceList) {
                        device = deviceEntry.value
                        val vendorId = device?.vendorId
                        val productId = device?.productId

                        if (vendorId == 0x1d6b) {
                            connection = null
                            device = null
                        } else {
                            // setPackage limits the result broadcast to this app, which the
                            // receiver needs because it is registered as not exported.
                            val usbPermissionIntent = PendingIntent.getBroadcast(
                                this,
                                0,
                                Intent("com.evtato.technologies.usb.USB_PERMISSION").setPackage(packageName),
                                DEFAULT_FLAGS
                            )

                            if (::usbManager.isInitialized) {
                                usbManager.requestPermission(device, usbPermissionIntent)
                            }
                            break@loop
                        }
                    }
                } else {
                    sendBroadcast(Intent("com.evtato.technologies.usb.NO_USB"))
                }
            }
        }
    }



    /* Service Overrides */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.evtato.technologies.usb.USB_PERMISSION")
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        intentFilter.addAction("com.evtato.technologies.usb.ACTION_CDC_DRIVER_NOT_WORKING")
        registerReceiver(usbReceiver, intentFilter, RECEIVER_NOT_EXPORTED)

        // Assigned after registering but before requestDevicePermission. Otherwise the
        // isInitialized checks there would make that call return without doing anything.
        usbManager = getSystemService(Context.USB_SERVICE) as UsbManager

        requestDevicePermission()

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(usbReceiver)
    }


}
