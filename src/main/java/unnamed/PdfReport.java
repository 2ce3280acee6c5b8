/*
 * Writes the configuration PDF of a vehicle: the report layout of ReportBuilder with the vehicle's
 * receivers, axles and sensors, no VIN, no DTC list and no status row. kind 14 is the
 * configuration report, the only kind there is.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.OutputStream;

public final class PdfReport {
    public final Context context;
    public final int kind;
    public TpmsVehicle vehicle;

    public PdfReport(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void writeTo(OutputStream stream) throws IOException, PackageManager.NameNotFoundException {
        ReportBuilder builder = new ReportBuilder(this.context);
        if (this.vehicle != null) {
            builder.data = this.vehicle;
        }
        builder.writeReport(stream);
    }
}
