/*
 * Routes window insets through listeners kept in view tags.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public abstract class InsetsHelper {

	/**
	 * Passes the insets to the listener stored under the animation callback tag, and does nothing
	 * when no listener is stored.
	 */
	public static void dispatchApplyInsets(WindowInsets insets, View view) {
		View.OnApplyWindowInsetsListener onApplyInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
		if (onApplyInsetsListener != null) {
			onApplyInsetsListener.onApplyWindowInsets(view, insets);
		}
	}

	/**
	 * When the wrapper converts to platform insets, the view computes its system window insets
	 * into rect and the result is wrapped. Otherwise rect is emptied and the input is returned
	 * unchanged.
	 */
	public static InsetsWrapper computeInsets(View view, InsetsWrapper compat, Rect rect) {
		WindowInsets insets;
		InsetsWrapper insetsC;
		if ((insets = compat.toWindowInsets()) != null) {
			insetsC = InsetsWrapper.wrap(view, view.computeSystemWindowInsets(insets, rect));
		} else {
			rect.setEmpty();
			insetsC = compat;
		}
		return insetsC;
	}

	/**
	 * Below API 30 the wrapper, or null, is also kept in a tag. A view that carries the compat
	 * dispatch tag keeps its current platform listener. Otherwise a null listener falls back to
	 * the one stored under the animation callback tag.
	 */
	public static void setOnApplyInsetsListener(View view, ApplyInsetsListener listener) {
		InsetsListenerWrapper listenerWrapper = null;
		if(listener != null) {
			listenerWrapper = new InsetsListenerWrapper(view, listener);
		}
		if(Build.VERSION.SDK_INT < 30) {
			view.setTag(R.id.tag_on_apply_window_listener, listenerWrapper);
		}

		if(view.getTag(R.id.tag_compat_insets_dispatch) != null) {
			return;
		}

		if(listenerWrapper != null) {
			view.setOnApplyWindowInsetsListener(listenerWrapper);
		} else {
			view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
		}
	}
}
