/*
 * List of the DTCs read from a receiver, one row each with the code and its status bytes. items
 * is the list the rows show (list is the same list); whoever changes it tells the adapter.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import java.util.Locale

class DtcAdapter : RecyclerView.Adapter<DtcAdapter.DtcHolder>() {

    @JvmField
    val items: ArrayList<Parcelable> = ArrayList()

    val list: ArrayList<Parcelable>
        get() = items

    class DtcHolder(view: View) : RecyclerView.ViewHolder(view) {
        val code: TextView = view.findViewById(R.id.tv_dtc_code)
        val status: TextView = view.findViewById(R.id.tv_dtc_status)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DtcHolder =
        DtcHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_dtc, parent, false))

    override fun onBindViewHolder(holder: DtcHolder, position: Int) {
        val entry = items[position] as DtcEntry
        holder.code.text = entry.text
        holder.status.text = String.format(Locale.ROOT, "%02X / %02X", entry.status, entry.extendedStatus)
    }
}
