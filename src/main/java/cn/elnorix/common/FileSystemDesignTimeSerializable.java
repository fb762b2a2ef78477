/*
 * Base for design-time objects kept as files in a workspace tree, each linked to a parent.
 * Location is built recursively: getPath walks up through getParent, which loads the parent by
 * parentId through the subclass's getParentService on first use, and getUri appends the name and
 * getFileSuffix. getPath escapes '/' as "=47" and '%' as "=37" in the name field, and getName
 * undoes it, rewriting the cached uri too, so the stored name depends on which ran last. JAXB
 * binds only annotated fields; uri and parent are left out of XML and JSON.
 */
package cn.elnorix.common;

import cn.elnorix.common.adapters.DateAdapter;
import cn.elnorix.common.util.StringUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.File;
import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement
public abstract class FileSystemDesignTimeSerializable implements DesignTimeSerializable, Comparable<FileSystemDesignTimeSerializable>, RunnableMeta {

    private static final Logger log = LoggerFactory.getLogger(FileSystemDesignTimeSerializable.class);
    @XmlAttribute
    private String id;
    @XmlTransient
    @JsonIgnore
    private String uri;

    @XmlElement
    private String name;
    @XmlTransient
    @JsonIgnore
    private FileSystemDesignTimeSerializable parent;
    @XmlElement
    @JsonIgnore
    private String parentId;
    @XmlElement
    @JsonIgnore
    private String applicationid;

    @XmlElement
    private String description;

    /**
     * Written and read through DateAdapter.
     */
    @XmlElement
    @XmlJavaTypeAdapter(DateAdapter.class)
    private Timestamp createdTime;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUri() {
        // The uri is cached once built and only rebuilt while blank, so a later parent change does
        // not reach it. Example: parent path "/app/mod", name "order", file suffix "form" gives
        // "/app/mod/order.form".
        if (StringUtils.isBlank(uri)) {
            if (getPath() == null) {
                return null;
            }
            // getPath() is evaluated before name is read, so the escaped form of the name goes
            // into the uri.
            uri = getPath() + "/" + name + "." + this.getFileSuffix();
        }

        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    @Override
    public String getId() {
        return id;
    }


    @Override
    public void setId(String id) {
        this.id = id;
    }


    @Override
    public String getApplicationid() {
        return applicationid;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }


    @JsonIgnore
    public String getPath() {
        // An object without a parent has no path; getUri and setName then return without building
        // a uri.
        if (this.getParent() == null) {
            return null;
        }

        //此处进行文件重命名，将命名中的"/"替换为"=47"，"%"替换为"=37"，避免产生文件路径错误
        if (!StringUtil.isBlank(this.name)){
            // indexOf > 0 means a slash that appears only as the first character does not trigger
            // the rewrite.
            if (this.name.indexOf("/") > 0 ){
                this.name = this.name.replace("/","=47");
            }
            if (this.name.indexOf("%") > 0 ){
                this.name = this.name.replace("%","=37");
            }
        }

        // For these kinds the object's own folder level is optional: it is used only if it exists
        // on disk as a directory. Example: parent "/app", name "main", suffix "datasource" gives
        // "/app/main.datasource" when that directory exists under the workspace root, else "/app".
        if (!getPathSuffix().equalsIgnoreCase(ModelSuffix.DATASOURCE_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.EXCEL_IMPORT_CFG_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.MACRO_REPOSITORY_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.WIDGET_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.STYLE_REPOSITORY_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.MULTI_LANG_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.VALID_REPOSITORY_PATH_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.ROLE_FILE_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.API_FILE_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.APIGROUP_FILE_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.KM_ROLE_FILE_SUFFIX) &&
                !getPathSuffix().equalsIgnoreCase(ModelSuffix.EIP_FILE_SUFFIX)) {
            return this.getParent().getPath() + "/" + this.name + "." + getPathSuffix();
        }else{
            // This branch reads the file system on every call.
            File file = new File(Environment.getInstance().getWorkspaceRootPath()+this.getParent().getPath()+"/"+this.name + "."+getPathSuffix());
            if (file.exists()&&file.isDirectory()){
                return this.getParent().getPath() + "/" + this.name + "." + getPathSuffix();
            }
            return this.getParent().getPath();
        }
    }

    @JsonIgnore
    public FileSystemDesignTimeSerializable getParent() {
        // Loaded once and cached; a blank parentId yields null. On failure the trace is printed,
        // null is returned and the lookup is tried again next call.
        if (this.parent == null && !StringUtils.isBlank(this.parentId)) {
            try {
                this.parent = (FileSystemDesignTimeSerializable) this.getParentService().findById(parentId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.parent;
    }

    public void setParent(FileSystemDesignTimeSerializable parent) {
        // Keeps parentId in step with parent, and clears it on null, so the lazy lookup will not
        // reload an old parent.
        this.parent = parent;
        if (parent != null) {
            this.parentId = parent.getId();
        } else {
            this.parentId = null;
        }

    }

    public String getName() {
        if (!StringUtil.isBlank(this.name)){
            if (this.name.indexOf("=47") > 0 ){
                // Example: name "a=47b" becomes "a/b" and a cached uri "/x/a=47b.form" becomes
                // "/x/a/b.form".
                String newName = this.name.replace("=47","/");
                if (!StringUtil.isBlank(this.uri))
                    this.uri = this.uri.replace(this.name,newName);
                this.name = newName;
            }
        }
        if (!StringUtil.isBlank(this.name)){
            if (this.name.indexOf("=37") > 0 ){
                String newName = this.name.replace("=37","%");
                if (!StringUtil.isBlank(this.uri))
                    this.uri = this.uri.replace(this.name,newName);
                this.name = newName;
            }
        }

        return name;
    }


    public void setName(String name) {
        // If no path can be built, the old uri is kept.
        this.name = name;
        if (getPath() == null) {
            return;
        }
        this.uri = getPath() + "/" + this.name + "." + this.getFileSuffix();
    }


    /**
     * Supplies the service used to look up the parent by id.
     */
    @JsonIgnore
    protected abstract DesignTimeService<?> getParentService();


    /**
     * Path suffix names the folder level and picks the disk-check branch in getPath.
     */
    @JsonIgnore
    public abstract String getPathSuffix();


    /**
     * File suffix is the extension used when building the uri.
     */
    @JsonIgnore
    public abstract String getFileSuffix();


    public int hashCode() {
        if (!StringUtil.isBlank(getId())) {
            return getId().hashCode();
        } else {
            return (int) Math.random();
        }
    }

    public int compareTo(FileSystemDesignTimeSerializable o) {
        return 0;
    }


    /**
     * Equal whenever ids match, whatever the subclass.
     */
    public boolean equals(Object obj) {
        if (obj instanceof FileSystemDesignTimeSerializable) {
            FileSystemDesignTimeSerializable fss = (FileSystemDesignTimeSerializable) obj;
            return this.getId().equals(fss.getId());
        }
        return false;
    }


    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }
}
