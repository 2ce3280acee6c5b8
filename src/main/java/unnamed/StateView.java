/*
 * A reflected callable that serves as the accessor of a property: it is its own getter view.
 */
package unnamed;

public abstract class StateView extends FunctionReferenceBase implements ChildView {
    public ChildView getGetter() {
        return this;
    }
}
