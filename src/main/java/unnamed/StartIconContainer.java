/*
 * Builds and manages the row shown at the start of a TextInputLayout: a checkable start icon
 * followed by a prefix text view. The constructor reads styled attributes from the TintTypedArray to
 * set the tint, drawable, content description, size, scale type and prefix text, then adds both
 * children. updateVisibility keeps visibility consistent and shows the container when either child
 * is showing. The prefix padding is recomputed from the layout's edit text on every measure.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class StartIconContainer extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final AppCompatTextView prefixTextView;
    public final CheckableImageButton startIconView;
    /**
     * Despite its name, this field holds the prefix text, or null when the styled prefix is empty.
     */
    public CharSequence startIconDrawable;
    public ColorStateList startIconTint;
    /**
     * Holds a tint mode, which is used together with startIconTint when a drawable is set.
     */
    public PorterDuff.Mode startIconTintList;
    public View.OnLongClickListener startIconOnLongClickListener;

    /**
     * When true, updateVisibility hides the prefix even if there is text.
     */
    public boolean hintSuppressed;
    public ImageView.ScaleType startIconScaleType;
    /**
     * Starts at 0, so a styled size of 0 leaves the icon's minimum size unchanged.
     */
    public int startIconSize;

    public StartIconContainer(TextInputLayout inputLayout2, TintTypedArray binding) {
        super(inputLayout2.getContext());
        inputLayout = inputLayout2;
        // The container starts gone; updateVisibility decides at the end of the constructor
        // whether to show it.
        setVisibility(View.GONE);
        setOrientation(0); // horizontal
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611)); // wrap_content, match_parent, start
        // Inflate start icon view
        CheckableImageButton icon = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        // Inflated without attaching, so it can be configured first and then added at the end with
        // addView.
        startIconView = icon;

        // Prefix text view
        AppCompatTextView tv = new AppCompatTextView(getContext(), null);
        prefixTextView = tv;

        // In compact-margin contexts the icon has no end margin and sits directly against the
        // prefix.
        if (UiUtils.usesCompactMargins(getContext())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();
            lp.setMarginEnd(0);
        }

        // Clears the click and long-click listeners. updateLongClickability runs after each change
        // so that the icon's long-clickable state follows the listener.
        View.OnLongClickListener longClickListener = startIconOnLongClickListener;
        startIconView.setOnClickListener(null);
        UiUtils.updateLongClickability(startIconView, longClickListener);
        startIconOnLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        UiUtils.updateLongClickability(startIconView, null);

        // Theme attrs
        TypedArray a2 = binding.getWrappedTypeArray();
        // Tint and tint mode are read before the drawable, because setStartIconDrawable applies
        // whatever tint the fields hold at that moment.
        if (a2.hasValue(70)) {
            startIconTint = UiUtils.getColorStateList(getContext(), binding, 70);
        }
        if (a2.hasValue(71)) {
            startIconTintList = ValueUtils.parseTintMode(a2.getInt(71, -1), null);
        }
        if (a2.hasValue(67)) {
            setStartIconDrawable(binding.getDrawable(67));
            if (a2.hasValue(66)) {
                CharSequence desc = a2.getText(66);
                // Compared by reference, so the description is set whenever a different object is
                // returned, even if its text is equal.
                if (icon.getContentDescription() != desc) {
                    icon.setContentDescription(desc);
                }
            }
            // The icon is checkable by default when the attribute is missing.
            icon.setCheckable(a2.getBoolean(65, true));
        }

        // Size
        int size = a2.getDimensionPixelSize(68,
            getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // The size falls back to the minimum touch target size. A negative value is rejected
        // through ErrorReporter.illegalArgument, and the constructor never completes.
        if (size < 0) {
            ErrorReporter.illegalArgument("startIconSize cannot be less than 0");
            throw null;
        }
        if (size != startIconSize) {
            startIconSize = size;
            icon.setMinimumWidth(size);
            icon.setMinimumHeight(size);
        }

        if (a2.hasValue(69)) {
            ImageView.ScaleType type = UiUtils.toScaleType(a2.getInt(69, -1));
            startIconScaleType = type;
            icon.setScaleType(type);
        }

        // Prefix text
        tv.setVisibility(View.GONE);
        tv.setId(R.id.textinput_prefix_text);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        tv.setLayoutParams(lp);
        // Polite live region, so accessibility services announce prefix changes without
        // interrupting other speech.
        tv.setAccessibilityLiveRegion(1);
        tv.setTextAppearance(a2.getResourceId(61, 0));
        if (a2.hasValue(62)) {
            tv.setTextColor(binding.getColorStateList(62));
        }
        CharSequence prefix = a2.getText(60);
        // An empty prefix is stored as null so that updateVisibility keeps the prefix view gone;
        // the view still receives the text.
        startIconDrawable = !TextUtils.isEmpty(prefix) ? prefix : null;
        tv.setText(prefix);

        // Runs before the children are added, and runs again whenever the icon's visibility
        // changes.
        updateVisibility();
        addView(icon);
        addView(tv);
    }

    /**
     * Returns the horizontal space taken before the input text: the container's start padding, the
     * prefix's start padding, and the icon's measured width plus its end margin when the icon is
     * visible. For example, 0 + 0 + 48 + 8 gives 56; a hidden icon adds 0.
     */
    public final int getOffsetWidth() {
        View icon = startIconView;
        int iconWidth = icon.getVisibility() == 0
                ? icon.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).getMarginEnd()
                : 0;
        return getPaddingStart() +
                prefixTextView.getPaddingStart() +
                iconWidth;
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton icon = startIconView;
        icon.setImageDrawable(drawable);
        // With a drawable, the stored tint is applied and the icon is shown. Without one, the icon
        // is hidden and its listeners and content description are cleared.
        if (drawable != null) {
            ColorStateList colorStateList = startIconTint;
            PorterDuff.Mode tintMode = startIconTintList;
            TextInputLayout tl = inputLayout;
            UiUtils.applyIconTint(tl, icon, colorStateList, tintMode);
            setStartIconVisible(true);
            UiUtils.refreshIconTint(tl, icon, startIconTint);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = startIconOnLongClickListener;
            icon.setOnClickListener(null);
            UiUtils.updateLongClickability(icon, longClickListener);
            startIconOnLongClickListener = null;
            icon.setOnLongClickListener(null);
            UiUtils.updateLongClickability(icon, null);
            if (icon.getContentDescription() != null) {
                icon.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        View icon = startIconView;
        // Acts only when the requested state differs from the current one, so repeated calls do
        // not refresh padding or visibility.
        if ((icon.getVisibility() == 0) != visible) {
            icon.setVisibility(visible ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = inputLayout.getEditText();
        // Nothing is adjusted until the layout has its edit text.
        if (editText == null) return;
        // The prefix needs no start padding after a visible icon; otherwise it copies the edit
        // text's start padding. Top and bottom follow the edit text's compound padding so that the
        // prefix lines up with the input.
        int left = (startIconView.getVisibility() == 0) ? 0 : editText.getPaddingStart();
        int top = editText.getCompoundPaddingTop();
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int bottom = editText.getCompoundPaddingBottom();
        prefixTextView.setPaddingRelative(left, top, margin, bottom);
    }

    public final void updateVisibility() {
        CharSequence prefix = startIconDrawable;
        // The prefix shows only when it has non-null text and the hint is not suppressed. The
        // container stays visible if either the icon or the prefix is visible.
        int visibility = (prefix != null && !hintSuppressed) ? 0 : 8;
        setVisibility(startIconView.getVisibility() == 0 || visibility == 0 ? 0 : 8);
        prefixTextView.setVisibility(visibility);
        LibraryInternals.call(inputLayout, "updateDummyDrawables");
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Recomputed on every measure because the edit text's padding can change after
        // construction.
        updatePrefixPadding();
    }
}
