package hb;

import android.view.View;

import com.belnovel.audio.view.AgreementCheckLayout;

/**
 * Ticks or unticks the policy box of an {@link AgreementCheckLayout}; kind 0 is a tap on its
 * text, any other kind a tap on the box itself. The box's selected state is the agreement.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final AgreementCheckLayout layout;
    public final int kind;

    public AgreementClickListener(AgreementCheckLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A tap on a link in the text opens that page instead (its span handles the touch).
        if (kind == 0 && layout.tvContent.getSelectionStart() != -1) {
            return;
        }
        layout.ivCheck.setSelected(!layout.ivCheck.isSelected());
    }
}
