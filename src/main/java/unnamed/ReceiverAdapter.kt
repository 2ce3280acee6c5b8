/*
 * Rows of a receiver chooser: one line per receiver with its name and software part number; an
 * empty slot shows as a blank row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

open class ReceiverAdapter(private val receivers: List<FilterItem?>) : BaseAdapter() {

    override fun getCount(): Int = receivers.size

    override fun getItem(position: Int): FilterItem? = receivers[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        (view.findViewById<TextView>(android.R.id.text1)).text = labelOf(getItem(position))
        return view
    }

    open fun labelOf(receiver: FilterItem?): String {
        if (receiver == null) return ""
        val partNumber = receiver.software.partNumber()
        return if (partNumber.isEmpty()) receiver.toString() else "$receiver ($partNumber)"
    }
}
