/*
 * Named member whose reflected accessor is created on first use and then shared (lazyReference).
 * Running the member hands the arguments to its caller.
 */
package unnamed;

public final class SharedFunctionHolder implements OwnerContainer, DelegateTarget {
    public final String name;
    public final MemberCaller caller;
    public final LazyValue lazyReference;

    public SharedFunctionHolder(String name, MemberCaller caller) {
        this.name = name;
        this.caller = caller;
        this.lazyReference = new LazyValue(new ItemSupplier() {
            @Override
            public Object get() {
                return new SharedInvokeAdapter(SharedFunctionHolder.this);
            }
        });
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Object invokeMember(Object[] args) {
        return MemberCaller.callUnchecked(this.caller, args);
    }
}
