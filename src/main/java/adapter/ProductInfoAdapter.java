package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;

import java.util.ArrayList;
import java.util.List;

import product.FeedbackSource;

/**
 * The products the app knows, one row each (picture and name, layout {@code item_product}); the
 * row of {@link #pid} shows selected, and a tapped row is handled by DispatchClickListener kind 6
 * for the screen that {@link #callback} holds.
 */
public final class ProductInfoAdapter extends RecyclerView.Adapter<ProductInfoAdapter.Holder> {
    public String title;
    public com.jieli.bluetooth.impl.c_2 callback;
    public int pid;
    private final List<FeedbackSource> items = new ArrayList<>();

    public void setItems(List<FeedbackSource> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeedbackSource product = items.get(position);
        holder.icon.setImageResource(product.getIconResId(0));
        holder.name.setText(product.getLabel());
        holder.itemView.setSelected(product.getPid() == pid);
        holder.itemView.setOnClickListener(new app.adapter.DispatchClickListener(this, 6, product));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_device);
            name = view.findViewById(R.id.tv_device_name);
        }
    }
}
