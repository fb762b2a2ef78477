/*
 * Answers blank checks by delegating to the Commons Lang StringUtils.isBlank method.
 */
package cn.elnorix.common.util;

import org.apache.commons.lang.StringUtils;

public class StringUtil {

    /**
     * null、空串和只有空白的串都算空
     */
    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }
}
