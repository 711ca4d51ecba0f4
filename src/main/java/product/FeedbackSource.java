package product;

import com.belnovel.audio.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import earbud.ClickType;
import earbud.KeyFunction;

/**
 * The earbud products the app knows: product id (as the earbuds advertise it), name, how they
 * connect (type 2 over SPP with the com.galvozo SDK, type 1 over Jieli RCSP), their pictures per
 * colour, and the key functions they offer.
 */
public enum FeedbackSource {
    KT01_PRO(4097, "KT01 Pro", 2),
    KT01(4096, "KT01", 1);

    private final int pid;
    private final String name;
    private final int type;

    FeedbackSource(int pid, String name, int type) {
        this.pid = pid;
        this.name = name;
        this.type = type;
    }

    /** The product id under the name the list comparison uses. */
    public int getSourceId() {
        return pid;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    /** The name shown in product and feedback lists. */
    public String getLabel() {
        return name;
    }

    public int getType() {
        return type;
    }

    /** The small picture of this product in the given colour (one picture for every colour). */
    public int getIconResId(int colorId) {
        return R.drawable.ic_earbuds;
    }

    /** The large picture of this product in the given colour. */
    public int getImageResId(int colorId) {
        return R.drawable.ic_earbuds;
    }

    /** The functions a key of this product can be set to. */
    public List<KeyFunction> getUiFunctionList() {
        return Arrays.asList(KeyFunction.values());
    }

    public List<KeyFunction> getUiFunctions() {
        return getUiFunctionList();
    }

    /** The touches the key screen offers. */
    public static List<ClickType> getUiActionList() {
        return Collections.unmodifiableList(Arrays.asList(ClickType.CLICK, ClickType.DOUBLE_CLICK, ClickType.TRIPLE_HIT));
    }

    public static List<ClickType> getUiActions() {
        return getUiActionList();
    }

    public static FeedbackSource fromPid(int pid) {
        for (FeedbackSource source : values()) {
            if (source.pid == pid) {
                return source;
            }
        }
        return null;
    }

    public static FeedbackSource fromProductId(int pid) {
        return fromPid(pid);
    }

    public static FeedbackSource fromId(int pid) {
        return fromPid(pid);
    }
}
