/*
 * Reads JDBC metadata to classify a connection's database, work out its default schema or catalog,
 * and load tables with their columns. getTables takes a type string of the kind getDBType returns
 * and passes it to getSchema. It reshapes the result into the catalog and schema filters that type
 * needs, then builds one Table per matching row, holding one Column per column row. getTable
 * returns the first of these. getValidationQuery works on its own, from a driver class name.
 */
package cn.elnorix.common.util;

import cn.elnorix.common.model.table.Column;
import cn.elnorix.common.model.table.Table;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class DbUtil {

	/**
	 * Type codes returned by getDBType and compared against in getSchema and getTables; several
	 * also serve as the substrings searched for in the product name.
	 */
	public final static String DBTYPE_ORACLE = "ORACLE";
	public final static String DBTYPE_MSSQL = "MSSQL";
	public final static String DBTYPE_MYSQL = "MYSQL";
	public final static String DBTYPE_HSQLDB = "HSQLDB";
	public final static String DBTYPE_DB2 = "DB2";
	public final static String DBTYPE_POSTGRESQL = "POSTGRESQL";
	public final static String DBTYPE_DM = "DM";
	public final static String DBTYPE_KINGBASE = "KINGBASE";

	public static HashMap<String, String> _dbTypes = new HashMap<String, String>();

    /**
     *  获取数据库类型
     * @param conn 数据库链接
     * @return
     * @throws SQLException
     */
	public static String getDBType(Connection conn) throws SQLException {
		String productName = conn.getMetaData().getDatabaseProductName()
				.toUpperCase();
		// The product name is upper-cased and the checks run in order, so the first hit wins: a
		// name containing "SQL SERVER" yields MSSQL. A name that matches none yields the string
		// "-1" rather than null.
		if (productName.indexOf(DBTYPE_MYSQL) != -1)
			return DBTYPE_MYSQL;
		else if (productName.indexOf("SQL SERVER") != -1)
			return DBTYPE_MSSQL;
		else if (productName.indexOf(DBTYPE_ORACLE) != -1)
			return DBTYPE_ORACLE;
		else if (productName.indexOf(DBTYPE_DB2) != -1)
			return DBTYPE_DB2;
		else if (productName.indexOf(DBTYPE_POSTGRESQL) != -1)
			return DBTYPE_POSTGRESQL;
		else if (productName.indexOf(DBTYPE_DM) != -1)
			return DBTYPE_DM;
		else if (productName.indexOf("KINGBASEES") != -1)
			return DBTYPE_KINGBASE;
		else
			return "-1";
	}

	/**
	 * Get database schma.
	 * 
	 * @return
	 */
	public static String getSchema(Connection conn, String dbType) {
		// Each branch returns the value getTables expects for that type. A metadata failure
		// becomes an empty string, and any other type, including "-1", falls through to an empty
		// string.
		if (dbType.equals(DbUtil.DBTYPE_ORACLE)
				|| dbType.equals(DbUtil.DBTYPE_DB2)
				|| dbType.equals(DbUtil.DBTYPE_DM)) {
			try {
				// 如果没有schma将会是用户名
				return conn.getMetaData().getUserName().trim().toUpperCase();
			} catch (SQLException sqle) {
				return "";
			}
		} else if (dbType.equals(DbUtil.DBTYPE_MYSQL)) {
			try {
				// 有的话会是数据库名称,没有的话会是null
				return conn.getCatalog();
			} catch (SQLException sqle) {
				return "";
			}
		} else if (dbType.equals(DbUtil.DBTYPE_MSSQL)) {
			return "dbo";
		} else if (dbType.equals(DbUtil.DBTYPE_HSQLDB)) {
			return "PUBLIC";
		} else if (dbType.equals(DbUtil.DBTYPE_POSTGRESQL)) {
			try {
				// Builds "catalog.schema". With a URL ending "?currentSchema=app" and catalog
				// "db", the upper-cased URL leaves "APP" after the last CURRENTSCHEMA=, which
				// gives "db.app". The text is taken to the end of the URL, and without the
				// parameter the schema is public.
				String schema = conn.getMetaData().getURL().trim().toUpperCase();
				if (schema.indexOf("CURRENTSCHEMA") > 0) {
					schema = schema.substring(schema.lastIndexOf("CURRENTSCHEMA")
							+ "CURRENTSCHEMA=".length());
					return conn.getCatalog() + "."
							+ schema.toLowerCase();
				} else {
					return conn.getCatalog() + ".public";
				}
			} catch (SQLException sqle) {
				return "";
			}
		} else if (dbType.equals(DbUtil.DBTYPE_KINGBASE)) {
			return "PUBLIC";
		}
		return "";
	}

    /**
     * 根据表名和数据库获取表
     * @param tableName  表名 如果表名为null,则是全表的表
     * @param dbType 数据库类型
     * @param conn 数据库链接
     * @return
     */
	public static Table getTable(String tableName, String dbType,
			Connection conn) {
		// Returns the first table getTables finds, or null when there is none; with a null name,
		// that is the first table the metadata lists.
		Collection<Table> tables = getTables(tableName, dbType, conn);
		if (tables != null && !tables.isEmpty()) {
			return tables.iterator().next();
		}
		return null;
	}

	/**
	 * 根据表名和数据库类型以及连接，获取tables的集合.
     * 如果表名为null,则是全表的表
	 * 
	 * @param tableName 表名
	 * @param dbType 数据库类型
	 * @param conn 数据库连接
	 * @return
	 */
	public static Collection<Table> getTables(String tableName, String dbType,
			Connection conn) {

		Collection<Table> rtn = new ArrayList<Table>();

		ResultSet tableSet = null;
		try {
			String catalog = null;
			String schemaPattern = null;

			// Null catalog or schemaPattern means that filter is not applied by DatabaseMetaData.
			String schema = DbUtil.getSchema(conn, dbType);

			if (dbType.equals(DbUtil.DBTYPE_ORACLE) || dbType.equals(DbUtil.DBTYPE_DM)) {
				schemaPattern = schema;
			} else if (dbType.equals(DbUtil.DBTYPE_MSSQL)) {
				schemaPattern = "DBO";

                // 主版本号 9 及以上时使用读未提交隔离级别
                int databaseVersion = conn.getMetaData().getDatabaseMajorVersion();
				// The caller's connection keeps this read-uncommitted level after the method
				// returns.
				if(9<=databaseVersion){
					conn.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} else if (dbType.equals(DbUtil.DBTYPE_MYSQL)) {
				catalog = schema;
			} else if (dbType.equals(DbUtil.DBTYPE_HSQLDB)) {
				schemaPattern = schema;
			} else if (dbType.equals(DbUtil.DBTYPE_DB2)) {
				schemaPattern = schema;
			} else if (dbType.equals(DbUtil.DBTYPE_POSTGRESQL)) {
				// If getSchema returned an empty string, index 1 does not exist, and the outer
				// catch turns that into an empty result.
				catalog = schema.split("\\.")[0];
				schemaPattern = schema.split("\\.")[1];

			} else if (dbType.equals(DbUtil.DBTYPE_KINGBASE)) {
				catalog = schema;
			}

			DatabaseMetaData metaData = conn.getMetaData();
			// PostgreSQL lists every table in the schema, and the name is then matched
			// case-insensitively in the loop instead of by pattern.
			if (dbType.equals(DbUtil.DBTYPE_POSTGRESQL)) {
				tableSet = metaData.getTables(catalog, schemaPattern, null,
						new String[] { "TABLE" });
			} else {
				tableSet = metaData.getTables(catalog, schemaPattern,
						tableName, new String[] { "TABLE" });
			}

			boolean isTableNameNotNull = true;
			if (tableName == null) {
				isTableNameNotNull = false;
			}
			while (tableSet.next()) {

				String dbTableName = tableSet.getString(3);
				if (dbType.equals(DbUtil.DBTYPE_POSTGRESQL)) {
					// 如果这个表的名字和传过来的表的名字相等，则返回这个表
					if (!isTableNameNotNull
							|| tableName == null
							|| tableName.trim()
									.toUpperCase().equals(
											dbTableName.trim().toUpperCase())) {
						// tableName now holds the stored spelling, so later rows are compared with
						// it and getColumns receives the exact case.
						tableName = dbTableName;
					} else {
						continue;
					}
				} else {
					tableName = dbTableName;
				}
				Table table = new Table(tableName.toUpperCase());
				// 获取字段
				ResultSet columnSet = null;
				try {
					columnSet = metaData.getColumns(catalog, schemaPattern,
							tableName, null);
					while (columnSet.next()) {

						// In the JDBC getColumns layout, column 4 is COLUMN_NAME and column 5 is
						// the java.sql.Types code.
						String name = columnSet.getString(4);
						int typeCode = columnSet.getInt(5);
						String remarks = columnSet.getString("REMARKS");
						Column column = new Column("", name.toUpperCase(),
								typeCode, remarks, null);
						table.getColumns().add(column);
					}

				} catch (Exception e) {
					// A column failure is only printed; the table is still added with the columns
					// read so far.
					e.printStackTrace();
				} finally {
					if (columnSet != null) {
						columnSet.close();
					}
				}

				rtn.add(table);
			}
		} catch (Exception e) {
			// Any failure ends the scan, but the tables gathered before it are still returned.
			e.printStackTrace();
		} finally {
			try {
				if (tableSet != null) {
					tableSet.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return rtn;
	}

    /**
     * 根据数据库驱动类型，获取测试链接的sql语句
     * @param driverClassName 数据驱动：例如COM.ibm.db2.jdbc.app.DB2Driver
     * @return
     */
	public static String getValidationQuery(String driverClassName) {
		// This check runs before lower-casing, so it is case-sensitive; other casings still get
		// "select 1" from the default branch.
		if (driverClassName.contains("mysql")) {
			return "select 1";
		}
		driverClassName = driverClassName.toLowerCase();
		if (driverClassName.contains("oracle")) {
			return "select 1 from dual";
		} else if (driverClassName.contains("db2")) {
			return "select 1 from sysibm.sysdummy1";
		} else if (driverClassName.contains("postgresql")) {
			return "select version()";
		} else {
			return "select 1";
		}
	}
}
