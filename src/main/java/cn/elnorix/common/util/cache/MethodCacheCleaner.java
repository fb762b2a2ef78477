package cn.elnorix.common.util.cache;

/**
 * Value type of ICacheProvider.setClearedNames.
 */
public class MethodCacheCleaner {
}
