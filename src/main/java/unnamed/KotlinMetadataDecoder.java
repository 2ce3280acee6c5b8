/*
 * Turns the metadata carried by a ClassFileInfo into lazily read class or package data, depending
 * on the file's kind. Both load methods take the primary data array or its fallback and keep it
 * only for the kinds listed in the matching static set. They then decode it with the string table
 * and gather the version context, pre-release flag and stability from the helper methods. Every
 * helper reads the shared components field first, so it must be set before any call. A decoding
 * failure is rethrown only when the file's version is compatible with the default; otherwise the
 * method returns null.
 */
package unnamed;

import java.util.Set;

public final class KotlinMetadataDecoder {
    /**
     * Must be assigned before any public method runs, because getComponents throws while it is
     * still null.
     */
    public DeserializationComponents components;
    public static final MetadataVersion legacyVersion;
    public static final MetadataVersion latestVersion;
    /**
     * Holds only CLASS, and loadPackageFragment uses it to filter kinds.
     */
    public static final Set classKinds;
    /**
     * Used by loadClassDescriptor, so only file facades and multifile class parts get past its
     * filter.
     */
    public static final Set facadeKinds;

    static {
        classKinds = CoroutineUtil.singletonSet(KotlinClassKind.CLASS);
        facadeKinds = CollectionUtil.toSet(new KotlinClassKind[]{KotlinClassKind.FILE_FACADE, KotlinClassKind.MULTIFILE_CLASS_PART});
        new MetadataVersion(new int[]{1, 1, 2}, false);
        // isPreRelease compares against this exact version, so only files stamped 1.1.11 can be
        // reported as pre-release.
        legacyVersion = new MetadataVersion(new int[]{1, 1, 11}, false);
        latestVersion = new MetadataVersion(new int[] {1, 1, 13}, false);
    }

    /**
     * Returns null when the data is missing, when the kind is not in facadeKinds, when the string
     * table is missing, or when decoding fails for an incompatible version.
     */
    public final LazyClassData loadClassDescriptor(ModuleContext module, ClassFileInfo classFile) {
        // Throws NullPointerException at once when classFile is null.
        classFile.getClass();
        KotlinMetadata kotlinClass = classFile.metadata;
        MetadataVersion version = kotlinClass.version;
        // The primary data wins, and fallbackData is read only when data is null.
        String[] data = kotlinClass.data == null ? kotlinClass.fallbackData : kotlinClass.data;
        if (data != null && !facadeKinds.contains(kotlinClass.kind)) {
            data = null;
        }

        if (data != null && kotlinClass.strings != null) {
            ColorPair pair;
            try {
                try {
                    // the callee declares no checked exceptions; this lets javac accept the catch below
                    if (false) {
                        throw (InconsistentMetadataException) null;
                    }
                    pair = MetadataSerializer.readFacadeData(data, kotlinClass.strings);
                } catch (InconsistentMetadataException e) {
                    // Wraps the parse failure with the file location, so the message names the
                    // file that could not be read.
                    String content = "Could not read data from ".concat(classFile.getLocation());
                    throw new IllegalStateException(content, e);
                }
            } catch (Throwable e) {
                getComponents().configuration.getClass();
                // Any failure, including the wrapped one above, propagates only for files whose
                // version is compatible with the default. Incompatible files are skipped by
                // returning null.
                if (version.isCompatible(this.getDefaultVersion())) {
                    throw e;
                }

                pair = null;
            }

            if (pair != null) {
                // The pair holds the name resolver first and the decoded proto second.
                NameResolver nameResolver = (NameResolver) pair.first;
                ClassProto proto = (ClassProto) pair.second;
                this.createLazyContext(classFile);
                boolean preRelease = this.isPreRelease(classFile);
                ClassStability stability = this.computeStability(classFile);
                ClassContext context = new ClassContext(classFile, proto, nameResolver, preRelease, stability);
                DeserializationComponents components = this.getComponents();
                // Built from the toString of the context and the module, giving text of the form
                // "scope for C in M".
                String debugName = "scope for " + context + " in " + module;
                return new LazyClassData(module, proto, nameResolver, version, context,
                        components, debugName, NoSourceElement.INSTANCE);
            }
        }

        return null;
    }

    /**
     * Yields UNSTABLE only when bit 16 is set and bit 32 is clear. Flags 16 give UNSTABLE, while
     * flags 48 or 0 give STABLE.
     */
    public final ClassStability computeStability(ClassFileInfo classFile) {
        this.getComponents().configuration.getClass();
        int flags = classFile.metadata.flags;
        return (flags & 16) != 0 && (flags & 32) == 0 ? ClassStability.UNSTABLE : ClassStability.STABLE;
    }

    public final DeserializationComponents getComponents() {
        DeserializationComponents components = this.components;
        if (components == null) {
            // If the helper ever returns, throw null raises a NullPointerException, so a null
            // components value is never handed back.
            ObjectUtils.throwUninitialized("components");
            throw null;
        }
        return components;
    }

    /**
     * Returns null for a compatible file. Otherwise it builds a context from the file's version,
     * the current and default versions, the newer of the candidate and expected versions, and the
     * file location.
     */
    public final VersionRequirementContext createLazyContext(ClassFileInfo classFile) {
        this.getComponents().configuration.getClass();
        KotlinMetadata kotlinClass = classFile.metadata;
        MetadataVersion fileVersion = kotlinClass.version;
        if (kotlinClass.version.isCompatible(this.getDefaultVersion())) {
            return null;
        }
        MetadataVersion current = MetadataVersion.DEFAULT;
        MetadataVersion defaultVersion = this.getDefaultVersion();
        MetadataVersion expected = this.getDefaultVersion();
        boolean strict = fileVersion.strict;

        expected.getClass();
        // Only major and minor are compared when the newer version is picked, and a tie keeps
        // expected. Candidate 1.4 against expected 1.3 picks 1.4, while candidate 1.3.x against
        // 1.3 keeps expected.
        MetadataVersion candidate;
        // A strict file version uses DEFAULT as the candidate, and a lenient one uses LENIENT.
        if (strict) {
            candidate = current;
        } else {
            candidate = MetadataVersion.LENIENT;
        }

        // the newer of the candidate and the expected version
        MetadataVersion newest = candidate.major > expected.major || candidate.major >= expected.major && candidate.minor > expected.minor
                ? candidate : expected;
        String content = classFile.getLocation();
        return new VersionRequirementContext(fileVersion, current, defaultVersion, newest, content);
    }

    /**
     * Reads components first, so it throws while components is unset, then always returns DEFAULT.
     */
    public final MetadataVersion getDefaultVersion() {
        this.getComponents().configuration.getClass();
        return MetadataVersion.DEFAULT;
    }

    public final boolean isPreRelease(ClassFileInfo classFile) {
        this.getComponents().configuration.getClass();
        this.getComponents().configuration.getClass();
        KotlinMetadata kotlinClass = classFile.metadata;
        // True only when flag bit 2 is set and the version equals legacyVersion exactly. Flags 2
        // with version 1.1.13 give false.
        return (kotlinClass.flags & 2) != 0 && kotlinClass.version.equals(legacyVersion);
    }

    /**
     * Same flow as loadClassDescriptor, except that only CLASS kinds pass and the data goes
     * through readClassData. The result carries a PackageProto inside a PackageContext.
     */
    public final PackageFragmentData loadPackageFragment(ClassFileInfo classFile) {
        KotlinMetadata kotlinClass = classFile.metadata;
        MetadataVersion version = kotlinClass.version;
        String[] data = kotlinClass.data == null ? kotlinClass.fallbackData : kotlinClass.data;
        // Drops the data for any kind other than CLASS, which leads to the null return.
        if (data != null && !classKinds.contains(kotlinClass.kind)) {
            data = null;
        }

        if (data != null && kotlinClass.strings != null) {
            ColorPair pair;
            try {
                try {
                    // the callee declares no checked exceptions; this lets javac accept the catch below
                    if (false) {
                        throw (InconsistentMetadataException) null;
                    }
                    pair = MetadataSerializer.readClassData(data, kotlinClass.strings);
                } catch (InconsistentMetadataException e) {
                    String content = "Could not read data from ".concat(classFile.getLocation());
                    throw new IllegalStateException(content, e);
                }
            } catch (Throwable e) {
                this.getComponents().configuration.getClass();
                // An incompatible version swallows the failure, and the method falls through to
                // return null.
                if (version.isCompatible(this.getDefaultVersion())) {
                    throw e;
                }

                pair = null;
            }

            if (pair != null) {
                NameResolver nameResolver = (NameResolver) pair.first;
                PackageProto proto = (PackageProto) pair.second;
                this.createLazyContext(classFile);
                boolean preRelease = this.isPreRelease(classFile);
                // The pre-release flag reaches the package context inside a holder rather than as
                // a direct argument.
                ReleaseFlagHolder holder = new ReleaseFlagHolder(preRelease);
                ClassStability stability = this.computeStability(classFile);
                PackageContext content = new PackageContext(classFile, holder, stability);
                return new PackageFragmentData(nameResolver, proto, version, content);
            }
        }

        return null;
    }
}
