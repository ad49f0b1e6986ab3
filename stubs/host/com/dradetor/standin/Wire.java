package com.dradetor.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's API server: the wire rules of its API, in plain JDK code (the app's
 * side of them is ApiRequest, RestApiUtils, DesUtils and the native library dradetor).
 */
public final class Wire {
    static final Charset UTF8 = Charset.forName("UTF-8");
    /** The key of client_info's DES, as the app has it (DES takes its first 8 bytes, also the IV). */
    public static final String CLIENT_INFO_KEY = "<client-info-key>";
    /** The key of the native two-argument signature (the same constant as in dradetor.c). */
    public static final String BUILTIN_SIGNATURE_KEY = "dradetor-builtin-signature-key";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Wire() {
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
        }
        return sb.toString().toUpperCase();
    }

    /** Lowercase hex of HMAC-SHA256(key = UTF-8 of secret, message = UTF-8 of data). */
    public static String sign(String data, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(UTF8), "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(UTF8))).toLowerCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As RestApiUtils.buildSortedQueryString: the keys sorted by String order, each appended as
     * key=value, with no separator and no url-encoding. Leaves out the keys in skip.
     */
    public static String sortedQueryString(Map<String, String> fields, Set<String> skip) {
        TreeMap<String, String> sorted = new TreeMap<String, String>(fields);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (!skip.contains(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    /** Hex of IV || AES-256-CBC/PKCS#7(key = SHA-256(UTF-8 of secret)) of the UTF-8 text. */
    public static String encrypt(String text, String secret) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(UTF8));
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] ct = c.doFinal(text.getBytes(UTF8));
            byte[] out = new byte[16 + ct.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(ct, 0, out, 16, ct.length);
            return hex(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device JSON in a client_info field as posted (after the form's own decoding it is
     * still url-encoded Base64 of DES-CBC/PKCS#5). Throws if it does not decrypt.
     */
    public static String decryptClientInfo(String value) throws GeneralSecurityException, IOException {
        byte[] data = Base64.getMimeDecoder().decode(URLDecoder.decode(value, "UTF-8"));
        byte[] k = new byte[8];
        byte[] kb = CLIENT_INFO_KEY.getBytes(UTF8);
        System.arraycopy(kb, 0, k, 0, Math.min(8, kb.length));
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)),
                new IvParameterSpec(k));
        return new String(c.doFinal(data), UTF8);
    }

    public static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(bos);
        gz.write(text.getBytes(UTF8));
        gz.close();
        return bos.toByteArray();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Parses an application/x-www-form-urlencoded body into fields. */
    public static void parseUrlEncoded(byte[] body, Map<String, String> fields) throws UnsupportedEncodingException {
        String s = new String(body, "ISO-8859-1");
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /**
     * Parses a multipart/form-data body into fields. A part with a filename is saved to a temp
     * file whose path becomes the field's value, and its name is added to fileFields.
     */
    public static void parseMultipart(String contentType, byte[] body, Map<String, String> fields,
                                      Set<String> fileFields) throws IOException {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) {
            throw new IOException("multipart without boundary");
        }
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(UTF8);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            int lineEnd = indexOf(data, "\r\n".getBytes(UTF8), start);
            int headEnd = lineEnd < 0 ? -1 : indexOf(data, "\r\n\r\n".getBytes(UTF8), lineEnd);
            int next = headEnd < 0 ? -1 : indexOf(data, delim, headEnd + 4);
            if (next < 0) {
                throw new IOException("bad multipart body");
            }
            String headers = new String(data, lineEnd + 2, headEnd - lineEnd - 2, UTF8);
            int contentStart = headEnd + 4;
            String disposition = null;
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition:")) {
                    disposition = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            if (disposition != null) {
                Matcher nm = NAME.matcher(disposition);
                if (nm.find()) {
                    String name = unquote(nm.group(1));
                    Matcher fm = FILENAME.matcher(disposition);
                    if (fm.find()) {
                        String filename = unquote(fm.group(1));
                        int dot = filename.lastIndexOf('.');
                        String ext = dot >= 0 && filename.length() - dot <= 6 ? filename.substring(dot) : ".bin";
                        File f = File.createTempFile("standin-upload-", ext);
                        f.deleteOnExit();
                        OutputStream out = new FileOutputStream(f);
                        try {
                            out.write(data, contentStart, next - contentStart);
                        } finally {
                            out.close();
                        }
                        fields.put(name, f.getAbsolutePath());
                        fileFields.add(name);
                    } else {
                        fields.put(name, new String(data, contentStart, next - contentStart, UTF8));
                    }
                }
            }
            pos = next;
        }
    }

    /** OkHttp writes ", CR and LF in part names as %22, %0D and %0A. */
    private static String unquote(String s) {
        return s.replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
