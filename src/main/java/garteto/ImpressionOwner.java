/*
 * Three impression owners; toString returns each constant's lowercase string, not its enum name.
 */
package garteto;

public enum ImpressionOwner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");
    private final String value;

    ImpressionOwner(final String type) {
        value = type;
    }

    @Override
    public String toString() {
        return value;
    }
}
