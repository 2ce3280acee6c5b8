/*
 * Receives the request to save a vehicle's configuration as a PDF; event is told with a Boolean
 * whether the file was saved.
 */
package unnamed;

public interface VehicleEventListener {
    void forwardVehicleEvent(TpmsVehicle vehicle, VehicleEvent event);
}
