/*
 * List adapter of a choice dialog: one plain text row per item, showing the item's text form (a
 * receiver its label).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
    public final List items;

    public ItemListAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        Object item = items.get(position);
        String text = item instanceof FilterItem ? ((FilterItem) item).getText() : String.valueOf(item);
        ((TextView) row.findViewById(android.R.id.text1)).setText(text);
        return row;
    }
}
