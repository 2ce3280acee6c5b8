/*
 * Shows a communication state as an icon, a centred title, a button and a progress indicator held
 * in a ViewBundle reached through bindingHolder. Callers change the parts one at a time; setting
 * an icon also makes the whole view visible, and the button can be faded and scaled in.
 */
package com.evtato.technologies.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import unnamed.Interpolator2
import unnamed.LazyValue
import unnamed.ValueFactory
import unnamed.ViewAnimators
import unnamed.ViewBundle

class CommunicationStateView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    private val bindingHolder = LazyValue(ValueFactory(5, this))

    /**
     * Every read goes through bindingHolder.value and is cast to ViewBundle.
     */
    private val binding: ViewBundle
        get() = bindingHolder.value as ViewBundle

    init {
        binding.title.gravity = Gravity.CENTER
    }

    fun showDeviceNotFound() {
        binding.button.setText(R.string.button_text_device_not_found)
    }

    fun setIconResource(iconId: Int) {
        binding.icon.setImageResource(iconId)
        // Setting an icon is what reveals this view.
        visibility = View.VISIBLE
    }

    fun setIconTint(@ColorRes tintId: Int) {
        binding.icon.setColorFilter(context.getColor(tintId))
    }

    fun setMessageResource(messageId: Int) {
        binding.title.setText(messageId)
    }

    fun getMessage(): String {
        return binding.title.text.toString()
    }

    fun setLabelVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.button.visibility = View.VISIBLE
            // Fade and scale the button in through a weakly held view reference
            val animator = ViewAnimators.animate(binding.button)
            val viewRef = animator.viewRef
            (viewRef.get() as View?)?.animate()?.scaleX(1f)
            (viewRef.get() as View?)?.animate()?.scaleY(1f)
            animator.alpha(1f)
            (viewRef.get() as View?)?.animate()?.setInterpolator(interpolator)
            (viewRef.get() as View?)?.animate()?.withLayer()
            (viewRef.get() as View?)?.animate()?.start()
        } else {
            // Hiding is immediate, with no animation.
            binding.button.visibility = View.GONE
        }
    }

    fun hideProgress() {
        binding.progressIndicator.visibility = View.GONE
    }

    companion object {
        private val interpolator = Interpolator2(1)
    }

}
