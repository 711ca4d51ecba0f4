package app.device;

/**
 * The state of the current earbuds for one screen: connection, name, battery and work mode, over
 * the com.galvozo SDK or RCSP ({@link DeviceModelImpl}).
 */
public interface DeviceModel {
}
