/*
 * List of the report status explanations shown under the status card: one row per text, each
 * marked with the status colour.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.util.List;

/**
 * Adapts a list of description strings into rows, one row per string, so the item count is the
 * list's size. onCreateViewHolder inflates list_item_report_status without attaching it to the
 * parent. It wraps the root and its description TextView in an ItemBinding held by a
 * RowViewHolder, which onBindViewHolder casts back. Binding sets the row's text and colours it
 * report_status_ok when status is OK, else report_status_nok. Because status is fixed at
 * construction, every row shares one colour.
 */
public final class Presenter extends ItemAdapter {
    public final ReportStatus status;
    public final List<String> descriptions;

    public Presenter(ReportStatus status, List<String> descriptions) {
        this.status = status;
        this.descriptions = descriptions;
    }

    @Override
    public int getItemCount() {
        return this.descriptions.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report_status, parent, false);
        TextView text = root.findViewById(R.id.tv_report_status_description);
        return new RowViewHolder(this, new ItemBinding(root, text));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        RowViewHolder row = (RowViewHolder) holder;
        TextView text = (TextView) row.binding.textView;
        text.setText(this.descriptions.get(position));
        int color = this.status == ReportStatus.OK ? R.color.report_status_ok : R.color.report_status_nok;
        text.setTextColor(text.getContext().getColor(color));
    }
}
