package anim;

import com.bumptech.glide.manager.r_2;

/**
 * Holds the AI part's user session (b: logged in, c: the session token, the user from o()); both
 * names are the one session.
 */
public abstract class AnimationType {
    public static final r_2 userSession = new r_2();
    public static final r_2 session = userSession;
}
