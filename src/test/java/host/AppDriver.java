package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ReplacementServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The README's start command: starts the replacement servers on 127.0.0.1 and points the app's
 * hosts at them, starts the app from its launcher under Robolectric and runs the
 * steps given in -Dsteps="step; step; ..." or in the file -Dsteps.file=FILE (a step a line):
 * tap ID-OR-TEXT, longpress ID-OR-TEXT, touch ID X Y (a touch at X%, Y% of the view: a seek bar's
 * level, a wheel's row), scroll ID (the page until that view shows), type ID TEXT, picture FILE (a
 * picture put in the phone's Pictures, listed by its media store), back, wait MS, show, shot FILE.png, grant,
 * deny (answer the permissions the app asked for), earbud NAME PID [LICENCE] (a stand-in earbud
 * comes within reach: Host#earbud), start CLASS (starts a screen directly; one of the AI part as
 * once its gate is passed), say MS (the microphone hears speech for MS ms), mic FILE (the
 * microphone hears a 16 kHz mono 16-bit WAV or PCM file), file FILE (a file put in the phone's
 * storage), pick NAME (that file chosen in the picker the app opened), hold ID / release ID (a
 * finger on a view); for the last earbud, battery LEFT RIGHT CASE (its charge in %) and away (out
 * of reach); firmware PID VERSION (the server offers it); location LAT LNG and heading DEGREES (where
 * the phone is and which way it points); music on|off (music plays on the phone); turn TEXT (the
 * wheel on top turned to that row); code ID ACCOUNT (types the last verification code the server
 * sent to ACCOUNT); fragment CLASS (a fragment of the app shown over the screen, as Home's
 * unpaged ones), wechat (the WeChat app installed: host.WeChatApp).
 * With -Dphone.dir=DIR the phone's storage (settings, databases, files) is kept
 * there from one run to the next, and with -Dserver.dir=DIR the servers' accounts and uploads.
 * Not run by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {
    @Test
    public void run() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("steps.file");
        if (file != null) {
            steps.addAll(Files.readAllLines(Paths.get(file)));
        }
        String inline = System.getProperty("steps");
        if (inline != null) {
            steps.addAll(Arrays.asList(inline.split(";")));
        }
        ReplacementServer server = Host.server();
        System.out.println("servers: " + server.url);
        Host host = new Host().launch();
        earbud.Earbud earbud = null;
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("> " + step);
            String[] w = step.split("\\s+", 3);
            switch (w[0]) {
                case "tap":
                    host.tap(step.substring(4).trim());
                    break;
                case "longpress":
                    host.hold(step.substring(9).trim());
                    break;
                case "scroll":
                    host.scroll(w[1]);
                    break;
                case "touch":
                    String[] t = step.split("\\s+");
                    host.touch(t[1], Float.parseFloat(t[2]), Float.parseFloat(t[3]));
                    break;
                case "type":
                    host.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "fragment":
                    host.show(Class.forName(w[1]).asSubclass(androidx.fragment.app.Fragment.class).getConstructor().newInstance());
                    break;
                case "picture":
                    host.putPicture(new java.io.File(w[1]));
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.waitFor(Long.parseLong(w[1]));
                    break;
                case "show":
                    System.out.print(host.describe());
                    break;
                case "shot":
                    host.shot(w[1]);
                    break;
                case "turn":
                    host.turn(step.substring(5).trim());
                    break;
                case "code":
                    host.type(w[1], Host.server().code(w[2]));
                    break;
                case "earbud":
                    String[] e = step.split("\\s+", 4);
                    earbud = host.earbud(e[1], Integer.parseInt(e[2]), e.length > 3 ? e[3] : "");
                    break;
                case "battery":
                    String[] b = step.split("\\s+");
                    earbud.setBattery(Integer.parseInt(b[1]), Integer.parseInt(b[2]), Integer.parseInt(b[3]));
                    host.settle();
                    break;
                case "away":
                    earbud.takeAway();
                    host.settle();
                    break;
                case "location":
                    host.location(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    break;
                case "heading":
                    host.heading(Float.parseFloat(w[1]));
                    break;
                case "music":
                    host.music(w[1].equals("on"));
                    break;
                case "firmware":
                    server.addFirmware(Integer.parseInt(w[1]), w[2]);
                    break;
                case "mic":
                    Host.microphone(Host.pcm(new java.io.File(w[1])));
                    break;
                case "file":
                    Host.putInStorage(new java.io.File(w[1]));
                    break;
                case "pick":
                    host.pick(w[1]);
                    break;
                case "grant":
                case "deny":
                    host.permissions(w[0].equals("grant"));
                    break;
                case "start":
                    Class<? extends android.app.Activity> cls = Class.forName(w[1]).asSubclass(android.app.Activity.class);
                    if (w[1].startsWith("com.selviro.ai.")) {
                        host.startBehindGate(cls);
                    } else {
                        host.start(cls);
                    }
                    break;
                case "hold":
                case "release":
                    host.touch(w[1], w[0].equals("hold"));
                    break;
                case "say":
                    host.say(Long.parseLong(w[1]));
                    break;
                case "wechat":
                    WeChatApp.install();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        String phone = System.getProperty("phone.dir");
        if (phone != null) {
            // The app's screens stop as the process ends; what it stored stays for the next run.
            host.waitFor(100);
            for (String part : TestApplication.STORAGE) {
                TestApplication.copy(new java.io.File(Host.app().getDataDir(), part), new java.io.File(phone, part));
            }
        }
        String serverDir = System.getProperty("server.dir");
        if (serverDir != null) {
            server.save(new java.io.File(serverDir));
        }
    }
}
