/*
 * Provides the shared INTERNAL visibility, named "internal" with its flag set to false.
 */
package unnamed;

public final class InternalScope extends VisibilityBase {
   public static final InternalScope INTERNAL = new InternalScope("internal", false);

   public InternalScope(String name, boolean isPublic) {
      super(name, isPublic);
   }
}
