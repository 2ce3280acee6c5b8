/*
 * Key listener of a number field: keys go to the wrapped listener, while the field keeps a plain
 * number input type, so the soft keyboard shows digits.
 */
package unnamed

import android.text.InputType
import android.text.method.KeyListener

class DigitsFilter(private val delegate: KeyListener) : KeyListener by delegate {
    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
}
