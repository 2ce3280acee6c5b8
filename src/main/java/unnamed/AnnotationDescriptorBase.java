/*
 * Descriptor of an annotation found on a Java declaration: the annotation it reads, the context it
 * is resolved in, its source, and the values of its arguments by parameter name.
 */
package unnamed;

import java.util.Map;

public abstract class AnnotationDescriptorBase {
    public final MultiViewHolder annotation;
    public final LazyContext context;
    public final SourceElement source;

    public AnnotationDescriptorBase(MultiViewHolder annotation, LazyContext context, SourceElement source) {
        this.context = context;
        this.annotation = annotation;
        this.source = source;
    }

    public abstract Map getAllValueArguments();

    @Override
    public String toString() {
        return "annotation with arguments " + getAllValueArguments();
    }
}
