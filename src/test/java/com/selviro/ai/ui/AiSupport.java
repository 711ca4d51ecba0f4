package com.selviro.ai.ui;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.belnovel.audio.data.DeviceInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import app.manager.DeviceManager;
import host.Host;

/**
 * Where the tests of the AI part's entry, gate and accounts begin: the app started after consent,
 * earbuds around the phone, an account on the accounts server, a QR code picture.
 */
public final class AiSupport {
    public static final String MAC = "12:34:56:78:9A:BC";
    public static final String PASSWORD = "secret12";

    private static final Set<BluetoothDevice> bonded = new HashSet<>();

    private AiSupport() {
    }

    /** The app started on a run after consent was given: Home. */
    public static Host home() {
        Host.server();
        Host.consentGiven();
        bonded.clear();
        return new Host().launch().waitFor(1100);
    }

    /** An earbud paired with the phone and connected, as the phone's Bluetooth lists it. */
    public static void pair(String mac, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setConnected(true);
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(new HashSet<>(bonded));
        shadowOf(Host.app()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
    }

    /** The earbud connected in the app as the device manager keeps it, advertising this licence. */
    public static void connect(String mac, String name, String license) {
        pair(mac, name);
        DeviceInfo info = new DeviceInfo();
        info.setMac(mac);
        info.setDeviceName(name);
        info.setLicense(license);
        info.setConnected(true);
        DeviceManager.deviceMap.put(mac, info);
        DeviceManager.INSTANCE.setCurrentAddress(mac);
    }

    /** A picture of a QR code holding text, put in the phone's storage: its name. */
    public static String qrPicture(String text) throws IOException, WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = new File(Host.app().getCacheDir(), "qr.png");
        ImageIO.write(image, "png", file);
        return Host.putInStorage(file).getName();
    }

    /** Registers email on the AI register screen with the code the server sent; ends on the login screen. */
    public static Host register(Host host, String email) {
        host.start(RegisterActivity.class).type("tv_user_id", email).tap("tv_get_vcode").waitFor(800).tap("tv_ok");
        return host.type("tv_vcode", Host.server().code(email)).type("tv_password", PASSWORD)
                .type("tv_password_again", PASSWORD).tap("cb_user_agree_check").tap("tv_register").waitFor(800).tap("tv_ok");
    }

    /** Registers email and logs in with it on the AI login screen, which then opens the AI home. */
    public static Host logIn(Host host, String email) {
        register(host, email).type("tv_user_id", email).type("tv_password", PASSWORD).tap("cb_user_agree_check");
        return host.tap("tv_login").waitFor(800);
    }
}
