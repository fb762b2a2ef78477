/*
 * Tests the design-object base class through three small subclasses: an App that roots the tree, a
 * Form whose parent is resolved through a replaceable static service, and a DataSource that
 * differs from Form only in its path suffix. The cases cover path and URI building with name
 * encoding, the data-source folder rule, which depends on the workspace root and on a folder
 * existing on disk, parent lookup by id, id-based equality, and which fields XML and JSON
 * serialization keep.
 */
package cn.elnorix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cn.elnorix.common.data.DataPackage;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Collections;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemDesignTimeSerializableTest {

    /** A caller's top-level type: it has no parent, so it gives its own path. */
    public static class App extends FileSystemDesignTimeSerializable {
        /**
         * Roots the path at the name alone, so an App named crm has the path /crm, which its
         * children build on.
         */
        @Override
        public String getPath() {
            return "/" + getName();
        }

        @Override
        protected DesignTimeService<?> getParentService() {
            return null;
        }

        @Override
        public String getPathSuffix() {
            return ModelSuffix.APPLICATION_PATH_SUFFIX;
        }

        @Override
        public String getFileSuffix() {
            return ModelSuffix.APPLICATION_FILE_SUFFIX;
        }
    }

    /**
     * XmlRootElement lets JAXBContext marshal a Form as the top-level element in the XML
     * round-trip test.
     */
    @XmlRootElement
    public static class Form extends FileSystemDesignTimeSerializable {
        /**
         * Static so that a test can install a mock before a Form resolves its parent id; because
         * it is static, the value stays set for later tests in the same JVM.
         */
        static DesignTimeService<?> appService;

        @Override
        protected DesignTimeService<?> getParentService() {
            return appService;
        }

        @Override
        public String getPathSuffix() {
            return ModelSuffix.FORM_PATH_SUFFIX;
        }

        @Override
        public String getFileSuffix() {
            return ModelSuffix.FORM_FILE_SUFFIX;
        }
    }

    /**
     * Changes only the path suffix; with this suffix, the object resolves to its parent's folder
     * until a folder of its own exists, as the datasource test shows.
     */
    public static class DataSource extends Form {
        @Override
        public String getPathSuffix() {
            return ModelSuffix.DATASOURCE_PATH_SUFFIX;
        }
    }

    /**
     * TemporaryFolder gives each test a fresh directory to use as the workspace root and deletes
     * it afterwards.
     */
    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    /**
     * Sets the id and the name and returns the same object, so that a fixture fits in one
     * expression.
     */
    private static <T extends FileSystemDesignTimeSerializable> T design(T design, String id, String name) {
        design.setId(id);
        design.setName(name);
        return design;
    }

    @Test
    public void pathAndUriUnderTheParentWithEncodedName() {
        App app = design(new App(), "app-1", "crm");
        Form form = new Form();
        // The form's path is the parent path /crm plus the name and suffix, giving
        // /crm/Order.form, and the URI repeats the name and suffix under that path.
        form.setParent(app);
        form.setName("Order");
        assertEquals("/crm/Order.form", form.getPath());
        assertEquals("/crm/Order.form/Order.form", form.getUri());

        // The characters / and % are written as = followed by their decimal character codes 47 and
        // 37, in both the path and the URI, while getName still returns the raw name.
        form.setName("Order/Line%");
        assertEquals("/crm/Order=47Line=37.form/Order=47Line=37.form", form.getUri());
        assertEquals("/crm/Order=47Line=37.form", form.getPath());
        assertEquals("Order/Line%", form.getName());
    }

    @Test
    public void datasourceSitsInTheParentFolderUnlessItHasItsOwn() {
        // The data-source rule looks on disk under the workspace root, so the root must be set
        // first; Environment is a singleton, so this value persists into later tests.
        Environment.getInstance().setWorkspaceRootPath(workspace.getRoot().getPath());
        DataSource dataSource = new DataSource();
        dataSource.setParent(design(new App(), "app-1", "crm"));
        dataSource.setName("main");
        // No crm/main.datasource folder exists yet, so the data source resolves to its parent's
        // path.
        assertEquals("/crm", dataSource.getPath());

        // Once that folder exists under the root, the same object's path switches to it, so the
        // path is computed on each call rather than stored.
        assertTrue(new File(workspace.getRoot(), "crm/main.datasource").mkdirs());
        assertEquals("/crm/main.datasource", dataSource.getPath());
    }

    @Test
    public void parentIsLoadedByParentIdAndEqualityIsById() throws Exception {
        App app = design(new App(), "app-1", "crm");
        // An unchecked mock of the generic service; once it is assigned to the static field, every
        // Form that resolves a parent id after this point uses it.
        DesignTimeService<App> service = mock(DesignTimeService.class);
        when(service.findById("app-1")).thenReturn(app);
        Form.appService = service;

        Form form = new Form();
        // Only the id is set, so getParent must fetch app-1 through the service and return that
        // same instance.
        form.setParentId("app-1");
        assertSame(app, form.getParent());
        // setParent keeps parentId in step: a new parent replaces the id, and null clears it.
        form.setParent(design(new App(), "app-2", "erp"));
        assertEquals("app-2", form.getParentId());
        form.setParent(null);
        assertNull(form.getParentId());

        // Equality compares ids alone: the same id with different names is equal, and different
        // ids with the same name are not.
        assertEquals(design(new Form(), "f-1", "A"), design(new Form(), "f-1", "B"));
        assertFalse(design(new Form(), "f-1", "A").equals(design(new Form(), "f-2", "A")));
    }

    @Test
    public void xmlKeepsTheStoredFieldsAndJsonLeavesOutTheLinks() throws Exception {
        Form form = design(new Form(), "f-1", "Order");
        form.setParentId("app-1");
        form.setApplicationid("app-1");
        form.setDescription("orders");
        form.setCreatedTime(new Timestamp(1700000000000L));
        // The URI is set here only to show that it is not written to XML.
        form.setUri("/crm/Order.form/Order.form");

        JAXBContext context = JAXBContext.newInstance(Form.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(form, xml);
        // The id is written as an XML attribute; the URI and the parent object are left out, while
        // parentId, applicationid, description and createdTime survive the round trip.
        assertTrue(xml.toString(), xml.toString().contains("id=\"f-1\""));
        assertFalse(xml.toString(), xml.toString().contains("uri") || xml.toString().contains("<parent>"));

        Form read = (Form) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals("f-1", read.getId());
        assertEquals("Order", read.getName());
        assertEquals("app-1", read.getParentId());
        assertEquals("app-1", read.getApplicationid());
        assertEquals("orders", read.getDescription());
        assertEquals(form.getCreatedTime(), read.getCreatedTime());

        // The Jackson output keeps the name but omits the URI, both parent fields, the application
        // id and the path.
        JsonNode json = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(form));
        assertEquals("Order", json.get("name").asText());
        for (String left : new String[] {"uri", "parent", "parentId", "applicationid", "path"}) {
            assertFalse(left, json.has(left));
        }
    }

    @Test
    public void callersHandInTheContracts() throws Exception {
        Form form = design(new Form(), "f-1", "Order");
        DataPackage<Form> page = new DataPackage<Form>();
        page.setDatas(Collections.singletonList(form));
        page.setRowCount(1);
        DesignTimeService<Form> service = mock(DesignTimeService.class);
        // The stubbed query returns a one-row page that holds the form.
        when(service.query("/crm", ModelSuffix.FORM_PATH_SUFFIX, 1, 10)).thenReturn(page);

        DesignTimeSerializable design = service.query("/crm", ModelSuffix.FORM_PATH_SUFFIX, 1, 10).getDatas().iterator().next();
        // The cast fails with ClassCastException unless the object returned by the query also
        // implements RunnableMeta, and both views report the same id.
        RunnableMeta meta = (RunnableMeta) design;
        assertEquals("f-1", design.getId());
        assertEquals("f-1", meta.getId());
    }
}
