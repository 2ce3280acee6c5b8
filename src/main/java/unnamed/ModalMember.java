/*
 * A member with a modality (final, open, abstract or sealed).
 */
package unnamed;

public interface ModalMember {
    Object getMode();
}
