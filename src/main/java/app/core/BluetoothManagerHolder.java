/*
 * Creates the one shared BluetoothManager when this class is first loaded.
 */
package app.core;

public abstract class BluetoothManagerHolder {
    public static final BluetoothManager manager = new BluetoothManager();
}
