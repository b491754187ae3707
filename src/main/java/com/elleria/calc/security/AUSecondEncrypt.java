/*
 * Encrypts one string with AES in CBC mode with PKCS5 padding and keeps the result for reading as
 * Base64. All work runs in the constructor: the seed becomes a zero-padded 16-byte IV, the key
 * string's bytes become the AES key, the cipher is initialised and the UTF-8 clear text is
 * encrypted at once. encryptText wraps construction and toString into one call.
 */
package com.elleria.calc.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AUSecondEncrypt {

    private IvParameterSpec iv;
    private SecretKey key;
    private Cipher encryptCipher;
    private String seed;
    private byte[] encryptedText;

    private byte[] clearText;

    private  byte[] ivbyets;

    public AUSecondEncrypt(String clearText, String keyString, String seed)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            UnsupportedEncodingException, IllegalBlockSizeException,
            BadPaddingException {

        // createCipher() builds the IV from the seed field, so it must be set first
        this.seed = seed;
        // createCipher rebuilds the same bytes from cipher.getBlockSize(), which is 16 for AES, so
        // getIv and getIvStr report the IV the cipher actually uses.
        ivbyets=paddedByteArray(16, seed);
        iv = new IvParameterSpec(ivbyets);
        byte[] keyBytes = keyString.getBytes();

        // The key bytes come from the default charset, and Cipher.init throws InvalidKeyException
        // unless they come to 16, 24 or 32 bytes.
        key = new SecretKeySpec(keyBytes, "AES");

        encryptCipher = createCipher();
        this.clearText = convertClearText(clearText);
        this.encryptedText = encrypt();

    }

    public static String encryptText(String text, String key, String seed)
            throws Exception {
        return new AUSecondEncrypt(text, key, seed).toString();
    }

    private byte[] convertClearText(String clearText)
            throws UnsupportedEncodingException {
        String clearTextEncoding = "UTF-8";
        return clearText.getBytes(clearTextEncoding);
    }

    private Cipher createCipher() throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException {
        String symmetricKeyType = "AES";
        String cipherTransformation = symmetricKeyType + "/CBC/PKCS5Padding";

        Cipher cipher = Cipher.getInstance(cipherTransformation);

        byte[] ivByte = paddedByteArray(cipher.getBlockSize(), seed);
        IvParameterSpec ivParamsSpec = new IvParameterSpec(ivByte);
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParamsSpec);
        return cipher;
    }

    /**
     * Copies at most sizeByteArray bytes into a zeroed array of exactly that size, so seed "abc"
     * with size 16 gives three bytes then 13 zeros, and a 20-character seed keeps its first 16
     * bytes. The bound counts characters, not bytes.
     */
    public static byte[] paddedByteArray(int sizeByteArray, String value) {
        byte[] ptext = value.getBytes();
        int ln = value.length() <= sizeByteArray ? value.length() : sizeByteArray;
        byte[] pdst = new byte[sizeByteArray];
        System.arraycopy(ptext, 0, pdst, 0,ln);
        return pdst;
    }

    public IvParameterSpec getIv() {
        return iv;
    }

    public String getIvStr() {
        return  Base64.encodeToString(ivbyets, android.util.Base64.DEFAULT);
    }

    public SecretKey getKey() {
        return key;
    }

    private byte[] encrypt() throws IllegalBlockSizeException,
            BadPaddingException {
        return encryptCipher.doFinal(clearText);
    }

    @Override
    public String toString() {
        // Android's DEFAULT flag wraps long output and ends it with a newline, so the returned
        // text is not a single bare line.
        return Base64.encodeToString(encryptedText, android.util.Base64.DEFAULT);
    }
}
