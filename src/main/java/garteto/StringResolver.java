package garteto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text resource from the class path.
 */
final class StringResolver {

    /**
     * The text of the named class-path resource, or defaultResourceValue where there is none.
     */
    static String resolve(String resource, String defaultResourceValue) {
        // try-with-resources closes the stream. A missing resource and a read error both return
        // the default.
        try (InputStream in = StringResolver.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return defaultResourceValue;
            }
            // readAllBytes needs Java 9 or later. The whole resource is decoded as UTF-8 in
            // memory.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return defaultResourceValue;
        }
    }
}
