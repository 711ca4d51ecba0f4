/*
 * Sends a byte buffer to the connected device as a file transfer over JL_BluetoothManager
 * commands. A caller sets the data, directly or from a file, then calls startFileTranslate; an
 * accepted start command sets the offset to zero and begins a chain in which each answered data
 * command sends the next chunk, so only one chunk is in flight at a time. mOffest is the shared
 * state: -1 means idle, anything else the next byte to send. Connection changes, a device stop
 * command and command errors end the transfer as a failure, and block-size events change the chunk
 * size.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.data.DataCmd;
import com.jieli.bluetooth.bean.command.file_op.StopFileTransferCmd;
import com.jieli.bluetooth.bean.parameter.DataParam;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

/**
 * Implements IBluetoothCallback to hear the few events it reacts to; the remaining callback
 * methods have empty bodies.
 */
public class FileTranslateHelper implements IBluetoothCallback {
    private final JL_BluetoothManager mJL_BluetoothManager;
    private TranslateCallback translateCallback;

    /**
     * Destination path sent in the start command, together with needResponse.
     */
    private String path;
    private boolean needResponse;
    /**
     * Bytes to send; startFileTranslate reads data.length, so this must be set before it is
     * called.
     */
    private byte[] data;
    /**
     * -1 while idle, otherwise the index of the next byte to send; isSending tests this value.
     */
    private int mOffest = -1;
    /**
     * Chunk size in bytes, 256 until a block-size event replaces it.
     */
    private int mPackSize = 256;

    public FileTranslateHelper(boolean needResponse, String path) {
        this.needResponse = needResponse;
        this.path = path;
        // Registering here means the events below arrive from construction onward, until the
        // transfer finishes or fails.
        this.mJL_BluetoothManager = JL_BluetoothManager.getInstance(null);
        this.mJL_BluetoothManager.addEventListener(this);
    }

    public void setTranslateCallback(TranslateCallback translateCallback) {
        this.translateCallback = translateCallback;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Loads the file in one read sized by available(), returning true on success and false on any
     * exception; on failure data keeps its previous value, and the stream is closed either way.
     */
    public boolean setFilePath(String filePath) {
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] data = new byte[fileInputStream.available()];
            fileInputStream.read(data);
            setData(data);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public void startFileTranslate() {
        // The start command carries the path, total length and needResponse, and is sent with a
        // 2000 ms timeout to the currently connected device.
        CommandBase commandBase = CommandBuilder.buildStartFileTransferCmd(path, data.length, needResponse);
        mJL_BluetoothManager.sendCommandAsync(mJL_BluetoothManager.getConnectedDevice(), commandBase, 2000, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                // Status 0 means the device accepted, so sending begins; status 3 sends the same
                // start command again; any other status is reported as the failure code.
                if (command.getStatus() == 0) {
                    FileTranslateHelper.this.onStart();
                } else if (command.getStatus() == 3) {
                    FileTranslateHelper.this.startFileTranslate();
                } else {
                    FileTranslateHelper.this.onFail(command.getStatus());
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // The error's code is passed on as the failure code.
                FileTranslateHelper.this.onFail(error.getCode());
            }
        });
    }

    /**
     * Finish is reported only here, once the stop command answers with status 0. Any other status,
     * and any error, is reported as a failure.
     */
    public void stopFileTranslate(int reason) {
        CommandBase commandBase = CommandBuilder.buildStopFileTransferCmd(reason);
        mJL_BluetoothManager.sendCommandAsync(mJL_BluetoothManager.getConnectedDevice(), commandBase, 2000, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                if (command.getStatus() == 0) {
                    FileTranslateHelper.this.onFinish();
                } else {
                    FileTranslateHelper.this.onFail(command.getStatus());
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                FileTranslateHelper.this.onFail(error.getCode());
            }
        });
    }

    /**
     * Unregisters and resets the offset before telling the caller, so no further events or chunks
     * act on this transfer; the message text is fixed.
     */
    private void onFail(int code) {
        stop();
        if (translateCallback != null) {
            translateCallback.onFail(code, "文件传输失败");
        }
    }

    private void onFinish() {
        stop();
        if (translateCallback != null) {
            translateCallback.onFinish();
        }
    }

    /**
     * Turns a byte offset into a fraction of the buffer: offset 512 of 1024 bytes reports 0.5. A
     * null or empty buffer reports nothing, which also avoids dividing by zero.
     */
    private void onProgress(float progress) {
        if (data == null || data.length < 1) return;
        progress /= data.length;
        if (translateCallback != null) {
            translateCallback.onProgress(progress);
        }
    }

    /**
     * The offset is set before the callback, so isSending is already true inside onStarted, and
     * the first chunk is sent right after it returns.
     */
    private void onStart() {
        mOffest = 0;
        if (translateCallback != null) {
            translateCallback.onStarted();
        }
        writeDataToDevice();
    }

    private void stop() {
        mOffest = -1;
        // The transfer is over, so this helper no longer listens for the manager's events.
        mJL_BluetoothManager.removeEventListener(this);
    }

    private void writeDataToDevice() {
        // Without data there is nothing to cut into chunks, so the chain does not start.
        if (data == null) {
            return;
        }
        // Stops the chain when idle (-1) or when every byte has gone; reaching the end sends
        // nothing further from here.
        if (mOffest < 0 || mOffest == data.length) {
            return;
        }
        byte[] tmp;
        // The last chunk holds only what is left: with 600 bytes and size 256, chunks are 256, 256
        // and 88 bytes, the offset going 0, 256, 512, 600, and at 600 the next call returns.
        if (mOffest + mPackSize >= data.length) {
            tmp = new byte[data.length - mOffest];
        } else {
            tmp = new byte[mPackSize];
        }
        if (mOffest >= 0) {
            System.arraycopy(data, mOffest, tmp, 0, tmp.length);
        }
        // Progress uses the offset before this chunk is added, so it shows what had already been
        // sent.
        onProgress(mOffest);
        // Advancing before the send means the next call, made from this command's response, starts
        // just after this chunk.
        mOffest += tmp.length;
        CommandBase commandBase = new DataCmd(new DataParam(tmp));
        // Each data command has a 3000 ms timeout; any response, whatever its status, triggers the
        // next chunk.
        mJL_BluetoothManager.sendCommandAsync(mJL_BluetoothManager.getConnectedDevice(), commandBase, 3000, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                FileTranslateHelper.this.writeDataToDevice();
            }

            // An error ends the chunk chain and is reported as a failure, unless one was already.
            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (FileTranslateHelper.this.isSending()) {
                    FileTranslateHelper.this.onFail(error.getCode());
                }
            }
        });
    }

    /**
     * Caller-facing events: onStarted once the device accepts, onProgress per chunk as a fraction
     * of the buffer, then onFinish or onFail.
     */
    public interface TranslateCallback {
        void onFinish();

        void onFail(int code, String msg);

        void onStarted();

        void onProgress(float progress);
    }


    /**
     * This is true after onStart. It becomes false only after onFail or
     * onFinish.
     */
    public boolean isSending() {
        return (mOffest != -1);
    }

    @Override
    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {

    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {

    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {

    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {

    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {

    }

    @Override
    public void onDiscoveryStatus(boolean isInDiscoveryMode, boolean newStatus) {

    }

    @Override
    public void onDiscovery(BluetoothDevice device) {

    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {

    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {

    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {

    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        // Any connection status change while sending, whatever the status value, ends the transfer
        // with code -1.
        if (isSending()) {
            onFail(-1);
        }
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {

    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {

    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {

    }

    @Override
    public void onError(BaseError error) {

    }

    @Override
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
        // The device's block size applies to chunks cut after this point; a chunk already in
        // flight keeps its size.
        mPackSize = block;
    }

    @Override
    public void onBleConnection(BluetoothDevice device, int status) {

    }

    @Override
    public void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> gattServices) {

    }

    @Override
    public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {

    }

    @Override
    public void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {

    }

    @Override
    public void onSppDataNotification(BluetoothDevice device, byte[] value) {

    }

    @Override
    public void onBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean isEnable) {

    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {

    }

    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        // 22 is the id of the device's stop-file-transfer command
        if (command.getId() == 22) {
            // The device's stop reason becomes the failure code; the cast relies on commands with
            // this id being StopFileTransferCmd.
            onFail(((StopFileTransferCmd) command).getResponse().getReason());
        }
    }

    @Override
    public void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids) {
    }

    @Override
    public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {

    }

    @Override
    public void onAdapterStatus(boolean isBtEnabled, boolean newStatus) {

    }
}
