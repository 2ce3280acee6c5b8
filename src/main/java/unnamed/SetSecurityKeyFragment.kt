/*
 * Shows a security key entry chosen by keyIndex and ties a presenter's lifecycle to the
 * fragment's. securityKeyState and keyIndex are never assigned in this class, so they must be set
 * before onCreateView reads them to fill the key text. onResume starts the presenter and onPause
 * shuts it down. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.widget.AppCompatTextView
import android.widget.TextView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class SetSecurityKeyFragment : BaseFragment(), FragmentHost {

    var securityKeyState: SecurityKeyPresenter? = null


    @JvmField
    var keyIndex = 0

    @JvmField
    var binding: MultiViewHolder? = null

    override fun getState(): Any? =
        securityKeyState

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_set_security_key, container, false)
        val btResetSecurityKey = view.findRequiredView<MaterialButton>(R.id.bt_reset_security_key)
        val cvNewSk = view.findRequiredView<MaterialCardView>(R.id.cv_new_sk)
        // Looked up only so that a missing progress indicator fails inflation; it is not stored.
        view.findRequiredView<CircularProgressIndicator>(R.id.progress)
        val tvProgress = view.findRequiredView<AppCompatTextView>(R.id.tv_progress)
        val tvSk = view.findRequiredView<TextView>(R.id.tv_sk)
        val root = view as ConstraintLayout
        binding = MultiViewHolder(root, btResetSecurityKey, cvNewSk, tvProgress, tvSk)
        binding!!.btResetSecurityKey.setOnClickListener {
            securityKeyState?.setSecurityKey()
        }
        // An empty string is shown when the presenter or its brandNames is null.
        binding!!.tvSk.text = securityKeyState?.brandNames?.get(keyIndex) ?: ""
        binding!!.cvNewSk.setOnClickListener {
            setButtonVisible(false)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the surrounding views
     * do not shift.
     */
    fun setButtonVisible(visible: Boolean) {
        binding?.btResetSecurityKey?.visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * setButtonVisible, under the name the receiver search's end calls it by: the button comes
     * back when no receiver answered.
     */
    fun setControlsEnabled(enabled: Boolean) {
        setButtonVisible(enabled)
    }

    /**
     * Shows message in a snackbar at the bottom of the screen; nothing happens without a view.
     */
    fun showSnackbar(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun onPause() {
        super.onPause()
        securityKeyState?.shutdown()
    }

    override fun onResume() {
        super.onResume()
        securityKeyState?.start()
    }

    fun showStatus(status: Int) {
        // runOnUiThread allows callers on a background thread; nothing happens once the fragment
        // is detached and activity is null.
        activity?.runOnUiThread(MessageRunnable(status, 5, this))
    }

    fun showKeyDialog(securityKey: String) {
        // Does nothing after onDestroyView, because the dialog takes its context from the root
        // view.
        binding?.let {
            AlertDialog.Builder((it.root as View).context).run {
                setMessage(securityKey)
                setCancelable(true)
                setPositiveButton(android.R.string.ok, null)
                show()
            }
        }
    }

    override fun onResult(result: Any?) {
        throw NullPointerException()
    }
}
