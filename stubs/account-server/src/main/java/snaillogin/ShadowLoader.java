// Stand-in for the account SDK's native library "snail-login" (com.albedex.utils.Loader), which
// cannot be had here: a Robolectric shadow of Loader, registered for the cjg app in its
// robolectric.properties, so the tests and the start command load it as the host loads native
// code. account() gives the key that encrypts the saved-account list on the device: a key of its
// own making, made on first use and kept in the app's private files. Nothing else is stood in for.
package snaillogin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

@Implements(className = "com.albedex.utils.Loader")
public class ShadowLoader {

    /** the library loads with the class */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized String account() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "snail-login.key");
        if (!file.exists()) {
            byte[] key = new byte[8];
            new SecureRandom().nextBytes(key);
            StringBuilder hex = new StringBuilder();
            for (byte b : key) {
                hex.append(String.format("%02x", b));
            }
            Files.write(file.toPath(), hex.toString().getBytes(StandardCharsets.US_ASCII));
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
    }
}
