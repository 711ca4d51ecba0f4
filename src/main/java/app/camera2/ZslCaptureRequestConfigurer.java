/*
 * Adds zero-shutter-lag control to image capture requests on top of the base option unpacking.
 * After the parent unpack runs, the config must be an ImageCaptureConfig. Its capture mode decides
 * whether CONTROL_ENABLE_ZSL is set, but only when the mode is present and the device reports
 * ZslControlQuirk.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;

import core.CaptureConfigBuilder;
import core.ConfigOption;
import core.ImageCaptureConfig;
import core.ReadableConfig;
import core.UseCaseConfig;
import device.DeviceQuirks;
import device.ZslControlQuirk;
import options.CaptureOptionsBuilder;
import quirk.QuirkSettings;

public final class ZslCaptureRequestConfigurer
    extends CaptureOptionUnpacker
{

    public static final ZslCaptureRequestConfigurer DEFAULT = new ZslCaptureRequestConfigurer(new QuirkSettings(4));
    public final QuirkSettings quirks;

    public ZslCaptureRequestConfigurer( QuirkSettings quirks)
    {
        this.quirks = quirks;
    }

    public final void unpack(UseCaseConfig cameraControl, CaptureConfigBuilder concurrentCameraController)
    {
        // The base options are unpacked before the type check, so a wrong config type throws only
        // after the parent has already written into the builder.
        super.unpack(cameraControl, concurrentCameraController);

        if (!(cameraControl instanceof ImageCaptureConfig))
        {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        else
        {
            ReadableConfig backOpt;
            backOpt = (ImageCaptureConfig)cameraControl;
             CaptureOptionsBuilder transportProtocol;
            transportProtocol = new CaptureOptionsBuilder(7);
            ConfigOption frontOpt;
            frontOpt = ImageCaptureConfig.CAPTURE_MODE;
            if (backOpt.containsOption(frontOpt))
            {
                // Mode 0 enables ZSL, mode 1 disables it, and any other mode leaves the option
                // unset.
                int formatHint = ((Integer)backOpt.retrieveOption(frontOpt)).intValue();

                // Without ZslControlQuirk nothing is set, whatever the mode.
                if (DeviceQuirks.get(ZslControlQuirk.class) != null)
                {
                    if (formatHint != 0)
                    {
                        if (formatHint == 1)
                        {

                            transportProtocol.setCaptureOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                        }
                    } else
                    {

                        transportProtocol.setCaptureOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                    }
                }
            }
            // The options config is added even when empty, for example when CAPTURE_MODE is
            // absent.
            concurrentCameraController.addOptions(transportProtocol.createConfig());
        }
    }
}
