/*
 * Evaluates one formula or condition string against one JSON row by recursive descent, parsing and
 * computing in a single pass. Precedence runs from or, through and, one comparison, plus and
 * minus, and times and divide, to unary minus and not, and finally brackets, quoted text, numbers
 * and field names. getResult lets any name through and turns failures into null. getFiled first
 * builds the set of allowed names and turns failures, or any result other than true, into false.
 * Each call creates a fresh Parser whose position is its only changing state.
 */
package com.lorlalio.foundation.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.dataModel.vo.DataModelColumnVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 公式计算工具：按一行数据计算字段公式（如 {@code (a + b) * 2}），判断字段显示条件（如
 * {@code a > 100 && b != 0}）。
 * <p>
 * 公式中的名称取该行同名字段的值，空值按 0 计；数值按 BigDecimal 计算，除法保留 8 位小数。
 * 支持 + - * /、括号、比较（&gt; &gt;= &lt; &lt;= == = != &lt;&gt;）、&amp;&amp; || !，
 * 以及单引号或双引号括起的文本。
 */
public final class CalculatorUtils {

    private static final Logger logger = LoggerFactory.getLogger(CalculatorUtils.class);

    /**
     * Quotients keep 8 decimal places rounded half up, e.g. 1 / 3 gives 0.33333333 and 2 / 3 gives
     * 0.66666667.
     */
    private static final int DIVIDE_SCALE = 8;

    private CalculatorUtils() {
    }

    /**
     * 按一行数据计算公式，算不出（公式有误、除数为 0）时返回 null。
     */
    public static Object getResult(String formula, JSONObject data) {
        try {
            // Parse errors, NumberFormatException from malformed numbers and ArithmeticException
            // from division by zero are all RuntimeExceptions, so each ends here as null. With a =
            // 3 and b blank, "(a + b) * 2" yields 6.
            return new Parser(formula, data, null).parse();
        } catch (RuntimeException e) {
            logger.error("公式计算失败：{}，数据：{}，原因：{}", formula, data, e.getMessage());
            return null;
        }
    }

    /**
     * 判断一行数据是否满足条件。条件中的名称须是模型的字段或该行的字段；条件有误时记日志并返回 false。
     */
    public static boolean getFiled(String cond, JSONObject data, List<DataModelColumnVO> columns, Logger log) {
        // Allowed names are the row's keys plus every column property, so a model field absent
        // from this row still parses and counts as 0, while a name in neither set fails the
        // condition.
        Set<String> names = new HashSet<>(data.keySet());
        if (columns != null) {
            for (DataModelColumnVO column : columns) {
                names.add(column.getProperty());
            }
        }
        try {
            Object result = new Parser(cond, data, names).parse();
            // Only a Boolean true passes; a condition that evaluates to a number or text, such as
            // "a + 1", returns false without logging.
            return Boolean.TRUE.equals(result);
        } catch (RuntimeException e) {
            log.error("条件判断失败：{}，数据：{}，原因：{}", cond, data, e.getMessage());
            return false;
        }
    }

    /** A recursive-descent reader of one expression over one row. */
    private static final class Parser {

        private final String text;
        private final JSONObject data;
        private final Set<String> names;
        private int pos;

        Parser(String text, JSONObject data, Set<String> names) {
            this.text = text;
            this.data = data;
            this.names = names;
        }

        Object parse() {
            Object value = or();
            skipBlank();
            // Leftover text after a complete expression is an error, so "1 2" fails instead of
            // yielding 1.
            if (pos < text.length()) {
                throw new IllegalArgumentException("无法识别：" + text.substring(pos));
            }
            return value;
        }

        private Object or() {
            Object value = and();
            while (take("||")) {
                Object right = and();
                // Both sides are fully parsed and evaluated before combining, so a right side that
                // is not a condition fails the whole expression even when the left is already
                // true.
                value = bool(value) || bool(right);
            }
            return value;
        }

        private Object and() {
            Object value = compare();
            while (take("&&")) {
                Object right = compare();
                value = bool(value) && bool(right);
            }
            return value;
        }

        private Object compare() {
            Object left = add();
            // Two-character operators are tried first, so ">=" is not read as ">" then "=", and
            // "<>" is not read as "<". Only one comparison is taken before returning, so in "a < b
            // < c" the second "<" is left over and parse rejects it.
            for (String op : new String[]{">=", "<=", "==", "!=", "<>", ">", "<", "="}) {
                if (take(op)) {
                    Object right = add();
                    int c;
                    if (left instanceof BigDecimal && right instanceof BigDecimal) {
                        c = ((BigDecimal) left).compareTo((BigDecimal) right);
                    } else {
                        // Mixed or non-numeric operands compare as strings, while numbers compare
                        // by value. A field holding "2.0" therefore equals 2, and text 'abc'
                        // compared with 5 compares "abc" with "5".
                        c = String.valueOf(left).compareTo(String.valueOf(right));
                    }
                    switch (op) {
                        case ">=":
                            return c >= 0;
                        case "<=":
                            return c <= 0;
                        case ">":
                            return c > 0;
                        case "<":
                            return c < 0;
                        case "!=":
                        case "<>":
                            return c != 0;
                        default:
                            return c == 0;
                    }
                }
            }
            return left;
        }

        private Object add() {
            Object value = multiply();
            while (true) {
                if (take("+")) {
                    value = number(value).add(number(multiply()));
                } else if (take("-")) {
                    value = number(value).subtract(number(multiply()));
                } else {
                    return value;
                }
            }
        }

        private Object multiply() {
            Object value = unary();
            while (true) {
                if (take("*")) {
                    value = number(value).multiply(number(unary()));
                } else if (take("/")) {
                    value = number(value).divide(number(unary()), DIVIDE_SCALE, RoundingMode.HALF_UP);
                } else {
                    return value;
                }
            }
        }

        private Object unary() {
            if (take("-")) {
                return number(unary()).negate();
            }
            // The peek stops "!=" from being taken as a not. Not binds tighter than comparison, so
            // "!a > 1" needs a to be a condition, and "!(a > 1)" negates the comparison.
            if (!peek("!=") && take("!")) {
                return !bool(unary());
            }
            return primary();
        }

        private Object primary() {
            skipBlank();
            if (pos >= text.length()) {
                throw new IllegalArgumentException("公式不完整：" + text);
            }
            char c = text.charAt(pos);
            if (c == '(') {
                pos++;
                Object value = or();
                if (!take(")")) {
                    throw new IllegalArgumentException("缺少右括号：" + text);
                }
                return value;
            }
            if (c == '\'' || c == '"') {
                // Text runs to the next matching quote with no escapes, so 'it''s' reads as 'it'
                // and the rest then fails as leftover text.
                int end = text.indexOf(c, pos + 1);
                if (end < 0) {
                    throw new IllegalArgumentException("文本缺少引号：" + text);
                }
                String value = text.substring(pos + 1, end);
                pos = end + 1;
                return value;
            }
            int start = pos;
            // A run of digits and dots becomes a BigDecimal, so ".5" is 0.5 and "1.2.3" fails with
            // NumberFormatException.
            if (Character.isDigit(c) || c == '.') {
                while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                    pos++;
                }
                return new BigDecimal(text.substring(start, pos));
            }
            // Names are runs of letters, digits and underscores; Character.isLetterOrDigit also
            // accepts non-Latin letters, so Chinese field names work.
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("无法识别：" + text.substring(pos));
            }
            String name = text.substring(start, pos);
            if (names != null && !names.contains(name)) {
                throw new IllegalArgumentException("没有字段" + name);
            }
            return value(data.get(name));
        }

        /** A row's value: numbers (also as text) as BigDecimal, blank as 0, other text as it is. */
        private static Object value(Object raw) {
            // Missing, null and blank values count as 0; text that parses as a number, such as "
            // 12.5 ", becomes 12.5 and can take part in arithmetic.
            if (raw == null || StringUtils.isBlank(raw.toString())) {
                return BigDecimal.ZERO;
            }
            if (raw instanceof Boolean) {
                return raw;
            }
            try {
                return new BigDecimal(raw.toString().trim());
            } catch (NumberFormatException e) {
                return raw.toString();
            }
        }

        private static BigDecimal number(Object value) {
            if (value instanceof BigDecimal) {
                return (BigDecimal) value;
            }
            throw new IllegalArgumentException("不是数值：" + value);
        }

        private static boolean bool(Object value) {
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            throw new IllegalArgumentException("不是条件：" + value);
        }

        private void skipBlank() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private boolean peek(String token) {
            skipBlank();
            return text.startsWith(token, pos);
        }

        private boolean take(String token) {
            if (peek(token)) {
                pos += token.length();
                return true;
            }
            return false;
        }
    }
}
