/*
 * Converts strings to and from upper-case hex DES/CBC/PKCS5 ciphertext, using the same key bytes
 * both as the DES key and as the IV.
 */
package com.dranelia.changningApp.image;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

@SuppressLint("DefaultLocale")
public final class DesCipher {

    // URL-encodes the input, encrypts it with DES/CBC (key doubles as IV) and returns upper-case hex
    public static String encrypt(final String str) {
        // Stays empty if any step fails, because the catch below swallows every exception.
        String encryptString = "";
        try {
            // The plaintext is URL-encoded before encryption, and decrypt does not undo this, so
            // decrypting this output yields the URL-encoded text.
            final String src = URLEncoder.encode(str, "utf-8");
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec uses the first 8 key bytes and rejects fewer than 8 with
            // InvalidKeyException.
            final DESKeySpec keySpec = new DESKeySpec("YOUR_KEY".getBytes("UTF-8"));
            final SecretKey key = keyFactory.generateSecret(keySpec);
            // The whole key byte array becomes the IV. DES/CBC needs an 8-byte IV, so init fails
            // unless the key encodes to exactly 8 bytes.
            final IvParameterSpec iv = new IvParameterSpec("YOUR_KEY".getBytes("UTF-8"));
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            final byte[] encryptedData = cipher.doFinal(src.getBytes("UTF-8"));
            encryptString = toHexString(encryptedData);
            // toHexString emits lower-case digits, so they are upper-cased here; the lint
            // suppression on the class covers this locale-free call.
            encryptString = encryptString.toUpperCase();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return encryptString;
    }

    // parses the hex string into bytes and decrypts them with the key, which also serves as the IV
    public static String decrypt(final String hexEncryptedData, final String key)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Two hex characters make one byte, and an odd trailing character is ignored. Example:
        // "A3" parses to 163, which the cast stores as -93.
        final byte[] encryptedData = new byte[hexEncryptedData.length() / 2];
        for (int i = 0; i < encryptedData.length; i++) {
            // A non-hex pair throws NumberFormatException, which is not among the declared
            // exceptions.
            encryptedData[i] =
                (byte) Integer.parseInt(hexEncryptedData.substring(i * 2, i * 2 + 2), 16);
        }
        final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        final DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        final SecretKey secretKey = keyFactory.generateSecret(keySpec);
        final IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        final byte[] decryptedData = cipher.doFinal(encryptedData);
        // Decodes with the platform default charset.
        return new String(decryptedData);
    }

    private static String toHexString(final byte[] buf) {
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF reads the signed byte as 0-255, so -1 becomes "ff" rather than a
            // negative value. 10 gives "a", which is padded to "0a".
            final String s = Integer.toHexString(buf[i] & 0xFF);
            buffer.append(s.length() < 2 ? "0" + s : s);
        }
        return buffer.toString();
    }
}
