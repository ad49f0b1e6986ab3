/*
 * Base class for one API call: a subclass describes its endpoint with class annotations and its
 * parameters with annotated fields, and execute turns them into an OkHttp POST and a decoded
 * reply. buildRequest sets up SSL on first use, gathers fields by reflection in prepareParams,
 * signs them, and then picks a form-encoded or multipart body. All instances share one static
 * OkHttp client, one call-id counter and one Gson parser, so SSL setup and timeouts apply to every
 * request. The reply is gunzipped and, when signing is enabled, decrypted; execute(Class) then
 * parses it and clears the stored session on session or signature errors.
 */
package com.dradetor.eunkecity4driver.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecitylib.annotation.AddCallId;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;
import com.dradetor.eunkecitylib.annotation.MultipartField;
import com.dradetor.eunkecitylib.annotation.OptionalParam;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.SignAlways;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.util.CryptUtils;
import com.dradetor.eunkecitylib.util.DesUtils;
import com.dradetor.eunkecitylib.util.DeviceInfo;
import com.dradetor.eunkecitylib.util.FileUtils;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.RestApiUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * <p>api请求父类<p>
 */
public abstract class ApiRequest {
    /**
     * Wire names of the form fields; prepareParams and signature write client_info, cid, sk and
     * sig under these names, so renaming one changes what the server receives.
     */
    public static final String PARAM_CLIENT_INFO = "client_info", PARAM_CALL_ID = "cid", PARAM_SK = "sk", PARAM_SIG = "sig"
            , PARAM_DEVICE = "device", PARAM_VERSION = "version", PARAM_TOKEN_ID = "token_id", PARAM_ACTION = "action";
    public static final MediaType X_WWW_FORM_URLENCODED = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * Call-id counter seeded with the current time in milliseconds and shared by all requests;
     * incrementAndGet gives each call a distinct rising value, e.g. a seed of 1000 yields cid
     * 1001, then 1002.
     */
    private static final AtomicLong sCIDGenerator = new AtomicLong(System.currentTimeMillis());
    private static final Gson sJsonParser = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One client for every request: the static block sets its timeouts and initSSL replaces its
     * socket factory and hostname verifier, which then affects all instances.
     */
    private static final OkHttpClient sHttpClient = new OkHttpClient();
    private static final String KEY = "<client-info-key>";
    /**
     * Kept per instance, so each new request object runs initSSL on its first build even though
     * the client it configures is shared.
     */
    private AtomicBoolean mHasSSLInitialized = new AtomicBoolean(false);
    /**
     * File parts collected by prepareParams, keyed by parameter name with a file path as the
     * value; any entry switches buildRequest to a multipart body. Nothing here clears it, so a
     * reused instance keeps earlier entries, and same-named entries are overwritten.
     */
    private Map<String, String> mMultipartParams = new HashMap<>();

    static {
        // 30 seconds each for connecting and for reading, set once when the class loads.
        sHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        sHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Builds the request, logs its headers and body length, and runs the call synchronously on the
     * calling thread; returns the decoded reply text, or null when there is no response or no
     * body.
     */
    public final String execute() throws IOException {
        Request req = buildRequest();
        StringBuilder sbHeader = new StringBuilder();
        if (req.headers() != null) {
            Headers headers = req.headers();
            Set<String> names = headers.names();
            for (String name : names) {
                // values(name) is a list, so each header is logged as name:[v1, v2] followed by
                // CRLF.
                sbHeader.append(name).append(":").append(headers.values(name)).append("\r\n");
            }
        }
        // contentLength can throw IOException; it is caught here so that a logging failure does
        // not stop the call.
        try {
            if (req.body() != null) {
                Logger.logDebug("headers:" + sbHeader.toString() + ", content-length:"
                        + req.body().contentLength());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Blocking call; network errors reach the caller as IOException.
        Response resp = sHttpClient.newCall(req).execute();
        return resp == null || resp.body() == null ? null : unzip(resp);
    }

    /**
     * Reads the whole body as gzip in 1024-byte chunks and decodes it as UTF-8, so a body that is
     * not gzip-compressed makes GZIPInputStream throw IOException. For SignRequest(enabled = true)
     * classes the text is decrypted with the session secret, unless it already starts with
     * {"resultCode", in which case it is returned unchanged. SignAlways classes get no decryption.
     */
    private String unzip(Response resp) throws IOException {
        String ret = null;
        GZIPInputStream gzin = null;
        ByteArrayOutputStream baos = null;
        try {
            gzin = new GZIPInputStream(new BufferedInputStream(resp.body().byteStream()));
            baos = new ByteArrayOutputStream();
            int count;
            byte data[] = new byte[1024];
            while ((count = gzin.read(data, 0, data.length)) > 0) {
                baos.write(data, 0, count);
            }
            ret = new String(baos.toByteArray(), "UTF-8");
            Class<?> clazz = this.getClass();
            if (clazz.isAnnotationPresent(SignRequest.class)) {
                SignRequest signRequest = clazz.getAnnotation(SignRequest.class);
                if (signRequest.enabled()) {
                    Logger.logDebug("raw==>" + ret);
                    if (ret.startsWith("{\"resultCode\"")) {
                        return ret;
                    }
                    return CryptUtils.decrypt(DradetorCityApp.getAppContext(), ret, DradetorCityApp.getPrefs().getSessionSecret());
                }
            }
            Logger.logDebug("[[response]]==>raw-json:" + ret);
        } finally {
            if (resp.body() != null) {
                resp.body().close();
            }
            if (gzin != null) {
                gzin.close();
            }
            if (baos != null) {
                baos.close();
            }
        }
        return ret;
    }

    /**
     * Parses the reply into cls with Gson, and an empty or null reply gives null.
     * INVALID_SESSION_KEY, LACK_OF_SESSION_KEY, ANOTHER_INVALID_SESSION_KEY or INVALID_SIG clear
     * the stored session, but the parsed object is still returned so the caller sees the code.
     */
    public final <T extends BaseResponse> T execute(Class<T> cls) throws IOException {
        String json = execute();
        T obj = null;
        if (!TextUtils.isEmpty(json)) {
            obj = sJsonParser.fromJson(json, cls);
            if (obj != null && (obj.getResultCode() == BaseResponse.INVALID_SESSION_KEY
                    || obj.getResultCode() == BaseResponse.LACK_OF_SESSION_KEY
                    || obj.getResultCode() == BaseResponse.ANOTHER_INVALID_SESSION_KEY
                    || obj.getResultCode() == BaseResponse.INVALID_SIG)) {
                DradetorCityApp.getPrefs().clearSession();
            }
        }
        return obj;
    }

    /**
     * Endpoint name from ApiName, used as the last URL segment; null when the class has no such
     * annotation.
     */
    protected String getApiName() {
        Class<?> clazz = this.getClass();
        if (clazz.isAnnotationPresent(ApiName.class)) {
            ApiName annotation = clazz.getAnnotation(ApiName.class);
            return annotation.name();
        }
        return null;
    }

    /**
     * Returns the ApiCategory path plus a slash, e.g. pay gives pay/, or an empty string when the
     * annotation is absent, so the URL gets no empty segment.
     */
    protected String getApiCategory() {
        Class<?> clazz = this.getClass();
        String category = "";
        if (clazz.isAnnotationPresent(ApiCategory.class)) {
            ApiCategory annotation = clazz.getAnnotation(ApiCategory.class);
            category = annotation.path() == null ? "" : annotation.path() + "/";
        }
        return category;
    }

    /**
     * Order matters: fields are gathered first and then signed, so the signature covers every form
     * field, including client_info and cid, before the body is built. HTTPS is used only when
     * HttpsScheme is present and enabled.
     */
    private Request buildRequest() {
        if (!mHasSSLInitialized.get()) {
            initSSL();
            mHasSSLInitialized.set(true);
        }
        Logger.logDebug("buildRequest of -->" + getApiName());
        Map<String, String> parameters = prepareParams();
        signature(parameters);
        Logger.logDebug("  params: " + parameters.toString() + ", multipartParams:" + mMultipartParams.toString());
        String scheme = "http://";
        Class<?> clazz = this.getClass();
        if (clazz.isAnnotationPresent(HttpsScheme.class)) {
            HttpsScheme httpsScheme = clazz.getAnnotation(HttpsScheme.class);
            if (httpsScheme.enabled()) {
                scheme = "https://";
            }
        }
        // Any file parameter forces multipart; otherwise all fields go as an url-encoded form.
        return mMultipartParams.size() > 0 ? buildMultipartRequest(scheme, parameters) : buildPlainRequest(scheme, parameters);
    }

    private Request buildPlainRequest(String scheme, Map<String, String> parameters) {
        String postData = RestApiUtils.buildQueryString(parameters);
        RequestBody body = RequestBody.create(X_WWW_FORM_URLENCODED, postData);
        Request req = new Request.Builder()
                .url(scheme + host(scheme) + "/afanty/" + getApiCategory() + getApiName())
                .post(body)
                .build();
        Logger.logDebug("[[Request]]-->" + req.urlString());
        return req;
    }

    private Request buildMultipartRequest(String scheme, Map<String, String> parameters) {
        MultipartBuilder bodyBuilder = new MultipartBuilder();
        bodyBuilder.type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> entry : mMultipartParams.entrySet()) {
            String name = entry.getKey();
            String path = entry.getValue();
            File file = new File(path);
            String mimeType = FileUtils.getMimeType(path);
            MediaType mimeMediaType = MediaType.parse(mimeType);
            RequestBody fileBody = RequestBody.create(mimeMediaType, file);
            // The whole path is sent as the part's filename, and the MIME type is derived from
            // that path.
            bodyBuilder.addFormDataPart(name, path, fileBody);
        }
        // Plain fields, including sk and sig, follow the files as text parts.
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder()
                .url(scheme + host(scheme) + "/afanty/" + getApiCategory() + getApiName())
                .post(bodyBuilder.build())
                .build();

    }

    /**
     * The server's host for the scheme: the system properties api.http.host and api.https.host
     * point it elsewhere, such as at a stand-in server on this machine.
     */
    private static String host(String scheme) {
        // The property is read on every build, so a change takes effect on the next request.
        return System.getProperty("https://".equals(scheme) ? "api.https.host" : "api.http.host", "mapi.app.example");
    }

    /**
     * Adds sk, signs the sorted query string of all fields (sk included) with the session secret,
     * and stores the result as sig; sk goes in before sorting and sig after, so sig never covers
     * itself. When SignRequest is present it alone decides, even if disabled, so SignAlways counts
     * only on classes without SignRequest.
     */
    private void signature(Map<String, String> parameters) {
        Class<?> clazz = this.getClass();
        if (clazz.isAnnotationPresent(SignRequest.class)) {
            SignRequest signRequest = clazz.getAnnotation(SignRequest.class);
            if (signRequest.enabled()) {
                AppPreferences prefs = DradetorCityApp.getPrefs();
                String secret = prefs.getSessionSecret();
                parameters.put(PARAM_SK, prefs.getSecretKey());
                String sortedQueryString = RestApiUtils.buildSortedQueryString(parameters);
                String sig = RestApiUtils.nativeGenerateSignature(DradetorCityApp.getAppContext(), sortedQueryString, secret);
                Logger.logDebug("The SIG is = " + sig);
                parameters.put(PARAM_SIG, sig);
            }
        } else if (clazz.isAnnotationPresent(SignAlways.class)) {
            AppPreferences prefs = DradetorCityApp.getPrefs();
            String secret = prefs.getSessionSecret();
            parameters.put(PARAM_SK, prefs.getSecretKey());
            String sortedQueryString = RestApiUtils.buildSortedQueryString(parameters);
            String sig = RestApiUtils.nativeGenerateSignature(DradetorCityApp.getAppContext(), sortedQueryString, secret);
            Logger.logDebug("The SIG is = " + sig);
            parameters.put(PARAM_SIG, sig);
        }
    }

    /**
     * Collects the form fields: encrypted client info, a call id, then each field of the concrete
     * class marked Param or OptionalParam, converted with String.valueOf. getDeclaredFields skips
     * superclass fields, so parameters must be declared on the request class itself.
     */
    protected Map<String, String> prepareParams() {
        Map<String, String> parameters = new HashMap<>();
        // Device JSON from collectClientInfo, encrypted with KEY passed for both key arguments and
        // then URL-encoded.
        parameters.put(PARAM_CLIENT_INFO, DesUtils.encryptToUrlEncoded(collectClientInfo(), KEY, KEY));
        Class<?> clazz = this.getClass();
        Field[] fields = clazz.getDeclaredFields();
        // A cid is added unless the class carries AddCallId(enabled = false).
        if (clazz.isAnnotationPresent(AddCallId.class)) {
            AddCallId addCallId = clazz.getAnnotation(AddCallId.class);
            if (addCallId.enabled()) {
                parameters.put(PARAM_CALL_ID, "" + sCIDGenerator.incrementAndGet());
            }
        } else {
            parameters.put(PARAM_CALL_ID, "" + sCIDGenerator.incrementAndGet());
        }
        try {
            for (Field field : fields) {
                // Needed because the parameter fields are private.
                field.setAccessible(true);
                if (field.isAnnotationPresent(Param.class)) {
                    Param annotation = field.getAnnotation(Param.class);
                    Object valueObj = field.get(this);
                    // A null required field aborts the build with IllegalArgumentException naming
                    // the parameter; primitive fields such as int page are boxed and are never
                    // null.
                    if (valueObj == null) {
                        throw new IllegalArgumentException("Parameter " + annotation.name() + " should not be null");
                    } else {
                        String value = String.valueOf(valueObj);
                        // MultipartField(enabled = true) turns the value into a file path uploaded
                        // as a part instead of a form field; continue skips the plain put.
                        if (field.isAnnotationPresent(MultipartField.class)) {
                            MultipartField multipartField = field.getAnnotation(MultipartField.class);
                            if (multipartField.enabled()) {
                                mMultipartParams.put(annotation.name(), value);
                                continue;
                            }
                        }
                        parameters.put(annotation.name(), value);
                    }
                } else if (field.isAnnotationPresent(OptionalParam.class)) {
                    OptionalParam annotation = field.getAnnotation(OptionalParam.class);
                    Object valueObj = field.get(this);
                    // Null optional fields are simply left out.
                    if (valueObj != null) {
                        String value = String.valueOf(valueObj);
                        if (field.isAnnotationPresent(MultipartField.class)) {
                            MultipartField multipartField = field.getAnnotation(MultipartField.class);
                            if (multipartField.enabled()) {
                                mMultipartParams.put(annotation.name(), value);
                                continue;
                            }
                        }
                        parameters.put(annotation.name(), value);
                    }
                }
            }
        } catch (IllegalAccessException e) { }
        return parameters;
    }

    /**
     * Loads the cert_eunks keystore from raw resources and uses it both as the trust store and as
     * the client key store. It then installs the SSL socket factory, redirect following and a
     * CertificateHostnameVerifier on the shared client. Checked failures are only logged and leave
     * the client unchanged; a null app context returns before anything changes.
     */
    private void initSSL() {
        InputStream in = null;
        Logger.logDebug("-->init SSL-->");
        try {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            Context c = DradetorCityApp.getAppContext();
            if (c == null) return;
            in = c.getResources().openRawResource(R.raw.cert_eunks);
            ks.load(in, "<keystore-password>".toCharArray());
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init(ks);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory
                    .getDefaultAlgorithm());
            kmf.init(ks, "<keystore-password>".toCharArray());
            sslContext.init(kmf.getKeyManagers(), trustManagerFactory.getTrustManagers(),
                    new SecureRandom());
            sHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
            sHttpClient.setFollowSslRedirects(true);
            sHttpClient.setHostnameVerifier(new CertificateHostnameVerifier(this));
        } catch (KeyStoreException e) {
            Logger.logDebug("readKeyStore-->" + e.getMessage());
        } catch (IOException e) {
            Logger.logDebug("readKeyStore-->" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Logger.logDebug("readKeyStore-->" + e.getMessage());
        } catch (CertificateException e) {
            Logger.logDebug("readKeyStore-->" + e.getMessage());
        } catch (UnrecoverableKeyException e) {
            Logger.logDebug("readKeyStore-->" + e.getMessage());
        } catch (KeyManagementException e) {
            Logger.logDebug("readKeyStore-->" + e.getMessage());
        } finally {
            // Closes the resource stream on every path, including the early return.
            FileUtils.closeQuietly(in);
        }
    }

    /**
     * Gathers device identifiers, screen size, SDK and app versions and a channel value from app
     * metadata into this package's DeviceInfo bean, which is distinct from the imported util
     * DeviceInfo, and serializes it to JSON.
     */
    private String collectClientInfo() {
        Context c = DradetorCityApp.getAppContext();
        String imei = DeviceInfo.getImei(c);
        String imsi = DeviceInfo.getImsi(c);
        String macAddr = DeviceInfo.getMacAddress(c);
        String screenSize = DeviceInfo.getScreenSize(c);
        String sdkVer = String.valueOf(DeviceInfo.getSdkVersion());
        String appVer = String.valueOf(getVersion());
        String channel = DeviceInfo.getMetaData(c, "UMENG_CHANNEL");
        com.dradetor.eunkecity4driver.api.DeviceInfo obj = new com.dradetor.eunkecity4driver.api.DeviceInfo(imei, macAddr, imsi, screenSize, sdkVer, appVer, channel);

        Gson g = new GsonBuilder().disableHtmlEscaping().create();
        return g.toJson(obj);
    }

    /**
     * versionCode of the installed package, or 0 when the package info cannot be found.
     */
    private int getVersion() {
        Context c = DradetorCityApp.getAppContext();
        int versionCode = 0;
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            if (info != null) versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionCode;
    }
}
