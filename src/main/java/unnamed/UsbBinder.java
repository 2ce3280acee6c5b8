/*
 * Binder holding a UsbService reference, so a client that receives this binder can reach that
 * service directly.
 */
package unnamed;

import android.os.Binder;

import com.evtato.technologies.usb.managers.UsbService;

/**
 * Class that extends from binder
 */
public final class UsbBinder extends Binder {
    public final UsbService service;

    public UsbBinder(UsbService usbService) {
        service = usbService;
    }
}
