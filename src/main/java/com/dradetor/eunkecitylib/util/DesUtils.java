/*
 * Encrypts with DES in CBC mode with PKCS5 padding, in three layers: raw bytes, then Base64 text,
 * then URL-encoded Base64. The string entry points encode the text, key and IV as UTF-8. Every
 * checked exception is wrapped in a RuntimeException, so callers see none.
 */
package com.dradetor.eunkecitylib.util;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesUtils {
	    public static byte[] desEncrypt(byte[] clearData, byte[] keyData, byte[] ivData) {
	        try {
	            // DESKeySpec uses the first 8 key bytes. A shorter key throws InvalidKeyException,
	            // which is rethrown as a RuntimeException.
	            DESKeySpec dks = new DESKeySpec(keyData);

	            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
	            SecretKey key = keyFactory.generateSecret(dks);

	            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
	            // The IV is forced to exactly 8 bytes, the DES block size, because Cipher.init
	            // rejects any other IV length for this mode.
	            IvParameterSpec iv = new IvParameterSpec(toEightBytes(ivData));
	            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

	            return cipher.doFinal(clearData);
	        } catch(Exception e) {
	        	throw new RuntimeException(e);
	        }
	    }

	    public static String encryptToBase64(String clearText, String key, String iv) {
	    	try {
	    		byte[] encryptedData = desEncrypt(clearText.getBytes("UTF-8"), key.getBytes("UTF-8"), iv.getBytes("UTF-8"));
	    		return Base64.encodeToString(encryptedData, Base64.DEFAULT);
	    	} catch(Exception e) {
	    		throw new RuntimeException(e);
	    	}
	    }

	    public static String encryptToUrlEncoded(String clearText, String key, String iv) {
	    	try {
	    		// The URL encoding also escapes the '+', '/' and '=' characters and the line
	    		// breaks that Base64.DEFAULT inserts.
	    		return URLEncoder.encode(encryptToBase64(clearText, key, iv), "UTF-8");
	    	} catch(Exception e) {
	    		throw new RuntimeException(e);
	    	}
	    }

	    /**
	     * Copies up to 8 bytes and zero-fills the rest. For example, a 5-byte IV gets three
	     * trailing 0x00 bytes, and a 12-byte IV keeps only its first 8.
	     */
	    private static byte[] toEightBytes(byte[] inBytes) {
	    	byte[] result = new byte[8];
	    	int size = 8;
	    	int i = 0;

	    	for (i = 0; i < size && i < inBytes.length; i++) {
	    		result[i] = inBytes[i];
	    	}

	    	for (; i < size; i++) {
	    		result[i] = (byte)0x00;
	    	}

	    	return result;
	    }

}
