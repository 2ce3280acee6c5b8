/*
 * Abstract fragment subtype that adds nothing to BaseFragment.
 */
package unnamed;

public abstract class BaseStateHolder extends BaseFragment {}
