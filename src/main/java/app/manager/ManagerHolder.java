/*
 * Holds the single BluetoothManager, created eagerly when this class is first initialized.
 */
package app.manager;

public abstract class ManagerHolder {
    public static final BluetoothManager instance = new BluetoothManager();
}
