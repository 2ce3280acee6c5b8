/*
 * Shows a list of credits read from a raw resource whose name comes from the fragment arguments.
 * The argument "credits" is used unchanged, and any other name gets the prefix credits_. The
 * parsed result feeds a CreditsAdapter inside a vertical LinearLayoutManager. Without the
 * argument, no adapter is set and the else branch runs instead.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class CreditsFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_credits, container, false)
        val recyclerView = view.findRequiredView<RecyclerView>(R.id.recyclerView)
        val root = view as LinearLayout

        val args = arguments
        val creditsRawFilename = args?.getString("creditsRawFilename")
        if (args != null && creditsRawFilename != null) {
            val context: Context = requireContext()
            val resources = context.resources
            // For example, the argument credits opens raw/credits, while the argument app opens
            // raw/credits_app.
            val rawResourceId = if (creditsRawFilename == "credits") {
                resources.getIdentifier(creditsRawFilename, "raw", context.packageName)
            } else {
                resources.getIdentifier("credits_$creditsRawFilename", "raw", context.packageName)
            }
            var payload: Any = emptyList<Any>()
            // getIdentifier returns 0 when no such resource exists, which leaves the empty list as
            // the payload.
            if (rawResourceId != 0) {
                val stream = resources.openRawResource(rawResourceId)
                try {
                    payload = CreditsParser.parse(stream)
                } catch (e: Exception) {
                    // An unreadable credits file leaves the list empty
                } finally {
                    // Closed in finally, so the stream is released whether parsing succeeds or
                    // throws.
                    stream.close()
                }
            }
            val creditsAdapter = CreditsAdapter(0, payload)
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            recyclerView.adapter = creditsAdapter
        } else {
            val snackbar = Snackbar.make(recyclerView, "Credits are not available", Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.action_close, View.OnClickListener { snackbar.show() })
            snackbar.show()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
