/*
 * Reads the composition context a view was given, kept in its androidx_compose_ui_view_composition_context
 * tag; null when it has none.
 */
package unnamed;

import android.view.View;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class ViewCompositionTagHelper {
    private ViewCompositionTagHelper() {
    }

    public static Object compositionContextOf(View view) {
        return view.getTag(R.id.androidx_compose_ui_view_composition_context);
    }
}
