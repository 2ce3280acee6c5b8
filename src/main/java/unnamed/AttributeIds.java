/*
 * Exposes a one-element attribute id array as a shared static constant.
 */
package unnamed;

public abstract class AttributeIds {
   public static final int[] ATTRIBUTE_IDS = new int[]{2130969886};
}
