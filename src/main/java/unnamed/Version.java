/*
 * Immutable three-part version number with value equality on major, minor and patch. toString
 * omits a zero patch, so 1.2.0 prints as "1.2" and 1.2.3 prints as "1.2.3". A zero minor is always
 * printed.
 */
package unnamed;

public final class Version {
    public static final Version MAX_VERSION = new Version(256, 256, 256);
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public String toString() {
        int i = this.minor;
        int i2 = this.patch;
        if (i2 == 0) {
            return this.major + "." + i;
        }
        return this.major + "." + i + "." + i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so the patch adds exactly its own value to
        // the combined major and minor hash.
        return Integer.hashCode(this.patch) + HashUtils.hashInt(this.minor, Integer.hashCode(this.major) * 31, 31);
    }
}
