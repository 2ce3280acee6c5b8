/*
 * Holds the button, icon, title and progress indicator of one layout, so callers reach them
 * without view lookups. The root ConstraintLayout passed to the constructor is not stored.
 */
package unnamed;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewBundle {
  public final Button button;
  public final AppCompatImageView icon;

  public final MaterialTextView title;

  public ViewBundle(
      ConstraintLayout rootView,
      Button button,
      AppCompatImageView icon,
      MaterialTextView title,
      CircularProgressIndicator progressIndicator) {
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.progressIndicator = progressIndicator;
  }

  /**
   * Although it is declared after the constructor, this is still a final field that the
   * constructor must assign.
   */
  public final CircularProgressIndicator progressIndicator;
}
