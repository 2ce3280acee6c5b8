/*
 * Fills in a TextInputLayout's accessibility node and events. The original delegate populates the
 * node first; the layout's text, hint, placeholder, error, counter and prefix state then refine
 * its text, hint, error, max length and traversal order. The layout's end icon delegate has the last
 * word on both node info and events.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final TextInputLayout textInputLayout;

    public TextInputLayoutAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeWrapper compat) {
        AccessibilityNodeInfo info = compat.info;
        // The base info is filled first, so the setters below overwrite its values rather than the
        // reverse.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = (CharSequence) LibraryInternals.call(textInputLayout, "getCounterOverflowDescription");
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hidePlaceholder = (Boolean) LibraryInternals.get(textInputLayout, "hintExpanded");
        boolean hasError = !TextUtils.isEmpty(error);
        boolean contentInvalid = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintString = !hintEmpty ? hint.toString() : "";
        StartIconContainer startIconContainer = (StartIconContainer) LibraryInternals.get(textInputLayout, "startLayout");
        View prefixTextView = startIconContainer.prefixTextView;
        // Visibility 0 is View.VISIBLE: a shown prefix labels this node and is read before it;
        // otherwise the start icon view is the traversal anchor.
        if (prefixTextView.getVisibility() == 0) {
            info.setLabelFor(prefixTextView);
            info.setTraversalAfter(prefixTextView);
        } else {
            info.setTraversalAfter(startIconContainer.startIconView);
        }
        // Spoken text prefers real input, then the hint, then the placeholder. Empty input with
        // hint "Amount", placeholder "0.00" and hidePlaceholder false gives "Amount, 0.00".
        if (hasText) {
            compat.setText(text);
        } else if (!TextUtils.isEmpty(hintString)) {
            compat.setText(hintString);
            if (!hidePlaceholder && placeholderText != null) {
                compat.setText(hintString + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            compat.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintString)) {
            info.setHintText(hintString);
            info.setShowingHintText(!hasText && !TextUtils.isEmpty(hintString));
        }
        // Max length is reported only when the text length equals the counter maximum exactly:
        // with a maximum of 10, text of 10 characters gives 10 and text of 9 characters gives -1.
        info.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (contentInvalid) {
            // An explicit error wins; the counter overflow description is used only when there is
            // no error text.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            info.setError(error);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) LibraryInternals.get(LibraryInternals.get(textInputLayout, "indicatorViewController"), "helperTextView");
        // This later setLabelFor replaces the prefix one, so the helper text view is the label
        // whenever it exists.
        if (appCompatTextView != null) {
            info.setLabelFor(appCompatTextView);
        }
        populateEndIconNodeInfo(textInputLayout, view, compat);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The default event content is populated before the same delegate used for node info adds
        // to it.
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        populateEndIconEvent(this.textInputLayout, view, accessibilityEvent);
    }
}
