/*
 * Single-method callback that passes one string to whoever implements it.
 */
package app.dialog2;

public interface TextCallback {
    void onText(String s);
}
