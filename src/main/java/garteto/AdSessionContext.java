package garteto;

/**
 * The context that an ad session is created with.
 */
public final class AdSessionContext {
}
