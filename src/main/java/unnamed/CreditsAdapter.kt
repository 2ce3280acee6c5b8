/*
 * List adapter whose kind picks the rows it shows: kind 0 the credits entries (name, licence and
 * web address), kind 1 the vehicle type help rows (the code and what it means; a header row shows
 * its text in bold).
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class CreditsAdapter(private val kind: Int, items: Any) : RecyclerView.Adapter<CreditsAdapter.RowHolder>() {
    private val rows: List<Any?> = when (items) {
        is Array<*> -> items.toList()
        else -> items as List<*>
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (kind == 1) R.layout.list_item_vehicle_type else R.layout.list_item_credit
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        if (kind == 1) {
            val row = rows[position] as VehicleTypeRow
            val header = row.item is HeaderItem
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = if (header) "" else row.code
            val description = holder.itemView.findViewById<TextView>(R.id.tv_vehicle_type_description)
            description.setText(row.descriptionId)
            description.setTypeface(null, if (header) Typeface.BOLD else Typeface.NORMAL)
            return
        }
        val credit = rows[position] as Credit
        holder.itemView.findViewById<TextView>(R.id.tv_credit_name).text = credit.name
        holder.itemView.findViewById<TextView>(R.id.tv_credit_licence).text = credit.licence
        holder.itemView.findViewById<TextView>(R.id.tv_credit_url).text = credit.url
    }
}
