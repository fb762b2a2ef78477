package cn.elnorix.common.util.cache;

/**
 * Key and value pair held by an IMyCache, both typed Object.
 */
public interface IMyElement {

    /**
     *
     * @return Object
     */
    public Object getValue();
    /**
     *
     * @return Object
     */
    public Object getKey();

}
