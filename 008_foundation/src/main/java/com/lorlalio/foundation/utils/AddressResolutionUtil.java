/*
 * Helpers for Chinese address and name text: a regex splits an address into province, city and
 * county, and a fixed table maps full province names to pinyin keys. Names are turned into
 * toneless pinyin letters through pinyin4j. The methods share no state. getNamePinYinChar relies
 * on isHanZi and isEnglish to sort each character into Chinese, Latin letter, digit or other.
 */
package com.lorlalio.foundation.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class AddressResolutionUtil {
    /**
     * 获取地址表格中省市区县
     * 主要利用正则表达式进行分割 （截取省市区）
     */
    public static Map<String, String> addressResolution(String address){
        // The groups are tried left to right, and inside each group the alternatives are tried in
        // order, with lazy quantifiers ending at the first suffix. For "河南省郑州市荥阳市人民市政府", province
        // takes "河南省", city takes "郑州市", county takes "荥阳市" through the [^市]+市 branch, town stays
        // empty, and village takes "人民市政府".
        String regex="(?<province>[^省]+自治区|.*?省|.*?行政区|.*?市)"
                +"(?<city>[^市]+自治州|.*?地区|.*?行政单位|.+盟|市辖区|.*?市|.*?县|.*?区)"
                + "(?<county>[^县]+县|[^区]+区|[^市]+市|[^旗]+旗|.+海域|[^岛]+岛)?"
                + "(?<town>[^区]+区|.+镇)?(?<village>.*)";

        Matcher m=Pattern.compile(regex).matcher(address);
        String province = null,city = null,county = null,town = null,village = null;
        List<Map<String,String>> table=new ArrayList<Map<String,String>>();
        Map<String,String> row = null;
        // Each match builds a fresh row, and the method returns only the last one. If nothing
        // matches, for example when there is no 省, 市, 行政区 or 自治区 prefix, row stays null and null
        // is returned.
        while(m.find()){
            row=new LinkedHashMap<String,String>();
            province=m.group("province");
            // Optional groups that did not take part in the match return null, so they are stored
            // as empty strings; the row only ever holds the province, city and county keys.
            row.put("province", province==null?"":province.trim());
            city=m.group("city");
            row.put("city", city==null?"":city.trim());
            county=m.group("county");
            row.put("county", county==null?"":county.trim());
            table.add(row);
        }
        return row;
    }

    public static void main(String[] args) {
        // Prints {province=河南省, city=郑州市, county=荥阳市} for this input, as traced at the regex
        // above.
        Map<String,String> list=addressResolution("河南省郑州市荥阳市人民市政府");
        System.out.println(list);
    }
    /***
     *  根据省份获取拼音
     *  * */
    public static String getProvincePinYin(String province) {
        String pinYin = null;
        // A switch on a String throws NullPointerException when province is null. The key must be
        // the full official name, so "河南" without 省 reaches default and gives null.
        switch (province) {
            case "安徽省":
                pinYin = "anhui";
                break;
            case "澳门特别行政区":
                pinYin = "aomen";
                break;
            case "北京市":
                pinYin = "beijing";
                break;
            case "重庆市":
                pinYin = "chongqing";
                break;
            case "福建省":
                pinYin = "fujian";
                break;
            case "甘肃省":
                pinYin = "gansu";
                break;
            case "广东省":
                pinYin = "guangdong";
                break;
            case "广西壮族自治区":
                pinYin = "guangxi";
                break;
            case "贵州省":
                pinYin = "guizhou";
                break;
            case "海南省":
                pinYin = "hainan";
                break;
            case "河北省":
                pinYin = "hebei";
                break;
            case "黑龙江省":
                pinYin = "heilongjiang";
                break;
            case "河南省":
                pinYin = "henan";
                break;
            case "湖北省":
                pinYin = "hubei";
                break;
            case "湖南省":
                pinYin = "hunan";
                break;
            case "江苏省":
                pinYin = "jiangsu";
                break;
            case "江西省":
                pinYin = "jiangxi";
                break;
            case "吉林省":
                pinYin = "jilin";
                break;
            case "辽宁省":
                pinYin = "liaoning";
                break;
            case "内蒙古自治区":
                pinYin = "neimenggu";
                break;
            case "宁夏回族自治区":
                pinYin = "ningxiahuizu";
                break;
            case "青海省":
                pinYin = "qinghai";
                break;
            case "山东省":
                pinYin = "shandong";
                break;
            case "上海市":
                pinYin = "shanghai";
                break;
            case "陕西省":
                pinYin = "shanxi";
                break;
            case "山西省":
                // 陕西省 and 山西省 would both come out as "shanxi", so this one takes a suffix to keep
                // the two keys distinct.
                pinYin = "shanxi2";
                break;
            case "四川省":
                pinYin = "sichuan";
                break;
            case "天津市":
                pinYin = "tianjin";
                break;
            case "香港特别行政区":
                pinYin = "xianggang";
                break;
            case "新疆维吾尔自治区":
                pinYin = "xinjiangweiwuer";
                break;
            case "西藏自治区":
                pinYin = "xizang";
                break;
            case "云南省":
                pinYin = "yunnan";
                break;
            case "浙江省":
                pinYin = "zhejiang";
                break;
            case "台湾省":
                pinYin = "taiwan";
                break;
            default:
        }
        return pinYin;
    }


    /**
     * 获取汉语拼音（汉字转全拼，忽略空白）
     * 例：张三--> ZHANGSAN
     * @param zn_str 待转换字符串
     * @param caseType 1为小写，其他为大写
     * @return 拼音字符串，输入为空时返回null
     */
    public static String getNamePinYinChar(String zn_str,int caseType) {
        // Null, empty or all-whitespace input gives null, never an empty string.
        if(zn_str == null || zn_str.trim().equalsIgnoreCase(""))
            return null;

        char[] strChar =  zn_str.toCharArray();

        HanyuPinyinOutputFormat hanYuPinOutputFormat = new HanyuPinyinOutputFormat();
        if(1 == caseType){
            hanYuPinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);//小写
        }else{
            hanYuPinOutputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);//大写
        }
        hanYuPinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//不带声调
        // With WITH_V, ü is written as the letter v, so the output holds plain ASCII letters.
        hanYuPinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        StringBuffer pyStringBuffer = new StringBuffer();
        for(int i=0 ; i<strChar.length ; i++) {

            char c = strChar[i];
            //检测字符串是否为空白，对应空格、水平制表符、换页符等
            if (Character.isWhitespace(c)) {
                //跳过当前循环，继续下一个循环
                continue;
            }

            if(isHanZi(c)) {
                try {
                    // For a character with several readings, only the first reading pinyin4j
                    // returns is kept. If the lookup returns null, the character adds nothing.
                    String[] pyStirngArray = PinyinHelper.toHanyuPinyinStringArray(strChar[i], hanYuPinOutputFormat);
                    //判断是否转换成功
                    if(null != pyStirngArray && pyStirngArray[0]!=null) {
                        pyStringBuffer.append(pyStirngArray[0]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // The format combination is fixed above. If it is still rejected, the trace is
                    // printed and that character is skipped, and the loop goes on.
                    e.printStackTrace();
                }
            }

            else if (isEnglish(c)) {
                if(1 == caseType){
                    pyStringBuffer.append(String.valueOf(c).toLowerCase(Locale.ENGLISH));
                }else{
                    pyStringBuffer.append(String.valueOf(c).toUpperCase(Locale.ENGLISH));
                }
            }

            else if(Character.isDigit(c)) {
                // The '#' marker is added only when the digit is at index 0 of the raw string, so
                // "3号" with caseType 1 gives "#3hao", but " 3号" gives "3hao" because the leading
                // space is skipped at index 0.
                if (i == 0) {
                    pyStringBuffer.append("#");
                }
                pyStringBuffer.append(c);
            }
            else {
                //既不是汉字，又不是英文字母，又不是数字
                if (i == 0) {
                    // Other characters, such as punctuation, are dropped. Only one at index 0
                    // leaves a '#', so "(张" with caseType 2 gives "#ZHANG".
                    pyStringBuffer.append("#");
                }
            }

        }
        return pyStringBuffer.toString();
    }

    /**
     * 判断给定字符是否为中文字符
     * @param c 待判断字符
     * @return 是否为汉字
     */
    public static boolean isHanZi(char c) {
        // Covers U+4E00 to U+9FA5 only, so CJK characters outside that range count as non-Chinese
        // and fall through to the later branches. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");

        Matcher matcher = pattern.matcher(String.valueOf(c));
        return matcher.matches();
    }

    /**
     * 判断给定字符是否为英文字符
     * @param c 待判断字符
     * @return 是否为英文字母
     */
    public static boolean isEnglish(char c) {
        // matches() tests the whole one-character string, so only an ASCII letter a–z or A–Z
        // returns true. Fullwidth or accented letters return false.
        return String.valueOf(c).matches("^[a-zA-Z]*");
    }


}
