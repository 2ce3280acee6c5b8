/*
 * Saves the vehicle configuration as an XML file without asking where: into the app's documents
 * folder, under the name held as the first element of the task's pendingResult. Runs in a
 * background coroutine; on success the task's listener shows the saved message on the main
 * thread, and a failure goes to the task's onError.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.w3c.dom.Document;

public final class SaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final String DEFAULT_FILE_NAME = "SmartDiag.log";

    public final ConfigSaveTask task;
    public final Document document;
    public int label;

    /**
     * label is the state of a resumed coroutine; a new one starts at 0.
     */
    public SaveCoroutine(ConfigSaveTask task, Document document, Continuation<? super SaveCoroutine> completion, int label) {
        super(2, (Continuation<Object>) completion);
        this.task = task;
        this.document = document;
        this.label = label;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveCoroutine(this.task, this.document, (Continuation<? super SaveCoroutine>) completion, 0);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        final ConfigSaveTask task = this.task;
        String name = task.pendingResult != null ? (String) task.pendingResult.first : null;
        if (name == null || name.length() == 0) {
            name = DEFAULT_FILE_NAME;
        }
        Context context = task.activity;
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        try {
            folder.mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, name)), CharsetHolder.DEFAULT)) {
                writer.write(DateFormats.format(this.document));
            }
            task.activity.runOnUiThread(() -> {
                ProgressListener listener = task.callbacks;
                if (listener != null) {
                    listener.showMessage(R.string.dialog_save_configuration_success);
                }
            });
        } catch (Exception e) {
            task.onError(e);
        }
        return Unit.INSTANCE;
    }
}
