/*
 * Walks the AI part's account screens against Host's accounts server: registering with an emailed
 * code, logging in, resetting a forgotten password, editing the profile, binding and changing a
 * phone, uploading an avatar, logging out and deleting. Codes are fetched from the server with
 * code(address) and typed in as a user would. Results are read from the tv_msg dialog, which each
 * step closes with tv_ok before the next. Most accounts come from AiSupport, which registers an
 * email with its fixed password.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.belnovel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import anim.AnimationType;
import host.Host;

/** The AI part's accounts on the accounts server: register, log in, reset, edit, log out, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AccountTest {
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static String string(int id) {
        return Host.app().getString(id);
    }

    /** On the login screen: logs in with this account and password, the agreement ticked. */
    private static Host logIn(Host host, String account, String password) {
        // Types the account and password into the login screen's fields.
        host.type("tv_user_id", account).type("tv_password", password);
        // The checkbox is tapped only if it is unticked, because a tap toggles it and would untick
        // an agreement already given.
        if (!((CheckBox) host.find("cb_user_agree_check")).isChecked()) {
            host.tap("cb_user_agree_check");
        }
        // Waits 800 ms for the server's answer to the log-in.
        return host.tap("tv_login").waitFor(800);
    }

    @Test
    public void registeredAccountLogsInAndOpensTheAiHome() {
        // Registers the address, logs in with it and expects the login screen to open the AI home.
        Host host = AiSupport.logIn(AiSupport.home(), "ann@example.com");
        assertTrue(AnimationType.userSession.b);
        assertEquals("ann@example.com", AnimationType.userSession.o().getUserName());
        assertTrue(host.top() instanceof AIHomeActivity);
    }

    @Test
    public void forgottenPasswordIsResetWithACodeAndTheNewOneLogsIn() {
        Host host = AiSupport.register(AiSupport.home(), "bob@example.com");
        // Asks the server for a reset code for the registered address.
        host.tap("tv_forget_password").type("tv_user_id", "bob@example.com").tap("tv_get_vcode").waitFor(800);
        assertEquals(string(R.string.get_vcode_success), text(host, "tv_msg"));
        // After the dialog is closed, the send-code button stays disabled, so no second code can
        // be asked for at once.
        assertFalse(host.tap("tv_ok").find("tv_get_vcode").isEnabled());
        // Types the code the server issued, then the new password twice.
        host.type("tv_vcode", Host.server().code("bob@example.com"))
                .type("tv_password", "newpass9").type("tv_password_again", "newpass9").tap("tv_retrieve_password").waitFor(800);
        assertEquals(string(R.string.retrieve_password_success), text(host, "tv_msg"));
        host.tap("tv_ok");
        // Closing the success dialog returns to the login screen.
        assertTrue(host.top() instanceof LoginActivity);
        // The new password is accepted, which shows the reset reached the server.
        logIn(host, "bob@example.com", "newpass9");
        assertTrue(AnimationType.userSession.b);
    }

    @Test
    public void personalInformationIsEditedThenTheUserLogsOutAndDeletesTheAccount() {
        Host host = AiSupport.logIn(AiSupport.home(), "cat@example.com").start(UserInfoActivity.class).waitFor(500);
        // Purchase is offered here only for a device of the pay kind; this earbud-less phone has none.
        assertFalse(host.top().findViewById(R.id.cl_device_activation).isShown());
        // The nickname is typed into an edit dialog's input with id tv_msg, and the result comes
        // back in the message dialog under the same id.
        host.tap("ll_nickname").type("tv_msg", "Cat").tap("tv_ok").waitFor(800);
        assertEquals(string(R.string.modification_successful), text(host, "tv_msg"));
        // Closing the message shows the new name on the profile.
        assertEquals("Cat", text(host.tap("tv_ok"), "tv_nickname"));

        // The password change uses the same code steps as the reset screen.
        host.tap("ll_password").type("tv_user_id", "cat@example.com").tap("tv_get_vcode").waitFor(800).tap("tv_ok");
        assertFalse(host.find("tv_get_vcode").isEnabled());
        host.type("tv_vcode", Host.server().code("cat@example.com")).type("tv_password", "other123")
                .type("tv_password_again", "other123").tap("tv_retrieve_password").waitFor(800);
        assertEquals(string(R.string.modification_successful), text(host, "tv_msg"));
        host.tap("tv_ok");

        // Changing the email sends a code to the new address, and that code is the one typed.
        host.tap("ll_email").type("et_email", "cat2@example.com").tap("tv_get_code").waitFor(800);
        host.tap("tv_ok").type("et_code", Host.server().code("cat2@example.com")).tap("tv_change").waitFor(800);
        assertEquals("cat2@example.com", text(host.tap("tv_ok"), "tv_email"));

        host.tap("tv_logout").tap("tv_ok").waitFor(800);
        assertFalse(AnimationType.userSession.b);
        assertTrue(host.top() instanceof LoginActivity);
        // Logging in with the new email and the new password shows that both changes were stored
        // by the server.
        logIn(host, "cat2@example.com", "other123");
        assertTrue(AnimationType.userSession.b);
        // Deletion asks for confirmation first, then reports success.
        host.start(UserInfoActivity.class).waitFor(500).tap("ll_delete_account");
        assertEquals(string(R.string.delete_account_tip), text(host, "tv_msg"));
        host.tap("tv_ok").waitFor(800);
        assertEquals(string(R.string.delete_account_success), text(host, "tv_msg"));
        host.tap("tv_ok");
        assertFalse(AnimationType.userSession.b);
        // The deleted account can no longer log in.
        logIn(host, "cat2@example.com", "other123");
        assertTrue(text(host, "tv_msg").startsWith(string(R.string.login_fail)));
        assertFalse(AnimationType.userSession.b);
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndShown() throws Exception {
        // createTempFile puts the file in the system temp folder, and its name is later used to
        // pick it in the album.
        java.io.File photo = java.io.File.createTempFile("face", ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            // i walks the pixels row by row, column i % 64 and row i / 64, and every pixel gets
            // the same colour.
            image.setRGB(i % 64, i / 64, 0xC03030);
        }
        // PNG is lossless, so the colour is stored exactly.
        javax.imageio.ImageIO.write(image, "png", photo);
        Host host = AiSupport.logIn(AiSupport.home(), "ivy@example.com").start(UserInfoActivity.class).waitFor(500).putPicture(photo);
        // Opens the avatar menu, chooses the album, confirms the permission prompt and grants the
        // permission.
        host.tap("ll_avatar").tap("tv_choose_photo").tap("tv_ok").permissions(true).waitFor(500);
        // Picks the photo by its file name and waits 1500 ms for the upload.
        host.pick(photo.getName()).waitFor(1500);
        assertEquals(string(R.string.modification_successful), text(host, "tv_msg"));
        assertTrue(Host.server().account("ivy@example.com").get("iconUrl").getAsString().startsWith(Host.server().url + "/files/"));
        host.tap("tv_ok").waitFor(600);
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) host.find("iv_avatar")).getDrawable()).getBitmap();
        // getPixel returns ARGB, so the opaque 0xC03030 reads as 0xFFC03030. Because the picture
        // is one colour, the centre matches however it was cut or scaled.
        assertEquals(0xFFC03030, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void phoneIsBoundThenChangedWithCodes() {
        Host host = AiSupport.logIn(AiSupport.home(), "hal@example.com").start(BindPhoneActivity.class);
        // Asks for a code for the number and closes the sent-code message.
        host.type("et_phone", "13800138000").tap("tv_get_code").waitFor(800).tap("tv_ok");
        host.type("et_code", Host.server().code("13800138000")).tap("tv_bind").waitFor(800);
        assertEquals(string(R.string.modification_successful), text(host, "tv_msg"));
        host.tap("tv_ok").start(UserInfoActivity.class).waitFor(500);
        // The profile shows the bound number.
        assertEquals("13800138000", text(host, "tv_phone"));

        // Changing the phone needs a code sent to the new number.
        host.tap("ll_phone").type("tv_user_id", "13900139000").tap("tv_get_vcode").waitFor(800).tap("tv_ok");
        host.type("tv_vcode", Host.server().code("13900139000")).tap("tv_change").waitFor(800);
        assertEquals(string(R.string.modification_successful), text(host, "tv_msg"));
        assertEquals("13900139000", text(host.tap("tv_ok"), "tv_phone"));
    }

    @Test
    public void loginAndRegisterRefusals() {
        Host host = AiSupport.register(AiSupport.home(), "dan@example.com");
        // An id that is not an email is refused with the format message.
        host.type("tv_user_id", "dan").type("tv_password", "secret12").tap("tv_login");
        assertEquals(string(R.string.email_format_error), text(host, "tv_msg"));
        // A three-character password is refused as badly formatted.
        host.tap("tv_ok").type("tv_user_id", "dan@example.com").type("tv_password", "123").waitFor(500).tap("tv_login");
        assertEquals(string(R.string.password_format_error), text(host, "tv_msg"));
        // With valid fields but the agreement unticked, only a toast is shown.
        host.tap("tv_ok").type("tv_password", "secret12").waitFor(500).tap("tv_login");
        assertEquals(string(R.string.agree_policy_tip), ShadowToast.getTextOfLatestToast());
        // With the agreement ticked and a wrong password, the server refuses the log-in.
        host.tap("cb_user_agree_check").type("tv_password", "wrong123").waitFor(500).tap("tv_login").waitFor(800);
        assertTrue(text(host, "tv_msg").startsWith(string(R.string.login_fail)));
        assertFalse(AnimationType.userSession.b);
        // WeChat: the app has no WeChat app id and the phone no WeChat app.
        host.tap("tv_ok").tap("ll_wechat");
        assertEquals(string(R.string.login_fail), text(host, "tv_msg"));

        // Opens registration for a new address and asks for its code.
        host.tap("tv_ok").tap("tv_register").type("tv_user_id", "eve@example.com").tap("tv_get_vcode").waitFor(800).tap("tv_ok");
        // The code is not the one sent and the passwords differ, and the mismatch is the error
        // reported.
        host.type("tv_vcode", "000000").type("tv_password", "secret12").type("tv_password_again", "secret13")
                .tap("cb_user_agree_check").tap("tv_register").waitFor(800);
        assertEquals(string(R.string.password_inconsistency), text(host, "tv_msg"));
        // With matching passwords, it is the wrong code that is refused.
        host.tap("tv_ok").type("tv_password_again", "secret12").waitFor(500).tap("tv_register").waitFor(800);
        assertEquals(string(R.string.vcode_error), text(host, "tv_msg"));
    }
}
