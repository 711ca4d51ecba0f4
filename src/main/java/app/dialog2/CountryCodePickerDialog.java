/*
 * Searchable country code picker. j() inflates the layout, checks five child views, builds the
 * binding, and sets a CountryCodeAdapter built with the isChinese flag. It then reads the
 * phoneCode.json asset line by line into one string and parses that with Gson into the countries
 * list that seeds the adapter. The search view's query listener is a CallbackAdapter holding this
 * dialog, and filterCountries is the static filter that rebuilds the adapter's data from countries
 * for a given query.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;
import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsManager;
import json.JsonUtils;
import app.chat.adapter.CountryCodeAdapter;
import app.feedback.CallbackAdapter;
import app.ui.handlers.DataEventHandler;
import app.util.StringUtils;

public class CountryCodePickerDialog extends androidx.fragment.app.o_2 {
    public static final int ZERO = 0;
    public androidx.appcompat.widget.u_2 binding;
    public CountryCodeAdapter adapter;
    /**
     * The full parsed list is set once in j(). filterCountries only reads it and hands the adapter
     * a new list, so the full list stays intact for later searches.
     */
    public List countries;
    public TextCallback listener;

    public static void filterCountries(CountryCodePickerDialog dialog, String query) {
        ArrayList list = new ArrayList<>();
        // An empty query does not return here. The loop still runs, and because every string
        // contains "", the final setData gets a fresh list holding every country.
        if (StringUtils.isEmpty(query)) {
            dialog.adapter.setData(dialog.countries);
        }

        for (CountryCodeAndPhoneCode code : (List<CountryCodeAndPhoneCode>) dialog.countries) {
            // The Chinese name and phone code match case-sensitively, while the English name
            // matches case-insensitively; for example, "AN" finds "Canada" because both sides are
            // lowercased. A country that matches on several fields is still added only once.
            if (code.getChineseName().contains(query)
                    || code.getEnglishName().toLowerCase().contains(query.toLowerCase())
                    || code.getPhoneCode().contains(query)) {
                list.add(code);
            }
        }

        dialog.adapter.setData(list);
    }

    @Override
    public final Dialog j() {
        FragmentActivity act = this.requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        View view = this.requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_country_code, null, false);
        // missingId always names the next view to be checked, so the exception below reports the
        // first view that is absent from the layout.
        int missingId = R.id.cl_title_bar;
        ConstraintLayout clTitleBar = (ConstraintLayout) com.bumptech.glide.f_2.q(view, R.id.cl_title_bar);
        if (clTitleBar != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.rv_code;
                RecyclerView rvCode = (RecyclerView) com.bumptech.glide.f_2.q(view, R.id.rv_code);
                if (rvCode != null) {
                    missingId = R.id.sv_search;
                    SearchView svSearch = (SearchView) com.bumptech.glide.f_2.q(view, R.id.sv_search);
                    if (svSearch != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_title);
                        if (tvTitle != null) {
                            FrameLayout root = (FrameLayout) view;
                            this.binding = new androidx.appcompat.widget.u_2(root, clTitleBar, ivBack, rvCode,
                                    svSearch, tvTitle, 10);
                            ((SearchView) this.binding.f).onActionViewExpanded();
                            ((SearchView) this.binding.f).clearFocus();
                            this.requireContext();
                            LinearLayoutManager manager = new LinearLayoutManager(requireContext());
                            ((RecyclerView) this.binding.e).setLayoutManager(manager);
                            RecyclerView recyclerView = (RecyclerView) this.binding.e;
                            boolean chinese = AnalyticsManager.isChinese(this.requireContext());
                            // The adapter is assigned inline so the lines that follow, which set
                            // its countryCodeSelector and seed its data, have an adapter to work
                            // on.
                            recyclerView.setAdapter(this.adapter = new CountryCodeAdapter(chinese));
                            ((SearchView) this.binding.f).setOnQueryTextListener(new CallbackAdapter(29, this));
                            this.adapter.countryCodeSelector = new DataEventHandler(7, this);
                            Context context = this.requireContext();
                            StringBuilder json = new StringBuilder();
                            // try-with-resources closes the reader chain in reverse order. On an
                            // IOException the trace is printed, and whatever lines were read so
                            // far are still parsed.
                            try (InputStream stream = context.getAssets().open("phoneCode.json");
                                 InputStreamReader reader = new InputStreamReader(stream);
                                 BufferedReader read = new BufferedReader(reader)) {
                                while (true) {
                                    String line = read.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    json.append(line);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Lines are joined with no separator, which Gson reads the same way
                            // because newlines are only whitespace in JSON. If nothing was read,
                            // the string is empty and Gson returns null, so countries holds null.
                            // CountryCodeListType keeps the ArrayList element type that a plain
                            // class literal would lose.
                            this.countries = (List) JsonUtils.gson.fromJson(json.toString(), new CountryCodeListType().getType());
                            this.adapter.setData(this.countries);
                            ((ImageView) this.binding.d)
                                    .setOnClickListener(new com.google.android.material.datepicker.s_2(20, this));
                            builder.setView((FrameLayout) this.binding.b);
                            Dialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.getWindow().setDimAmount(0.4F);
                            return dialog;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.n;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics dm = new DisplayMetrics();
                this.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                window.setAttributes(lp);
            }
        }
    }
}
