package com.galvozo.devicemanager;

/**
 * Stand-in for the earbud SDK's merged callback class (kind 1, the only one called): the MTU the
 * earbud reports, less the frame header, becomes the comm manager's largest payload.
 */
public final class f_2 implements DeviceCommManager.DeviceInfoCallback {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDeviceInfo(Object value) {
        ((DefaultDeviceCommManager) target).setMaxPayloadSize((Integer) value - com.galvozo.devicemanager.cmd.Frame.HEADER_SIZE);
    }
}
