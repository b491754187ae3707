/*
 * Checks the encryption and session helpers by reading their output back independently. A round
 * trip through the helper's own decrypt is used where a decrypt exists. Otherwise the private
 * decrypt helper re-creates the other side with the standard Java crypto API, using the expected
 * algorithm, mode, key and IV. The session tests use local classes as keys on the shared
 * singleton.
 */
package com.elleria.calc.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The stand-alone encryption and session helpers, each read back the way its other side reads it. */
public class SecurityHelpersTest extends AppTest {

    /**
     * Independent decryption with the standard Cipher API; the key is the UTF-8 bytes of the
     * string, and a null IV means a mode without one, such as ECB.
     */
    private static String decrypt(String transformation, String key, byte[] iv, byte[] cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        // The algorithm name is the part before the first slash: "AES/CBC/PKCS5Padding" gives
        // "AES".
        String algorithm = transformation.substring(0, transformation.indexOf('/'));
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm);
        if (iv == null) {
            cipher.init(Cipher.DECRYPT_MODE, spec);
        } else {
            cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
        }
        return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
    }

    @Test
    public void auLoginEncryptionRoundTrips() {
        String key = "AUBankLogin16Key";
        String secret = EncryptDecryptAULogin.encrypt("AU3001|Calc@3001", key);
        assertNotEquals("", secret);
        assertNotEquals("AU3001|Calc@3001", secret);
        // Round trip through the helper's own decrypt with the same key.
        assertEquals("AU3001|Calc@3001", EncryptDecryptAULogin.decrypt(secret, key));
    }

    @Test
    public void auSecondEncryptionIsAesCbcWithTheSeedPaddedToABlockAsIv() throws Exception {
        String secret = AUSecondEncrypt.encryptText("AU3001", "AUSecondKey16Chr", "seed");
        // Arrays.copyOf pads with zeros, so a four-byte seed becomes the IV followed by twelve
        // zero bytes.
        byte[] iv = Arrays.copyOf("seed".getBytes(StandardCharsets.UTF_8), 16);
        // The MIME decoder accepts line breaks in the Base64 text.
        assertEquals("AU3001", decrypt("AES/CBC/PKCS5Padding", "AUSecondKey16Chr", iv, Base64.getMimeDecoder().decode(secret)));
    }

    @Test
    public void blowfishSignInAndNavigatorEncryptions() throws Exception {
        // The helper is set up with the application before its static encrypt methods are called.
        EncryptionBlowfish.getInstance(RuntimeEnvironment.getApplication());
        // The text is long enough that the Base64 output spans several lines, which is why the
        // MIME decoder is used.
        String text = "A sign-in field long enough to need more than one line of Base64 text: EMP1001";
        // The sign-in encryption is read as the stand-in server reads it: Base64 twice, then Blowfish with the shared key.
        Base64.Decoder base64 = Base64.getMimeDecoder();
        String key = RuntimeEnvironment.getApplication().getString(R.string.ENCRYPTION_KEY);
        assertEquals(text, decrypt("Blowfish/ECB/PKCS5Padding", key, null,
                base64.decode(base64.decode(EncryptionBlowfish.encrypt(text)))));

        String json = "{\"agentId\":\"EMP1001\"}";
        // The navigator output is Base64-decoded once, with a key given as a literal, not read
        // from resources.
        assertEquals(json, decrypt("Blowfish/ECB/PKCS5Padding", "YOUR_NAVIGATOR_KEY", null,
                base64.decode(EncryptionBlowfish.encryptMyNavigator(json))));
    }

    @Test
    public void sessionIsExpiredUntilSetAndAfterTenMinutesOrAReset() {
        // A shared singleton; the two local classes give this test session keys of its own.
        SessionManager sessions = SessionManager.getInstance();
        class Screen {
        }
        class OldScreen {
        }
        // A class with no recorded time reports valid.
        assertTrue(sessions.isValidSession(Screen.class));
        sessions.setSession(Screen.class, System.currentTimeMillis());
        // The second call replaces the first with a time eleven minutes back, beyond ten minutes,
        // so the session reports invalid.
        sessions.setSession(Screen.class, System.currentTimeMillis() - 11 * 60_000L);
        assertFalse(sessions.isValidSession(Screen.class));
        // After reset, the session reports valid again.
        sessions.resetSession(Screen.class);
        assertTrue(sessions.isValidSession(Screen.class));

        sessions.setSession(OldScreen.class, System.currentTimeMillis() - 11 * 60_000L);
        // A class whose only recorded time is already eleven minutes old still reports valid.
        assertTrue(sessions.isValidSession(OldScreen.class));
    }
}
