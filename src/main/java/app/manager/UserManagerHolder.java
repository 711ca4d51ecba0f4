package app.manager;

import com.bumptech.glide.m_2;

public abstract class UserManagerHolder {
    /**
     * Single shared instance, created when this holder class is first initialised.
     */
    public static final m_2 instance = new m_2(5);

    /** The same user manager under the names its callers use. */
    public static final m_2 INSTANCE = instance;
    public static final m_2 manager = instance;
    public static final m_2 userManager = instance;
}
