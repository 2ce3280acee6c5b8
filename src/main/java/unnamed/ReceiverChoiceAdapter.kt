/*
 * Rows of the dialog that lets the user pick one of the receivers a scan found: each row shows
 * the receiver's text. genericEcu tells which ECU type the settings name and showPosition adds the
 * receiver's position to the row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class ReceiverChoiceAdapter(
    private val receivers: List<*>,
    private val genericEcu: Boolean,
    private val showPosition: Boolean
) : BaseAdapter() {
    override fun getCount(): Int = receivers.size

    override fun getItem(position: Int): Any? = receivers[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        val item = receivers[position] as FilterItem
        view.findViewById<TextView>(android.R.id.text1).text =
            if (showPosition) item.text + " (" + item.position + ")" else item.text
        return view
    }
}
