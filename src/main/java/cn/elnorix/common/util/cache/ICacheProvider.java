/*
 * Contract for a registry of named IMyCache instances: get the default or a named cache, create
 * one with size, expiry and disk settings, clear, list names and keys, and register
 * MethodCacheCleaner entries by name.
 */
package cn.elnorix.common.util.cache;

import java.util.HashMap;
import java.util.Set;

public interface ICacheProvider {
	
    static final String DEFAULT_CACHE_NAME = "DEFAULT_CACHE";
    /**
     *
     * @return IMyCache
     */
    public IMyCache getDefaultCache();
    /**
     * Idle and live times are in seconds; isEternal and overflowToDisk are flags passed to the
     * implementation.
     */
    public IMyCache createCache(String name, int entriesSize , boolean isEternal ,
			 boolean overflowToDisk ,
			 long timeToIdleSec , long timeToLiveSec );
    /**
     * 
     * @param cacheName
     * @return IMyCache
     */
    public IMyCache getCache(String cacheName);
    public void clearCache(String cacheName);
    public String[] getCacheNames();	
    
    public void setClearedNames(HashMap<String, MethodCacheCleaner> clearedNames);
    
    public boolean clearByCacheName(String cacheName);
    public String[] getClearedNames();
    
    public Set getKeys(String cacheName);
    /**
     * 
     * Description:删除cache中的信息
     * @param pk
     * @throws Exception 
     */
    public void remove(String pk) throws Exception;

}
