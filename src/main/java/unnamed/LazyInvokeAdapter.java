/*
 * Forwards a two-argument invoke to the adapter held lazily in owner.lazyReference, discards that
 * call's result and returns Unit.INSTANCE; owner also serves as the owner and the delegate
 * target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyInvokeAdapter extends FunctionReferenceBase implements Function2 {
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
      return Unit.INSTANCE;
   }

   @Override
   public final DelegateTarget getDelegateTarget() {
      return owner;
   }
}
