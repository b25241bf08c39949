/*
 * Subclass of CardBase that adds no fields or methods.
 */
package garteto;

class EmptyCardBase extends CardBase {
}
