/*
 * Turns strings of Chinese characters into pinyin, listing every combination when characters have
 * several readings. Each public converter walks the characters and appends each Han character's
 * readings from pinyin4j, joined by commas. Other characters pass through unchanged, and
 * characters are separated by spaces. toCountMaps splits that text into one key set per character.
 * pickFirstCommon or commonPinyinList then form the cross product of those sets and return one
 * combination or all of them. isAlphabetic and getFirstLetter are separate ASCII letter checks.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {


    /**
     * 获取汉字串拼音首字母大写，英文字母转为大写
     *
     * @param chinese 汉字串
     * @return 汉语拼音
     */
    public static String getPinyinUpper(String chinese) {
        // Consider "a" followed by a character whose two readings start with Z and C. The buffer
        // becomes "A Z,C ": the ASCII letter is uppercased, and the Han character adds the first
        // letter of each of its readings.
        StringBuffer pinyinBuffer = new StringBuffer();
        char[] chars = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            int c = chars[i];
            // Codes 97 to 122 are the lowercase ASCII letters. Only these are uppercased; other
            // ASCII characters pass through unchanged.
            if (c > 96 && c < 123) {
                c = Character.toUpperCase(c);
            }
            // Codes above 128 are sent to pinyin4j. A null result, meaning no reading is known,
            // adds nothing except the separator.
            if (c > 128) {
                try {
                    String[] result = PinyinHelper.toHanyuPinyinStringArray(
                            (char) c, format);
                    if (result != null) {
                        for (int j = 0; j < result.length; j++) {
                            pinyinBuffer.append(result[j].charAt(0));
                            if (j != result.length - 1) {
                                pinyinBuffer.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinBuffer.append((char) c);
            }
            // A single space separates characters, and toCountMaps splits on it.
            pinyinBuffer.append(" ");
        }
        List<Map<String, Integer>> countMaps = toCountMaps(pinyinBuffer
                .toString());
        // Returns one initial-letter combination. The example above gives "AZ" or "AC", whichever
        // the Hashtable iterates first.
        return pickFirstCommon(countMaps);
    }


    /**
     * 获取汉字串拼音小写，英文字符不变
     *
     * @param chinese 汉字串
     * @return 汉语拼音
     */
    public static String getPinyinLower(String chinese) {
        StringBuffer pinyinBuffer = new StringBuffer();
        char[] chars = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            int c = chars[i];
            if (c > 128) {
                try {
                    String[] result = PinyinHelper.toHanyuPinyinStringArray(
                            (char) c, format);
                    if (result != null) {
                        for (int j = 0; j < result.length; j++) {
                            // Full lowercase readings without tone marks are appended, joined by
                            // commas.
                            pinyinBuffer.append(result[j]);
                            if (j != result.length - 1) {
                                pinyinBuffer.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                // Characters that are not Han, including uppercase ASCII letters, are kept as they
                // are.
                pinyinBuffer.append((char) c);
            }
            // Two spaces create an extra empty token when the text is split. Its key is the empty
            // string, which adds nothing when joined, so the results match those from a single
            // space.
            pinyinBuffer.append("  ");
        }
        List<Map<String, Integer>> countMaps = toCountMaps(pinyinBuffer
                .toString());
        return pickFirstCommon(countMaps);
    }

    /**
     * 获取所有可能的拼音组合
     */
    public static List<String> getPinyinList(String chinese) {
        StringBuffer pinyinBuffer = new StringBuffer();
        char[] chars = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            int c = chars[i];
            if (c > 128) {
                try {
                    String[] result = PinyinHelper.toHanyuPinyinStringArray(
                            (char) c, format);
                    if (result != null) {
                        for (int j = 0; j < result.length; j++) {
                            pinyinBuffer.append(result[j]);
                            if (j != result.length - 1) {
                                pinyinBuffer.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinBuffer.append((char) c);
            }
            pinyinBuffer.append("  ");
        }
        List<Map<String, Integer>> countMaps = toCountMaps(pinyinBuffer
                .toString());
        // Returns every combination, so two characters with two readings each give four strings.
        // The count is the product of the reading counts. An empty input gives a list holding one
        // empty string.
        return commonPinyinList(countMaps);
    }

    /**
     * 汉字可能存在的拼音转换成map
     */
    private static List<Map<String, Integer>> toCountMaps(String pinyinStr) {
        List<Map<String, Integer>> mapList = new ArrayList<Map<String, Integer>>();
        // Builds one map per space-separated token, keyed by that token's comma-separated
        // readings. The values count duplicates, but callers use only the keys. For example, "A
        // Z,C" gives [{A=1}, {Z=1, C=1}].
        String[] arraysBySpace = pinyinStr.split(" ");
        for (int i = 0; i < arraysBySpace.length; i++) {
            Map<String, Integer> stringIntegerMap = new Hashtable<String, Integer>();
            String[] arraysByComma = arraysBySpace[i].split(",");
            for (int j = 0; j < arraysByComma.length; j++) {
                // Repeated readings merge into one key, so "Z,Z" from two readings with the same
                // initial gives {Z=2}.
                Integer value = stringIntegerMap.get(arraysByComma[j]);
                if (value == null) {
                    stringIntegerMap.put(arraysByComma[j], new Integer(1));
                } else {
                    stringIntegerMap.remove(arraysByComma[j]);
                    stringIntegerMap.put(arraysByComma[j], value + 1);
                }
            }
            mapList.add(stringIntegerMap);
        }
        return mapList;
    }

    /**
     * 排列组合所有拼音，返回第一种组合
     */
    private static String pickFirstCommon(List<Map<String, Integer>> characterList) {
        Map<String, Integer> combined = null;
        // combined holds every prefix built so far. Each step joins every prefix with every key of
        // the next character, so {A} followed by {Z,C} gives {AZ, AC}.
        for (int i = 0; i < characterList.size(); i++) {
            Map<String, Integer> tempElementList = new Hashtable<String, Integer>();
            if (combined != null) {
                for (String beforeStr : combined.keySet()) {
                    for (String afterStr : characterList.get(i).keySet()) {
                        tempElementList.put(beforeStr + afterStr, 1);
                    }
                }
                // If a step produces nothing, the earlier prefixes are kept instead of being
                // cleared.
                if (tempElementList != null && tempElementList.size() > 0) {
                    combined.clear();
                }
            } else {
                for (String key : characterList.get(i).keySet()) {
                    tempElementList.put(key, 1);
                }
            }
            combined = tempElementList != null && tempElementList.size() > 0 ? tempElementList : combined;
        }
        String resultString = "";
        List<String> resultList = new ArrayList<String>();
        if (combined != null) {
            // Combinations come out in Hashtable iteration order, so which one comes first does
            // not follow the order of the readings in the input.
            for (String pinyin : combined.keySet()) {
                resultString += pinyin + " ";
                resultList.add(pinyin);
            }
        }
        if (resultString.length() > 0) {
            resultString = resultString.substring(0, resultString.length() - 1);
        }
        // If every token was empty, combined is null and an empty string is returned.
        return resultList.isEmpty() ? "" : resultList.get(0);
    }

    /**
     * 排列组合所有拼音，返回全部组合
     */
    private static List<String> commonPinyinList(List<Map<String, Integer>> characterList) {
        // Builds the same cross product as pickFirstCommon, but returns every final combination.
        Map<String, Integer> combined = null;
        for (int i = 0; i < characterList.size(); i++) {
            Map<String, Integer> tempElementList = new Hashtable<String, Integer>();
            if (combined != null) {
                for (String beforeStr : combined.keySet()) {
                    for (String afterStr : characterList.get(i).keySet()) {
                        tempElementList.put(beforeStr + afterStr, 1);
                    }
                }
                if (tempElementList != null && tempElementList.size() > 0) {
                    combined.clear();
                }
            } else {
                for (String key : characterList.get(i).keySet()) {
                    tempElementList.put(key, 1);
                }
            }
            combined = tempElementList != null && tempElementList.size() > 0 ? tempElementList : combined;
        }
        List<String> resultList = new ArrayList<String>();
        if (combined != null) {
            for (String pinyin : combined.keySet()) {
                resultList.add(pinyin);
            }

        }
        return resultList;
    }

    /**
     * 判断是否为A-Z字符
     */
    public static boolean isAlphabetic(String str) {
        // True only when every char is in 65-90 (A-Z) or 97-122 (a-z), so "Ab" is true and "A1" is
        // false. An empty string has no char that fails, so it returns true.
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if ((charArray[i] < 65 || charArray[i] > 90)
                    && (charArray[i] < 97 || charArray[i] > 122)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取第一个字符，不是字母时返回'{'
     */
    public static int getFirstLetter(String nameKeyword) {
        char[] charArray = nameKeyword.toCharArray();
        // 123 is '{', the code just after 'z'. It is returned for empty input or a first char that
        // is not a letter, so "1abc" gives 123 and "bob" gives 98.
        char firstChar = 123;
        if (0 < charArray.length) {
            firstChar = charArray[0];
            if ((firstChar < 65 || firstChar > 90)
                    && (firstChar < 97 || firstChar > 122)) {
                firstChar = 123;
            }
        }
        return firstChar;
    }


}
