package cn.elnorix.common.model.table;

/**
 * 数据库表的字段
 */
public class Column {

    private String name;

    private int typeCode;

    private String remarks;

    /**
     * @param id 字段id，不保存
     * @param name 字段名
     * @param typeCode java.sql.Types的类型码
     * @param remarks 字段注释
     * @param field 不保存，DbUtil总是传null
     */
    public Column(String id, String name, int typeCode, String remarks, Object field) {
        this.name = name;
        this.typeCode = typeCode;
        this.remarks = remarks;
    }

    public String getName() {
        return name;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getRemarks() {
        return remarks;
    }
}
