package com.jieli.bluetooth.interfaces.rcsp.callback;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

/**
 * Stand-in for the Jieli SDK's RCSP event listener, registered with RCSPController.
 */
public abstract class BTRcspEventCallback extends IBluetoothEventListener {
}
