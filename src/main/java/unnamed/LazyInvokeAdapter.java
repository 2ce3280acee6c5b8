/*
 * Forwards a two-argument invoke to the adapter held lazily in owner.lazyReference, discards that
 * call's result and returns UnitValue.INSTANCE; owner also serves as the owner and the delegate
 * target.
 */
package unnamed;

public final class LazyInvokeAdapter extends FunctionReferenceBase implements BinaryFunction {
   public final LazyFunctionHolder owner;

   public LazyInvokeAdapter(LazyFunctionHolder owner) {
      this.owner = owner;
   }

   @Override
   public final OwnerContainer getOwner() {
      return owner;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ((LazyInvokeAdapter) owner.lazyReference.getValue()).call(first, second);
      return UnitValue.INSTANCE;
   }

   @Override
   public final DelegateTarget getDelegateTarget() {
      return owner;
   }
}
