package garteto;

/**
 * Immutable name and version pair.
 */
public class PartnerInfo {

    private final String name;
    private final String version;

    /**
     * Private so that instances are built only through create, which runs the null checks.
     */
    private PartnerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Creates an instance of PartnerInfo.
     *
     * @param name    The Partner name.
     * @param version The Partner version.
     * @return A new instance of PartnerInfo
     */
    public static PartnerInfo create(String name, String version) {
        // Only null is rejected here; the message also says empty, but no empty check is made.
        AdSessionValidator.checkNotNull(name, "Name is null or empty");
        AdSessionValidator.checkNotNull(version, "Version is null or empty");
        return new PartnerInfo(name, version);
    }

    /**
     * Returns the name.
     *
     * @return The Partner name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the version.
     *
     * @return The Partner version.
     */
    public String getVersion() {
        return version;
    }

}
