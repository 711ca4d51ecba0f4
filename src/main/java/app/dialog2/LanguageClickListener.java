/*
 * Handles the language dialog's two buttons. Type 0 calls i(false, false) on the parent, then acts
 * on the RecordListActivity held by the listener, but only when a listener and a selected language
 * are both set. If the listener's type is 2 it starts an audio import in the chosen language; any
 * other type opens RecordActivity with that language. Every other click type only calls i(false,
 * false).
 */
package app.dialog2;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;

import app.ui.binding.TaskDispatcher;
import app.ui.handlers.RecordListListener;
import app.util.StringUtils;

public final class LanguageClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageSelectDialog mParent;

    public LanguageClickListener(LanguageSelectDialog languageSelectDialog, int idx) {
        this.type = idx;
        this.mParent = languageSelectDialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = LanguageSelectDialog.DEFAULT_CODE;
                this.mParent.i(false, false);
                RecordListener l = this.mParent.listener;
                if (l != null) {
                    final LanguageListItem item = this.mParent.selected;
                    if (item != null) {
                        // The listener is cast to RecordListListener, so a RecordListener of any
                        // other class throws ClassCastException here.
                        RecordListListener handler = (RecordListListener) l;
                        int handlerType = handler.type;
                        final RecordListActivity recordlistactivity = handler.activity;
                        switch (handlerType) {
                            case 2:
                                // The language is stored on the activity before either import path
                                // below runs.
                                recordlistactivity.language = item.getLang();
                                // On API level 32 and up, the import goes straight to a
                                // GET_CONTENT picker for audio files. Below that,
                                // READ_EXTERNAL_STORAGE is requested first through TaskDispatcher,
                                // with a type 4 RecordListListener passed to request.
                                if (Build.VERSION.SDK_INT >= 32) {
                                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                                    intent.setType("audio/*");
                                    recordlistactivity.importLauncher.launch(intent);
                                    return;
                                }
                                new TaskDispatcher(recordlistactivity).permissionRequestFor("android.permission.READ_EXTERNAL_STORAGE").request(new RecordListListener(recordlistactivity, 4));
                                return;
                            default:
                                String s = item.getLang();
                                // An empty language code opens nothing; otherwise it goes to
                                // RecordActivity as the "lang" extra.
                                if (StringUtils.isEmpty(s)) {
                                    return;
                                }
                                Intent intent2 = new Intent(recordlistactivity, RecordActivity.class);
                                intent2.putExtra("lang", s);
                                recordlistactivity.startActivity(intent2);
                                return;
                        }
                    }
                }
                return;

            default:
                this.mParent.i(false, false);
                return;
        }
    }
}
