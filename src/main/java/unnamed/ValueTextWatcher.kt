/*
 * Hands the text of a field to a check each time the user has changed it.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class ValueTextWatcher(private val check: AnswerCheck) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        check.apply(s)
    }
}
