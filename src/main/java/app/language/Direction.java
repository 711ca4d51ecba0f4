/*
 * Two-constant enum, SRC and OUT, with no fields or methods.
 */
package app.language;

public enum Direction { SRC, OUT }
