/*
 * Wraps one target object plus two helper slots, with the int kind choosing which role the
 * instance plays. For kind 0 the target is an OkHttp Response, and toString, getStatusCode and
 * isSuccessful read it; HttpException builds its message from these. Kind 10, made by the
 * no-argument constructor, wraps a device communication manager. Each device callback casts the
 * target and sends one request, and setRcspCallback registers the extra slot as an observer. i()
 * returns the target as a view for view-binding kinds.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.AudioProtocolRequest;
import com.galvozo.devicemanager.cmd.request.ClearPairRecordRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.FactoryResetRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ac.ImageResultListener;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.device.DeviceView;

public final class MultiTypeHolder implements s2.a_2, DeviceView {
    /**
     * The wrapped object, whose runtime type depends on kind; every cast below fails with
     * ClassCastException if the kind does not match.
     */
    public final Object target;
    public Object secondary;
    public Object extra;
    public final int kind;
    /** Kind 0 (a response): the converted body, the same object as secondary. */
    public Object body;
    /** A view binding's first and second child views: secondary and extra. */
    public Object first;
    public Object second;

    // Kinds 1 and 4 to 7 (lifecycle dispatch, image header parsing, model loaders, media
    // extractors, capture futures) and the Gson constructor role: MultiTypeHolderLeftOut.

    // onCompressResult (the picture selector's compression result): MultiTypeHolderLeftOut.

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((okhttp3.Response) this.target).toString();
            default:
                return super.toString();
        }
    }

    public final int getStatusCode() {
        return ((okhttp3.Response) this.target).code();
    }


    public final boolean isSuccessful() {
        return ((okhttp3.Response) this.target).isSuccessful();
    }

    @Override
    public final void onStateChanged(int index) {
        // Starts from AUTO so that an index with no matching codec code still sends a valid
        // request.
        ua.AudioCodec modelLimited = ua.AudioCodec.AUTO;
        for (ua.AudioCodec codec : ua.AudioCodec.values()) {
            if (codec.code == index) {
                modelLimited = codec;
                break;
            }
        }
        // Indexes 0 and 1 override the lookup: 1 always sends LHDC even if another codec has code
        // 1, while 7 with no matching code falls back to AUTO.
        if (index == 0) {
            modelLimited = ua.AudioCodec.AUTO;
        } else if (index == 1) {
            modelLimited = ua.AudioCodec.LHDC;
        }
        // The codec code is narrowed to a byte for the request.
        AudioProtocolRequest audioProtocolRequest = new AudioProtocolRequest((byte) modelLimited.code);
        ((DefaultDeviceCommManager) this.target).sendRequest(audioProtocolRequest);

    }

    @Override
    public final void onDisconnect() {
        DefaultDeviceCommManager deviceCommManager = (DefaultDeviceCommManager) this.target;
        deviceCommManager.sendRequest(new ClearPairRecordRequest());
    }

    @Override
    public final void onReady() {
        DefaultDeviceCommManager deviceCommManager = (DefaultDeviceCommManager) this.target;
        deviceCommManager.sendRequest(new FactoryResetRequest());
    }

    @Override
    public final void refresh() {
        DefaultDeviceCommManager deviceCommManager = (DefaultDeviceCommManager) this.target;
        deviceCommManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireAudioProtocol());
    }

    @Override
    public final void setRcspCallback(com.jieli.bluetooth.impl.c_2 callback) {
        // Stores the callback, then registers the extra slot, which the no-argument constructor
        // sets, as a permanent observer of the manager's audio protocol.
        this.secondary = callback;
        ((DefaultDeviceCommManager) this.target).getDeviceAudioProtocol().observeForever((androidx.lifecycle.d0_2) this.extra);

    }

    @Override
    public final View i() {
        // Kind 9 targets are ConstraintLayout roots; any other kind is cast to LinearLayout.
        switch (this.kind) {
            case 9:
                return (ConstraintLayout) this.target;
            default:
                return (LinearLayout) this.target;
        }
    }

    public MultiTypeHolder(Object target, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
        // body, first and second copy the slots at construction time only, so later assignments to
        // secondary or extra are not reflected in them.
        this.body = this.first = secondary;
        this.second = extra;
    }

    /**
     * The trailing int only selects this overload; body, first and second stay null.
     */
    public MultiTypeHolder(Object extra, Object target, Object secondary, int kind, int ignored) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.secondary = secondary;
    }

    public MultiTypeHolder() {
        this.kind = 10;
        // The observer is built with this holder before target is set; setRcspCallback casts and
        // registers this extra value.
        this.extra = new com.jieli.bluetooth.impl.c_2(3, this);
        HashMap hashMap = DeviceManager.registry;
        this.target = DeviceRepository.instance.getManager();
    }
}
