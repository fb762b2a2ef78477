/*
 * Contract for one cache whose values are stored, fetched and removed by key, either raw or
 * wrapped as IMyElement.
 */
package cn.elnorix.common.util.cache;

public interface IMyCache {

	public IMyElement get(Object pk);

	/**
     *
     * @param element IMyElement
     */
    public void put(IMyElement element);
    public void put(Object pk, Object object);
    public void remove(Object pk);
    public void clear();
  
}
