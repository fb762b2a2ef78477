/*
 * Carries one page of a paged query result: the page's items and a row count, which is set
 * separately and need not equal the size of the items collection.
 */
package cn.elnorix.common.data;

import java.util.Collection;

/**
 * 分页查询的一页结果：本页的数据和总行数
 */
public class DataPackage<T> {

    private Collection<T> datas;

    private long rowCount;

    public Collection<T> getDatas() {
        return datas;
    }

    public void setDatas(Collection<T> datas) {
        this.datas = datas;
    }

    public long getRowCount() {
        return rowCount;
    }

    public void setRowCount(long rowCount) {
        this.rowCount = rowCount;
    }
}
