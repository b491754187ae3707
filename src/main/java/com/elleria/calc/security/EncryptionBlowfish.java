/*
 * Encrypts strings with Blowfish in ECB mode with PKCS5 padding and returns Base64 text, or null
 * after logging when any step throws. getInstance stores the given Context in a static field, and
 * encrypt reads its key from that context's string resources, so getInstance must run before
 * encrypt. encryptMyNavigator uses a key written in the code and encodes only once.
 */
package com.elleria.calc.security;

import android.content.Context;

import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.kobjects.base64.Base64;

public class EncryptionBlowfish {
	
	private static EncryptionBlowfish encryptionBlowfish;
	
	private static Context context;
	
	private EncryptionBlowfish(Context appContext) {
		
		context=appContext;
	}
	
	/**
	 * Only the first call's context is kept; later calls return the same instance and ignore their
	 * argument.
	 */
	public static EncryptionBlowfish getInstance(Context context) {
		if (encryptionBlowfish == null) {
			encryptionBlowfish = new EncryptionBlowfish(context);
		
		}
		return encryptionBlowfish;
	}
	
	
	// encrypt blowfish
		public static String encrypt(String plainText) {
			try {
				String key = context.getString(R.string.ENCRYPTION_KEY);
				SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes("UTF8"), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
				byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF8"));
				String encoded = Base64.encode(encrypted);
				
				StringBuilder str = new StringBuilder();

				// strip line breaks and spaces before encoding again
				for (int i = 0; i < encoded.length(); i++) {
					if (encoded.charAt(i) != '\r' && encoded.charAt(i) != '\n'
							&& !(encoded.substring(i, i + 1).equals(" "))) {
						str.append(encoded.charAt(i));
					}
				
				}

				// The result is Base64 of the already Base64-encoded ciphertext, so a receiver
				// must decode twice before decrypting.
				return Base64.encode(str.toString().getBytes());
			} catch (Exception ex) {
				IpruLogger.Log("", "Encryption Error:- " + ex.getMessage());
			}
			return null;
		}
		
		
		
		public static String encryptMyNavigator(String jsonText) {
			try {
				String key = "YOUR_NAVIGATOR_KEY";
				SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes("UTF8"), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
				byte[] encrypted = cipher.doFinal(jsonText.getBytes("UTF8"));
				return Base64.encode(encrypted);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
}
