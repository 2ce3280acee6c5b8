/*
 * The pages of a TPMS display hosted by a TpmsDisplayBase screen; the same two pages as
 * TpmsPagerAdapter.
 */
package unnamed

class TpmsPagerAdapterAlt(
    display: TpmsDisplayBase,
    vehicle: TpmsVehicle,
    frameMode: FrameListenerFactory,
    dtcList: ArrayList<*>,
    status: ReportStatus
) : TpmsPagerAdapter(display, vehicle, frameMode, dtcList, status)
