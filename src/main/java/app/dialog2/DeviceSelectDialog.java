/*
 * Shows a device list in a dialog: j inflates the layout, checks the header, list and title views,
 * and passes them to a ChatItemBinding. It then fills a DeviceListAdapter from the devices field.
 * Adapter events go to a DataEventHandler that holds this dialog. onDestroyView clears listener
 * and devices, so devices must be set again before the next showing, or setDevices is not called.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;

import java.util.List;

import app.adapter.DeviceListAdapter;
import databinding.ChatItemBinding;
import app.ui.handlers.AIHomeCameraCallback;
import app.ui.handlers.DataEventHandler;

public class DeviceSelectDialog extends o_2 {

    public static final int DEFAULT_CODE = 0;
    public app.ui.handlers.HomeDeviceSelectListener listener;
    public List devices;

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_device_select, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.msg_header_container;
        // Checked in the order header, list, title; the first null one is the one named in the
        // exception below.
        ConstraintLayout header = (ConstraintLayout) com.bumptech.glide.f_2.q(view, R.id.msg_header_container);
        if (header != null) {
            missingId = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) com.bumptech.glide.f_2.q(view, R.id.rv_content);
            if (rvContent != null) {
                missingId = R.id.tv_msg_title;
                TextView tvTitle = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_msg_title);
                if (tvTitle != null) {
                    ChatItemBinding binding = new ChatItemBinding((ConstraintLayout) view, header, rvContent, tvTitle, 19);
                    builder.setView(binding.getRoot());

                    DeviceListAdapter adapter = new DeviceListAdapter(2);
                    RecyclerView recyclerView = (RecyclerView) binding.rvContent;
                    binding.getRoot().getContext();
                    // LinearLayoutManager's one-argument constructor lays the items out
                    // vertically.
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                    ((RecyclerView) binding.rvContent).setAdapter(adapter);
                    adapter.listener = new DataEventHandler(8, this);
                    List list = devices;
                    // A null devices field skips setDevices and leaves the adapter as constructed;
                    // an empty list is still passed on.
                    if (list != null) adapter.setDevices(list);

                    Dialog dialog = builder.create();
                    // As in the other dialogs here, outside touches do not cancel, the window
                    // background is transparent and the screen behind is dimmed to 0.4.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    dialog.getWindow().setDimAmount(0.4f);
                    return dialog;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are dropped with the view, so neither the listener nor the list is held
        // past it.
        listener = null;
        devices = null;
        l(true);
    }
}
