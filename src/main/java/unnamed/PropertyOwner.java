/*
 * An object that is told when it is remembered, forgotten or abandoned by the entry tracking of
 * ReportBuilder's second role.
 */
package unnamed;

public interface PropertyOwner {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
