/*
 * Turns a JSON object whose values are encrypted strings back into plain data. Each value goes
 * through decryptValue with the fixed KEY. parseEncryptedMap reads four fields from each decrypted
 * JSON text into a list stored under the outer key. storeEncryptedJson replaces each value with
 * its decrypted object and only logs the result, and only when SdkFacade.isDebugConfig() is true.
 * JSON parse errors are printed and produce an empty or partial result instead of propagating.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密JSON处理工具类，用于处理加密数据的解析和输出
 */
public class EncryptedJsonUtils {
    /**
     * 私钥常量，用于解密操作
     */
    private static final String KEY = StringDecoder.decode("");

    /**
     * 解密编码后的值
     * @param value 编码后的待解密值
     * @return 解密后的明文值
     */
    public static String decryptValue(String value) {
        long startTime = System.currentTimeMillis();
        // Hands the value and the class-wide KEY to ConvertR.decryptByPrivate and returns its
        // result unchanged; callers check it for emptiness themselves.
        String decrypted = ConvertR.decryptByPrivate(value, KEY);

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191877731L){
            System.out.println((endTime-startTime)+"");
        }
        return decrypted;
    }


    /**
     * 解析值列表JSON字符串
     * @param valueListJson 包含值列表的JSON字符串
     * @return 解析后的字符串列表
     */
    private static List<String> parseValueList(String valueListJson) {
        long startTime = System.currentTimeMillis();
        // The list stays empty when the text is not a JSON object, because the exception is caught
        // before any add.
        List<String> valueList = new ArrayList<>(); // 初始化结果列表
        try {
            JSONObject json = new JSONObject(valueListJson); // 创建JSON对象解析输入字符串
                    // 提取四个字段的值
            String firstValue = json.optString(StringDecoder.decode(""), "");
            // Every field is read with optString and an empty default, so a missing field still
            // takes its slot and a parsed object always yields exactly four entries, in the order
            // read here.
            String secondValue = json.optString(StringDecoder.decode(""), "");
            String thirdValue = json.optString(StringDecoder.decode(""), "");
            String fourthValue = json.optString(StringDecoder.decode(""), "");

                    // 将提取的值按顺序添加到结果列表中
            valueList.add(firstValue);
            valueList.add(secondValue);
            valueList.add(thirdValue);
            valueList.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace(); // 打印JSON解析异常
        }

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191877731L){
            System.out.println((endTime-startTime)+"");
        }
        return valueList;
    }

    /**
     * 解析并解密映射Map
     * @param json 待解析的加密JSON字符串
     * @return 解析后的键值对映射
     */
    public static Map<String, List<String>> parseEncryptedMap(String json) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> valuesMap = new HashMap<>(); // 初始化结果Map

                // 检查输入字符串是否为空
        if (TextUtils.isEmpty(json)) {

            long endTime = System.currentTimeMillis();
            if (endTime-startTime>1758191877731L){
                System.out.println((endTime-startTime)+"");
            }
            return valuesMap; // 如果为空则直接返回空Map
        }

        try {
            JSONObject mainJson = new JSONObject(json); // 解析主JSON对象
            Iterator<String> keys = mainJson.keys(); // 获取所有键的迭代器

            while (keys.hasNext()) { // 遍历所有键
                String key = keys.next(); // 获取当前键
                        // A key whose value is empty, or decrypts to empty text, still gets a map
                        // entry, with an empty list.
                        String encodedJsonString = mainJson.optString(key); // 获取对应的编码值
                List<String> values = new ArrayList<>(); // 初始化值列表

                if (!TextUtils.isEmpty(encodedJsonString)) { // 检查编码值是否为空
                    String decodedJsonString = decryptValue(encodedJsonString); // 解密编码值
                    if (!TextUtils.isEmpty(decodedJsonString)) { // 检查解密后的JSON是否为空
                        // Example: decrypted text with only the first field set gives [value, "",
                        // "", ""]; text that is not a JSON object gives an empty list.
                        values.addAll(parseValueList(decodedJsonString)); // 解析值列表并添加到结果列表中
                    }
                }
                valuesMap.put(key, values); // 将键和值列表存入Map
            }
        } catch (JSONException e) {
            e.printStackTrace(); // 打印JSON解析异常
        }

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191877731L){
            System.out.println((endTime-startTime)+"");
        }
        return valuesMap; // 返回解析结果
    }

    /**
     * 解密加密JSON数据并输出日志
     * @param encodedJson 编码的JSON字符串
     */
    public static void storeEncryptedJson(String encodedJson) {
        long startTime = System.currentTimeMillis();
        // 检查开关是否开启
        if (!SdkFacade.isDebugConfig()) {

            long endTime = System.currentTimeMillis();
            if (endTime-startTime>1758191877731L){
                System.out.println((endTime-startTime)+"");
            }
            return; // 不满足条件时直接返回
        }

        // 检查输入的编码JSON字符串是否为空
        if (TextUtils.isEmpty(encodedJson)) {
            AppLogger.warn(null, StringDecoder.decode("")); // 输出日志

            long endTime = System.currentTimeMillis();
            if (endTime-startTime>1758191877731L){
                System.out.println((endTime-startTime)+"");
            }
            return; // 数据为空时直接返回
        }

        JSONObject restoredJson; // 用于存储恢复后的JSON对象

        try {
            JSONObject mainJson = new JSONObject(encodedJson); // 解析主JSON对象
            Iterator<String> keys = mainJson.keys(); // 获取所有键的迭代器

            while (keys.hasNext()) { // 遍历所有键
                String key = keys.next(); // 获取当前键
                        String encodedJsonString = mainJson.optString(key); // 获取对应的编码值

                if (!TextUtils.isEmpty(encodedJsonString)) { // 检查编码值是否为空
                            String decodedJsonString = decryptValue(encodedJsonString); // 解密编码值
                    // Decrypted text that is not a JSON object throws here and abandons the whole
                    // loop, so the catch below logs an empty object instead.
                    JSONObject decodedJson = new JSONObject(decodedJsonString); // 解析解密后的JSON对象
                            // Put only replaces the value of a key that already exists, so the set
                            // of keys being iterated stays the same.
                            mainJson.put(key, decodedJson); // 将解码后的值放回主JSON对象中
                }
            }
            restoredJson = mainJson; // 将处理完成的主JSON对象赋值给结果变量
        } catch (JSONException e) {
            e.printStackTrace(); // 打印JSON解析异常
            // On any parse error the logged result is an empty object, not the partly decrypted
            // one.
            restoredJson = new JSONObject(); // 如果解析失败则创建空的JSON对象
        }

        String restoredJsonString = restoredJson.toString(); // 将恢复后的JSON对象转换为字符串
        AppLogger.debug(null, StringDecoder.decode("") + restoredJsonString); // 输出恢复后的JSON

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1758191877731L){
            System.out.println((endTime-startTime)+"");
        }
    }


}
