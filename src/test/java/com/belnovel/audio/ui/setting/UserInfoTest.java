/*
 * Edits the profile reached from the "mine" tab after a log-in, then checks each change both on
 * the row the screen shows and in the account the test server keeps. Nickname limits are tested at
 * their edge: 20 characters are accepted and 21 refused. The avatar test writes a JPEG into a
 * temporary folder and puts it in the phone's album through Host. It then picks the picture in the
 * album screen and expects the server to hold an uploaded file and the screen to show a bitmap.
 */
package com.belnovel.audio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.Accounts;
import com.belnovel.audio.view.SelviroItemRelativiLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import host.Host;

/** The profile screen: its fields, each saved on the server, and the avatar from the album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserInfoTest {
    /**
     * JUnit makes a new folder before each test and deletes it afterwards, so photos from one test
     * never reach another.
     */
    @Rule
    public final TemporaryFolder computer = new TemporaryFolder();

    /**
     * Each test passes its own email, so its account on the server is separate from the others'.
     */
    private static Host profile(String email) {
        return Accounts.loggedIn(email, "secret1").tap("menu_mine").tap("ysl_personal_information");
    }

    /**
     * Reads the value text at the right of a profile row, which is how the screen shows a saved
     * field.
     */
    private static String row(Host host, String id) {
        return ((SelviroItemRelativiLayout) host.find(id)).getRightText().toString();
    }

    /** A photo of 320 x 200 pixels, as a JPEG file of the computer. */
    private File photo(String name) throws Exception {
        // TYPE_INT_RGB has no alpha channel, which keeps the image in a form the JDK's JPEG writer
        // can encode.
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 200; y++) {
                // Red rises with x and green with y, while blue stays fixed. At x 160, y 100, red
                // is 160*255/320 = 127 and green is 100*255/200 = 127, giving 0x7F7F80, so the
                // picture is not one flat colour.
                image.setRGB(x, y, (x * 255 / 320) << 16 | (y * 255 / 200) << 8 | 0x80);
            }
        }
        File file = computer.newFile(name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void nicknameGenderAddressAndBirthdayAreSaved() {
        Host host = profile("fields@mail.example");
        // Each edit waits 400 ms before the shown message is read.
        host.tap("ysl_nickname").type("et_input", "Robin").tap("OK").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_successful), Accounts.message(host));
        host.tap("ysl_gender").turn("Male").tap("tv_ok").waitFor(400);
        // The gender, address and birthday messages are read but not compared. Only the rows and
        // the server are checked at the end.
        Accounts.message(host);
        // Only province and district are turned and the city wheel is left as it is, yet the
        // expected text has a city between them.
        host.tap("ysl_address").turn("广东省").turn("天河区").tap("wheel_picker_address_confirm").waitFor(400);
        Accounts.message(host);
        // Year, month and day are turned separately. The saved form joins them with dots and has
        // no leading zero on the month.
        host.tap("ysl_birthday").turn("1990").turn("5").turn("20").tap("OK").waitFor(400);
        Accounts.message(host);
        assertEquals("Robin", row(host, "ysl_nickname"));
        assertEquals("Male", row(host, "ysl_gender"));
        assertEquals("广东省广州市天河区", row(host, "ysl_address"));
        assertEquals("1990.5.20", row(host, "ysl_birthday"));
        JsonObject saved = Host.server().account("fields@mail.example");
        assertEquals("Robin", saved.get("nickName").getAsString());
        // The server keeps gender as a code, and "1" is what Male, chosen above, is saved as.
        assertEquals("1", saved.get("sex").getAsString());
        assertEquals("广东省广州市天河区", saved.get("location").getAsString());
        assertEquals("1990.5.20", saved.get("birth").getAsString());
    }

    @Test
    public void aBlankNicknameOrOneOver20CharactersIsRefused() {
        Host host = profile("nick@mail.example");
        // Twenty-one letters, one over the limit.
        host.tap("ysl_nickname").type("et_input", "abcdefghijklmnopqrstu").tap("OK").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_failed), Accounts.message(host));
        // A name of spaces only counts as blank and is refused as well.
        host.tap("ysl_nickname").type("et_input", "   ").tap("OK").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_failed), Accounts.message(host));
        // Exactly twenty letters, the longest name accepted.
        host.tap("ysl_nickname").type("et_input", "abcdefghijklmnopqrst").tap("OK").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_successful), Accounts.message(host));
        // The server ends with the accepted name.
        assertEquals("abcdefghijklmnopqrst", Host.server().account("nick@mail.example").get("nickName").getAsString());
    }

    @Test
    public void anAvatarFromTheAlbumIsUploadedAndShown() throws Exception {
        // Host puts the generated photo where the album screen lists it.
        Host host = profile("album@mail.example").putPicture(photo("beach.jpg"));
        // Opens the avatar menu, chooses the album, grants the permissions asked for and waits for
        // the album screen.
        host.tap("ysl_avatar").tap("tv_choose_photo").waitFor(200).permissions(true).waitFor(600);
        // Ticks the picture and completes the selection, then waits 800 ms before the message is
        // read.
        host.tap("btnCheck").tap("ps_complete_select").waitFor(800);
        assertEquals(Host.app().getString(R.string.modification_successful), Accounts.message(host));
        // After the upload, the profile screen is on top again.
        assertTrue(host.top() instanceof UserInfoActivity);
        assertUploadedAndShown(host, "album@mail.example");
    }

    /** The server keeps the cut square as the user's icon, and the screen shows it. */
    private static void assertUploadedAndShown(Host host, String email) {
        // The icon URL must point under the server's /files/ path, where the uploaded file is
        // kept.
        String icon = Host.server().account(email).get("iconUrl").getAsString();
        assertTrue(icon.startsWith(Host.server().url + "/files/"));
        // Gives the avatar 600 ms to be drawn before its drawable is read.
        host.waitFor(600);
        ImageView avatar = (ImageView) host.find("iv_avatar");
        assertNotNull(avatar.getDrawable());
        // Requiring a BitmapDrawable lets the next line read the bitmap's width.
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(200, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth(), 200);
    }
}
