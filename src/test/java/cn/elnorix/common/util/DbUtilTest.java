/*
 * Tests DbUtil against live MySQL-protocol and PostgreSQL databases and against a mocked
 * connection. It covers the mapping from product name to type code, schema naming for each
 * database, table and column metadata lookup, and validation queries by driver class. The live
 * tests drop and recreate order_item on each run, so its column order, types and comment are known
 * before the metadata is read.
 */
package cn.elnorix.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cn.elnorix.common.model.table.Column;
import cn.elnorix.common.model.table.Table;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/**
 * Runs against the databases made by scripts/setup-databases.sh; the system properties mysql.url,
 * postgresql.url, db.user and db.password point it elsewhere.
 */
public class DbUtilTest {

    private static final String MYSQL_URL = System.getProperty("mysql.url", "jdbc:mysql://localhost:3306/elnorix_test");
    private static final String POSTGRESQL_URL = System.getProperty("postgresql.url", "jdbc:postgresql://localhost:5432/elnorix_test");

    private static Connection connect(String url) throws SQLException {
        return DriverManager.getConnection(url, System.getProperty("db.user", "elnorix"), System.getProperty("db.password", "elnorix"));
    }

    /**
     * Returns the first column of the first row; the result of next() is ignored, so the query
     * must yield at least one row.
     */
    private static String queryOne(Connection conn, String sql) throws SQLException {
        try (Statement statement = conn.createStatement(); ResultSet rs = statement.executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }

    /**
     * Shared by both live tests: DbUtil reports table and column names in upper case whatever case
     * they were created in, keeps the declared column order (ID, then PHOTO_URL), and returns the
     * column comment as remarks.
     */
    private static void assertOrderItem(Table table) {
        assertEquals("ORDER_ITEM", table.getName());
        Iterator<Column> columns = table.getColumns().iterator();
        assertEquals("ID", columns.next().getName());
        Column photo = columns.next();
        assertEquals("PHOTO_URL", photo.getName());
        assertEquals(Types.VARCHAR, photo.getTypeCode());
        assertEquals("photo link", photo.getRemarks());
    }

    @Test
    public void mariaDbTypeSchemaAndTables() throws Exception {
        try (Connection conn = connect(MYSQL_URL); Statement statement = conn.createStatement()) {
            statement.execute("DROP TABLE IF EXISTS order_item");
            statement.execute("CREATE TABLE order_item (id INT PRIMARY KEY, photo_url VARCHAR(200) COMMENT 'photo link')");

            String type = DbUtil.getDBType(conn);
            assertEquals(DbUtil.DBTYPE_MYSQL, type);
            // For MySQL, the schema equals the current database name.
            assertEquals(queryOne(conn, "SELECT DATABASE()"), DbUtil.getSchema(conn, type));
            assertOrderItem(DbUtil.getTable("order_item", type, conn));
            // An unknown name gives an empty collection from getTables, whereas getTable returns
            // null, as the PostgreSQL test checks.
            assertTrue(DbUtil.getTables("no_such_table", type, conn).isEmpty());
        }
    }

    @Test
    public void postgreSqlTypeSchemaAndTables() throws Exception {
        try (Connection conn = connect(POSTGRESQL_URL); Statement statement = conn.createStatement()) {
            statement.execute("DROP TABLE IF EXISTS order_item");
            statement.execute("CREATE TABLE order_item (id INT PRIMARY KEY, photo_url VARCHAR(200))");
            // PostgreSQL has no inline column comment, so the remark is attached with a separate
            // COMMENT ON statement.
            statement.execute("COMMENT ON COLUMN order_item.photo_url IS 'photo link'");
            statement.execute("CREATE SCHEMA IF NOT EXISTS app");
            // A second schema with its own table lets the test check that getTables stays within
            // the connection's current schema.
            statement.execute("CREATE TABLE IF NOT EXISTS app.app_only (id INT)");

            String type = DbUtil.getDBType(conn);
            assertEquals(DbUtil.DBTYPE_POSTGRESQL, type);
            String database = queryOne(conn, "SELECT current_database()");
            // On PostgreSQL the schema is reported as database.schema, here with the default
            // schema public.
            assertEquals(database + ".public", DbUtil.getSchema(conn, type));
            // The mixed-case name Order_Item must still find the table created in lower case.
            assertOrderItem(DbUtil.getTable("Order_Item", type, conn));
            assertNull(DbUtil.getTable("no_such_table", type, conn));

            // The currentSchema URL parameter switches the schema, so a null name returns only
            // app_only and not public's order_item.
            try (Connection appConn = connect(POSTGRESQL_URL + "?currentSchema=app")) {
                assertEquals(database + ".app", DbUtil.getSchema(appConn, type));
                Collection<Table> tables = DbUtil.getTables(null, type, appConn);
                assertEquals(1, tables.size());
                assertEquals("APP_ONLY", tables.iterator().next().getName());
            }
        }
    }

    @Test
    public void otherDatabasesFromTheirMetadata() throws Exception {
        Connection conn = mock(Connection.class);
        DatabaseMetaData metaData = mock(DatabaseMetaData.class);
        when(conn.getMetaData()).thenReturn(metaData);
        // Each row pairs a product name with the expected type code; the HSQL product name is not
        // recognized and maps to the string -1.
        String[][] products = {{"Oracle", DbUtil.DBTYPE_ORACLE}, {"Microsoft SQL Server", DbUtil.DBTYPE_MSSQL},
                {"DB2/LINUXX8664", DbUtil.DBTYPE_DB2}, {"DM DBMS", DbUtil.DBTYPE_DM},
                {"KingbaseES", DbUtil.DBTYPE_KINGBASE}, {"HSQL Database Engine", "-1"}};
        for (String[] product : products) {
            when(metaData.getDatabaseProductName()).thenReturn(product[0]);
            assertEquals(product[0], product[1], DbUtil.getDBType(conn));
        }

        // Oracle, DB2 and DM use the trimmed, upper-cased user name as the schema, SQL Server and
        // Kingbase get fixed names, and the unknown type gets an empty string.
        when(metaData.getUserName()).thenReturn(" scott ");
        assertEquals("SCOTT", DbUtil.getSchema(conn, DbUtil.DBTYPE_ORACLE));
        assertEquals("SCOTT", DbUtil.getSchema(conn, DbUtil.DBTYPE_DB2));
        assertEquals("SCOTT", DbUtil.getSchema(conn, DbUtil.DBTYPE_DM));
        assertEquals("dbo", DbUtil.getSchema(conn, DbUtil.DBTYPE_MSSQL));
        assertEquals("PUBLIC", DbUtil.getSchema(conn, DbUtil.DBTYPE_KINGBASE));
        assertEquals("", DbUtil.getSchema(conn, "-1"));
        // When reading the user name fails, getSchema returns an empty string instead of
        // propagating the SQLException.
        when(metaData.getUserName()).thenThrow(new SQLException("gone"));
        assertEquals("", DbUtil.getSchema(conn, DbUtil.DBTYPE_ORACLE));
    }

    @Test
    public void validationQueryPerDriver() {
        // The driver class name selects the query: Oracle and DB2 query a dummy table, PostgreSQL
        // selects version(), and MySQL and H2 get select 1.
        assertEquals("select 1", DbUtil.getValidationQuery("com.mysql.cj.jdbc.Driver"));
        assertEquals("select 1 from dual", DbUtil.getValidationQuery("oracle.jdbc.OracleDriver"));
        assertEquals("select 1 from sysibm.sysdummy1", DbUtil.getValidationQuery("COM.ibm.db2.jdbc.app.DB2Driver"));
        assertEquals("select version()", DbUtil.getValidationQuery("org.postgresql.Driver"));
        assertEquals("select 1", DbUtil.getValidationQuery("org.h2.Driver"));
    }
}
