package com.jieli.bluetooth.interfaces.bluetooth;

/**
 * Stand-in for the Jieli SDK's base class of event listeners: the same events as IBluetoothCallback.
 */
public abstract class IBluetoothEventListener implements IBluetoothCallback {
}
