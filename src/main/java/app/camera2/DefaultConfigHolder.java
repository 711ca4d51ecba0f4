/*
 * A single shared ConfigHolder instance that declares no members of its own.
 */
package app.camera2;

import core.ConfigHolder;

public final class DefaultConfigHolder implements ConfigHolder {
    public static final DefaultConfigHolder INSTANCE = new DefaultConfigHolder();
}
