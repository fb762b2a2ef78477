/*
 * Walks through the library as a caller would: it builds an application and a form under it,
 * prints the form's path and URI, round-trips the form through JAXB XML, and rewrites a file-field
 * link. It then connects over JDBC using the three command-line arguments and prints every table
 * and column that DbUtil reports for the connection.
 */
package cn.elnorix.common.example;

import cn.elnorix.common.DesignTimeService;
import cn.elnorix.common.FieldConstNames;
import cn.elnorix.common.FileSystemDesignTimeSerializable;
import cn.elnorix.common.ModelSuffix;
import cn.elnorix.common.model.table.Column;
import cn.elnorix.common.model.table.Table;
import cn.elnorix.common.util.DbUtil;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Timestamp;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A caller of the library. Arguments: JDBC URL, user, password.
 */
public class Example {

    /** The top of the tree: it has no parent, so it gives its own path. */
    public static class Application extends FileSystemDesignTimeSerializable {
        /**
         * With no parent, the application supplies its own path from its name, and the form's path
         * and URI build on that path.
         */
        public String getPath() {
            return "/" + getName();
        }

        protected DesignTimeService<?> getParentService() {
            return null;
        }

        public String getPathSuffix() {
            return ModelSuffix.APPLICATION_PATH_SUFFIX;
        }

        public String getFileSuffix() {
            return ModelSuffix.APPLICATION_FILE_SUFFIX;
        }
    }

    /**
     * XmlRootElement lets JAXBContext marshal a Form as the document root in main.
     */
    @XmlRootElement
    public static class Form extends FileSystemDesignTimeSerializable {
        /**
         * No service is supplied, so main links the parent object directly with setParent rather
         * than through a parent id.
         */
        protected DesignTimeService<?> getParentService() {
            return null;
        }

        public String getPathSuffix() {
            return ModelSuffix.FORM_PATH_SUFFIX;
        }

        public String getFileSuffix() {
            return ModelSuffix.FORM_FILE_SUFFIX;
        }
    }

    public static void main(String[] args) throws Exception {
        Application application = new Application();
        application.setId("app-1");
        application.setName("crm");
        Form form = new Form();
        form.setId("form-1");
        form.setParent(application);
        form.setName("Order");
        form.setCreatedTime(new Timestamp(System.currentTimeMillis()));
        System.out.println("path: " + form.getPath());
        System.out.println("uri:  " + form.getUri());

        JAXBContext context = JAXBContext.newInstance(Form.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(form, xml);
        System.out.println("xml:  " + xml);
        // Reading the XML back shows which fields survive; the parent object is not written, and
        // only its id returns.
        Form read = (Form) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        System.out.println("read: id=" + read.getId() + " name=" + read.getName() + " parentId=" + read.getParentId()
                + " createdTime=" + read.getCreatedTime());

        System.out.println("photoUrl: " + FieldConstNames.replaceWithCdnLink("photoUrl",
                "https://files-primary.storage.example/orders/1.png"));

        // args[0], args[1] and args[2] are the URL, user and password; a missing argument throws
        // ArrayIndexOutOfBoundsException before any connection opens, and try-with-resources
        // closes the connection.
        try (Connection conn = DriverManager.getConnection(args[0], args[1], args[2])) {
            String type = DbUtil.getDBType(conn);
            System.out.println("database: " + type + ", schema: " + DbUtil.getSchema(conn, type));
            // A null name asks DbUtil for all tables in the connection's current schema.
            for (Table table : DbUtil.getTables(null, type, conn)) {
                System.out.println("table " + table.getName());
                for (Column column : table.getColumns()) {
                    System.out.println("    " + column.getName() + " type=" + column.getTypeCode() + " remarks=" + column.getRemarks());
                }
            }
        }
    }
}
