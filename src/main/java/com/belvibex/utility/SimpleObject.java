package com.belvibex.utility;

/**
 * An id with a name. toString gives the name, so lists and combo boxes show it.
 */
public class SimpleObject {
	protected int id;
	protected String name;

	public SimpleObject(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return (this.id);
	}

	public String getName() {
		return (this.name);
	}

	public String toString() {
		return (this.name);
	}

}
