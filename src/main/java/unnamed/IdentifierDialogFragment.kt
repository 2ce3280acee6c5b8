/*
 * Shows a non-cancelable dialog with a sixteen-key hexadecimal keypad and a backspace key for
 * typing an identifier. onCreateDialog builds the views and reads the hint and starting text from
 * the arguments. Each key press appends or removes one character and then calls updateKeyStates,
 * which also runs from onStart once the dialog exists. It enables Done only at the exact required
 * length and backspace only when text is present.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import java.util.Locale

open class IdentifierDialogFragment : AppDialogFragment() {

    private lateinit var mIdentifier: TextView
    private lateinit var mBackspaceButton: ImageButton
    private lateinit var mDialog: ActionBinding

    private var text: String? = null
    private var hintText: String? = null
    private var maxLength: Int = -1
    @JvmField var savedIndex: Int = -1
    /**
     * The identifier's text view under the name of the OK handler; null until onCreateDialog.
     */
    @JvmField var identifierView: TextView? = null

    override fun onStart() {
        super.onStart()
        updateKeyStates()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = requireActivity().layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_identifier, null)
        mIdentifier = view.findViewById(R.id.tv_identifier)
        identifierView = mIdentifier
        mBackspaceButton = view.findViewById(R.id.key_backspace)

        // Arguments are read only while the field is still null; a missing bundle or key gives an
        // empty string.
        if (hintText == null) hintText = arguments?.getString("hint", "") ?: ""
        mIdentifier.hint = hintText
        if (text == null) text = arguments?.getString("text", "") ?: ""
        mIdentifier.text = text

        val builder = DialogBuilder(requireActivity(), 0)
        val params = builder.params as DialogParams
        params.customView = view
        params.cancelable = false
        mDialog = builder.setPositiveButton(R.string.action_done, DialogClickListener(4, this))
            .setNegativeButton(R.string.action_cancel, null)
            .create()

        val clickListener = KeypadClickListener(0)
        val ids = resources.obtainTypedArray(R.array.keyboard_key_ids)
        // The keyboard_key_ids array must hold the sixteen key ids in digit order, because each
        // key's tag is its index and the listener turns that index into the typed digit.
        for (i in 0..<16) {
            view.findViewById<TextView>(ids.getResourceId(i, -1))
                .also { it.tag = i }
                .setOnClickListener(clickListener)
        }
        ids.recycle()
        mBackspaceButton.setOnClickListener(KeypadClickListener(1))

        mBackspaceButton.isEnabled = false
        return mDialog
    }

    private fun updateKeyStates() {
        val charCount = mIdentifier.length()
        // Read once on the first call, defaulting to 8 when the key is absent. With no arguments
        // it stays -1, which no length matches, so Done stays disabled.
        if (maxLength == -1) {
            arguments?.let {
                maxLength = it.getInt("nbChar", 8)
            }
        }
        // The done button is only usable once the identifier has its full length
        if (charCount == maxLength) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).alpha = 1f
        } else {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).alpha = 0.2f
        }

        mBackspaceButton.isEnabled = mIdentifier.length() != 0
    }

    inner class KeypadClickListener(private val action: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // 0: hex digit key whose tag holds its value, 1: backspace
            if (action == 0)
                // Tag 10 yields "a", uppercased to "A"; Locale.ROOT keeps this independent of the
                // device locale. Keys keep appending past maxLength, which disables Done again.
                mIdentifier.append(Integer.toHexString(v.tag as Int).uppercase(Locale.ROOT))
            else
                mIdentifier.text = mIdentifier.text.dropLast(1)
            updateKeyStates()
        }
    }
}
