/*
 * Switches the white-noise list to one category when its tab is tapped: every tab in the shared
 * array is deselected, this tab selected, and the dialog's adapter gets that category's music
 * list.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.belnovel.audio.data.response.MusicData;
import com.belnovel.audio.data.response.MusicListDataAndCate;

import java.util.List;

public final class TabClickListener implements View.OnClickListener {
    public final WhiteNoiseDialog dialog;
    public final int index;
    public final TextView tab;
    public final TextView[] tabs;

    public TabClickListener(WhiteNoiseDialog dialogRef, TextView[] tabsRef, TextView textView, int param) {
        dialog = dialogRef;
        tabs = tabsRef;
        tab = textView;
        index = param;
    }

    @Override
    public final void onClick(final View view) {
        final int cpuCount = WhiteNoiseDialog.DEFAULT;
        // Clearing all tabs first keeps exactly one selected, which drives the selector text
        // color.
        for (final TextView textView : this.tabs) {
            textView.setSelected(false);
        }
        this.tab.setSelected(true);
        // index is read against the dialog's current categories at click time, so it must still be
        // in range.
        final List<MusicData> musicList = ((MusicListDataAndCate) this.dialog.categories.get(this.index)).getMusicList();
        this.dialog.adapter.setList(musicList);
    }
}
