/*
 * Inflates the about screen, fills in the app name and the installed package's version name, and
 * wires the credits button to a ClickHandler.
 */
package unnamed

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings

import com.evtato.technologies.tpmsdiag.HaldexLite.R

class AboutFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // id follows the lookups, so the error names the first missing view: btCredits, then
        // tv_name, then tv_version.
        var id = R.id.btCredits
        val btCredits: View? = ViewBindings.findChildViewById(view, R.id.btCredits) as AppCompatButton?
        var version: String? = null
        if (btCredits != null) {
            id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
            if (tvName != null) {
                id = R.id.tv_version
                val tvVersion = ViewBindings.findChildViewById(view, R.id.tv_version) as TextView?
                if (tvVersion != null) {
                    val layout = view as LinearLayout
                    tvName.text = getString(R.string.app_name)
                    // If the package manager or the package info is null, version stays null and
                    // the version text shows nothing.
                    val packageManager: PackageManager? = requireActivity().packageManager
                    if (packageManager != null) {
                        val packageInfo: PackageInfo? = packageManager.getPackageInfo(requireActivity().packageName, 0)
                        if (packageInfo != null) {
                            version = packageInfo.versionName
                        }
                    }
                    tvVersion.text = version

                    // The button is visible when there are no arguments or withCredits is true. A
                    // bundle without the key makes getBoolean return false, which hides the
                    // button.
                    btCredits.visibility = if (arguments?.getBoolean("withCredits") != false) View.VISIBLE else View.GONE
                    btCredits.setOnClickListener(ClickHandler(0, this))

                    return layout
                }
            }
        }
        // Reached only when one of the three required views is missing.
        throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
