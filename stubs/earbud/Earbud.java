package earbud;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.cmd.Frame;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.RemoteEqSetting;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a pair of earbuds with their case, the device behind the Jieli RCSP/OTA and the
 * com.galvozo SDK stand-ins. It keeps its own state and answers each command from it a little
 * later on the main looper, as a device would. It takes one connection at a time, of its own kind:
 * the serial port (SPP) link of the com.galvozo SDK when {@link #spp} is set, else RCSP. The host
 * puts it within reach of the phone ({@link #placeWithinReach}); the SDK stand-ins find it there
 * by its classic (EDR) or BLE address.
 */
public final class Earbud {
    /** Bluetooth SIG company id under which the advertisement carries {@link #manufacturerData}. */
    public static final int COMPANY_ID = 0x223;
    public static final long REPLY_DELAY_MS = 20;
    public static final int MTU = 512;

    private static final List<Earbud> IN_REACH = new CopyOnWriteArrayList<>();

    /** The phone's end of a connection: what the earbud sends and that the link dropped. */
    public interface Link {
        void onData(byte[] data);

        void onDisconnected();
    }

    public final String edrMac;
    public final String bleMac;
    public final boolean spp;
    public final int pid;
    public final int brand;
    private final String factoryName;
    /** Licence text of the AI features; empty unless a run sets one. */
    public String licence = "";

    public String name;
    public int leftBattery = 80;
    public int rightBattery = 80;
    public int caseBattery = 60;
    public boolean leftCharging;
    public boolean rightCharging;
    public boolean caseCharging;
    /** major << 16 | minor << 8 | patch */
    public int firmwareVersion = 0x010000;
    /** 0 music, 1 game. */
    public int workMode;
    public int ancMode;
    public int eqMode;
    public final float[] eqGains = new float[10];
    /**
     * Function code of each key slot 1-8: left single, right single, left double, right double,
     * left triple, right triple, left long press, right long press.
     */
    public final int[] keys = new int[9];
    public boolean touchEnabled;
    /** Codec code as the app sends it (AAC, SBC, LHDC ...). */
    public int audioProtocol;
    /** False once the pairing records are cleared, until a phone connects again. */
    public boolean paired;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Link link;
    private byte[] sppReceived = new byte[0];
    private ByteArrayOutputStream upgrade;
    private int upgradeSize;

    public Earbud(String name, int pid, int brand, boolean spp, String edrMac, String bleMac) {
        this.factoryName = name;
        this.pid = pid;
        this.brand = brand;
        this.spp = spp;
        this.edrMac = edrMac;
        this.bleMac = bleMac;
        factoryReset();
    }

    public void placeWithinReach() {
        if (!IN_REACH.contains(this)) {
            IN_REACH.add(this);
        }
    }

    /** Out of reach: any connection drops. */
    public void takeAway() {
        IN_REACH.remove(this);
        dropLink();
    }

    /** The earbud within reach with this classic or BLE address, or null. */
    public static Earbud find(String address) {
        for (Earbud earbud : IN_REACH) {
            if (earbud.edrMac.equalsIgnoreCase(address) || earbud.bleMac.equalsIgnoreCase(address)) {
                return earbud;
            }
        }
        return null;
    }

    public synchronized boolean isConnected() {
        return link != null;
    }

    /** Accepts a link of its own kind when free and within reach. */
    public synchronized boolean connect(Link phone, boolean sppLink) {
        if (sppLink != spp || !IN_REACH.contains(this) || (link != null && link != phone)) {
            return false;
        }
        link = phone;
        paired = true;
        return true;
    }

    public synchronized void disconnect(Link phone) {
        if (link == phone) {
            link = null;
            sppReceived = new byte[0];
        }
    }

    private void dropLink() {
        Link dropped;
        synchronized (this) {
            dropped = link;
            link = null;
        }
        if (dropped != null) {
            dropped.onDisconnected();
        }
    }

    /**
     * Manufacturer data of the BLE advertisement: pid (2 bytes), classic MAC (6), brand id (2),
     * classic connection state (1: connected), licence length (1) and the licence text (UTF-8).
     */
    public byte[] manufacturerData() {
        byte[] text = licence == null ? new byte[0] : licence.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(pid >> 8);
        out.write(pid);
        for (String part : edrMac.split(":")) {
            out.write(Integer.parseInt(part, 16));
        }
        out.write(brand >> 8);
        out.write(brand);
        out.write(isConnected() ? 1 : 0);
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** The whole advertisement: flags, complete local name, manufacturer data under {@link #COMPANY_ID}. */
    public byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] data = manufacturerData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        out.write(data.length + 3);
        out.write(0xFF);
        out.write(COMPANY_ID & 0xff);
        out.write(COMPANY_ID >> 8);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    public String versionName() {
        return (firmwareVersion >> 16 & 0xff) + "." + (firmwareVersion >> 8 & 0xff) + "." + (firmwareVersion & 0xff);
    }

    public void setBattery(int left, int right, int box) {
        leftBattery = left;
        rightBattery = right;
        caseBattery = box;
        notifyPhone(DeviceInfoRequest.TYPE_POWER);
    }

    /** Key slot of a side (1 left, 2 right) and click (1 single, 2 double, 3 triple, 4 long press). */
    public static int keySlot(int side, int click) {
        return (click - 1) * 2 + side;
    }

    public boolean setName(String newName) {
        if (newName == null || newName.isEmpty() || newName.getBytes(StandardCharsets.UTF_8).length > 32) {
            return false;
        }
        name = newName;
        return true;
    }

    /** Forgets the paired phones; a connected phone loses the link as well. */
    public void clearPairing() {
        paired = false;
        if (isConnected()) {
            mainHandler.postDelayed(this::dropLink, 500);
        }
    }

    /** Back to factory settings; a connected phone loses the link as the earbuds restart. */
    public void factoryReset() {
        name = factoryName;
        workMode = 0;
        ancMode = 0;
        eqMode = 0;
        Arrays.fill(eqGains, 0f);
        int[] factoryKeys = {0, 1, 1, 2, 3, 4, 4, 5, 5};
        System.arraycopy(factoryKeys, 0, keys, 0, keys.length);
        touchEnabled = true;
        audioProtocol = 0;
        paired = false;
        if (isConnected()) {
            mainHandler.postDelayed(this::dropLink, 500);
        }
    }

    /** Starts receiving a firmware image of this size, replacing an unfinished one. */
    public boolean beginUpgrade(int size) {
        if (size <= 0) {
            return false;
        }
        upgrade = new ByteArrayOutputStream(size);
        upgradeSize = size;
        return true;
    }

    /** Takes the next part of the image; returns the progress in percent, or -1 if out of order. */
    public int writeUpgrade(int offset, byte[] data, int from, int length) {
        if (upgrade == null) {
            return -1;
        }
        if (offset + length == upgrade.size() && offset < upgrade.size()) {
            return upgrade.size() * 100 / upgradeSize;
        }
        if (offset != upgrade.size() || offset + length > upgradeSize) {
            return -1;
        }
        upgrade.write(data, from, length);
        return upgrade.size() * 100 / upgradeSize;
    }

    /**
     * Checks the whole image came and runs it: an image whose first line reads "version=x.y.z"
     * brings that version, any other the next patch version.
     */
    public boolean finishUpgrade() {
        ByteArrayOutputStream image = upgrade;
        upgrade = null;
        if (image == null || image.size() != upgradeSize) {
            return false;
        }
        Matcher matcher = Pattern.compile("^version=(\\d+)\\.(\\d+)\\.(\\d+)").matcher(new String(image.toByteArray(), StandardCharsets.ISO_8859_1));
        firmwareVersion = matcher.find()
                ? Integer.parseInt(matcher.group(1)) << 16 | Integer.parseInt(matcher.group(2)) << 8 | Integer.parseInt(matcher.group(3))
                : firmwareVersion + 1;
        notifyPhone(DeviceInfoRequest.TYPE_FIRMWARE_VERSION);
        return true;
    }

    /** SPP bytes from the phone; requests in them are answered after {@link #REPLY_DELAY_MS}. */
    public void receive(byte[] data) {
        mainHandler.postDelayed(() -> {
            byte[] buffer = Arrays.copyOf(sppReceived, sppReceived.length + data.length);
            System.arraycopy(data, 0, buffer, sppReceived.length, data.length);
            Frame frame;
            while ((frame = Frame.read(buffer, buffer.length)) != null) {
                buffer = Arrays.copyOfRange(buffer, frame.size(), buffer.length);
                if (frame.type == Frame.REQUEST) {
                    send(new Frame(Frame.RESPONSE, frame.cmd, frame.seq, answer(frame.cmd, frame.payload)));
                }
            }
            sppReceived = buffer;
        }, REPLY_DELAY_MS);
    }

    private byte[] answer(byte cmd, byte[] p) {
        switch (cmd) {
            case Request.CMD_DEVICE_INFO:
                ByteArrayOutputStream items = new ByteArrayOutputStream();
                for (byte type : p) {
                    byte[] value = value(type);
                    if (value != null) {
                        items.write(type);
                        items.write(value.length);
                        items.write(value, 0, value.length);
                    }
                }
                return items.toByteArray();
            case Request.CMD_NAME:
                return status(setName(new String(p, StandardCharsets.UTF_8)));
            case Request.CMD_WORK_MODE:
                workMode = p[0];
                notifyPhone(DeviceInfoRequest.TYPE_WORK_MODE);
                return status(true);
            case Request.CMD_AUDIO_PROTOCOL:
                audioProtocol = p[0];
                notifyPhone(DeviceInfoRequest.TYPE_AUDIO_PROTOCOL);
                return status(true);
            case Request.CMD_TOUCH_ENABLE:
                touchEnabled = p[0] != 0;
                notifyPhone(DeviceInfoRequest.TYPE_TOUCH_ENABLE);
                return status(true);
            case Request.CMD_CLEAR_PAIR_RECORD:
                clearPairing();
                return status(true);
            case Request.CMD_FACTORY_RESET:
                factoryReset();
                return status(true);
            case Request.CMD_EQ_SETTING:
                RemoteEqSetting eq = new RemoteEqSetting(p);
                eqMode = eq.getMode();
                System.arraycopy(eq.getGains(), 0, eqGains, 0, Math.min(eqGains.length, eq.getGains().length));
                notifyPhone(DeviceInfoRequest.TYPE_EQ_SETTING);
                return status(true);
            case Request.CMD_KEY:
                if (p.length < 2 || p[0] < 1 || p[0] >= keys.length) {
                    return status(false);
                }
                keys[p[0]] = p[1] & 0xff;
                byte[] value = value(DeviceInfoRequest.TYPE_KEY_SETTINGS);
                byte[] tlv = new byte[value.length + 2];
                tlv[0] = DeviceInfoRequest.TYPE_KEY_SETTINGS;
                tlv[1] = (byte) value.length;
                System.arraycopy(value, 0, tlv, 2, value.length);
                return tlv;
            case Request.CMD_OTA_INFO:
                return status(beginUpgrade((p[0] & 0xff) << 24 | (p[1] & 0xff) << 16 | (p[2] & 0xff) << 8 | (p[3] & 0xff)));
            case Request.CMD_OTA_DATA:
                int progress = writeUpgrade((p[0] & 0xff) << 24 | (p[1] & 0xff) << 16 | (p[2] & 0xff) << 8 | (p[3] & 0xff), p, 4, p.length - 4);
                if (progress >= 0) {
                    send(new Frame(Frame.NOTIFICATION, OtaStateNotificationCallable.ID, 0, new byte[]{OtaStateNotificationCallable.STATE_UPGRADING, (byte) progress}));
                }
                return status(progress >= 0);
            case Request.CMD_OTA_END:
                boolean done = finishUpgrade();
                send(new Frame(Frame.NOTIFICATION, OtaStateNotificationCallable.ID, 0,
                        new byte[]{done ? OtaStateNotificationCallable.STATE_DONE : OtaStateNotificationCallable.STATE_FAILED, 100}));
                return status(done);
            default:
                return status(false);
        }
    }

    private static byte[] status(boolean ok) {
        return new byte[]{(byte) (ok ? 0 : 1)};
    }

    /** Value bytes of a device-info type, or null for a type it does not know. */
    private byte[] value(byte type) {
        switch (type) {
            case DeviceInfoRequest.TYPE_MTU:
                return new byte[]{(byte) (MTU >> 8), (byte) MTU};
            case DeviceInfoRequest.TYPE_POWER:
                return new byte[]{(byte) leftBattery, (byte) (leftCharging ? 1 : 0), (byte) rightBattery,
                        (byte) (rightCharging ? 1 : 0), (byte) caseBattery, (byte) (caseCharging ? 1 : 0)};
            case DeviceInfoRequest.TYPE_FIRMWARE_VERSION:
                return new byte[]{(byte) (firmwareVersion >> 16), (byte) (firmwareVersion >> 8), (byte) firmwareVersion};
            case DeviceInfoRequest.TYPE_NAME:
                return name.getBytes(StandardCharsets.UTF_8);
            case DeviceInfoRequest.TYPE_WORK_MODE:
                return new byte[]{(byte) workMode};
            case DeviceInfoRequest.TYPE_KEY_SETTINGS:
                byte[] pairs = new byte[(keys.length - 1) * 2];
                for (int slot = 1; slot < keys.length; slot++) {
                    pairs[2 * slot - 2] = (byte) slot;
                    pairs[2 * slot - 1] = (byte) keys[slot];
                }
                return pairs;
            case DeviceInfoRequest.TYPE_AUDIO_PROTOCOL:
                return new byte[]{(byte) audioProtocol};
            case DeviceInfoRequest.TYPE_ANC_MODE:
                return new byte[]{(byte) ancMode};
            case DeviceInfoRequest.TYPE_EQ_SETTING:
                return RemoteEqSetting.encode((byte) eqMode, eqGains);
            case DeviceInfoRequest.TYPE_TOUCH_ENABLE:
                return new byte[]{(byte) (touchEnabled ? 1 : 0)};
            default:
                return null;
        }
    }

    /** Tells an SPP phone the new value of a device-info type. */
    private void notifyPhone(byte type) {
        if (spp) {
            send(new Frame(Frame.NOTIFICATION, type, 0, value(type)));
        }
    }

    private void send(Frame frame) {
        Link phone;
        synchronized (this) {
            phone = link;
        }
        if (phone != null) {
            phone.onData(frame.encode());
        }
    }
}
