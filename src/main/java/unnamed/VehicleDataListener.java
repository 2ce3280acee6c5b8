/*
 * Receives the report requests of the TPMS report screens: requestReport asks for the PDF report
 * with the DTC list, requestStatus for the XML report. answer is told with a Boolean whether the
 * file was saved.
 */
package unnamed;

import java.util.ArrayList;

public interface VehicleDataListener {
    void requestReport(TpmsVehicle vehicle, ArrayList<?> dtcList, String vin, ReportStatus status, AnswerCheck answer);

    void requestStatus(TpmsVehicle vehicle, String vin, ReportStatus status, AnswerCheck answer);
}
