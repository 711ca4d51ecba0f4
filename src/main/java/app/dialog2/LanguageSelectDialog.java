/*
 * Shows a bottom-anchored language picker. The constructor preselects the entry with code "cn"
 * from LanguageCatalog. j fills a MultiTypeAdapter from languages and wires the tv_ok and
 * tv_cancel views to LanguageClickListener, and onStart stretches the window across the bottom of
 * the screen. The selected field is what the type 0 click hands to the RecordListListener; adapter
 * events go to a DataEventHandler holding this dialog.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;
import com.selviro.ai.data.LanguageListItem;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.language.LanguageCatalog;
import app.ui.handlers.DataEventHandler;
import binding.DialogPickerBinding;

public class LanguageSelectDialog extends o_2 {

    public static final int DEFAULT_CODE = 0;

    /**
     * When set, this must be a RecordListListener, since LanguageClickListener casts it on the
     * type 0 click.
     */
    public RecordListener listener;
    public MultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts as an empty list; j passes neither an empty nor a null list to the adapter.
     */
    public List<LanguageListItem> languages = new ArrayList<>();
    /**
     * Null when neither catalog list has a "cn" entry; the type 0 click then only calls i(false,
     * false).
     */
    public LanguageListItem selected;

    public LanguageSelectDialog() {
        // Preselect "cn" from the main list, falling back to the common list.
        LanguageListItem found = null;
        // mainLanguages is searched first and commonLanguages only when it had no match, so a "cn"
        // present in both resolves to the main list's item. Within each list the first match wins.
        for (LanguageListItem item : LanguageCatalog.mainLanguages) {
            if ("cn".equals(item.getLang())) {
                found = item;
                break;
            }
        }
        if (found == null) {
            for (LanguageListItem item : LanguageCatalog.commonLanguages) {
                if ("cn".equals(item.getLang())) {
                    found = item;
                    break;
                }
            }
        }
        selected = found;
    }

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_lang_select, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) com.bumptech.glide.f_2.q(view, R.id.rv_content);
        if (rvContent != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_cancel);
            if (tvCancel != null) {
                missingId = R.id.tv_ok;
                TextView tvOk = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_ok);
                if (tvOk != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_title);
                    if (tvTitle != null) {
                        DialogPickerBinding binding = new DialogPickerBinding((ConstraintLayout) view, rvContent, tvCancel, tvOk, tvTitle, 11);
                        builder.setView(binding.getRoot());
                        ((TextView) binding.tvOk).setOnClickListener(new LanguageClickListener(this, 0));
                        ((TextView) binding.tvCancel).setOnClickListener(new LanguageClickListener(this, 1));

                        requireContext();
                        layoutManager = new LinearLayoutManager(requireContext());
                        adapter = new MultiTypeAdapter(10);
                        ((RecyclerView) binding.rvContent).setLayoutManager(layoutManager);
                        ((RecyclerView) binding.rvContent).setAdapter(adapter);
                        List<LanguageListItem> list = languages;
                        if (list != null && !list.isEmpty()) {
                            // setItems gets the languages list itself rather than a copy made
                            // here.
                            adapter.setItems(languages);
                        }
                        adapter.listener = new DataEventHandler(9, this);

                        Dialog dialog = builder.create();
                        // Unlike the other dialogs here, a touch outside cancels this one. No
                        // background is set yet; onStart makes it transparent.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setDimAmount(0.4f);
                        return dialog;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when n or its window is null, leaving the window as j built it.
        Dialog dialog = this.n;
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // BOTTOM with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) makes the picker span
        // the screen's full width at its bottom edge, only as tall as its content.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
    }
}
