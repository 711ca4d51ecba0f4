package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditEmailActivity;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.account.LoginActivity;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.address.City;
import app.address.County;
import app.address.Province;
import app.callback.EventRouter;
import app.callback.TaskDispatcher;
import app.dialog.DialogListener;
import app.dialog.OnActionListener;
import app.manager.ActivityStack;
import app.parser.AddressJsonConfig;
import app.user.UserCallback;

/**
 * A small multi-purpose callback of the earphone app, which the build placed under this name.
 * {@code kind} picks the role and {@code b} holds what it acts on:
 * 6 the result of a password change (b: EditPasswordActivity),
 * 8 the address list parser (b: AddressJsonConfig),
 * 22 carries no role of its own (the firmware download of AuthCallback's kind 0, which nothing
 * builds),
 * 23 the settings source of a Jieli (RCSP) earbud for the more-settings screen: audio protocol,
 * clear pairing and factory reset (b: the callback told the earbud's audio protocol),
 * 25 the confirmation after the account was deleted (b: the TaskDispatcher that showed it),
 * 26 the confirmation after the email was changed (b: the TaskDispatcher that showed it).
 */
public final class c_2 implements UserCallback, DialogListener, OnActionListener, app.device.DeviceView {
    public final int kind;
    public Object b;

    public c_2(int kind) {
        this(kind, null);
    }

    public c_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    /** Kind 6: the server's answer to a password change. */
    @Override
    public void onSuccess(Object data) {
        EditPasswordActivity activity = (EditPasswordActivity) b;
        CommonResponse response = (CommonResponse) data;
        if (response.getErrorCode() == 0) {
            activity.showTipDialog(true, activity.getString(R.string.modification_successful), new EventRouter(23, this));
        } else {
            activity.showTipDialog(false, ResponseCode.getCodeString(activity, response.getErrorCode()), null);
        }
    }

    /** Kind 6: the password change request failed. */
    @Override
    public void onError2() {
        EditPasswordActivity activity = (EditPasswordActivity) b;
        activity.showTipDialog(false, activity.getString(R.string.modification_failed), null);
    }

    /** Kinds 25 and 26: the user confirmed the result dialog. */
    @Override
    public void onAction() {
        switch (kind) {
            case 25: {
                // The account is gone: back to the login screen, closing the account screens.
                Activity activity = (AccountManageActivity) ((EventRouter) ((TaskDispatcher) b).target).target;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            }
            case 26:
                ((EditEmailActivity) ((TaskDispatcher) b).target).finish();
                return;
            default:
        }
    }

    /**
     * Kind 8: the provinces in the address list, each with its cities and their counties, read
     * with the keys of the config.
     */
    public final ArrayList s(JSONArray provinces) {
        AddressJsonConfig config = (AddressJsonConfig) b;
        ArrayList<Province> result = new ArrayList<>();
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject p = provinces.optJSONObject(i);
            if (p == null) {
                continue;
            }
            Province province = new Province();
            province.code = p.optString(config.provinceCodeKey);
            province.name = p.optString(config.provinceNameKey);
            List<City> cities = new ArrayList<>();
            JSONArray cityArray = p.optJSONArray(config.provinceChildrenKey);
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject c = cityArray.optJSONObject(j);
                if (c == null) {
                    continue;
                }
                City city = new City();
                city.code = c.optString(config.cityCodeKey);
                city.name = c.optString(config.cityNameKey);
                List<County> counties = new ArrayList<>();
                JSONArray countyArray = c.optJSONArray(config.cityChildrenKey);
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject d = countyArray.optJSONObject(k);
                    if (d == null) {
                        continue;
                    }
                    County county = new County();
                    county.code = d.optString(config.countyCodeKey);
                    county.name = d.optString(config.countyNameKey);
                    counties.add(county);
                }
                city.countyList = counties;
                cities.add(city);
            }
            province.cityList = cities;
            result.add(province);
        }
        return result;
    }

    /** Kind 23: switches the earbud to the codec picked (0 AAC/SBC, 1 LHDC), then reads it back. */
    @Override
    public void onStateChanged(int index) {
        rcsp(ADVInfoResponse.ATTR_AUDIO_PROTOCOL, new byte[]{(byte) (index == 1 ? ua.AudioCodec.LHDC : ua.AudioCodec.AUTO).code});
    }

    /** Kind 23: factory reset. */
    @Override
    public void onReady() {
        rcsp(ADVInfoResponse.ATTR_FACTORY_RESET, new byte[0]);
    }

    /** Kind 23: clears the earbud's pairing records. */
    @Override
    public void onDisconnect() {
        rcsp(ADVInfoResponse.ATTR_CLEAR_PAIRING, new byte[0]);
    }

    /** Kind 23: reads the earbud's audio protocol and hands it to the callback as an AudioCodec. */
    @Override
    public void refresh() {
        RCSPController controller = RCSPController.getInstance();
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 1 << ADVInfoResponse.ATTR_AUDIO_PROTOCOL,
                new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(android.bluetooth.BluetoothDevice device, ADVInfoResponse info) {
                        if (b != null) {
                            ua.AudioCodec codec = ua.AudioCodec.AUTO;
                            for (ua.AudioCodec candidate : ua.AudioCodec.values()) {
                                if (candidate.code == info.getAudioProtocol()) {
                                    codec = candidate;
                                }
                            }
                            ((com.jieli.bluetooth.impl.c_2) b).a(codec);
                        }
                    }

                    @Override
                    public void onError(android.bluetooth.BluetoothDevice device, BaseError error) {
                        e_2.y("DeviceStatus", "audio protocol read failed: " + error);
                    }
                });
    }

    @Override
    public void setRcspCallback(com.jieli.bluetooth.impl.c_2 callback) {
        this.b = callback;
    }

    private void rcsp(int attribute, byte[] data) {
        RCSPController controller = RCSPController.getInstance();
        controller.modifyDeviceSettingsInfo(controller.getUsingDevice(), attribute, data, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(android.bluetooth.BluetoothDevice device, Integer status) {
                if (attribute == ADVInfoResponse.ATTR_AUDIO_PROTOCOL) {
                    refresh();
                }
            }

            @Override
            public void onError(android.bluetooth.BluetoothDevice device, BaseError error) {
                e_2.y("DeviceStatus", "setting " + attribute + " failed: " + error);
            }
        });
    }
}
