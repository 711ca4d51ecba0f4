package app.login;

/**
 * The WeChat profile of a user signing in with WeChat (from the {@code sns/userinfo} answer): the
 * open id, nickname and avatar URL the accounts server signs in with.
 */
public final class PermissionBinding {
    public final String openId;
    public final String nickName;
    public final String headImgUrl;

    public PermissionBinding(String openId, String nickName, String headImgUrl) {
        this.openId = openId;
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
    }
}
