/*
 * Forwards a two-argument invoke to the adapter held in owner.lazyReference and returns that
 * call's result unchanged; owner also serves as the owner and the delegate target.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SharedInvokeAdapter extends StateView implements Function2 {
   public final SharedFunctionHolder owner;

   public SharedInvokeAdapter(SharedFunctionHolder owner) {
      this.owner = owner;
   }

   @Override
   public final OwnerContainer getOwner() {
      return owner;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return ((SharedInvokeAdapter) owner.lazyReference.getValue()).call(first, second);
   }

   @Override
   public final DelegateTarget getDelegateTarget() {
      return owner;
   }
}
