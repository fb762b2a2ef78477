/*
 * Serializable contract for design-time objects: a settable id plus a read-only owning application
 * id.
 */
package cn.elnorix.common;

import java.io.Serializable;

public interface DesignTimeSerializable extends Serializable{

	/**
	 * id
	 */
	public abstract String getId();

	/**
	 * id
	 */
	public abstract void setId(String id);

	/**
	 * 应用的id
	 */
	public abstract String getApplicationid();
}
