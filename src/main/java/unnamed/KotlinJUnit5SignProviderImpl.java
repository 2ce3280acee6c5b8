/*
 * Base of suspend-lambda bodies whose continuations are SubActivity instances: a subclass
 * overrides create to copy itself for a new SubActivity completion, and invokeSuspend for its
 * steps.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class KotlinJUnit5SignProviderImpl extends BaseCoroutine implements SubActivity {
    public KotlinJUnit5SignProviderImpl(int arity, SubActivity completion) {
        super(arity, completion);
    }

    public SubActivity create(SubActivity completion, Object value) {
        throw new UnsupportedOperationException("create(SubActivity, Any?) has not been overridden");
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return create((SubActivity) completion, value);
    }
}
