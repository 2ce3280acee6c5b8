/*
 * Version of the Kotlin metadata format as major.minor.patch, and whether it was written in strict
 * mode. A version can be read when its major part is ours and its minor part is at most one ahead
 * (strict versions may not be ahead at all); DEFAULT is the version this code writes and LENIENT
 * the next one it still accepts.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataVersion {
    public static final MetadataVersion DEFAULT = new MetadataVersion(new int[]{2, 1, 0}, false);
    public static final MetadataVersion LENIENT = new MetadataVersion(new int[]{2, 2, 0}, false);

    public final int[] numbers;
    public final int major;
    public final int minor;
    public final int patch;
    public final boolean strict;

    public MetadataVersion(int[] numbers, boolean strict) {
        this.numbers = numbers.clone();
        this.major = numbers.length > 0 ? numbers[0] : -1;
        this.minor = numbers.length > 1 ? numbers[1] : -1;
        this.patch = numbers.length > 2 ? numbers[2] : -1;
        this.strict = strict;
    }

    public boolean isCompatible(MetadataVersion ours) {
        if (this.major != ours.major) {
            return false;
        }
        if (this.strict) {
            return this.minor < ours.minor || this.minor == ours.minor && this.patch <= ours.patch;
        }
        return this.minor <= ours.minor + 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataVersion)) {
            return false;
        }
        MetadataVersion other = (MetadataVersion) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch
                && Arrays.equals(this.numbers, other.numbers);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.numbers);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.numbers.length; i++) {
            if (i > 0) {
                text.append('.');
            }
            text.append(this.numbers[i]);
        }
        return text.length() == 0 ? "unknown" : text.toString();
    }
}
