/*
 * An enum entry constant: the enum class name and the name of the entry.
 */
package unnamed;

/**
 * Holds an enum entry constant as a value: it equals another NamedStringValue with the same class
 * name and entry name, and hashes both names with the 31-based combination.
 */
public final class NamedStringValue extends ValueHolder2 {
    public final String enumClassName;
    public final String enumEntryName;

    public NamedStringValue(String enumClassName, String enumEntryName) {
        this.enumClassName = enumClassName;
        this.enumEntryName = enumEntryName;
    }

    @Override
    public boolean equals(Object other) {
        // No identity shortcut is taken: null or any other type is unequal. A null name on the
        // other object makes equals throw, and hashCode throws on any null name.
        if (!(other instanceof NamedStringValue)) {
            return false;
        }
        NamedStringValue that = (NamedStringValue) other;
        return that.enumClassName.equals(this.enumClassName) && that.enumEntryName.equals(this.enumEntryName);
    }

    @Override
    public int hashCode() {
        return this.enumClassName.hashCode() * 31 + this.enumEntryName.hashCode();
    }

    @Override
    public String toString() {
        return "NamedStringValue(enumClassName=" + this.enumClassName + ", enumEntryName=" + this.enumEntryName + ")";
    }
}
