/*
 * Lets an element of an ordered list read and change its position.
 */
package com.tellanor.sehc.da.model.shared;

/**
 * An object with a position in an ordered list.
 */
public interface IPos {

	public int getPos();

	public void setPos(int pos);
}
