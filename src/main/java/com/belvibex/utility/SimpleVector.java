/*
 * Wraps a Vector read by position: slot 0 holds the id as a decimal string, slot 1 the name, slots
 * 2 and 3 two optional integers, also as strings. Constructors fill slots in order because each
 * insert shifts later entries. getProp3 and getProp4 return -1 when their slot is missing, null or
 * not a number, while getId and toString throw.
 */
package com.belvibex.utility;

import java.util.Vector;

public class SimpleVector {
	protected Vector vecObj = new Vector();

	public Vector getvecObj() {
		return (this.vecObj);
	}

	public void setvecObj(Vector vecObj) {
		this.vecObj = vecObj;
	}

	public int getId() {
		return Integer.parseInt(this.vecObj.elementAt(0).toString());
	}

	public int getProp3() {
		int id = 0;
		try {

			if (this.vecObj.elementAt(2) == null) {
				return -1;
			} else {
				id = Integer.parseInt(this.vecObj.elementAt(2).toString());
			}

		} catch (Exception e) {
			id = -1;
		}

		return (id);
	}

	public int getProp4() {
		int id = 0;
		try {

			id = Integer.parseInt(this.vecObj.elementAt(3).toString());

		} catch (Exception e) {
			id = -1;
		}

		return (id);
	}

	public String getName() {
		String name = "";
		if (this.vecObj.size() > 1) {
			name = this.vecObj.elementAt(1).toString();
		}
		return (name);
	}

	public int getSize() {		
		return (this.vecObj.size());
	}

	/**
	 * Inserts rather than replaces: setId(5) on ["1","n"] gives ["5","1","n"], moving the name to
	 * slot 2.
	 */
	public void setId(int id) {
		this.vecObj.add(0, id + "");
	}

	/**
	 * add at index 1 throws unless slot 0 is filled, so setId must run first.
	 */
	public void setName(String name) {
		this.vecObj.add(1, name);
	}

	/**
	 * The id goes in at slot 0 of the vector passed in, ahead of its entries.
	 */
	public SimpleVector(int id, Vector vecObj) {
		// The caller's Vector is kept, not copied, so ["a"] with id 7 becomes ["7","a"] for the
		// caller too, and getName returns a.
		this.setvecObj(vecObj);
		this.setId(id);
	}

	public SimpleVector(int id, String name) {
		this.setId(id);
		this.setName(name);
	}

	public SimpleVector(int id, String name, int prop3) {
		this.setId(id);
		this.setName(name);
		this.vecObj.add(2, prop3 + "");
	}

	public SimpleVector(int id, String name, int prop3, int prop4) {
		this.setId(id);
		this.setName(name);
		this.vecObj.add(2, prop3 + "");
		this.vecObj.add(3, prop4 + "");
	}

	public SimpleVector() {
		// The vector holds only the id, so toString throws, while getName returns "".
		this(0, new Vector());
	}

	public String toString() {
		return ((this.vecObj.elementAt(1)).toString());
	}

}
