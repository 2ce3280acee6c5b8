/*
 * Context element that carries the fixed name "Room Invalidation Tracker Refresh" under the shared
 * Key. toString renders it as CoroutineName(name). equals and hashCode depend on the name alone,
 * so every instance equals every other.
 */
package unnamed;

public final class CoroutineNameElement extends ContextElementBase {
   public final String name;
   /**
    * One key object shared by all instances and passed to the superclass.
    */
   public static final ElementKey Key = new ElementKey(13);

   public CoroutineNameElement() {
      super(Key);
      this.name = "Room Invalidation Tracker Refresh";
   }

   @Override
   public final String toString() {
      return HashUtils.appendClosing(new StringBuilder("CoroutineName("), this.name, ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CoroutineNameElement)) {
         return false;
      }
      CoroutineNameElement element = (CoroutineNameElement) other;
      if (!ObjectUtils.areEqual(this.name, element.name)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }
}
