package garteto;

/**
 * Base class of the card types.
 */
class CardBase {
}
