/*
 * Connects the learning screen with report saving, using the activity's second report bundle as
 * shared state. Each ready callback records what should be saved in that bundle, remembers the
 * answer callback and asks the activity to start a save. The save message and the write to the
 * chosen URI both read the status ordinal back from the bundle. That ordinal decides between the
 * DTC report, the XML report and the configuration PDF. After writing, the file is offered to a
 * viewer, and the stored callback is told whether the save went through.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.widget.Toast;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity;

import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class LearningReportController implements ReportStartable,VehicleDataListener, VehicleEventListener,ReportCallbacks {
    public final LearningActivity learningActivity;
    public final TpmsDisplayFragment reportSession;
    /**
     * Set by each ready callback and answered after the save attempt. It is null until one of
     * those callbacks runs.
     */
    public AnswerCheck callback;
    public final LearningActivity hostActivity;

    public LearningReportController(LearningActivity activity, TpmsDisplayFragment display){
        learningActivity = activity;
        reportSession =display;

        // The display fragment's presenter points back to this controller, tying the two together.
        reportSession.presenter = (LearningReportController) this;
        hostActivity = activity;
        reportSession.presenter = this;
    }
    @Override
    public final void requestReport(TpmsVehicle data, ArrayList dtcList, String vin, ReportStatus status, AnswerCheck answer) {
        data.getClass();
        dtcList.getClass();
        vin.getClass();
        status.getClass();
        LearningActivity app = hostActivity;
        BaseBundle bundle = app.getBundles()[1];
        bundle.putString("reportVin", vin);
        // Ordinal 0 selects the DTC report branch in updateSaveMessage and saveReportToUri.
        bundle.putInt("reportStatusOrdinal", 0);
        callback = answer;
        app.requestStoragePermissions();
    }

    @Override
    public final void updateSaveMessage() {
        LearningActivity activity = hostActivity;
        String vin = activity.getBundles()[1].getString("reportVin", "");
        vin.getClass();
        // A blank VIN picks the message variant without the VIN.
        boolean blankVin = HexStrings.isBlank(vin);
        String date = DateFormats.TIMESTAMP.format(new Date());
        String content;
        int status = this.getReportStatus();
        // Status 0 yields the PDF report text, 2 the XML report text and 1 the configuration text.
        // Any other value falls to the last branch, so status 3 with a VIN still gets the
        // configuration text without the VIN.
        if (status == 0 && !blankVin) {
            content = activity.getString(R.string.dialog_content_save_report_pdf_vin, vin, date);
        } else if (status == 0) {
            content = activity.getString(R.string.dialog_content_save_report_pdf, date);
        } else if (status == 2 && !blankVin) {
            content = activity.getString(R.string.dialog_content_save_report_xml_vin, vin, date);
        } else if (status == 2) {
            content = activity.getString(R.string.dialog_content_save_report_xml, date);
        } else if (status == 1 && !blankVin) {
            content = activity.getString(R.string.dialog_content_save_configuration_pdf_vin, vin, date);
        } else {

            content = activity.getString(R.string.dialog_content_save_configuration_pdf, date);
        }

        content.getClass();
        activity.createDocument(content);
    }

    @Override
    public final boolean saveReportToUri(Intent intent) {
        LearningActivity activity = hostActivity;
        this.getReportStatus();
        if (intent != null) {
            try {
                Uri uri = intent.getData();
                if (uri == null)
                    return false;
                OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                String mimeType = "";
                // A null stream skips writing but still reaches the viewer step.
                if (stream != null) {
                    try {
                        int status = this.getReportStatus();
                        if (status != 0) {
                            // Any status other than 0 and 2, such as 1, writes the configuration
                            // PDF from the vehicle info alone.
                            if (status != 2) {
                                Context appContext = Objects.requireNonNull(activity.getApplicationContext());
                                PdfReport builder2 = new PdfReport(appContext, 14);
                                builder2.vehicle = getVehicleInfo();
                                builder2.writeTo(stream);
                            } else {
                                ItemBinding xmlReport = new ItemBinding();
                                xmlReport.vin = "";
                                xmlReport.vehicle = new TpmsVehicle(new PatternVehicleType("[D] [D] [D] [D]"), ClientType.GENERIC);
                                xmlReport.status = ReportStatus.NONE;
                                xmlReport.vehicle = this.getVehicleInfo();
                                String vin = activity.getBundles()[1].getString("reportVin", "");
                                vin.getClass();
                                xmlReport.vin = vin;
                                xmlReport.status = this.computeReportResult();
                                xmlReport.writeTo(stream);
                            }
                        } else {
                            // The DTC report combines the vehicle info, the DTC list from the
                            // bundle, the stored VIN and the computed result.
                            ReportBuilder builder = new ReportBuilder(Objects.requireNonNull(activity.getApplicationContext()));
                            builder.data = getVehicleInfo();
                            builder.selection = this.getDtcList();
                            String vin = activity.getBundles()[1].getString("reportVin", "");
                            vin.getClass();
                            builder.text = vin;
                            builder.status = this.computeReportResult();
                            builder.writeReport(stream);
                        }
                    } catch (Exception e) {
                        // a failed write is passed on, so the callback gets FALSE
                        this.getReportStatus();
                        throw e;
                    } finally {
                        stream.close();
                    }
                }

                Intent viewIntent = new Intent("android.intent.action.VIEW");
                String path = uri.getPath();
                String detected;
                if (path != null) {
                    detected = Objects.toString(URLConnection.guessContentTypeFromName(path), "");
                } else {
                    detected = "";
                }

                // The MIME type comes from the path first. If that gives an empty string, the
                // content resolver is asked, and a null or failed lookup leaves the type empty.
                if (detected.length() == 0) {
                    try {
                        detected = activity.getContentResolver().getType(uri);
                        if (detected != null) {
                            mimeType = detected;
                        }
                    } catch (IllegalStateException e) {
                        mimeType = detected;
                    }
                } else {
                    mimeType = detected;
                }

                viewIntent.setDataAndType(uri, mimeType);
                // Lets the viewer read the URI.
                viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(viewIntent);
                AnswerCheck answer = callback;
                if (answer != null)
                    answer.apply(Boolean.TRUE);
                return false;
            } catch (ActivityNotFoundException e) {
                // No app can open the file, so the user is told with a toast and the callback
                // still gets TRUE.
                this.getReportStatus();
                Toast.makeText(activity, activity.getString(R.string.snackbar_file_reader_not_found), Toast.LENGTH_SHORT).show();
                AnswerCheck answer = callback;
                if (answer != null) {
                    answer.apply(Boolean.TRUE);
                }
            } catch (Exception e) {
                // Any other failure, such as one while opening the stream, reports FALSE to the
                // callback.
                this.getReportStatus();
                Toast.makeText(activity, activity.getString(R.string.snackbar_msg_error), Toast.LENGTH_SHORT).show();
                AnswerCheck answer = callback;
                if (answer != null) {
                    answer.apply(Boolean.FALSE);
                }
                return false;
            }
        }
        return false;
    }

    public final ArrayList getDtcList() {
        ArrayList list = BundleUtils.getArrayList(learningActivity.getBundles()[1], "dtcArrayListKey");
        // A missing list yields a fresh empty list rather than null.
        return list == null ? new ArrayList<>() : list;
    }
    /**
     * Runs the checks lazily, second check first. If it is true the result is NOK and the first
     * check never runs; otherwise the result is OK only when the first check is true. Second false
     * with first true gives OK, and both false give NOK.
     */
    public final ReportStatus computeReportResult() {
        final ReportCheck firstCheck = new ReportCheck(this, 0);
        final LazyValue firstValue = new LazyValue(firstCheck);
        final ReportCheck secondCheck = new ReportCheck(this, 1);

        Object content;
        final LazyValue secondValue = new LazyValue(secondCheck);
        content = secondValue.getValue();
        ReportStatus status = ReportStatus.NOK;
        if ((Boolean) content) {
            return status;
        } else {
            content = firstValue.getValue();
            status = ReportStatus.NOK;
            return (Boolean) content ? ReportStatus.OK : status;
        }
    }

    public final TpmsVehicle getVehicleInfo() {
        // Falls back to a new empty vehicle without storing it back on the activity.
        TpmsVehicle vehicle = learningActivity.vehicle;
        if(vehicle==null)
        vehicle = new TpmsVehicle();
        return vehicle;
    }
    public final int getReportStatus() {
        // Defaults to 1, the configuration status, when no ordinal has been stored.
        return hostActivity.getBundles()[1].getInt("reportStatusOrdinal", 1);
    }

    @Override
    public final void requestStatus(TpmsVehicle vehicle, String vin, ReportStatus status, AnswerCheck answer) {
        vehicle.getClass();
        status.getClass();
        LearningActivity app = hostActivity;
        BaseBundle bundle = app.getBundles()[1];
        bundle.putString("reportVin", vin);
        // Ordinal 2 selects the XML report branch.
        bundle.putInt("reportStatusOrdinal", 2);
        callback = answer;
        app.requestStoragePermissions();
    }

    @Override
    public final void forwardVehicleEvent(TpmsVehicle vehicle, VehicleEvent answer) {
        LearningActivity app = hostActivity;
        BaseBundle bundle = app.getBundles()[1];
        // Leaves reportVin untouched, so a VIN stored by an earlier report still appears in the
        // configuration message.
        bundle.putInt("reportStatusOrdinal", 1);
        this.callback = answer;
        app.requestStoragePermissions();
    }
    @Override
    public final void start() {
        // Starting only sets up the display fragment's pager.
        this.reportSession.setupPager();
    }
}
