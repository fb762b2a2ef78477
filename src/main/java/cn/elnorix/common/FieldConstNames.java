/*
 * Decides whether a field holds a file by its name and rewrites two object-storage host names in
 * such values to CDN host names. The two-argument replaceWithCdnLink checks the field name with
 * isFileIgnoreCase and only then hands the value to the one-argument form, which does the text
 * replacement. Null values pass through unchanged, and any exception is logged and the original
 * value returned.
 */
package cn.elnorix.common;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName FieldConstNames
 * @Description 业务单据保存时，各个键值对的静态属性
 **/
public class FieldConstNames {

    private static final Logger logger = LoggerFactory.getLogger(FieldConstNames.class);

    /**
     * 表示文件字段的名称片段
     */
    private static final Collection<String> ATTACHMENT_FILE_NAMES = new ArrayList<>();

    static {
        //xxxUrl
        ATTACHMENT_FILE_NAMES.add("url");
        //图片
        ATTACHMENT_FILE_NAMES.add("img");
        //附件
        ATTACHMENT_FILE_NAMES.add("attachment");
        //上传
        ATTACHMENT_FILE_NAMES.add("upload");
        //图片
        ATTACHMENT_FILE_NAMES.add("photo");
        //图像
        ATTACHMENT_FILE_NAMES.add("image");
        //文件
        ATTACHMENT_FILE_NAMES.add("file");
        //path
        ATTACHMENT_FILE_NAMES.add("path");
        //图片
        ATTACHMENT_FILE_NAMES.add("picture");
        //图片
        ATTACHMENT_FILE_NAMES.add("pirture");
    }
    
    /**
     * 是否是文件字段
     *
     * @param lowerFieldName 字段名（小写的）
     * @return
     */
    public static boolean isFileIgnoreCase(String lowerFieldName) {
        // Substring match, not equality: "headimgurl" matches "img" and "url", and "profile"
        // matches "file". Only lowercase names match, so "ImgUrl" is false, and a null name
        // throws.
        return ATTACHMENT_FILE_NAMES.stream().anyMatch(fileName -> lowerFieldName.contains(fileName));
    }

    /**
     * 文件字段时替换对象存储的CDN地址
     * @param name
     * @param input
     * @return
     */
    public static String replaceWithCdnLink(String name ,String input) {
        // A null value is returned as null without looking at the field name.
        if (input == null) {
            return input;
        }

        try {
            // A null name throws here and is caught below, so the value comes back unrewritten.
            if (FieldConstNames.isFileIgnoreCase(name.toLowerCase())) {

                input = replaceWithCdnLink(input);
            }
        } catch (Exception ex) {
            // On any failure the value is returned as it was on entry, because input is only
            // reassigned after the call succeeds.
            logger.error("替换CDN字段发生异常:{}={}", name, input, ex);
        }
        return input;
    }

    /**
     * 替换对象存储的CDN地址
     *
     * @param input
     * @return
     */
    public static String replaceWithCdnLink(String input) {

        if (input == null) {
            return input;
        }

        try {
            // Replaces every occurrence of each host; the two calls are chained, so a string
            // holding both hosts gets both rewritten, and a string with neither comes back equal.
            input = input.replace("files-primary.storage.example",
                    "download.cdn.example")
                .replace("files-uploads.storage.example",
                    "uploads.cdn.example");
        }catch (Exception ex) {
            logger.error("替换CDN字段发生异常:{}", input, ex);
        }

        return input;
    }
}
