/*
 * Two-constant enum, COMMON and JUMP_ACTIVITY, with no fields or methods.
 */
package app.language;

public enum LaunchMode {
    COMMON,
    JUMP_ACTIVITY
}
