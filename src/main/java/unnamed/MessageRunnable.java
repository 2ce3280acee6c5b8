/*
 * UI work posted from a background thread, chosen by kind: 3 and 5 show a progress value in the
 * target fragment's progress text (reset and security key screens), 7 tells that the
 * forced-priority receiver of a configuration write is still unwritten. Built with a list, it
 * re-centres the row at a position once the list has laid out after a scroll.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class MessageRunnable implements Runnable {
    public static final int KIND_LIST_CENTER = -1;

    public final int value;
    public final int kind;
    public final Object target;
    public final View view;

    public MessageRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
        this.view = null;
    }

    /**
     * Re-centres the row at position in list once it is laid out.
     */
    public MessageRunnable(View list, int position, Object target) {
        this.value = position;
        this.kind = KIND_LIST_CENTER;
        this.target = target;
        this.view = list;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case KIND_LIST_CENTER: {
                RecyclerView list = (RecyclerView) this.view;
                RecyclerView.LayoutManager manager = list.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager)) {
                    return;
                }
                View row = manager.findViewByPosition(this.value);
                if (row != null) {
                    int offset = list.getHeight() / 2 - row.getHeight() / 2;
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(this.value, offset);
                }
                return;
            }
            case 7: {
                ConfigSaveTask task = (ConfigSaveTask) this.target;
                Toast.makeText(task.activity, task.activity.getString(R.string.write_receiver_not_written, this.value),
                        Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                // Kinds 3 and 5: the fragment's view holds a tv_progress text.
                View root = ((Fragment) this.target).getView();
                TextView progress = root != null ? root.findViewById(R.id.tv_progress) : null;
                if (progress != null) {
                    progress.setText(progress.getContext().getString(R.string.write_progress_percent, this.value));
                }
            }
        }
    }
}
