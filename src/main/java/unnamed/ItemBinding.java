/*
 * Views of one screen part, bound once its layout is inflated, and the XML form of a report. Each
 * constructor fills the fields its role uses: a wheel row of the system information list (kind
 * 2), a button with its progress text (kind 1), a report status row (kind 3), or, built empty, the
 * report screen's VIN field, expand icon and status list together with the XML report's VIN,
 * vehicle and status, which writeTo saves.
 */
package unnamed;

import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ItemBinding {
    public final int kind;
    public View root;
    public View button;
    public View progressText;
    public View textView;
    public View batteryView;
    public View identifierView;
    public View positionView;
    public View pressureView;
    public View stateView;
    public View temperatureView;
    public View editText;
    public View icon;
    public View recycler;
    public String vin;
    public TpmsVehicle vehicle;
    public ReportStatus status;

    public ItemBinding() {
        this.kind = 0;
    }

    public ItemBinding(View root, View button, View progressText) {
        this.kind = 1;
        this.root = root;
        this.button = button;
        this.progressText = progressText;
    }

    public ItemBinding(View root, View textView) {
        this.kind = 3;
        this.root = root;
        this.textView = textView;
    }

    public ItemBinding(View root, View batteryView, View identifierView, View positionView, View pressureView,
            View stateView, View temperatureView, int kind) {
        this.kind = kind;
        this.root = root;
        this.batteryView = batteryView;
        this.identifierView = identifierView;
        this.positionView = positionView;
        this.pressureView = pressureView;
        this.stateView = stateView;
        this.temperatureView = temperatureView;
    }

    /**
     * Writes the XML report: the vehicle's configuration document with the VIN and the report
     * status added to its root element.
     */
    public void writeTo(OutputStream stream) throws IOException {
        Document document = this.vehicle.toXml();
        Element root = document.getDocumentElement();
        if (root != null) {
            root.setAttribute("vin", this.vin != null ? this.vin : "");
            root.setAttribute("status", (this.status != null ? this.status : ReportStatus.NONE).name());
        }
        Writer writer = new OutputStreamWriter(stream, CharsetHolder.DEFAULT);
        writer.write(DateFormats.format(document));
        writer.flush();
    }
}
