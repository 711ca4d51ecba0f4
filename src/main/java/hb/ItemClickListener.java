package hb;

import android.widget.SeekBar;

import com.belnovel.audio.view.EqLayout;

/**
 * The band seek bars of an {@link EqLayout}: a moved band shows its new gain at once, and the
 * layout's listener gets all the gains when the user lets go.
 */
public final class ItemClickListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EqLayout layout;

    public ItemClickListener(int kind, EqLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            layout.getEqViewData();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (layout.seekBarListener != null) {
            layout.seekBarListener.applyGain(layout.getEqViewData());
        }
    }
}
