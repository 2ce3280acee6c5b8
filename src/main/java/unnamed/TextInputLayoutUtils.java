/*
 * Maps a descendant view's bounds into the coordinate space of an enclosing TextInputLayout.
 * getDescendantRect starts from the view's own size, builds a matrix with offsetDescendantMatrix,
 * maps the rectangle through it and rounds the result back into out. The Matrix and RectF are
 * cached per thread so repeated calls reuse them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputLayoutUtils {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal();

    public static void getDescendantRect(TextInputLayout parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ThreadLocal cachedMatrix = matrixCache;
        Matrix matrix = (Matrix)cachedMatrix.get();
        if (matrix == null) {
            matrix = new Matrix();
            cachedMatrix.set(matrix);
        } else {
            matrix.reset();
        }

        offsetDescendantMatrix(parent, descendant, matrix);
        ThreadLocal cachedRectF = rectFCache;
        RectF rectF = (RectF)cachedRectF.get();
        if (rectF == null) {
            rectF = new RectF();
            cachedRectF.set(rectF);
        }

        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest value, for
        // example 10.6 to 11.
        out.set((int)(rectF.left + (float)0.5), (int)(rectF.top + (float)0.5), (int)(rectF.right + (float)0.5), (int)(rectF.bottom + (float)0.5));
    }

    public static void offsetDescendantMatrix(TextInputLayout target, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursing first composes the ancestors' offsets and scrolls before this view's own
        // position and transform. The walk stops below the target, so the target's own position is
        // left out.
        if (parent instanceof View && parent != target) {
            offsetDescendantMatrix(target, (View)parent, matrix);
            matrix.preTranslate((float)(-((View)parent).getScrollX()), (float)(-((View)parent).getScrollY()));
        }

        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }

    }
}
