/*
 * Builds the client for the Ifly summary service and produces the signed query parameters its
 * calls take. The static block sets up a shared builder with a header interceptor. getSummaryApi
 * adds timeouts and logging to that builder, builds the API once and caches it. buildAuth gathers
 * a timestamp, a random UUID and the app credentials, and passes them to sign for an HMAC-SHA1
 * over the URL-encoded, key-sorted parameters. It returns the five values as a read-only map that
 * fits the @QueryMap parameter of IflySummaryApi.
 */
package api;

import com.selviro.ai.constant.Key;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import drm.MultiCallback;

import rest.RestClientBuilder;

import util.Logger;

import api2.HeaderInterceptor;

import converters.JsonConverterFactory;

import http.Client;
import http.ClientBuilder;

import logging.LoggingInterceptor;

/**
 * 讯飞AI助手API接口
 */
public abstract class IflyAiSolClient {
    /**
     * getSummaryApi changes this same builder instance in place rather than a copy.
     */
    public static final ClientBuilder client;
    /**
     * Stays null until the first getSummaryApi call; after that the same instance is returned.
     */
    public static IflySummaryApi summaryApi;

    static {
        ClientBuilder baseClient = new ClientBuilder(new Client());
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(3);
        baseClient.interceptors.add(headerInterceptor);
        client = baseClient;
    }

    /**
     * 获取讯飞总结Api实例
     * @return Retrofit接口实例
     */
    public static IflySummaryApi getSummaryApi() {
        // Only a call that finds the field null builds anything; later calls skip straight to the
        // return.
        if (summaryApi == null) {
            // 配置日志拦截器
            LoggingInterceptor logging = new LoggingInterceptor(new MultiCallback(22));
            logging.level = 4;

            // 构建OkHttpClient
            ClientBuilder builder = client;
            TimeUnit unit = TimeUnit.SECONDS;
            // 100 seconds becomes 100000 ms, well inside int range, and the same value is used for
            // connect, read and write.
            builder.connectTimeout = (int) unit.toMillis(100L);
            builder.readTimeout = (int) unit.toMillis(100L);
            builder.writeTimeout = (int) unit.toMillis(100L);
            // The logging interceptor is added after the header interceptor that the static block
            // put on this builder.
            builder.interceptors.add(logging);
            Client httpClient = new Client(builder);

            // 构建Retrofit
            RestClientBuilder retrofitImpl = new RestClientBuilder();
            // The HTTP client built from the configured builder must be set before build() so that
            // the API uses the timeouts and interceptors.
            retrofitImpl.client = httpClient;
            retrofitImpl.baseUrl("https://ckm-dx.iflyaisol.com");
            retrofitImpl.addConverterFactory(JsonConverterFactory.create());

            // 创建API接口实例
            summaryApi = (IflySummaryApi) retrofitImpl.build().create(IflySummaryApi.class);
        }
        return summaryApi;
    }

    /**
     * 构建签名参数
     *
     * @return 包含签名参数的Map
     */
    public static Map<String, String> buildAuth() {
        // 获取当前时间
        String utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(new java.util.Date());
        // 生成唯一标识符
        String uuid = UUID.randomUUID().toString();

        // 准备参数（使用TreeMap自动排序）
        TreeMap<String, String> params = new TreeMap<>();
        // The TreeMap orders keys as accessKeyId, appId, utc, uuid, which is the order sign
        // concatenates them in.
        params.put("utc", utc);
        params.put("accessKeyId", Key.getIflyAiSolAccessKey(false));
        params.put("appId", Key.getIflyAiSolAppId(false));
        params.put("uuid", uuid);

        // 计算签名
        String signature = "";
        // If signing throws, for example a NullPointerException from a null secret inside sign,
        // the error is only logged. The signature stays the empty string, which still passes the
        // non-null check below.
        try {
            signature = sign(params, Key.getIflyAiSolAccessSecret(false));
        } catch (Exception e) {
            Logger.error("IflyAiSolApi", "signature ERROR " + e.getMessage());
        }
        // 构建最终的签名参数（不可修改，键和值均不能为空）
        Map.Entry<String, String>[] entries = new Map.Entry[]{
                new AbstractMap.SimpleEntry<>("appId", Key.getIflyAiSolAppId(false)),
                new AbstractMap.SimpleEntry<>("accessKeyId", Key.getIflyAiSolAccessKey(false)),
                new AbstractMap.SimpleEntry<>("utc", utc),
                new AbstractMap.SimpleEntry<>("uuid", uuid),
                new AbstractMap.SimpleEntry<>("signature", signature)
        };
        // Copying into the map throws NullPointerException for any null key or value, such as a
        // credential getter returning null. A repeated key throws IllegalArgumentException.
        HashMap<String, String> signedParams = new HashMap<>(5);
        for (Map.Entry<String, String> entry : entries) {
            String key = Objects.requireNonNull(entry.getKey());
            String value = Objects.requireNonNull(entry.getValue());
            if (signedParams.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }

        // This is a read-only view, so a caller that adds extra parameters gets
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(signedParams);
    }

    /**
     * 计算签名
     * 步骤：对输入参数按照字母序排序 -> URL Encode 编码拼接输入参数 -> 使用 HMAC应用appSecret对步骤二中 baseString 做HMAC SHA1-> Base64 编码 -> 生成最终的签名结果(signature)
     *
     * @param params 参数映射（不含accessSecret）
     * @param accessSecret 应用密钥
     * @return Base64编码的签名结果
     * @throws UnsupportedEncodingException 编码异常
     * @throws InvalidKeyException 密钥异常
     * @throws NoSuchAlgorithmException 算法异常
     */
    public static String sign(TreeMap<String, String> params, String accessSecret)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // 1. 参数排序（字母序）
        TreeMap<String, String> sortedParams = new TreeMap<>(params);
        // Works on a copy so the caller's map is left unchanged. Any signature entry is dropped so
        // that an earlier signature never feeds into the new one.
        sortedParams.remove("signature"); // 移除signature参数

        // 2. 拼接参数（URL Encode）
        StringBuilder baseString = new StringBuilder();
        // Entries come out in ascending key order. A null or empty value is skipped together with
        // its key, so it is missing from the base string.
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            String value = entry.getValue();
            if (value != null && !value.isEmpty()) {
                // URL编码
                String encodedValue = URLEncoder.encode(value, StandardCharsets.UTF_8.name());
                // URLEncoder uses form encoding: a space becomes '+', ':' becomes %3A and '+'
                // becomes %2B. So appId "a b" is appended as appId=a+b&.
                baseString.append(entry.getKey()).append("=").append(encodedValue).append("&");
            }
        }
        // Removes the trailing '&', so {appId=x, uuid=y} gives "appId=x&uuid=y". If every value is
        // empty, the base string stays empty and is still signed.
        if (baseString.length() > 0) {
            baseString.setLength(baseString.length() - 1);
        }
        // 3. HMAC-SHA1签名
        Mac mac = Mac.getInstance("HmacSHA1");
        SecretKeySpec keySpec = new SecretKeySpec(accessSecret.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8.name());
        mac.init(keySpec);
        // The HMAC covers the UTF-8 bytes of the base string; its 20-byte result Base64-encodes to
        // 28 characters.
        byte[] hmacData = mac.doFinal(baseString.toString().getBytes(StandardCharsets.UTF_8));

        // 4. Base64编码
        return Base64.getEncoder().encodeToString(hmacData);
    }
}
