/*
 * Decrypts hex-encoded text through a native routine in the "dradetor" library. decrypt turns the
 * hex into bytes, encodes the password as UTF-8 and passes both arrays, with their lengths, to
 * nativeDecrypt. The library is loaded once during class initialisation, so the first use of the
 * class fails if the library cannot be loaded.
 */
package com.dradetor.eunkecitylib.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public final class CryptUtils {
	static {
		System.loadLibrary("dradetor");
	}
	
	/**
	 * 解密
	 */
	public static String decrypt(Context context, String encryptedText, String password) {
		String decrypted = encryptedText;
		// An empty text or password returns the input unchanged, and so does a UTF-8 encoding
		// failure.
		if (TextUtils.isEmpty(encryptedText) || TextUtils.isEmpty(password)) {
            return decrypted;
        }
        try
        {
            byte[] encBytes = hexToBytes(encryptedText);
            byte[] pwdBytes = password.getBytes("UTF-8");
            
        	decrypted = nativeDecrypt(context, encBytes, encBytes.length, pwdBytes, pwdBytes.length);
        }
        catch (UnsupportedEncodingException e) {}
		return decrypted;
	}
	
	private static byte[] hexToBytes(String hex){
		byte[] bytes=null;
        if ((hex == null) || (hex.equals(""))) {
            return bytes;
        }
		hex = hex.toUpperCase();
		Logger.logDebug("HEX Str="+hex);
		// Two hex characters make one byte, and an odd trailing character is dropped; for example
		// "ABC" gives a length of 1.
		int length = hex.length() / 2;
		char[] chars = hex.toCharArray();
		bytes = new byte[length];
		for (int j = 0; j < length; j++)
		{
			int k = j * 2;
			// The high nibble comes from the even index and the low nibble from the next one; for
			// example "3F" gives 3<<4 | 15 = 0x3F.
			bytes[j] = (byte)(0xFF & (hexCharToNibble(chars[k]) << 4 | hexCharToNibble(chars[(k + 1)])));
		}
		Logger.logDebug("First 4 bytes: "+bytes[0]+", "+bytes[1]+", "+bytes[2]+", "+bytes[3]);
		return bytes;
	}
	
	private static byte hexCharToNibble(char c)
	{
		// Input was upper-cased earlier so lowercase digits match here; any character not in the
		// table gives -1.
		int i = "0123456789ABCDEF".indexOf(c);
		return (byte)i;
	}

    public static native String nativeDecrypt(Context context, byte[] encrypted,
                                              int encryptedLength, byte[] password, int passwordLength);
}
