package cn.elnorix.common;

import cn.elnorix.common.data.DataPackage;

import java.util.List;

/**
 * Service contract for design objects of type T. The paged queries take page and lines and return
 * a DataPackage, while list, deepQueryAll and the getSubordinate methods return whole lists.
 * delete, list and getChildsByParentId each come in two overloads, so match the arity when adding
 * or calling an implementation.
 */
public interface DesignTimeService<T> {

    /**
     * 通过URI查询
     *
     * @param uri
     * @return
     * @throws Exception
     */
    T findByUri(String uri) throws Exception;

    /**
     * 通过ID查询
     *
     * @param id
     * @return
     * @throws Exception
     */
    T findById(String id) throws Exception;

    /**
     * 保存
     *
     * @param design
     * @throws Exception
     */
    void save(T design) throws Exception;

    /**
     * Sits beside save and update; this contract does not say how an implementation chooses
     * between them.
     */
    void saveOrUpdate(T design) throws  Exception ;
    /**
     * 更新
     *
     * @param design
     * @throws Exception
     */
    void update(T design) throws Exception;


    /**
     * 删除
     *
     * @param id
     * @throws Exception
     */
    void delete(String id) throws Exception;


    /**
     * 批量删除
     *
     * @param ids
     * @throws Exception
     */
    void delete(String[] ids) throws Exception;


    /**
     * 分页查询
     *
     * @param parentPath
     * @param type
     * @param page
     * @param lines
     * @return
     * @throws Exception
     */
    DataPackage<T> query(String parentPath, String type, int page, int lines) throws Exception;


    /**
     * 根据名称或描述查询
     *
     * @param parentPath
     * @param keyName
     * @param page
     * @param lines
     * @return
     * @throws Exception
     */
    DataPackage<T> queryByNameOrDescript(String parentPath, String keyName, int page, int lines) throws Exception;


    /**
     * 查询所有数据
     *
     * @param parentPath
     * @param type
     * @return
     * @throws Exception
     */
    List<T> list(String parentPath, String type) throws Exception;


    /**
     * 深度查询所有数据
     *
     * @param parentPath
     * @param type
     * @return
     * @throws Exception
     */
    List<T> deepQueryAll(String parentPath, String type) throws Exception;


    /**
     * 查询信息
     *
     * @param parentPath
     * @param type
     * @param keyName
     * @param orderby
     * @return
     * @throws Exception
     */
    List<T> list(String parentPath, String type, String keyName, String orderby) throws Exception;


    /**
     * 获取下级数据
     *
     * @param parentPath
     * @param type
     * @return
     * @throws Exception
     */
    List<T> getSubordinate(String parentPath, String type) throws Exception;


    /**
     * 获取子级对象
     *
     * @param parentPath
     * @param type
     * @return
     * @throws Exception
     */
    List<T> getSubordinateChildren(String parentPath, String type) throws Exception;


    /**
     * 根据父级id获取子数据
     *
     * @param parentPath
     * @param parentId
     * @return
     * @throws Exception
     */
    List<T> getChildsByParentId(String parentPath, String parentId) throws Exception;


    /**
     * 根据ID获取子数据
     *
     * @param parentPath
     * @param parentId
     * @param orderField
     * @param orderType
     * @return
     * @throws Exception
     */
    List<T> getChildsByParentId(String parentPath, String parentId, String orderField, String orderType) throws Exception;


    /**
     * 根据名称精确查询
     *
     * @param path
     * @param isDeployed
     * @return
     * @throws Exception
     */
    List<T> queryAccurateByName(String path, String isDeployed) throws Exception;

}
