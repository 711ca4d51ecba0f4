/*
 * Popup that lists media folders through a FolderAdapter in a RecyclerView and opens below an
 * anchor view. setFolders loads the list and sizes it. showAsDropDown opens only when the list is
 * non-empty; it fades the background in, turns the title arrow through arrowHost and flags folders
 * holding media selected in folderProvider. dismiss hides the background, turns the arrow back and
 * sets dismissing before it posts a PostedAction, so repeat calls do nothing until the next show.
 * dismissImmediately reaches PopupWindow's own dismiss and skips the override.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import actions.PostedAction;
import adapter.FolderAdapter;
import analytics.AnalyticsManager;
import config.ChartConfig;
import gallery.FolderArrowHolder;
import gallery.PickerViewModel;

public final class FolderPopupWindow extends PopupWindow {
    public FolderAdapter folderAdapter;
    public final ChartConfig folderProvider;
    public RecyclerView folderList;
    /**
     * Cap on the list height: 60% of e_2.S(context), truncated to an int (2000 gives 1200). It
     * applies only when more than 8 folders are loaded.
     */
    public int maxHeight;
    public FolderArrowHolder arrowHost;
    /**
     * True from dismiss() until the next successful showAsDropDown. While it is set, dismiss()
     * returns at once, so the arrow turn and the PostedAction are not repeated.
     */
    public boolean dismissing = false;
    public View rootBackground;

    public FolderPopupWindow(final Context context, final ChartConfig chartConfig) {
        folderProvider = chartConfig;
        setContentView(LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from the content.
        setWidth(-1);
        setHeight(-2);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        maxHeight = (int) (com.bumptech.glide.e_2.S(context) * 0.6);
        folderList = (RecyclerView) this.getContentView().findViewById(R.id.folder_list);
        rootBackground = this.getContentView().findViewById(R.id.rootViewBg);
        folderList.setLayoutManager(new WrapContentLinearLayoutManager());
        FolderAdapter adapter = folderAdapter = new FolderAdapter(chartConfig);
        folderList.setAdapter(adapter);
        // The background tap closes the popup; mode 1 does nothing, so taps on the root view leave
        // it open.
        rootBackground.setOnClickListener(new ClickHandler(this, 0));
        this.getContentView().findViewById(R.id.rootView).setOnClickListener(new ClickHandler(this, 1));
    }

    // Bypasses the overridden dismiss() and closes the window directly
    public static void dismissImmediately(FolderPopupWindow window) {
        window.callSuperDismiss();
    }

    public final void setFolders(final List list) {
        FolderAdapter adapter = this.folderAdapter;
        adapter.getClass();
        adapter.folders = new ArrayList(list);
        this.folderAdapter.notifyDataSetChanged();
        // More than 8 folders caps the list at maxHeight, so 9 folders are capped and 8 wrap their
        // content. The ArrayList copy above keeps later edits to the caller's list out of the
        // adapter.
        folderList.getLayoutParams().height = list.size() > 8 ? maxHeight : -2;
    }

    public final LocalMediaFolder getCurrentFolder() {
        return folderAdapter.getFolders().size() > 0 && folderAdapter.getFolders().size() > 0
                ? (LocalMediaFolder) folderAdapter.getFolders().get(0)
                : null;
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        if (dismissing) {
            return;
        }
        // The background vanishes at once rather than fading. The flag is set only after the arrow
        // has turned back and just before the PostedAction is queued on rootBackground.
        rootBackground.setAlpha(0.0f);
        FolderArrowHolder holder = this.arrowHost;
        if (holder != null) {
            holder.getClass();
            Object obj = PickerViewModel.lock;
            PickerViewModel pickerViewModel = holder.owner;
            pickerViewModel.config.getClass();
            AnalyticsManager.rotateArrow(pickerViewModel.titleBar.getImageArrow(), false);
        }
        dismissing = true;
        rootBackground.post(new PostedAction(4, this));
    }

    @Override // android.widget.PopupWindow
    public final void showAsDropDown(final View view) {
        folderAdapter.getFolders();
        // With no folders the window is not shown, and dismissing keeps its old value.
        if (folderAdapter.getFolders().size() == 0) {
            return;
        }
        super.showAsDropDown(view);
        // Cleared only after the window is shown, so the next dismiss() runs in full.
        dismissing = false;
        FolderArrowHolder holder = this.arrowHost;
        if (holder != null) {
            Object obj = PickerViewModel.lock;
            PickerViewModel pickerViewModel = holder.owner;
            pickerViewModel.config.getClass();
            AnalyticsManager.rotateArrow(pickerViewModel.titleBar.getImageArrow(), true);
        }
        rootBackground.animate().alpha(1.0f).setDuration(250L).setStartDelay(250L).start();
        // mark folders that hold a selected item, and the folder with id -1
        final List folders = folderAdapter.getFolders();
        // Each folder is cleared and refreshed first. A folder whose a is -1 is flagged only when
        // at least one item is selected. Any other folder is flagged on the first selected item
        // whose parent folder name equals d().
        for (int i = 0; i < folders.size(); i++) {
            final LocalMediaFolder folder = (LocalMediaFolder) folders.get(i);
            folder.f = false;
            folderAdapter.notifyItemChanged(i);
            int k = 0;
            while (k < folderProvider.getSelectedCount()) {
                final LocalMedia localMedia = (LocalMedia) folderProvider.getSelectedList().get(k);
                if (!TextUtils.equals(folder.d(), localMedia.getParentFolderName()) && folder.a != -1L) {
                    k++;
                    continue;
                }
                folder.f = true;
                folderAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void callSuperDismiss() {
        super.dismiss();
    }
}
