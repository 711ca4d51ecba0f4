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
import app.manager.AppManager;
import app.parser.AddressJsonConfig;
import app.user.UserCallback;

/**
 * A small multi-purpose callback of the earphone app, which the build placed under this name.
 * {@code kind} picks the role and {@code b} holds what it acts on:
 * 6 the result of a password change (b: EditPasswordActivity),
 * 8 the address list parser (b: AddressJsonConfig),
 * 22 and 23 carry no role of their own (the firmware download of AuthCallback's kind 0, which
 * nothing builds, and the unused status source of DeviceStatusViewModel),
 * 25 the confirmation after the account was deleted (b: the TaskDispatcher that showed it),
 * 26 the confirmation after the email was changed (b: the TaskDispatcher that showed it).
 */
public final class c_2 implements UserCallback, DialogListener, OnActionListener {
    public final int kind;
    public final Object b;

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
                AppManager.instance.finishActivity(HomeActivity.class);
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
}
