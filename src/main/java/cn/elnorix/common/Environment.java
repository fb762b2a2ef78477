/*
 * Holds one process-wide workspace root path in a single eagerly created instance; it stays null
 * until a caller sets it, and the setter applies no check or trimming.
 */
package cn.elnorix.common;

/**
 * 运行环境，调用方在启动时设置工作空间的根目录
 */
public class Environment {

    private static final Environment instance = new Environment();

    private String workspaceRootPath;

    public static Environment getInstance() {
        return instance;
    }

    /**
     * 工作空间的根目录，设计对象的路径接在它后面，结尾不带"/"
     */
    public String getWorkspaceRootPath() {
        return workspaceRootPath;
    }

    public void setWorkspaceRootPath(String workspaceRootPath) {
        this.workspaceRootPath = workspaceRootPath;
    }
}
