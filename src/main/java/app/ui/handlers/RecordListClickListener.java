/*
 * Handles clicks on the record list screen. Kind 0 closes the screen. Other kinds log an analytics
 * event and open a language picker for either the local or the realtime summary path.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.RecordListActivity;

import java.util.HashMap;

import analytics.AnalyticsManager;
import app.language.LanguageCatalog;

public final class RecordListClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordListActivity activity;

    public RecordListClickListener(RecordListActivity recordListActivity, int kind) {
        this.kind = kind;
        this.activity = recordListActivity;
    }

    @Override
    public void onClick(View view) {
        // Read once up front, though only kinds other than 0 use it.
        com.bumptech.glide.manager.r_2 state = AnalyticsManager.state;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                RecordListActivity recordListActivity = this.activity;
                // Kind 1 uses the common language list and passes the choice to a
                // RecordListListener of kind 2. Every other kind uses the recognition language
                // list and kind 3. Events are sent only while state.b is true.
                if (state.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) state.d, "recording_summary_use_local", map);
                }
                recordListActivity.showLanguagePicker(LanguageCatalog.commonLanguages, new RecordListListener(recordListActivity, 2));
                return;
            default:
                RecordListActivity recordListActivity2 = this.activity;
                if (state.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) state.d, "recording_summary_use_realtime", map);
                }
                recordListActivity2.showLanguagePicker(LanguageCatalog.asrLanguages, new RecordListListener(recordListActivity2, 3));
                return;
        }
    }
}
