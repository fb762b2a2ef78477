/*
 * Minimal metadata contract exposing only a string id.
 */
package cn.elnorix.common;

public interface RunnableMeta {
	String getId();
}
