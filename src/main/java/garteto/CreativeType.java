/*
 * Lists two creative kinds; toString gives each one's lowercase text, "html" or "native".
 */
package garteto;

public enum CreativeType {
    HTML("html"),
    NATIVE("native");
    private final String value;

    CreativeType(final String type) {
        value = type;
    }

    @Override
    public String toString() {
        return value;
    }
}
