/*
 * List adapter whose kind picks the rows it shows: kind 0 the credits entries (name, licence and
 * web address).
 */
package unnamed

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_credit, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val credit = rows[position] as Credit
        holder.itemView.findViewById<TextView>(R.id.tv_credit_name).text = credit.name
        holder.itemView.findViewById<TextView>(R.id.tv_credit_licence).text = credit.licence
        holder.itemView.findViewById<TextView>(R.id.tv_credit_url).text = credit.url
    }
}
