/*
 * Shows a dialog with one text field, an optional message line and No/OK buttons. Hint, text,
 * title and input type each come from their property if already set, otherwise from the fragment
 * arguments, and the result is written back so later dialog creations reuse it. The message comes
 * only from arguments. The three views are bundled into an EditTextDialogBinding that both button
 * listeners receive. show adds the fragment under a fixed tag and runs the pending transactions at
 * once, so the dialog is attached when show returns.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class EditTextDialogFragment : AppDialogFragment() {
    var hint: String? = null
    var text: String? = null
    @JvmField
    var maxLength: Int? = null
    private var inputType: Int? = null
    var title: String? = null
    /**
     * Read once from the KEY_MESSAGE argument; a null value hides the message view.
     */
    val message = lazy { arguments?.getString("KEY_MESSAGE") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 with AlertDialogTheme as the theme.
        setStyle(0, R.style.AlertDialogTheme)
        showsDialog = true
        dialog?.setCancelable(true)
    }

    override fun onCancel(di: DialogInterface) = Unit

    override fun onCreateDialog(): Dialog? {
        // Reuse the cached inflater, creating it on first use
        val inflater = layoutInflater
        // Inflated with no parent; the dialog builder hosts the view as its custom view instead.
        val rootView = inflater.inflate(R.layout.dialog_edit_text, /* root= */ null, /* attachToRoot= */ false)
        val etText = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.et_text)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.et_text))
                return null
            }
        val layoutEditText = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.layout_edit_text)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.layout_edit_text))
                return null
            }
        val tvMessage = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_message)
            ?: run {
                val msg = "Missing required view with ID: "
                ErrorReporter.report(msg + rootView.resources.getResourceName(R.id.tv_message))
                return null
            }
        val llRoot = rootView as LinearLayoutCompat
        val binding = EditTextDialogBinding(llRoot, etText, layoutEditText, tvMessage)
        val padding = requireContext().resources.getDimension(R.dimen.margin_padding_size_medium).toInt()
        llRoot.setPadding(padding, padding, padding, padding)
        val builder = DialogBuilder(requireContext())
        // The builder's params must be DialogParams, or the cast throws.
        val params = builder.params as DialogParams
        params.customView = llRoot
        // When set, the shared filters replace every filter on the field for every instance of
        // this dialog.
        inputFilters?.let { etText.filters = it }
        // For example, with no preset text and no KEY_TEXT argument, text becomes "" and the field
        // starts empty.
        if (text == null) text = arguments?.getString("KEY_TEXT") ?: ""
        etText.setText(text)
        etText.inputType = getInputType()
        val msg = message.value
        if (msg != null) {
            tvMessage.visibility = View.VISIBLE
            tvMessage.text = msg
        } else {
            tvMessage.visibility = View.GONE
        }
        if (hint == null) hint = arguments?.getString("KEY_HINT") ?: ""
        layoutEditText.hint = hint
        if (title == null) title = arguments?.getString("KEY_TITLE") ?: ""
        params.title = title
        // Both listeners hold the same binding, so they read whatever the field contains when
        // tapped.
        builder.setNegativeButton(android.R.string.no, DialogClickListener(this, binding))
        builder.setPositiveButton(android.R.string.ok, DialogClickListener2(4, binding, this))
        // Focus goes to the text field, so typing reaches it.
        etText.apply {
            isFocusable = true
            isSelected = true
            requestFocus()
        }
        (llRoot.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = FragmentTransactionRecord(manager)
        // Adds only when not yet attached, so a second show call adds no duplicate; the commit and
        // execution still run.
        if (!isAdded) ft.addOperation(0, this, "setVinDialogFragment", 1)
        ft.commit()
        // Runs the commit right away instead of waiting for the next frame.
        manager.executePendingTransactions()
    }

    /**
     * The first call reads KEY_INPUTTYPE, using 1 if it or the arguments are absent, and stores
     * the result. Later calls return the stored value without reading the arguments again.
     */
    fun getInputType(): Int {
        return if (this.inputType == null) {
            return (arguments?.getInt("KEY_INPUTTYPE", 1) ?: 1).also { this.inputType = it }
        } else this.inputType!!.toInt()
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares it until it is reassigned.
         */
        var inputFilters: Array<InputFilter>? = null
    }
}
