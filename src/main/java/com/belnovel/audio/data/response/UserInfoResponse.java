package com.belnovel.audio.data.response;

/**
 * Reply of {@code getUserInfo}: the user's profile.
 */
public class UserInfoResponse extends CommonResponse<UserInfo> {
}
