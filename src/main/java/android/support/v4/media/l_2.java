package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belnovel.audio.R;

/**
 * The views of a conversation row of the second speaker (item_chat_trans_b): d the play icon
 * (iv_play), e its animation while playing (iv_playing), f the speaker's picture (iv_role), h the
 * recognised text (tv_src) and i its translation (tv_trans). a() is the row. Built with an edit
 * field it is the text entry dialog's binding (EqNameDialog), e being the field.
 */
public final class l_2 implements ViewBinding {

    public final View root;
    public final View d;
    public final View e;
    public final View f;
    public final View h;
    public final View i;

    private l_2(View root) {
        this.root = root;
        this.d = root.findViewById(R.id.iv_play);
        this.e = root.findViewById(R.id.iv_playing);
        this.f = root.findViewById(R.id.iv_role);
        this.h = root.findViewById(R.id.tv_src);
        this.i = root.findViewById(R.id.tv_trans);
    }

    public l_2(View root, View edit) {
        this.root = root;
        this.d = null;
        this.e = edit;
        this.f = null;
        this.h = null;
        this.i = null;
    }

    /** A row in the parent, not yet attached to it. */
    public static l_2 b(LayoutInflater inflater, ViewGroup parent) {
        return new l_2(inflater.inflate(R.layout.item_chat_trans_b, parent, false));
    }

    public View a() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
