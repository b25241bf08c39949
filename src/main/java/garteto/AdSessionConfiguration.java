package garteto;

/**
 * The configuration that an ad session is created with.
 */
public final class AdSessionConfiguration {
}
