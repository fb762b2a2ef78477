/*
 * Pairs a table name with a column list created empty for each instance; callers add columns to
 * the live list returned by getColumns.
 */
package cn.elnorix.common.model.table;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 数据库表，DbUtil读取元数据时生成
 */
public class Table {

    private String name;

    private Collection<Column> columns = new ArrayList<Column>();

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Collection<Column> getColumns() {
        return columns;
    }
}
