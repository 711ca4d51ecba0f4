/*
 * Lists country calling codes, each row showing the code after a plus sign and the country's
 * Chinese or English name. The language is fixed when the adapter is built, and tapping a row
 * hands that row's entry to a DispatchClickListener.
 */
package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;
import com.selviro.ai.data.CountryCodeAndPhoneCode;

import app.adapter.DiffCallback;
import app.adapter.DispatchClickListener;
import app.thread.SharedManager;
import app.ui.handlers.DataEventHandler;
import util.ImageHelper;

public final class CountryCodeAdapter extends ListAdapter {

    /** Shows these country codes in place of the current ones. */
    public void setData(java.util.List list) {
        submitList(list);
    }

    public DataEventHandler countryCodeSelector;
    /**
     * Final and set once in the constructor, so showing the other language needs a new adapter.
     */
    public final boolean useChineseNames;

    public CountryCodeAdapter(boolean useChineseNames) {
        super(new DiffCallback(14));
        this.useChineseNames = useChineseNames;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CountryCodeViewHolder viewHolder = (CountryCodeViewHolder) holder;
        CountryCodeAndPhoneCode code = (CountryCodeAndPhoneCode) getItem(i);
        ((TextView)viewHolder.binding.first).setText("+" + code.getPhoneCode());
        boolean useChinese = useChineseNames;
        SharedManager binding = viewHolder.binding;
        if (useChinese) {
            ((TextView)binding.third).setText(code.getChineseName());
        } else {
            ((TextView)binding.third).setText(code.getEnglishName());
        }
        // A new listener per bind keeps a recycled row tied to its current entry; the whole row
        // root is the touch target.
        DispatchClickListener listener = new DispatchClickListener(this, 17, code);
        ((ConstraintLayout)binding.second).setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ImageHelper.inflate(viewGroup, R.layout.ai_item_country_code, viewGroup, false);
        // Both text views are required; the first one missing, tv_country_name before
        // tv_phone_code, throws a NullPointerException naming its resource.
        TextView tvCountryName = (TextView)com.bumptech.glide.f_2.q(view, R.id.tv_country_name);
        if (tvCountryName != null) {
            TextView tvPhoneCode = (TextView)com.bumptech.glide.f_2.q(view, R.id.tv_phone_code);
            if (tvPhoneCode != null) {
                SharedManager binding = new SharedManager((ConstraintLayout) view, tvCountryName, tvPhoneCode, 12, 0);
                return new CountryCodeViewHolder(binding);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_phone_code)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_country_name)));
    }
}
