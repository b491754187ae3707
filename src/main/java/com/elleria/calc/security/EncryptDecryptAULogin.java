package com.elleria.calc.security;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class EncryptDecryptAULogin {

	private static final String FIRST_ENC_KEY = "YOUR_FIRST_ENC_KEY";

	// EncryptDecryptAULogin algorithm
	private static final String aesEncryptionAlgorithem = "AES";
	private static final String characterEncoding = "UTF-8";
	private static final String cipherTransformation = "AES/CBC/PKCS5PADDING";

	/**
	 * This method encrypt the text using key provided and return the
	 * encrypted text.
	 * 
	 * @param text plain text which need to be encrypted
	 * @param key secret key used to encrypt the text
	 * @return returns encrypted 
	 */
	public static String encrypt(String text, String key) {
		String Encoded = "";
		try {
			final Cipher cipher = Cipher.getInstance("AES/CTR/PKCS5Padding");
			byte[] keyb = key.getBytes();
			
			SecretKeySpec skey = new SecretKeySpec(keyb, "AES");
			byte[] ivbyets = EncryptDecryptAULogin.paddedByteArray(key, cipher.getBlockSize());
			IvParameterSpec iv = new IvParameterSpec(ivbyets);
			
			cipher.init(Cipher.ENCRYPT_MODE, skey, iv);
			byte[] encrypted = cipher.doFinal(text.getBytes());
			Encoded = new String(Base64.encodeBase64(encrypted));
		} catch (Exception e) {
			Log.e("AULogin", "EncryptDecryptAULoginencryptexception occured",e);
		}
		return Encoded;
	}
	
	public static byte[] paddedByteArray(String text, int sizeByteArray) {
		byte[] ptext = text.getBytes();
		int ln = text.length() <= sizeByteArray ? text.length() : sizeByteArray;
		byte[] pdst = new byte[sizeByteArray];
		System.arraycopy(ptext, 0, pdst, 0, ln);
		return pdst;
	}	

	/**
	 * This method decrypt the given encrypted text using key provided.
	 * 
	 * @param text which need to be decrypted
	 * @param key secret key used to decrypt the text
	 * @return returns decrypted text
	 */
	public static String decrypt(String text, String key) {
		String decrypted = "";
		try {
			final Cipher cipher = Cipher.getInstance("AES/CTR/PKCS5Padding");

			byte[] keyb = key.getBytes("UTF-8");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyb, "AES"),
					new IvParameterSpec(keyb));
			byte[] results = cipher.doFinal(Base64.decodeBase64(text.getBytes()));
			decrypted = new String(results, "UTF-8");
			
		} catch (Exception e) {
			Log.e("AULogin", "EncryptDecryptAULogindecryptexception occured",e);
		}
		return decrypted;
	}
}
