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
 * tap ID-OR-TEXT, type ID TEXT, back, wait MS, show, shot FILE.png, grant, deny (answer the
 * permissions the app asked for). With -Dphone.dir=DIR the phone's storage (settings, databases,
 * files) is kept there from one run to the next. Not run by the test command.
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
                case "type":
                    host.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "picture":
                    host.putPicture(new java.io.File(step.substring(8).trim()));
                    break;
                case "turn":
                    host.turn(step.substring(5).trim());
                    break;
                case "fragment":
                    host.show(Class.forName(w[1]).asSubclass(androidx.fragment.app.Fragment.class).getConstructor().newInstance());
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
                case "grant":
                case "deny":
                    host.permissions(w[0].equals("grant"));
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
    }
}
