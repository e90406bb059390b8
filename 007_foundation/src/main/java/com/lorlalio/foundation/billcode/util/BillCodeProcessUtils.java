/*
 * Static helpers for building bill-number segments: a numeric rule value picks a SimpleDateFormat
 * pattern, getDateElemSNRefer formats a date with that pattern, and formatString cuts or pads a
 * text segment to a fixed length. The only shared state is the logger used when date parsing
 * fails, and each call makes its own SimpleDateFormat.
 */
package com.lorlalio.foundation.billcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单据号处理工具类
 *
 * @ClassName BillCodeProcessUtils
 **/
public class BillCodeProcessUtils {

    private static Logger logger = LoggerFactory.getLogger(BillCodeProcessUtils.class);

    public static String formatDate(Date date,String Format){
        // The pattern is trimmed so spaces around a stored pattern do not show up as literal
        // spaces in the formatted output.
        SimpleDateFormat sdf = new SimpleDateFormat(Format.trim());
        return sdf.format(date);
    }

    public static Date getDatebyDateString(String dateString,String Format ){
        SimpleDateFormat sdf = new SimpleDateFormat(Format);
        Date date = null;
        // On a ParseException the error is logged and null is returned, so callers must check for
        // null. The input string is trimmed, but the pattern is not.
        try {
            date = sdf.parse(dateString.trim());
        } catch (ParseException e) {
            logger.error("字符串转日期异常，",e);
        }
        return date;
    }

    /**
     * Maps 1 to a year pattern, 2 to year-month and 3 to year-month-day. Any other value gives an
     * empty pattern, which getDateElemSNRefer treats as having no date segment.
     */
    public static String getDateReferString(int referValue){

        String dateReferString = "";
        if (referValue == 1){
            dateReferString = "yyyy";
        }else if (referValue == 2){
            dateReferString = "yyyyMM";
        }else if (referValue == 3){
            dateReferString = "yyyyMMdd";
        }
        return dateReferString;
    }

    public static String getDateElemSNRefer(int referValue, Date date){
        String dateElemSNRefer = "";
        String dateReferFromatString = getDateReferString(referValue);
        // An empty pattern skips formatting, so for example referValue 0 returns an empty string
        // and the date is never formatted.
        if(!dateReferFromatString.trim().equals("")){
            dateElemSNRefer = formatDate(date, dateReferFromatString);
        }
        return dateElemSNRefer;
    }

    public static String formatString(int fillStyle, String fillSign, int length, String originStr){
          String formatedStr = "";
          // Length is checked on the trimmed text, but the cut is taken from the untrimmed text:
          // originStr "12345" with length 3 gives "123".
          if(originStr.trim().length()>=length){
              formatedStr = originStr.substring(0, length);
          }else{
              StringBuffer sb = new StringBuffer();
              StringBuffer fillSignStr = new StringBuffer();
              // 补足到指定长度所需的填充字符
              for(int i=0; i<length-originStr.trim().length();i++){
                 // One trimmed fillSign is added for each missing character, that is, length minus
                 // the trimmed length.
                 fillSignStr.append(fillSign.trim());
              }
              // fillStyle 0 returns the text unpadded, 2 pads on the right and 1 pads on the left,
              // so (1, "0", 4, "7") gives "0007". Any other style leaves the buffer empty and
              // returns an empty string.
              if (fillStyle == 0 ){
                  sb.append(originStr);
              }else if(fillStyle == 2){
                  sb.append(originStr).append(fillSignStr);
              }else if(fillStyle == 1){
                  sb.append(fillSignStr).append(originStr);
              }
              formatedStr = sb.toString();
          }
          return formatedStr;
    }
}
