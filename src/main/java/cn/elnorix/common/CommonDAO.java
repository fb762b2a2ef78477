package cn.elnorix.common;

import java.util.List;

/**
 * Data access contract for design objects of type T. Every method declares Exception, so callers
 * must catch or rethrow it. The order arguments are plain strings passed through to the
 * implementation. querySubordinate has a two-argument and a four-argument overload.
 */
public interface CommonDAO <T>{
    /**
     * 获取所有深度信息
     *
     * @param type
     * @return
     * @throws Exception
     */
    public List<T> deepQueryAll(String parentPath, String type) throws Exception;

    /**
     * 依据uri查询信息
     *
     * @param uri
     * @return
     * @throws Exception
     */
    public T findByUri(String uri) throws Exception;


    /**
     * 依据ID查询
     *
     * @param id
     * @return
     * @throws Exception
     */
    public T findById(String id) throws Exception;


    /**
     * 保存信息
     *
     * @param design
     * @throws Exception
     */
    public void save(T design) throws Exception;


    /**
     * 删除信息
     *
     * @param id
     * @throws Exception
     */
    public void delete(String id) throws Exception;


    /**
     * 根据名称查询信息
     *
     * @param parentPath
     * @param type
     * @param name
     * @param order
     * @return
     * @throws Exception
     */
    public List<T> queryByName(String parentPath, String type, String name, String order) throws Exception;

    /**
     * 根据名称或者描述查询信息
     *
     * @param path
     * @param type
     * @param keyName
     * @param order
     * @return
     * @throws Exception
     */
    public List<T> queryByNameOrDescript(String path, String type, String keyName, String order) throws Exception;


    /**
     * 根据名称精确查询信息
     *
     * @param path
     * @param type
     * @param isDeployed
     * @param order
     * @return
     * @throws Exception
     */
    public List<T> queryAccurateByName(String path, String type, String isDeployed, String order) throws Exception;

    /**
     * 依据路径查询下级信息
     *
     * @param url
     * @param child
     * @return
     * @throws Exception
     */
    public List<T> querySubordinate(String url, String child) throws Exception;

    /**
     * 依据路径查询信息
     *
     * @param url
     * @param type
     * @param value
     * @param order
     * @return
     * @throws Exception
     */
    public List<T> querySubordinate(String url, String type, String value, String order) throws Exception;

    /**
     * 依据父级id查询信息
     *
     * @param apppath
     * @param type
     * @param parentId
     * @param order
     * @return
     * @throws Exception
     */
    public List<T> queryByParentId(String apppath, String type, String parentId, String order) throws Exception;
}
