/*
 * Plain view base whose subclasses may take over the two drawing dispatch steps: drawing the
 * children and building the display list. By default the display-list step just invalidates the
 * view so it is drawn again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class BaseView2 extends View {
    public BaseView2(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public void dispatchGetDisplayList() {
        invalidate();
    }
}
