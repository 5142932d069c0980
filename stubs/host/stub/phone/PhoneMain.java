/*
 * Phone stand-in's entry (see Phone): run by scripts/phone through JUnit under Robolectric. Starts the backend
 * stand-in (or uses -Dralnolio.server), launches WelcomeActivity, prints the screen and then reads one command a
 * line from standard input, printing the screen after each, until "quit" or the end of input.
 */
package stub.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneMain {
    @Test
    public void run() throws Exception {
        Phone phone = Phone.launch();
        System.out.print(phone.screen());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            try {
                System.out.print(phone.command(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            System.out.flush();
        }
    }
}
