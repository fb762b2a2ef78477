package cn.elnorix.common.auth;

/**
 * 用户信息
 */
public interface IUser {

	/**
	 * Marker string for a user type; the equipment constants below are the codes getEquipment()
	 * returns (0 PC, 1 phone, 2 pad).
	 */
	public static final String TYPE_BG_USER = "bg_User";

	/**
	 * 终端设备: PC电脑
	 */
	public static final int EQUIPMENT_PC = 0;

	/**
	 * 终端设备: Mobile手机
	 */
	public static final int EQUIPMENT_PHONE = 1;

	/**
	 * 终端设备: PAD平板电脑
	 */
	public static final int EQUIPMENT_PAD = 2;

	/**
	 * 用户ID
	 * 
	 * @return
	 */
	public String getId();

	/**
	 * 标识所属域ID
	 * 
	 * @return
	 */
	public String getDomainid();

	/**
	 * 姓名
	 * 
	 * @return
	 */
	public String getName();

	/**
	 * 默认部门
	 * 
	 * @return
	 */
	public String getDefaultDepartment();

	/**
	 * 是否设计师
	 * 
	 * @return
	 */
	public boolean isDeveloper();

	/**
	 * 默认应用标识
	 * 
	 * @return
	 */
	public String getDefaultApplication();

	/**
	 * 是否为系统管理员
	 * 
	 * @return
	 */
	public boolean isDomainAdmin();

	/**
	 * 是否为超级管理员
	 * 
	 * @return
	 */
	public boolean isSuperAdmin();

	/**
	 * 获取头像uri
	 * 
	 * @return
	 */
	public String getAvatarUri();

	/**
	 * 联系电话
	 * 
	 * @return
	 */
	public String getTelephone();

	/**
	 * 登录账号
	 * 
	 * @return
	 */
	public String getLoginno();

	/**
	 * 上级领导
	 * 
	 * @return
	 */
	public IUser getSuperior();

	/**
	 * 状态
	 * 
	 * @return
	 */
	public int getStatus();

	/**
	 * 代理用户ID
	 * 
	 * @return
	 */
	public String getProxyUserId();

	public String getSessionid();

	/**
	 * @param agent
	 *            代理用户
	 * @return
	 * @throws Exception
	 */
	public boolean isAgent(String domainid, String agent) throws Exception;

	/**
	 * 设备类型: 0=电脑PC终端，1=手机移动终端，2=平板终端
	 * 
	 * @return
	 */
	public int getEquipment();

	/**
	 * 获取当前用户下级部门列表字符串
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getLowerDepartmentList() throws Exception;

	/**
	 * 日历类型
	 * 
	 * @return
	 */
	public String getCalendarType();

	/**
	 * 检索部门用
	 * 
	 * @return
	 */
	public String getIndexCode();

	public void setDomainid(String domainid);

	public void setName(String name);

	public String getEmail();

	public String getType();

	/**
	 * Declared to throw, like getRolelist and getLowerDepartmentList, so these list getters may
	 * fail where plain field getters cannot.
	 */
	public String getDeptlist() throws Exception;

	/**
	 * 角色列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getRolelist() throws Exception;

	/**
	 * Overload of getRolelist limited to the given domain id.
	 */
	public String getRolelist(String domainid) throws Exception;

	/**
	 * Only id, domain id, name, login password, email, signs, telephone and the log flag are
	 * writable through this interface.
	 */
	public void setId(String id);

	public void setLoginpwd(String loginpwd);

	public void setEmail(String email);

	public void setSigns(String signs);

	public void setTelephone(String telephone);

	public String getLoginpwd();

	public String getSigns();

	/**
	 * 获取钉钉用户ID
	 * 
	 * @return
	 */
	public String getDdUserId();

	/**
	 * 是否记录日志
	 * 
	 * @return
	 */
	public boolean isRecordLog();

	/**
	 * 记录日志
	 * 
	 * @param recordLog
	 */
	public void setRecordLog(boolean recordLog);

}
