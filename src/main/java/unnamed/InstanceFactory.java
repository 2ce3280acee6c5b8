/*
 * Creates view models by class through their public no-argument constructor; extras are not
 * needed for that, so createWithExtras goes to create.
 */
package unnamed;

public class InstanceFactory {
    public ViewModelBase create(Class cls) {
        return Codec.newInstance(cls);
    }

    public ViewModelBase createWithExtras(Class cls, ExtrasBundle extras) {
        return create(cls);
    }
}
