/*
 * Shows a ten-band equalizer: each band has a SeekBar, a frequency label and a gain readout. The
 * constructor inflates the layout, fills in the labels, and attaches one shared change listener to
 * every bar. Gains run from -10 to +10 and map linearly to progress 0 to 100; getEqViewData reads
 * the bars into gains and setEqView writes gains back into them. Both methods also rewrite the
 * readouts.
 */
package com.belnovel.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.belnovel.audio.R;

import app.listener.EqGainCallback;
import hb.ItemClickListener;

import java.util.Arrays;

public class EqLayout extends LinearLayout {
    /**
     * Band label text, assigned to the frequency labels in order by index.
     */
    public static final String[] frequencyLabels = {"0","24","48","124","256","640","840","1K","2K","4K","8K"};

    private static final String TAG = "EqLayout";
    public SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5,
            seekBar6, seekBar7, seekBar8, seekBar9, seekBar10;

    public TextView freqLabel1, freqLabel2, freqLabel3, freqLabel4, freqLabel5,
            freqLabel6, freqLabel7, freqLabel8, freqLabel9, freqLabel10;

    public TextView gainValue1, gainValue2, gainValue3, gainValue4, gainValue5,
            gainValue6, gainValue7, gainValue8, gainValue9, gainValue10;

    /**
     * A single listener instance is shared by all ten seek bars. It is built with 0 and this
     * layout.
     */
    public final ItemClickListener changeListener;
    /**
     * Stored by setSeekBarListener; public, so other code can read it.
     */
    public EqGainCallback seekBarListener;
    public EqLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // Created before the bars are looked up, so it is non-null when the loop below attaches
        // it.
        this.changeListener = new ItemClickListener(0, this);
        LayoutInflater inflater = LayoutInflater.from(context);
        //获取xml视图
        View view = inflater.inflate(R.layout.view_eq_layout, this);
        this.seekBar1 = view.findViewById(R.id.sb_eq_1);
        this.seekBar2 = view.findViewById(R.id.sb_eq_2);
        this.seekBar3 = view.findViewById(R.id.sb_eq_3);
        this.seekBar4 = view.findViewById(R.id.sb_eq_4);
        this.seekBar5 = view.findViewById(R.id.sb_eq_5);
        this.seekBar6 = view.findViewById(R.id.sb_eq_6);
        this.seekBar7 = view.findViewById(R.id.sb_eq_7);
        this.seekBar8 = view.findViewById(R.id.sb_eq_8);
        this.seekBar9 = view.findViewById(R.id.sb_eq_9);
        this.seekBar10 = view.findViewById(R.id.sb_eq_10);

        this.freqLabel1 = view.findViewById(R.id.tv_eq_1);
        this.freqLabel2 = view.findViewById(R.id.tv_eq_2);
        this.freqLabel3 = view.findViewById(R.id.tv_eq_3);
        this.freqLabel4 = view.findViewById(R.id.tv_eq_4);
        this.freqLabel5 = view.findViewById(R.id.tv_eq_5);
        this.freqLabel6 = view.findViewById(R.id.tv_eq_6);
        this.freqLabel7 = view.findViewById(R.id.tv_eq_7);
        this.freqLabel8 = view.findViewById(R.id.tv_eq_8);
        this.freqLabel9 = view.findViewById(R.id.tv_eq_9);
        this.freqLabel10 = view.findViewById(R.id.tv_eq_10);

        this.gainValue1 = view.findViewById(R.id.tv_eq_1_desc);
        this.gainValue2 = view.findViewById(R.id.tv_eq_2_desc);
        this.gainValue3 = view.findViewById(R.id.tv_eq_3_desc);
        this.gainValue4 = view.findViewById(R.id.tv_eq_4_desc);
        this.gainValue5 = view.findViewById(R.id.tv_eq_5_desc);
        this.gainValue6 = view.findViewById(R.id.tv_eq_6_desc);
        this.gainValue7 = view.findViewById(R.id.tv_eq_7_desc);
        this.gainValue8 = view.findViewById(R.id.tv_eq_8_desc);
        this.gainValue9 = view.findViewById(R.id.tv_eq_9_desc);
        this.gainValue10 = view.findViewById(R.id.tv_eq_10_desc);

        //设置字符和频率
        TextView[] freqLabels = {this.freqLabel1,
                this.freqLabel2,
                this.freqLabel3,
                this.freqLabel4,
                this.freqLabel5,
                this.freqLabel6,
                this.freqLabel7,
                this.freqLabel8,
                this.freqLabel9,
                this.freqLabel10};
        // The loop runs over the ten label views, so only the first ten entries of frequencyLabels
        // are read.
        for (int i = 0; i < freqLabels.length; i++) {
            freqLabels[i].setText(frequencyLabels[i]);
        }

        //设置SeekBar监听器
        SeekBar[] seekBars = {this.seekBar1,
                this.seekBar2,
                this.seekBar3,
                this.seekBar4,
                this.seekBar5,
                this.seekBar6,
                this.seekBar7,
                this.seekBar8,
                this.seekBar9,
                this.seekBar10};
        for (int i = 0; i < seekBars.length; i++) {
            seekBars[i].setOnSeekBarChangeListener(this.changeListener);
        }
    }
    /**
     * 更新频段控件状态
     * @param enabled true-启用，false-禁用
     */
    public final void setEditable(boolean editable) {
        // Only delegates, so the two methods behave the same.
        setBandsEnabled(editable);
    }

    /**
     * Only the bars change state; the frequency labels and gain readouts are left as they are.
     */
    public final void setBandsEnabled(boolean enabled) {
        SeekBar[] seekBars = {
                this.seekBar1, this.seekBar2, this.seekBar3, this.seekBar4, this.seekBar5,
                this.seekBar6, this.seekBar7, this.seekBar8, this.seekBar9, this.seekBar10
        };

        for (SeekBar bar : seekBars) {
            bar.setEnabled(enabled);
        }
    }

    /**
     * 从视图层更新数据
     */
    public float[] getEqViewData() {
        // Always returns exactly ten values, one per bar in order.
        float[] gains = new float[10];
        SeekBar[] seekBars = {
                this.seekBar1, this.seekBar2, this.seekBar3, this.seekBar4, this.seekBar5,
                this.seekBar6, this.seekBar7, this.seekBar8, this.seekBar9, this.seekBar10
        };
        TextView[] tvs = {
                this.gainValue1, this.gainValue2, this.gainValue3, this.gainValue4, this.gainValue5,
                this.gainValue6, this.gainValue7, this.gainValue8, this.gainValue9, this.gainValue10
        };

        for (int i = 0; i < gains.length && i < 10; i++) {
            // gain = progress × 0.2 − 10. For example, progress 75 gives 5.0, progress 0 gives −10
            // and progress 100 gives +10.
            gains[i] = (float) (seekBars[i].getProgress() * 0.01 * 20 - 10);
            // String.format uses the default locale, so the decimal separator may be a comma; the
            // readout keeps one decimal place.
            tvs[i].setText(String.format("%.1f", gains[i]));
        }
        return gains;
    }

    /**
     * Applies up to the first ten entries. A shorter array leaves the remaining bars unchanged,
     * and a null array throws at gain.length after the log call.
     */
    public void setEqView(float[] gain) {
        e_2.W(TAG, "setEqView data =" + Arrays.toString(gain));
        SeekBar[] seekBars = {
                this.seekBar1, this.seekBar2, this.seekBar3, this.seekBar4, this.seekBar5,
                this.seekBar6, this.seekBar7, this.seekBar8, this.seekBar9, this.seekBar10
        };
        TextView[] tvs = {
                this.gainValue1, this.gainValue2, this.gainValue3, this.gainValue4, this.gainValue5,
                this.gainValue6, this.gainValue7, this.gainValue8, this.gainValue9, this.gainValue10
        };

        for (int i = 0; i < gain.length && i < 10; i++) {
            // The inverse mapping truncates toward zero: gain 2.5 gives 62.5 and is stored as 62,
            // which reads back as 2.4. Values outside ±10 give progress outside 0–100, which
            // SeekBar clamps, but the readout still shows the unclamped gain.
            seekBars[i].setProgress((int)((gain[i]+10)/20*100));
            tvs[i].setText(String.format("%.1f", gain[i]));
        }
    }

    public void setSeekBarListener(EqGainCallback callback) {
        this.seekBarListener = callback;
    }
}
