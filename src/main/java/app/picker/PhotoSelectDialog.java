/*
 * Bottom dialog offering photo, video and cancel choices. onClick reports 0 for photo or 1 for
 * video to listener and clears resultPending, then calls i(true, false) for any of the three
 * views. onDismiss reads resultPending: when no choice reached the listener and the host
 * presenter's config sets closeOnCancel, it closes the whole picker.
 */
package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.device.ui.MultiCallback;

import com.belnovel.audio.R;

import selection.PhotoSelectListener;
import selection.PickerPresenter;

public class PhotoSelectDialog extends DialogFragment implements View.OnClickListener {
    public PhotoSelectListener listener;
    public MultiCallback host;
    /**
     * Starts true and is cleared only when a photo or video choice reaches a non-null listener.
     * Cancel, or a dismissal without a click, leaves it true.
     */
    public boolean resultPending = true;

    @Override // androidx.fragment.app.DialogFragment
    public final void m(final FragmentManager fragmentManager, final String s) {
        fragmentManager.getClass();
        final BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.e(0, this, "PhotoItemSelectedDialog", 1);
        transaction.d(true);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final int id = view.getId();
        final PhotoSelectListener listener = this.listener;
        if (listener != null) {
            if (id == R.id.ps_tv_photo) {
                listener.onItemSelected(0);
                resultPending = false;
            } else if (id == R.id.ps_tv_video) {
                listener.onItemSelected(1);
                resultPending = false;
            }
        }
        // Runs for every click, including cancel, which matches neither id and so leaves
        // resultPending true.
        i(true, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle bundle) {
        final Dialog dialog = n;
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. The transparent window background leaves only
            // the inflated layout visible.
            dialog.requestWindowFeature(1);
            if (n.getWindow() != null) {
                n.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return layoutInflater.inflate(R.layout.ps_dialog_camera_selected, container);
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        final MultiCallback host = this.host;
        if (host != null) {
            final boolean resultPending = this.resultPending;
            final PickerPresenter presenter = (PickerPresenter) host.target;
            // After a cancel, or with a null listener, resultPending is still true here, so
            // closeOnCancel decides whether the picker closes.
            if (presenter.config.closeOnCancel && resultPending) {
                presenter.closePicker();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        final Dialog dialog = n;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // The width comes from e_2.R(getContext()) and the height is -2 (WRAP_CONTENT).
                // Gravity 80 is Gravity.BOTTOM, which pins the dialog to the bottom edge.
                window.setLayout(com.bumptech.glide.e_2.R(getContext()), -2);
                window.setGravity(80);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(final View view, final Bundle bundle) {
        final TextView textView = (TextView) view.findViewById(R.id.ps_tv_photo);
        final TextView textView2 = (TextView) view.findViewById(R.id.ps_tv_video);
        final TextView textView3 = (TextView) view.findViewById(R.id.ps_tv_cancel);
        textView2.setOnClickListener(this);
        textView.setOnClickListener(this);
        textView3.setOnClickListener(this);
    }
}
